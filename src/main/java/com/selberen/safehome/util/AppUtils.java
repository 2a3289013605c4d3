/*
 * Reads the app's own version code and version name from the package manager, and checks whether a
 * process named exactly after the package is running.
 */
package com.selberen.safehome.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtils {

    public static int getVersionCode(Context context) {
        try {
            // Looking up the app's own package is not expected to fail; if it does, the code is 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The name falls back to an empty string.
            return "";
        }
    }

    /**
     * 程序是否正在运行: the app's main process is among the running processes
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            // Only an exact match counts, so a separate process whose name adds a suffix to the
            // package name is not taken as the app.
            if (process.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
