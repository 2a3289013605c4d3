// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// logs in any account with any token and records it in NimServer.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NimServer;

public class AuthService {

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return NimServer.login(info);
    }
}
