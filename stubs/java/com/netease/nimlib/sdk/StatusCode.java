// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// the client's online status.
package com.netease.nimlib.sdk;

public enum StatusCode {
    LOGINED, KICKOUT;

    /** Whether the client stays logged out (it was logged out by a login elsewhere). */
    public boolean wontAutoLogin() {
        return this == KICKOUT;
    }
}
