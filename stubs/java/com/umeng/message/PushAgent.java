// Stand-in for Umeng push's PushAgent (com.umeng.sdk:push): the served SDK's classes fail the JVM's bytecode
// verifier and its push channel needs native code, so this plain stand-in lets the app run.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** The real SDK counts the app as started for its push statistics; nothing is sent here. */
    public void onAppStart() {
    }
}
