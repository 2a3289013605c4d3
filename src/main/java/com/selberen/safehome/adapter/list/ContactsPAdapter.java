/*
 * Shows PoliceBean items from the base adapter's list as rows with name, mobile, area and station
 * phone, recycling row views through a holder stored in the tag. Unlike ContactsAdapter, these
 * rows get no click handler from the adapter.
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
import com.selberen.safehome.bean.home.PoliceBean;
import com.selberen.safehome.util.StringUtil2;

public class ContactsPAdapter extends BaseListAdapter<PoliceBean> {

    public ContactsPAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so views are looked up only when a
        // row is first inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.item_contacts_p_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        PoliceBean police = items.get(position);

        holder.tvPName.setText(police.getName());
        holder.tvPPhone.setText(police.getMobile());
        // A blank area or station phone shows a fixed placeholder, while name and mobile are set
        // exactly as given.
        holder.tvPWName.setText(StringUtil2.isBlank(police.getAreaJS()) ? "无" : police.getAreaJS());
        holder.tvPWPhone.setText(StringUtil2.isBlank(police.getPoliceStationMobile()) ? "无" : police.getPoliceStationMobile());

        return view;
    }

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
