// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// the kind of a call.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    VIDEO
}
