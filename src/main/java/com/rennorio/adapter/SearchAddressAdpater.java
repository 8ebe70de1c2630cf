/*
 * Shows address suggestions from the AMap search library's Tip objects, one row per tip with its
 * name and address. Rows come from item_search_address; OrderViewHolder caches the two TextViews,
 * and onBindViewHolder fills them and forwards a row click, with the bound position, to the
 * optional AdapaterSelectItem listener. setList_data replaces the suggestion list and redraws all
 * rows.
 */
package com.rennorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;
import com.example.rennorio.R;

import java.util.List;

public class SearchAddressAdpater extends RecyclerView.Adapter<SearchAddressAdpater.OrderViewHolder> {

    private Context context;
    /**
     * Replaced as a whole by setList_data; a null list shows no rows.
     */
    private List<Tip> list_data;
    private AdapaterSelectItem adapaterSelectItem;


    public AdapaterSelectItem getAdapaterSelectItem() {
        return adapaterSelectItem;
    }

    public void setAdapaterSelectItem(AdapaterSelectItem adapaterSelectItem) {
        this.adapaterSelectItem = adapaterSelectItem;
    }

    public SearchAddressAdpater(Context context, List<Tip> list_data) {
        this.context = context;
        this.list_data = list_data;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<Tip> getList_data() {
        return list_data;
    }

    public void setList_data(List<Tip> list_data) {
        this.list_data = list_data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchAddressAdpater.OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view =
        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_address, viewGroup, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchAddressAdpater.OrderViewHolder orderViewHolder, final int i) {

        // Set on each bind so the callback gets this row's current position i.
        orderViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapaterSelectItem != null) {
                    adapaterSelectItem.selectItem(i, v);
                }
            }
        });

        Tip tip=list_data.get(i);

        // Name and address are set directly from the Tip, without the empty-string fallback used
        // by the other adapters.
        orderViewHolder.tv_name.setText( tip.getName());

        orderViewHolder.tv_address.setText( tip.getAddress());


    }

    @Override
    public int getItemCount() {
        return list_data == null ? 0 : list_data.size();
    }

    public interface AdapaterSelectItem {
        public void selectItem(int position, View view);
    }


    static class OrderViewHolder extends RecyclerView.ViewHolder {

        //实例化布局中的所有控件
        private TextView tv_name,tv_address;
        private View contentView;

        public OrderViewHolder(View itemView) {
            super(itemView);

            this.contentView=itemView;
            // The name view is looked up under the id tv_tixian, so item_search_address must
            // declare a view with that id.
            tv_name=this.contentView.findViewById(R.id.tv_tixian);
            tv_address=this.contentView.findViewById(R.id.tv_address);

        }

    }
}
