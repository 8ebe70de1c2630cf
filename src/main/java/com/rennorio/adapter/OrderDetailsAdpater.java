/*
 * Lists the trail of an order, one row per OrderInfoBean.TrailBean, showing its state and the time
 * and date taken from its created_at value. Rows are inflated from item_order and their views are
 * cached in OrderViewHolder. onBindViewHolder fills them from list_data and forwards a row click,
 * with the bound position, to the optional AdapaterSelectItem listener. setList_data replaces the
 * list and refreshes every row.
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
import com.rennorio.bean.OrderInfoBean;
import com.rennorio.util.CheckStrUtils;
import com.rennorio.util.TimeUtils;

import java.text.ParseException;
import java.util.List;

public class OrderDetailsAdpater extends RecyclerView.Adapter<OrderDetailsAdpater.OrderViewHolder> {

    private Context context;
    /**
     * Kept as the caller gave it; getItemCount treats null as an empty trail.
     */
    private List<OrderInfoBean.TrailBean> list_data;
    private AdapaterSelectItem adapaterSelectItem;


    public AdapaterSelectItem getAdapaterSelectItem() {
        return adapaterSelectItem;
    }

    public void setAdapaterSelectItem(AdapaterSelectItem adapaterSelectItem) {
        this.adapaterSelectItem = adapaterSelectItem;
    }

    public OrderDetailsAdpater(Context context, List<OrderInfoBean.TrailBean> list_data) {
        this.context = context;
        this.list_data = list_data;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<OrderInfoBean.TrailBean> getList_data() {
        return list_data;
    }

    public void setList_data(List<OrderInfoBean.TrailBean> list_data) {
        this.list_data = list_data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderDetailsAdpater.OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view =
        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order, viewGroup, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderDetailsAdpater.OrderViewHolder orderViewHolder, final int i) {

        // Replaced on every bind so a recycled row reports its current position i, never the one
        // it had before.
        orderViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapaterSelectItem != null) {
                    adapaterSelectItem.selectItem(i, v);
                }
            }
        });

        OrderInfoBean.TrailBean trail=list_data.get(i);

        // State text, or an empty string when checkStrIsEmpty reports it empty.
        orderViewHolder.tv_des.setText( CheckStrUtils.checkStrIsEmpty(trail.getState())?"":trail.getState());


        // On ParseException both time views are cleared, so a reused row shows no other entry's
        // time.
        try {
            // Parses created_at as yyyy-MM-dd HH:mm:ss and keeps only hour and minute, so a time
            // of 14:30:05 shows as 14:30.
            String time = TimeUtils.dateToString(TimeUtils.stringToDate(trail.getCreated_at(), "yyyy-MM-dd HH:mm:ss"), "HH:mm");
            // The same timestamp is parsed a second time, now keeping only the yyyy-MM-dd part for
            // the second time view.
            String date = TimeUtils.dateToString(TimeUtils.stringToDate(trail.getCreated_at(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");

            // Both views are set only after both parses succeed, so a row cannot show a new time
            // beside an old date.
            orderViewHolder.tv_time.setText(time);
            orderViewHolder.tv_time1.setText(date);
        } catch (ParseException e) {
            e.printStackTrace();
            orderViewHolder.tv_time.setText("");
            orderViewHolder.tv_time1.setText("");
        }



    }

    @Override
    public int getItemCount() {
        // Null list counts as zero rows.
        return list_data == null ? 0 : list_data.size();
    }

    public interface AdapaterSelectItem {
        public void selectItem(int position, View view);
    }


    /**
     * Finds the state and both time views once per inflated row for reuse on every bind.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        //实例化布局中的所有控件
        private TextView tv_des,tv_time,tv_time1;
        private View contentView;

        public OrderViewHolder(View itemView) {
            super(itemView);

            this.contentView=itemView;
            tv_time=this.contentView.findViewById(R.id.tv_time);
            tv_time1=this.contentView.findViewById(R.id.tv_time1);
            tv_des=this.contentView.findViewById(R.id.tv_des);

        }

    }
}
