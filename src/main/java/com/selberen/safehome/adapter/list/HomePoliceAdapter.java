/*
 * Builds the rows of a police contact list, filling each recycled row from a PoliceBean: area,
 * name, code, phones and address as text, plus a round image loaded from the server path. pageType
 * is kept from construction but does not change the layout, since the type row is hidden in every
 * row. Clicking a whole row passes its position to the base adapter's itemClickListener, and any
 * listener exception is printed.
 */
package com.selberen.safehome.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selberen.safehome.R;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.bean.home.PoliceBean;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.util.glide.GlideImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomePoliceAdapter extends BaseListAdapter<PoliceBean> {

    /**
     * Must be non-null, because getView calls equals on it.
     */
    private String pageType;

    public HomePoliceAdapter(Context context, String pageType) {
        super(context);
        this.pageType = pageType;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only when no recycled view is given; the holder is then kept in the view's
            // tag for reuse.
            convertView = inflater.inflate(R.layout.item_police_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PoliceBean bean = items.get(position);

        // the result is not used; the type row is hidden for every page type
        pageType.equals("home");
        holder.llType.setVisibility(View.GONE);
        holder.tvTitle.setText(bean.getAreaJS());
        holder.tvName.setText(bean.getName());
        holder.tvNum.setText(bean.getCode());
        holder.tvPhone.setText(bean.getMobile());
        holder.tvPolicePhone.setText(bean.getPoliceStationMobile());
        holder.tvAddress.setText(bean.getAddress());

        // NetworkClient turns the bean's image path into a full URL. The default head icon shows
        // while the image loads and stays if loading fails.
        String url = NetworkClient.getInstance().buildUrl(bean.getImgUrl());
        GlideImageLoader.with(context).load(url)
                .centerCrop()
                .error(R.mipmap.ic_my_head)
                .placeholder(R.mipmap.ic_my_head)
                .thumbnail(0.1f)
                .into(holder.ivIcon);

        // Set on every bind so the captured position matches the row this view now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    try {
                        itemClickListener.onItemClick(v, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDetail)
        TextView tvDetail;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvPolicePhone)
        TextView tvPolicePhone;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.ivIcon)
        CircleImageView ivIcon;
        @BindView(R.id.llType)
        LinearLayout llType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
