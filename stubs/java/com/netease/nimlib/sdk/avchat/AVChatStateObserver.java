// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// the events of the video room this client is in.
package com.netease.nimlib.sdk.avchat;

public interface AVChatStateObserver {
    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onUserJoined(String account);

    void onUserLeave(String account, int event);

    void onLeaveChannel();

    void onDisconnectServer(int code);

    void onCallEstablished();
}
