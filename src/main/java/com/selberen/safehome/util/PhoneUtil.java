package com.selberen.safehome.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 手机工具
 */
public class PhoneUtil {

    /**
     * 大陆手机号: 11 digits starting with 1, checked as typed
     */
    public static boolean isValidPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /**
     * 拨号: opens the dialer with the number filled in
     */
    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
