// Stand-in for Umeng push's UTrack (com.umeng.sdk:push): the served SDK's classes fail the JVM's bytecode verifier;
// this plain stand-in reports no message clicks to Umeng's statistics (it sends nothing).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {

    private static UTrack instance;

    /** The answer to an alias change. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public void trackMsgClick(UMessage message) {
    }
}
