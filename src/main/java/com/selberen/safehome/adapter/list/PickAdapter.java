package com.selberen.safehome.adapter.list;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selberen.safehome.R;
import com.selberen.safehome.adapter.BaseListAdapter;

/**
 * 选择弹窗列表 (AddressPickerDialog): one line per item, the one picked before in the primary
 * colour; tapping a line reports its position to the item click listener.
 */
abstract class PickAdapter<T> extends BaseListAdapter<T> {

    private final int selected;

    PickAdapter(Context context, int selected) {
        super(context);
        this.selected = selected;
    }

    protected abstract String getText(T item);

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(R.layout.item_popup_pick, parent, false));
        view.setText(getText(getItem(position)));
        view.setTextColor(ContextCompat.getColor(context, position == selected ? R.color.colorPrimary : R.color.text_dark));
        view.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        });
        return view;
    }
}
