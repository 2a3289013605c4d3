package com.selberen.safehome.util;

import android.content.Context;
import android.os.Build;

/**
 * 客户端版本: the system the app runs on, sent in every request header
 */
public class ClientVersionUtil {

    public static String getClientVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
