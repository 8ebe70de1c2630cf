/*
 * Shows a list of city names in a RecyclerView, marks the row at a chosen position with a
 * highlight colour, and reports taps by position through OnSelectCityListener. initData replaces
 * both the list and the highlighted position, then redraws every row. A listener must be set
 * before any row is tapped, because the click handler calls it directly.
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
 * 城市列表adapter
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {

    /**
     * Starts empty, so the adapter reports zero rows until initData is called.
     */
    private List<CityHotBean> mCityAllBeans = new ArrayList<>();
    private OnSelectCityListener mOnSelectCityListener;
    private Context mContext;
    /**
     * -1 matches no position, so no row is highlighted until initData gives an index.
     */
    private int item = -1;

    public void initData(List<CityHotBean> beans, int position) {
        // Keeps the caller's list itself rather than a copy.
        this.mCityAllBeans = beans;
        item = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Saved here for the colour lookups in onBindViewHolder.
        mContext = viewGroup.getContext();
        View view = layoutInflater.inflate(R.layout.item_city, viewGroup, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder cityViewHolder, int i) {

        // Both branches set a background because recycled holders would otherwise keep the colour
        // of the row they last showed.
        if (item == i) {
            cityViewHolder.tvCity.setBackgroundColor(ContextCompat.getColor(mContext, R.color.forgetback));
        } else {
            cityViewHolder.tvCity.setBackgroundColor(ContextCompat.getColor(mContext,com.allen.library.R.color.white));
        }
        // The tap reports the position the row had when it was bound.
        final int position = i;
        CityHotBean bean = mCityAllBeans.get(i);
        cityViewHolder.tvCity.setText(bean.getName());
        cityViewHolder.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mOnSelectCityListener.onCityClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCityAllBeans.size();
    }

    class CityViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCity;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCity = itemView.findViewById(R.id.tv_city);
        }
    }

    public interface OnSelectCityListener {

        void onCityClick(int position);
    }

    public OnSelectCityListener getmOnSelectCityListener() {
        return mOnSelectCityListener;
    }

    public void setmOnSelectCityListener(OnSelectCityListener onSelectCityListener) {
        this.mOnSelectCityListener = onSelectCityListener;
    }
}
