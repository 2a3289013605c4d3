// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// a room just created.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {

    private final long timetagMs;

    public AVChatChannelInfo(long timetagMs) {
        this.timetagMs = timetagMs;
    }

    public long getTimetagMs() {
        return timetagMs;
    }
}
