// Stands in for blankj utilcode's LogUtils (com.blankj.utilcode.util): a small replacement written for
// this project. a(..) logs at ASSERT level, tagged with the caller's file name.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {
    public static void a(Object... contents) {
        String tag = new Throwable().getStackTrace()[1].getFileName();
        Log.println(Log.ASSERT, tag == null ? "LogUtils" : tag,
                contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents));
    }
}
