/*
 * Fills rows of item_receiver_order from ReceiverOrderBean.DataBean items, showing nickname,
 * creation and completion times under start and end labels, address and planned price. Every text
 * row except the price begins with a fixed label such as 昵称: and the value is added only when
 * present, so the label stays when data is missing. OrderViewHolder caches the five TextViews once
 * per row; onBindViewHolder fills them and sends a row click, with the bound position, to the
 * optional AdapaterSelectItem listener. setList_data swaps the list and rebinds every row.
 */
package com.rennorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.rennorio.R;
import com.rennorio.bean.ReceiverOrderBean;
import com.rennorio.util.CheckStrUtils;

import java.util.List;

public class ReceiverOrderAdpater extends RecyclerView.Adapter<ReceiverOrderAdpater.OrderViewHolder> {

    private Context context;
    private List<ReceiverOrderBean.DataBean> list_data;
    private AdapaterSelectItem adapaterSelectItem;


    public AdapaterSelectItem getAdapaterSelectItem() {
        return adapaterSelectItem;
    }

    public void setAdapaterSelectItem(AdapaterSelectItem adapaterSelectItem) {
        this.adapaterSelectItem = adapaterSelectItem;
    }

    public ReceiverOrderAdpater(Context context, List<ReceiverOrderBean.DataBean> list_data) {
        this.context = context;
        this.list_data = list_data;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<ReceiverOrderBean.DataBean> getList_data() {
        return list_data;
    }

    public void setList_data(List<ReceiverOrderBean.DataBean> list_data) {
        this.list_data = list_data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReceiverOrderAdpater.OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view =
        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_receiver_order, viewGroup, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ReceiverOrderAdpater.OrderViewHolder orderViewHolder, final int i) {

        // Replaced on every bind, so a recycled row never reports a stale position.
        orderViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapaterSelectItem != null) {
                    adapaterSelectItem.selectItem(i, v);
                }
            }
        });

        ReceiverOrderBean.DataBean DataBean=list_data.get(i);

        // An empty nickname leaves only the label, so the row still shows which field is missing.
        orderViewHolder.tv_name.setText( CheckStrUtils.checkStrIsEmpty(DataBean.getNickname())?"昵称:":"昵称:"+DataBean.getNickname());

        // The start-time label is filled from createdAt; no separate start field is read.
        orderViewHolder.tv_start_time.setText( CheckStrUtils.checkStrIsEmpty(DataBean.getCreatedAt())?"预计开始时间:":"预计开始时间:"+DataBean.getCreatedAt());

        // The end-time label takes completeTime.
        orderViewHolder.tv_end_time.setText( CheckStrUtils.checkStrIsEmpty(DataBean.getCompleteTime())?"预计结束时间:":"预计结束时间:"+DataBean.getCompleteTime());

        // Same label rule for the address.
        orderViewHolder.tv_address.setText( CheckStrUtils.checkStrIsEmpty(DataBean.getAddress())?"地址:":"地址:"+DataBean.getAddress());

        // Unlike the labelled fields, an empty price clears the view; a price of 25 shows as ¥:25.
        orderViewHolder.tv_money.setText( CheckStrUtils.checkStrIsEmpty(DataBean.getPlanPrice())?"":"¥:"+DataBean.getPlanPrice());


    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list_data == null ? 0 : list_data.size();
    }

    public interface AdapaterSelectItem {
        public void selectItem(int position, View view);
    }


    /**
     * Finds the five TextViews once per inflated row for reuse across binds.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        //实例化布局中的所有控件
        private TextView tv_name,tv_start_time,tv_end_time,tv_address,tv_money;
        private View contentView;

        public OrderViewHolder(View itemView) {
            super(itemView);

            this.contentView=itemView;
            tv_name=this.contentView.findViewById(R.id.tv_name);
            tv_start_time=this.contentView.findViewById(R.id.tv_start_time);
            tv_end_time=this.contentView.findViewById(R.id.tv_end_time);
            tv_address=this.contentView.findViewById(R.id.tv_address);
            tv_money=this.contentView.findViewById(R.id.tv_money);

        }

    }
}
