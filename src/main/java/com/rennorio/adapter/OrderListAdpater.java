/*
 * Builds the rows of an order list from OrderDataModelBean.DataBean items: order kind, state,
 * formatted creation time, address, planned price, and a cost-details entry shown only for some
 * states. The adapter inflates order_adpater_layout, caches the row's TextViews in OrderViewHolder
 * and fills them in onBindViewHolder. One AdapaterSelectItem listener receives two kinds of event:
 * a row click with position and view, and a cost-details click with position only. setList_data
 * replaces the list and rebinds all rows.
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
import com.rennorio.bean.OrderDataModelBean;
import com.rennorio.util.CheckStrUtils;
import com.rennorio.util.TimeUtils;

import java.text.ParseException;
import java.util.ArrayList;

public class OrderListAdpater extends RecyclerView.Adapter<OrderListAdpater.OrderViewHolder> {

    private Context context;
    /**
     * Typed as ArrayList, so the constructor and setList_data accept only that list class.
     */
    private ArrayList<OrderDataModelBean.DataBean> list_data;
    private AdapaterSelectItem adapaterSelectItem;


    public AdapaterSelectItem getAdapaterSelectItem() {
        return adapaterSelectItem;
    }

    public void setAdapaterSelectItem(AdapaterSelectItem adapaterSelectItem) {
        this.adapaterSelectItem = adapaterSelectItem;
    }

    public OrderListAdpater(Context context, ArrayList<OrderDataModelBean.DataBean> list_data) {
        this.context = context;
        this.list_data = list_data;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ArrayList<OrderDataModelBean.DataBean> getList_data() {
        return list_data;
    }

    public void setList_data(ArrayList<OrderDataModelBean.DataBean> list_data) {
        this.list_data = list_data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderListAdpater.OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view =
        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_adpater_layout, viewGroup, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderListAdpater.OrderViewHolder orderViewHolder, final int i) {

        OrderDataModelBean.DataBean DataBean=list_data.get(i);

        // Type "0" shows 实时订单 and any other non-empty type shows 预约订单; an empty type shows
        // nothing. The nested conditional groups to the right, so the empty check is tested before
        // equals is called.
        orderViewHolder.tv_ssdd.setText( CheckStrUtils.checkStrIsEmpty(DataBean.getType())?"":DataBean.getType().equals("0")?"实时订单":"预约订单");

        // State is shown as received; the same string also decides below whether tv_details is
        // visible.
        orderViewHolder.statusText.setText( CheckStrUtils.checkStrIsEmpty(DataBean.getState())?"":DataBean.getState());

        // The else branch and a value that fails to parse clear the time, so a reused row cannot
        // show another order's time.
        if(!CheckStrUtils.checkStrIsEmpty(DataBean.getCreatedAt())){
            try {
                // Reformats the yyyy-MM-dd HH:mm:ss value into a year, month, day, hour and minute
                // form marked with 年, 月, 日, 时 and 分; seconds are dropped.
                String s = TimeUtils.dateToString(TimeUtils.stringToDate(DataBean.getCreatedAt(), "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日 HH时mm分");
                orderViewHolder.timeText.setText(s);
            } catch (ParseException e) {
                e.printStackTrace();
                orderViewHolder.timeText.setText("");
            }

        }else {
            orderViewHolder.timeText.setText("");
        }

        orderViewHolder.addressText.setText( CheckStrUtils.checkStrIsEmpty(DataBean.getAddress())?"":DataBean.getAddress());

        // The ¥ sign is added only when a price exists, so an empty price leaves the view blank
        // instead of showing a lone symbol.
        orderViewHolder.priceText.setText( CheckStrUtils.checkStrIsEmpty(DataBean.getPlanPrice())?"":"¥"+DataBean.getPlanPrice());

        // Reset on each bind so the row click always reports the position this row was last bound
        // to.
        orderViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapaterSelectItem != null) {
                    adapaterSelectItem.selectItem(i, v);
                }
            }
        });

        // The cost details entry is only offered for finished or payable orders
        if("待评价".equals(DataBean.getState())||"已完成".equals(DataBean.getState())||"待收款".equals(DataBean.getState())) {
            // Visibility is set in both branches because rows are reused; without the else branch,
            // a row recycled from a qualifying order would keep showing the entry.
            orderViewHolder.tv_details.setVisibility(View.VISIBLE);
            // Passes only the position, and only when a listener is set.
            orderViewHolder.tv_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adapaterSelectItem != null) {
                        adapaterSelectItem.seeCostDetail(i);
                    }
                }
            });
        }else {
            // GONE also removes the entry from the row layout, so it takes no space.
            orderViewHolder.tv_details.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list_data == null ? 0 : list_data.size();
    }

    /**
     * Implementers must handle both events, since the adapter may call either one.
     */
    public interface AdapaterSelectItem {
        public void selectItem(int position, View view);
        public void seeCostDetail(int position);
    }


    /**
     * Finds the six TextViews once per inflated row so onBindViewHolder can fill them directly.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        //实例化布局中的所有控件
        private TextView addressText,statusText,priceText,timeText,tv_ssdd,tv_details;
        private View contentView;

        public OrderViewHolder(View itemView) {
            super(itemView);

            this.contentView=itemView;
            addressText=this.contentView.findViewById(R.id.addressText);
            statusText=this.contentView.findViewById(R.id.statusText);
            priceText=this.contentView.findViewById(R.id.priceText);
            timeText=this.contentView.findViewById(R.id.timeText);
            tv_ssdd=this.contentView.findViewById(R.id.tv_ssdd);
            tv_details=this.contentView.findViewById(R.id.tv_details);

        }

    }
}
