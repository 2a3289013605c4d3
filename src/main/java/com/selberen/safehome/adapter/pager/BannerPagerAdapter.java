/*
 * Builds one full-width ImageView page per BannerBean for the endless pager of BasePagerAdapter,
 * loading the banner picture by URL and falling back to a default image.
 */
package com.selberen.safehome.adapter.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selberen.safehome.R;
import com.selberen.safehome.bean.home.BannerBean;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.util.glide.GlideImageLoader;

/**
 * 广告条: each banner's picture across the whole page
 */
public class BannerPagerAdapter extends BasePagerAdapter<BannerBean> {

    public BannerPagerAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createView(ViewGroup container, BannerBean banner) {
        ImageView view = (ImageView) inflater.inflate(R.layout.item_banner, container, false);
        view.setContentDescription(banner.getName());
        // The network client's buildUrl makes the banner's image path a full URL; the default
        // banner shows while loading and again if the load fails.
        GlideImageLoader.with(context).load(NetworkClient.getInstance().buildUrl(banner.getImageUrl()))
                .placeholder(R.mipmap.ic_banner_default).error(R.mipmap.ic_banner_default).into(view);
        return view;
    }
}
