/*
 * Officer-card adapter that works both as a RecyclerView.Adapter and as a ListAdapter over one
 * list held by reference. onBindViewHolder fills a card for either host. For a ListView, getView
 * reuses or creates a ViewHolder through the view's tag and calls onBindViewHolder. Data changes
 * reach ListView observers because the constructor forwards RecyclerView's onChanged to a
 * DataSetObservable. RecyclerView.Adapter's own public getItemId, hasStableIds and getItemViewType
 * supply the rest of ListAdapter.
 */
package com.selberen.safehome.adapter.list;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.selberen.safehome.R;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.bean.report.PoliceBean;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.util.glide.GlideImageLoader;

import java.util.List;

/**
 * 社区民警: one card per officer (jurisdiction, photo, name, number, phone, station), the chosen one
 * ticked; a tap reports the position. The report centre pages through the cards in a RecyclerView
 * and the officer choice lists them in a ListView, so this one adapter serves both: a RecyclerView
 * adapter that also answers as a ListAdapter.
 */
public class ReportPoliceAdapter extends RecyclerView.Adapter<ReportPoliceAdapter.ViewHolder> implements ListAdapter {

    private Context context;
    private List<PoliceBean> items;
    private BaseListAdapter.OnItemClickListener itemClickListener;
    /**
     * Holds observers registered by a ListView; RecyclerView's observers are kept by the base
     * class.
     */
    private final DataSetObservable listObservers = new DataSetObservable();

    public ReportPoliceAdapter(Context context) {
        this.context = context;
        // notifyDataSetChanged() reaches a ListView through this observer
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only whole-set changes are forwarded: notifyDataSetChanged() reaches a ListView,
                // while range calls such as notifyItemChanged do not.
                listObservers.notifyChanged();
            }
        });
    }

    /**
     * Kept by reference, as BaseListAdapter does; shown after notifyDataSetChanged().
     */
    public void setDataList(List<PoliceBean> items) {
        this.items = items;
    }

    public void setItemClickListener(BaseListAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A null list means no cards in either host.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public PoliceBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_police, parent, false));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ListView row carries its holder as its tag; viewType 0 matches the single
        // type getViewTypeCount declares.
        ViewHolder holder = convertView == null ? onCreateViewHolder(parent, 0) : (ViewHolder) convertView.getTag();
        onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PoliceBean bean = items.get(position);
        holder.tvTitle.setText(bean.getJurisdictionName());
        holder.tvName.setText(bean.getName());
        holder.tvNumber.setText(bean.getNumber());
        holder.tvPhone.setText(bean.getMobile());
        holder.tvStation.setText(bean.getPoliceStationName());
        // The tick only mirrors the bean's select flag.
        holder.ivSelect.setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
        // Head images are server paths made absolute by NetworkClient; the default officer picture
        // covers loading and failure.
        GlideImageLoader.with(context).load(NetworkClient.getInstance().buildUrl(bean.getHeadImg()))
                .centerCrop().placeholder(R.mipmap.ic_police_default).error(R.mipmap.ic_police_default)
                .into(holder.ivHead);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind, so a recycled card reports its current
                // position.
                if (itemClickListener != null) itemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getViewTypeCount() {
        // One layout for every card, matching the type 0 that getItemViewType returns by default.
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every card can be tapped when hosted in a ListView.
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        listObservers.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        listObservers.unregisterObserver(observer);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvName, tvNumber, tvPhone, tvStation;
        ImageView ivHead, ivSelect;

        ViewHolder(View view) {
            super(view);
            // Lets getView recover this holder from a recycled row.
            view.setTag(this);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvName = view.findViewById(R.id.tvName);
            tvNumber = view.findViewById(R.id.tvNumber);
            tvPhone = view.findViewById(R.id.tvPhone);
            tvStation = view.findViewById(R.id.tvStation);
            ivHead = view.findViewById(R.id.ivHead);
            ivSelect = view.findViewById(R.id.ivSelect);
        }
    }
}
