/*
 * Shows income entries in a RecyclerView, one row per IncomeBean.DataBean, with its type, time and
 * money text. The adapter keeps the caller's list and an optional AdapaterSelectItem listener.
 * onCreateViewHolder inflates item_month_details, OrderViewHolder caches its TextViews, and
 * onBindViewHolder fills them from list_data and wires a row click that passes the bound position
 * to the listener. setList_data swaps in a new list and rebinds every row.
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
import com.rennorio.bean.IncomeBean;
import com.rennorio.util.CheckStrUtils;

import java.util.List;

public class MonthDetailsAdpater extends RecyclerView.Adapter<MonthDetailsAdpater.OrderViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to it appear only after a notify
     * call such as the one in setList_data.
     */
    private List<IncomeBean.DataBean> list_data;
    /**
     * May stay null; row clicks are then ignored.
     */
    private AdapaterSelectItem adapaterSelectItem;


    public AdapaterSelectItem getAdapaterSelectItem() {
        return adapaterSelectItem;
    }

    public void setAdapaterSelectItem(AdapaterSelectItem adapaterSelectItem) {
        this.adapaterSelectItem = adapaterSelectItem;
    }

    public MonthDetailsAdpater(Context context, List<IncomeBean.DataBean> list_data) {
        this.context = context;
        this.list_data = list_data;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<IncomeBean.DataBean> getList_data() {
        return list_data;
    }

    public void setList_data(List<IncomeBean.DataBean> list_data) {
        this.list_data = list_data;
        // Rebinds every row, since a whole new list gives no hint of which items changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MonthDetailsAdpater.OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view =
        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_month_details, viewGroup, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MonthDetailsAdpater.OrderViewHolder orderViewHolder, final int i) {

        // Set again on each bind, so a recycled row replaces its old listener; the callback
        // receives i, the position at bind time.
        orderViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapaterSelectItem != null) {
                    adapaterSelectItem.selectItem(i, v);
                }
            }
        });

        IncomeBean.DataBean DataBean=list_data.get(i);

        // Each field falls back to an empty string when checkStrIsEmpty reports it empty, so a
        // reused row never keeps the previous entry's text.
        orderViewHolder.tv_tixian.setText( CheckStrUtils.checkStrIsEmpty(DataBean.getType())?"":DataBean.getType());
        orderViewHolder.tv_time.setText( CheckStrUtils.checkStrIsEmpty(DataBean.getTime())?"":DataBean.getTime());
        orderViewHolder.tv_money.setText( CheckStrUtils.checkStrIsEmpty(DataBean.getMoney())?"":DataBean.getMoney());


    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list, so onBindViewHolder is never reached with no data.
        return list_data == null ? 0 : list_data.size();
    }

    public interface AdapaterSelectItem {
        public void selectItem(int position, View view);
    }


    /**
     * Looks the three TextViews up once per inflated row, so binding does not search the view tree
     * each time.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        //实例化布局中的所有控件
        private TextView tv_tixian,tv_time,tv_money;
        private View contentView;

        public OrderViewHolder(View itemView) {
            super(itemView);

            this.contentView=itemView;
            tv_tixian=this.contentView.findViewById(R.id.tv_tixian);
            tv_time=this.contentView.findViewById(R.id.tv_time);
            tv_money=this.contentView.findViewById(R.id.tv_money);

        }

    }
}
