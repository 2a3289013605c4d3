/*
 * Renders each OrgBean of the inherited list as a text row in the item_type layout. The selected
 * row is painted white and the others in the unselected colour, and a tap on a row goes to the
 * inherited click listener with that row's position.
 */
package com.selberen.safehome.adapter.list;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selberen.safehome.R;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.bean.sys.org.OrgBean;

/**
 * 分类第一级: one row per category, the selected one marked; a tap reports the position.
 */
public class TypeFirstAdapter extends BaseListAdapter<OrgBean> {

    public TypeFirstAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so the background and the click listener are set again below on every
        // call; otherwise a reused row would keep its old colour and report its old position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_type, parent, false);
        }
        OrgBean bean = items.get(position);
        ((TextView) convertView.findViewById(R.id.tvText)).setText(bean.getText());
        convertView.setBackgroundColor(ContextCompat.getColor(context, bean.isSelect() ? R.color.white : R.color.type_unselected));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }
}
