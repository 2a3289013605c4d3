package com.selberen.safehome.util;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 缩放切换效果: the page in the middle at full size, its neighbours smaller as they move away
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // position: 0 in the middle, -1 / 1 one page to the left / right
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
