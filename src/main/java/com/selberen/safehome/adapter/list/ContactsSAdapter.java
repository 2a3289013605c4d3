/*
 * Supplies rows for ContactsBean items using the same row layout as the police contact adapter. It
 * inflates a row once and reuses it through the holder stored in its tag.
 */
package com.selberen.safehome.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selberen.safehome.R;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.bean.work.contacts.ContactsBean;

public class ContactsSAdapter extends BaseListAdapter<ContactsBean> {

    public ContactsSAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        if (view == null) {
            // This is the same layout ContactsPAdapter inflates, so the holder's four ids match
            // that row.
            view = inflater.inflate(R.layout.item_contacts_p_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ContactsBean police = items.get(position);

        return view;
    }

    /**
     * Holds the four text views found by id when the holder is created for a newly inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.tvPName)
        TextView tvPName;
        @BindView(R.id.tvPPhone)
        TextView tvPPhone;
        @BindView(R.id.tvPWName)
        TextView tvPWName;
        @BindView(R.id.tvPWPhone)
        TextView tvPWPhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
