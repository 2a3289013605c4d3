package com.selberen.safehome.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selberen.safehome.R;
import com.selberen.safehome.adapter.BaseListAdapter;

/**
 * Rows of a bottom choice dialog. Each item is "guid,label" (as in R.array.coupon_type and
 * R.array.pay_type); a row shows the label, and a tap goes to the item click listener.
 */
public class SelectAdapter extends BaseListAdapter<String> {

    public SelectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select, parent, false);
        }
        ((TextView) convertView).setText(items.get(position).split(",")[1]);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }
}
