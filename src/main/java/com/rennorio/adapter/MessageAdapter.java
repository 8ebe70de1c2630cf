/*
 * Binds message entries to rows that show a title and a picture loaded by Glide, and reports taps
 * on the whole row through an optional MessageAdapaterSelectItem. The list comes from the
 * constructor and can be replaced with setList, which redraws every row. The list must not be
 * null, because getItemCount and onBindViewHolder read it directly. Glide uses the adapter's own
 * context field, set by the constructor or by setContext.
 */
package com.rennorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.rennorio.R;
import com.rennorio.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageVH> {
    private Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must hold a list, possibly an
     * empty one, before the RecyclerView asks for rows.
     */
    private List<MessageBean.MessageModelBean> list;
    private MessageAdapaterSelectItem messageAdapaterSelectItem;

    public MessageAdapaterSelectItem getMessageAdapaterSelectItem() {
        return messageAdapaterSelectItem;
    }

    public void setMessageAdapaterSelectItem(
            MessageAdapaterSelectItem messageAdapaterSelectItem) {
        this.messageAdapaterSelectItem = messageAdapaterSelectItem;
    }

    public List<MessageBean.MessageModelBean> getList() {
        return list;
    }

    public void setList(List<MessageBean.MessageModelBean> list) {
        // Stores the given list and redraws all rows.
        this.list = list;
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public MessageAdapter(Context context, List<MessageBean.MessageModelBean> bean) {
        this.context = context;
        this.list = bean;
    }

    @NonNull
    @Override
    public MessageVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.message_adpater_layout, viewGroup, false);
        return new MessageVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageVH messageVH, final int i) {
        MessageBean.MessageModelBean modelBean = list.get(i);
        messageVH.title_lb.setText(modelBean.getTitle());
        // Loads the picture with the adapter's context rather than the row view's, so it follows
        // whatever context was last set.
        Glide.with(context).load(modelBean.getPicture()).into(messageVH.imageView);
        // A tap on anywhere in the row reports the bind-time position. Nothing happens while no
        // listener is set.
        messageVH.contentV.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (messageAdapaterSelectItem != null)
                    messageAdapaterSelectItem.selectItem(i, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once when the holder is created and keeps them for every later
     * bind.
     */
    static class MessageVH extends RecyclerView.ViewHolder {

        private View contentV;
        private TextView title_lb;
        private ImageView imageView;
        private Button detail;

        public MessageVH(@NonNull View itemView) {
            super(itemView);
            contentV = itemView;
            title_lb = contentV.findViewById(R.id.title_lb);
            detail = contentV.findViewById(R.id.detail);
            imageView = contentV.findViewById(R.id.imageView);
        }
    }

    public interface MessageAdapaterSelectItem {
        void selectItem(int position, View v);
    }
}
