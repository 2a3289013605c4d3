/*
 * Converts dp to pixels by the screen density, rounded to the nearest pixel: 10 dp at density 2.75
 * is 27.5, which gives 28.
 */
package com.selberen.safehome.util;

import android.content.Context;

/**
 * 尺寸工具
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
