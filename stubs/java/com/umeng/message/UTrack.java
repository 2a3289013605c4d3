// Stand-in for Umeng push's UTrack (com.umeng.sdk:push): the served SDK's classes fail the JVM's bytecode verifier.
// Only its callback interface is used here.
package com.umeng.message;

public class UTrack {

    /** The answer to an alias change. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
