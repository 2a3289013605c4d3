// Stand-in for Umeng push's UmengNotifyClickActivity (com.umeng.sdk:push): the served SDK's classes fail the JVM's
// bytecode verifier and its vendor channels need the phone makers' services, so this plain stand-in hands the
// tapped notification's intent (its payload in the "body" extra) to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    public void onMessage(Intent intent) {
    }
}
