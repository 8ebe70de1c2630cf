/*
 * Shows the popular cities as tappable rows, gives the row at a chosen index a highlight
 * background and passes the tapped index to OnSelectHotCityListener.onItem. The list and the
 * highlighted index are always replaced together through initData, which then redraws the whole
 * list. The listener has to be registered before the user taps, since the click handler calls it
 * without a check.
 */
package com.rennorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.rennorio.R;
import com.rennorio.bean.CityHotBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点城市
 */
public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.HotCityViewHolder> {

    /**
     * Empty until initData runs, so getItemCount returns 0 before then.
     */
    private List<CityHotBean> mCityBeans = new ArrayList<>();
    private OnSelectHotCityListener mOnSelectCityListener;
    private Context mContext;
    /**
     * Holds -1 when no hot city is selected, because adapter positions start at 0.
     */
    private int item = -1;

    public void initData(List<CityHotBean> bean, int position) {
        // Stores the passed list reference directly; no copy is made.
        mCityBeans = bean;
        item = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HotCityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Saved from the parent so onBindViewHolder can resolve colours.
        mContext = viewGroup.getContext();
        View view = layoutInflater.inflate(R.layout.item_hot_city, viewGroup, false);
        return new HotCityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotCityViewHolder hotCityViewHolder, int i) {
        final int position = i;
        CityHotBean cityHotBean = mCityBeans.get(i);
        // The colour is reset on every bind, since a reused holder may still carry the highlight
        // from another row.
        if (item == i) {
            hotCityViewHolder.tvCity.setBackgroundColor(ContextCompat.getColor(mContext, R.color.forgetback));
        } else {
            hotCityViewHolder.tvCity.setBackgroundColor(ContextCompat.getColor(mContext,com.allen.library.R.color.white));
        }
        hotCityViewHolder.tvCity.setText(cityHotBean.getName());
        // Captures the bind-time index for the click callback.
        hotCityViewHolder.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mOnSelectCityListener.onItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCityBeans.size();
    }

    class HotCityViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCity;

        public HotCityViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCity = itemView.findViewById(R.id.tv_hot_city);
        }
    }

    public interface OnSelectHotCityListener {

        void onItem(int position);
    }

    public OnSelectHotCityListener getmOnSelectCityListener() {
        return mOnSelectCityListener;
    }

    public void setmOnSelectCityListener(OnSelectHotCityListener onSelectCityListener) {
        this.mOnSelectCityListener = onSelectCityListener;
    }
}
