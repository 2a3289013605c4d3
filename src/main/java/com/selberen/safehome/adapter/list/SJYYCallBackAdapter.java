/*
 * Adapter for same-level volunteers who can be called for backup. Each row shows a ResultsBean's
 * head picture, user name, organisation name and checked state. The list is held by reference and
 * read on every getCount and getView call, so changes made to it elsewhere appear after
 * notifyDataSetChanged.
 */
package com.selberen.safehome.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.selberen.safehome.R;
import com.selberen.safehome.bean.sjyy.SJYYCallBackBean;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.util.glide.GlideImageLoader;

import java.util.List;

/**
 * 同级义勇 (BackUPActivity): head, name, police station and whether the volunteer is ticked for
 * the call. The list is the screen's own, shown as it changes.
 */
public class SJYYCallBackAdapter extends BaseAdapter {

    /**
     * Must be non-null, since getCount reads its size directly.
     */
    private final List<SJYYCallBackBean.ResultsBean> list;
    private final Context context;

    public SJYYCallBackAdapter(List<SJYYCallBackBean.ResultsBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SJYYCallBackBean.ResultsBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are refilled in full below, so no earlier volunteer's values remain.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_sjyy_call_back, parent, false);
        SJYYCallBackBean.ResultsBean bean = list.get(position);
        // The default head image shows while loading and when the load fails.
        GlideImageLoader.with(context).load(NetworkClient.getInstance().buildUrl(bean.getImgUrl()))
                .placeholder(R.mipmap.ic_sjyy_head).error(R.mipmap.ic_sjyy_head)
                .into((ImageView) view.findViewById(R.id.iv_head));
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getUserName());
        ((TextView) view.findViewById(R.id.tv_org)).setText(bean.getOrgName());
        ((CheckBox) view.findViewById(R.id.cb_check)).setChecked(bean.isChecked());
        // The check box only mirrors isChecked; this adapter attaches no listener to it.
        return view;
    }
}
