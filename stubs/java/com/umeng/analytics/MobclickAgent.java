// Stand-in for Umeng analytics' MobclickAgent (com.umeng.sdk:analytics): analytics is an outside service whose
// served SDK fails the JVM's bytecode verifier; this plain stand-in sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignIn(String userId) {
    }
}
