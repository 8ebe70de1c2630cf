/*
 * Binds job entries to item_job rows, showing name, address, pay range, logo and distance, and
 * reports row taps through an optional AdapaterSelectItem. The list can be replaced with
 * setList_data, which redraws all rows; a null list shows no rows. Empty text fields, as judged by
 * CheckStrUtils, are replaced with an empty string or "0.00" for pay. Distance is shown in metres
 * below 1000 and in kilometres from 1000 up.
 */
package com.rennorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.rennorio.R;
import com.rennorio.bean.JobBean;
import com.rennorio.util.CheckStrUtils;
import com.rennorio.util.FloatDecimalUtil;
import com.rennorio.util.ImageLoader;

import java.util.List;

public class JobListAdpater extends RecyclerView.Adapter<JobListAdpater.OrderViewHolder> {

    private Context context;
    /**
     * Can be null; getItemCount treats null as an empty list.
     */
    private List<JobBean.DataBean> list_data;
    private AdapaterSelectItem adapaterSelectItem;

    public AdapaterSelectItem getAdapaterSelectItem() {
        return adapaterSelectItem;
    }

    public void setAdapaterSelectItem(AdapaterSelectItem adapaterSelectItem) {
        this.adapaterSelectItem = adapaterSelectItem;
    }

    public JobListAdpater(Context context, List<JobBean.DataBean> list_data) {
        this.context = context;
        this.list_data = list_data;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<JobBean.DataBean> getList_data() {
        return list_data;
    }

    public void setList_data(List<JobBean.DataBean> list_data) {
        // Stores the new list reference and redraws every row.
        this.list_data = list_data;
        notifyDataSetChanged();
    }

    @NonNull @Override public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
            int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_job, viewGroup, false);
        return new OrderViewHolder(view);
    }

    @Override public void onBindViewHolder(@NonNull OrderViewHolder orderViewHolder,
            final int i) {
        // The position captured here is the one at bind time. Taps are ignored until a listener
        // has been set.
        orderViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (adapaterSelectItem != null) adapaterSelectItem.selectItem(i, v);
            }
        });
        final JobBean.DataBean jobBean = list_data.get(i);
        orderViewHolder.tv_name.setText(CheckStrUtils.checkStrIsEmpty(jobBean.getName())?"":jobBean.getName());
        orderViewHolder.tv_address.setText(CheckStrUtils.checkStrIsEmpty(jobBean.getAddress())?"":jobBean.getAddress());
        // An empty bound is shown as "0.00"; for example, an empty low value and a high value of
        // "8000" give "0.00-8000".
        orderViewHolder.tv_money.setText(
                (CheckStrUtils.checkStrIsEmpty(jobBean.getLowMoney())?"0.00":jobBean.getLowMoney()) + "-" + (CheckStrUtils.checkStrIsEmpty(jobBean.getHighMoney())?"0.00":jobBean.getHighMoney()));
        ImageLoader.loadImg(context, jobBean.getLogo(), orderViewHolder.iv_img);
        String distance;
        // The distance string is parsed as metres. "999.5" stays as "999.5m", while "1530" is
        // divided by 1000, giving "1.53", which goes to FloatDecimalUtil.changeToTwoDecimal before
        // "km" is added.
        if (Float.valueOf(jobBean.getDistance()) < 1000) {
            distance = jobBean.getDistance() + "m";
        } else {
            distance = FloatDecimalUtil.changeToTwoDecimal(
                    String.valueOf(Float.valueOf(jobBean.getDistance()) / 1000.0)) + "km";
        }

        orderViewHolder.distancetv.setText("距离: " + distance);
    }

    @Override public int getItemCount() {
        // Returns 0 for a null list so the RecyclerView shows nothing instead of reading it.
        return list_data == null ? 0 : list_data.size();
    }

    /**
     * Caches the row's views once per holder so binding does not repeat the findViewById lookups.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        private View contentView;

        private TextView tv_name;
        private TextView tv_address;
        private TextView tv_money;
        private TextView distancetv;
        private ImageView iv_img;

        public OrderViewHolder(View contentView) {
            super(contentView);

            this.contentView = contentView;

            iv_img = this.contentView.findViewById(R.id.iv_img);
            tv_name = this.contentView.findViewById(R.id.tv_title);
            tv_address = this.contentView.findViewById(R.id.tv_address);
            tv_money = this.contentView.findViewById(R.id.tv_money);
            distancetv = this.contentView.findViewById(R.id.distancetv);
        }
    }

    public interface AdapaterSelectItem {
        void selectItem(int position, View v);
    }
}
