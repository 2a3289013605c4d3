// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// a room joined, with the extra text it was created with.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {

    private final String extra;

    public AVChatData(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }
}
