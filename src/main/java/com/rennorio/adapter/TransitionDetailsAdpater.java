/*
 * Lists money transactions from MoneyBean.DataBean items, reusing the item_month_details row
 * layout that the income list also uses. Each row shows the entry's name, creation time and
 * amount, with the amount drawn in the titleColor colour resource. OrderViewHolder caches the
 * three TextViews; onBindViewHolder fills them and sends a row click, with its bound position, to
 * the optional AdapaterSelectItem listener. setList_data swaps the list and refreshes all rows.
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
import com.rennorio.bean.MoneyBean;
import com.rennorio.util.CheckStrUtils;

import java.util.List;

public class TransitionDetailsAdpater extends RecyclerView.Adapter<TransitionDetailsAdpater.OrderViewHolder> {

    /**
     * onBindViewHolder reads the colour resource through this context, so it must be set before
     * any row binds.
     */
    private Context context;
    private List<MoneyBean.DataBean> list_data;
    private AdapaterSelectItem adapaterSelectItem;


    public AdapaterSelectItem getAdapaterSelectItem() {
        return adapaterSelectItem;
    }

    public void setAdapaterSelectItem(AdapaterSelectItem adapaterSelectItem) {
        this.adapaterSelectItem = adapaterSelectItem;
    }

    public TransitionDetailsAdpater(Context context, List<MoneyBean.DataBean> list_data) {
        this.context = context;
        this.list_data = list_data;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<MoneyBean.DataBean> getList_data() {
        return list_data;
    }

    public void setList_data(List<MoneyBean.DataBean> list_data) {
        this.list_data = list_data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TransitionDetailsAdpater.OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view =
        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_month_details, viewGroup, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TransitionDetailsAdpater.OrderViewHolder orderViewHolder, final int i) {

        // Replaced on every bind so a recycled row reports its current position.
        orderViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapaterSelectItem != null) {
                    adapaterSelectItem.selectItem(i, v);
                }
            }
        });

        MoneyBean.DataBean DataBean=list_data.get(i);

        // The colour is set on every bind, so every reused row draws the amount in the same
        // colour, whatever it showed before.
        orderViewHolder.tv_money.setTextColor(context.getResources().getColor(R.color.titleColor));
        // Amount shown as received, with no currency sign added.
        orderViewHolder.tv_money.setText( CheckStrUtils.checkStrIsEmpty(DataBean.getAmount())?"":DataBean.getAmount());

        // The entry's name goes into tv_tixian, the view the income list fills with its type.
        orderViewHolder.tv_tixian.setText( CheckStrUtils.checkStrIsEmpty(DataBean.getName())?"":DataBean.getName());

        // createdAt is shown as received, without the reformatting the order adapters apply.
        orderViewHolder.tv_time.setText( CheckStrUtils.checkStrIsEmpty(DataBean.getCreatedAt())?"":DataBean.getCreatedAt());


    }

    @Override
    public int getItemCount() {
        return list_data == null ? 0 : list_data.size();
    }

    public interface AdapaterSelectItem {
        public void selectItem(int position, View view);
    }


    /**
     * Uses the same ids as the income row, since both adapters inflate item_month_details.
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
