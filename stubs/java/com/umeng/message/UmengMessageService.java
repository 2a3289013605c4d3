// Stand-in for Umeng push's UmengMessageService (com.umeng.sdk:push): the served SDK's classes fail the JVM's bytecode
// verifier and its push channel needs native code. This plain stand-in is the IntentService the channel hands each
// custom message to (the payload JSON in the "body" extra); it passes the message on to onMessage.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengMessageService extends IntentService {

    public UmengMessageService() {
        super("UmengMessageService");
    }

    /** Runs on the service's worker thread for each message the push channel delivers. */
    @Override
    public void onHandleIntent(Intent intent) {
        onMessage(this, intent);
    }

    public abstract void onMessage(Context context, Intent intent);
}
