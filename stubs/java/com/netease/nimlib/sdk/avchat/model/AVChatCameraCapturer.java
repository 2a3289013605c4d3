// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// the camera the own video would come from.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatCameraCapturer {

    private boolean front = true;

    public void switchCamera() {
        front = !front;
    }
}
