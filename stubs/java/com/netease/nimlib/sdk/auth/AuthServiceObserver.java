// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// tells the registered observers of the client's online status.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimServer.observeOnlineStatus(observer, register);
    }
}
