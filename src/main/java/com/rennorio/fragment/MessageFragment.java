/*
 * Shows the message list in a vertical RecyclerView. initView creates the backing list and the
 * adapter and registers this fragment for taps; initData sends one getMessageList request, whose
 * reply refills that same list. Nothing in this class reloads the list on resume.
 */
package com.rennorio.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.activity.MessageDetailActivity;
import com.rennorio.adapter.MessageAdapter;
import com.rennorio.base.BaseFragment;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.MessageBean;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Message tab: the messages from getMessageList; a tap opens MessageDetailActivity with the
 * message under "bean".
 */
public class MessageFragment extends BaseFragment implements MessageAdapter.MessageAdapaterSelectItem {
    @BindView(R.id.messageRecyclerView)
    RecyclerView messageRecyclerView;
    private MessageAdapter adapter;
    /**
     * The one list shared with the adapter; taps index into it, so it must match what the adapter
     * shows.
     */
    private List<MessageBean.MessageModelBean> listData;
    private HttpRequestTool requestTool;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        listData = new ArrayList<>();
        // Built with the same listData object that replies later refill, so the adapter and
        // selectItem read one list.
        adapter = new MessageAdapter(getActivity(), listData);
        adapter.setMessageAdapaterSelectItem(this);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        messageRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        requestTool = new HttpRequestTool(getContext());
        requestTool.setParseType(1);
        requestTool.get(BaseURL.getMessageList, null, new MessageBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {

            }

            @Override
            public void requestSuccess(Object response) {
                MessageBean bean = (MessageBean) response;
                // A token-expiry code goes to tokentimeout(mContext) and leaves the current list
                // as it was.
                if (bean.getErrcode() == tokentimeout) {
                    tokentimeout(mContext);
                    return;
                }
                if (bean.getErrcode() != 0) {
                    ToastUtils.showShort(bean.getErrmsg());
                    return;
                }
                // The list is cleared before refilling, so a reply with null data empties the
                // screen rather than keeping old rows.
                listData.clear();
                if (bean.getData() != null) {
                    listData.addAll(bean.getData());
                }
                // setList receives the same list object again, after it has changed in place.
                adapter.setList(listData);
            }

            @Override
            public void requestSuccessError(RequestMessage message) {
                ToastUtils.showShort(message.getErrmsg());
            }
        });
    }

    @Override
    public void selectItem(int position, View v) {
        Bundle bundle = new Bundle();
        // MessageModelBean is Serializable, which putSerializable needs; the position comes from
        // the adapter and indexes listData directly.
        bundle.putSerializable("bean", listData.get(position));
        startActivity(bundle, MessageDetailActivity.class);
    }
}
