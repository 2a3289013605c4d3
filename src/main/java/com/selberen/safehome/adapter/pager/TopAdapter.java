/*
 * Builds one card page per BannerBean from the item_banner_top layout for the endless pager of
 * BasePagerAdapter, loading the banner picture into the card's ImageView.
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
 * 首页顶部广告条: each banner's picture as a card, for the zooming carousel (its neighbours show beside it)
 */
public class TopAdapter extends BasePagerAdapter<BannerBean> {

    public TopAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createView(ViewGroup container, BannerBean banner) {
        View view = inflater.inflate(R.layout.item_banner_top, container, false);
        ImageView image = view.findViewById(R.id.ivBanner);
        image.setContentDescription(banner.getName());
        // buildUrl turns the image path into a full URL; centerCrop fills the card while keeping
        // the picture's proportions, and the default banner covers both loading and failure.
        GlideImageLoader.with(context).load(NetworkClient.getInstance().buildUrl(banner.getImageUrl()))
                .centerCrop().placeholder(R.mipmap.ic_banner_default).error(R.mipmap.ic_banner_default).into(image);
        return view;
    }
}
