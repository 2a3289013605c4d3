/*
 * Renders ContactsBean items from the base adapter's list as rows showing the contact name,
 * mobile, company name and company phone. Rows are inflated once and recycled through a holder
 * kept in the view tag. Within each row, this adapter makes only the edit view clickable; it
 * passes the row position to the base adapter's row listener.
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
import com.selberen.safehome.util.StringUtil2;

public class ContactsAdapter extends BaseListAdapter<ContactsBean> {

    public ContactsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder holder;
        // Holder lookups happen only when a row is first inflated. A recycled view already carries
        // its holder in its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_contacts_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ContactsBean contacts = items.get(position);

        holder.tvFName.setText(contacts.getContact());

        holder.tvFPhone.setText(contacts.getMobile());

        // Blank company fields show a fixed placeholder instead of empty text. StringUtil2.isBlank
        // decides what counts as blank.
        holder.tvFWName.setText(StringUtil2.isBlank(contacts.getCompanyName()) ? "无" : contacts.getCompanyName());

        holder.tvFWPhone.setText(StringUtil2.isBlank(contacts.getCompanyTel()) ? "无" : contacts.getCompanyTel());

        // Rebinding on each call keeps the reported position correct when a row is recycled for
        // another item. A null listener ignores the tap, and a callback exception is printed
        // rather than propagated.
        holder.tvFEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (rowClickListener != null) {
                    try {
                        rowClickListener.onClick(v, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tvFName)
        TextView tvFName;
        @BindView(R.id.tvFPhone)
        TextView tvFPhone;
        @BindView(R.id.tvFWName)
        TextView tvFWName;
        @BindView(R.id.tvFWPhone)
        TextView tvFWPhone;
        @BindView(R.id.tvFEdit)
        TextView tvFEdit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
