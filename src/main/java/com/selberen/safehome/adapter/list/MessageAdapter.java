/*
 * List rows for merchant messages: each row inflates item_message once, then fills four text
 * fields from the MessageBean at its position. This adapter attaches no click listener.
 */
package com.selberen.safehome.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selberen.safehome.R;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.bean.message.MessageBean;

/**
 * 商户消息: one row per message (its title, merchant, time and content).
 */
public class MessageAdapter extends BaseListAdapter<MessageBean> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_message, parent, false);
        }
        // Every field is rewritten on each call, so a recycled row never keeps the previous
        // message's text.
        MessageBean bean = items.get(position);
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(bean.getMsgTitle());
        ((TextView) convertView.findViewById(R.id.tvMerchant)).setText(bean.getMerchantName());
        ((TextView) convertView.findViewById(R.id.tvTime)).setText(bean.getCreateTime());
        ((TextView) convertView.findViewById(R.id.tvContent)).setText(bean.getMsgContent());
        return convertView;
    }
}
