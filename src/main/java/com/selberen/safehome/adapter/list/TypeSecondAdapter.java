/*
 * Renders each LowerTypeBean of the inherited list as a text row in the same item_type layout as
 * the first level, with no selection colour, and passes a tap on a row to the inherited click
 * listener as that row's position.
 */
package com.selberen.safehome.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selberen.safehome.R;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.bean.sys.org.LowerTypeBean;

/**
 * 分类第二级: one row per sub-category of the chosen category; a tap reports the position.
 */
public class TypeSecondAdapter extends BaseListAdapter<LowerTypeBean> {

    public TypeSecondAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_type, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvText)).setText(items.get(position).getText());
        // A new listener is made on each call, so a recycled row reports its current position
        // rather than the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }
}
