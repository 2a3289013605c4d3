// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// makes the camera capturer.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoCapturerFactory {

    public static AVChatCameraCapturer createCameraCapturer() {
        return new AVChatCameraCapturer();
    }
}
