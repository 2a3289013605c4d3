// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// started with the application, logging in the login it is given; hands out the services the app asks for; their
// state is kept by NimServer.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    /** The start at the application's start: a login given is logged in again, as the SDK does by itself. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (info != null) {
            NimServer.login(info);
        }
    }

    public static <T> T getService(Class<T> service) {
        try {
            return service.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(service.getName(), e);
        }
    }
}
