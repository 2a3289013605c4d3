/*
 * Grid adapter for a report's images: each cell loads its ImageBean's FileUrl, made absolute by
 * NetworkClient, and sends taps to the base adapter's item click listener.
 */
package com.selberen.safehome.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selberen.safehome.R;
import com.selberen.safehome.bean.ImageBean;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.util.glide.GlideImageLoader;

/**
 * 图片网格: one thumbnail per file of a report (its FileUrl on the server); a tap reports the
 * position.
 */
public class PhotoGridViewAdapter extends BaseListAdapter<ImageBean> {

    public PhotoGridViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are, and only the image and the click listener are
        // rebound.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_photo_grid, parent, false);
        }
        ImageView ivPhoto = convertView.findViewById(R.id.ivPhoto);
        // The default photo shows while loading and when the load fails; items must have been set,
        // as no null check guards them.
        GlideImageLoader.with(context).load(NetworkClient.getInstance().buildUrl(items.get(position).getFileUrl()))
                .centerCrop().placeholder(R.mipmap.ic_photo_default).error(R.mipmap.ic_photo_default).into(ivPhoto);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }
}
