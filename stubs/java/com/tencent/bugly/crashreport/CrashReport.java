// Stand-in for Bugly's CrashReport (com.tencent.bugly:crashreport_upgrade): crash reporting is an outside service
// whose served SDK's classes fail the JVM's bytecode verifier; this plain stand-in sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void setUserId(String userId) {
    }

    public static void putUserData(Context context, String key, String value) {
    }
}
