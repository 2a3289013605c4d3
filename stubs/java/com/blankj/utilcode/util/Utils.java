// Stands in for blankj utilcode's Utils (com.blankj.utilcode.util): a small replacement written for
// this project (the served utilcode is AndroidX-based). Finds the running Application by itself.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no Application yet", e);
        }
    }
}
