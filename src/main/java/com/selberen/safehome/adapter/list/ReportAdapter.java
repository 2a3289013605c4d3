/*
 * List rows for the user's submitted reports, each showing a ReportBean's type name, creation time
 * and content. A tap sends the row's position to the base adapter's item click listener.
 */
package com.selberen.safehome.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selberen.safehome.R;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.bean.report.ReportBean;

/**
 * 我的上报: one row per report (its type, time and content); a tap reports the position.
 */
public class ReportAdapter extends BaseListAdapter<ReportBean> {

    public ReportAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_report, parent, false);
        }
        // Rows are recycled, so all three fields are rewritten on every call.
        ReportBean bean = items.get(position);
        ((TextView) convertView.findViewById(R.id.tvType)).setText(bean.getTypeName());
        ((TextView) convertView.findViewById(R.id.tvTime)).setText(bean.getCreateTime());
        ((TextView) convertView.findViewById(R.id.tvContent)).setText(bean.getContent());
        // The listener is replaced on each bind, so a recycled row reports its current position,
        // not the one it was first made for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }
}
