// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// the video room client. Rooms, members and observers are kept by NimServer; no media is captured, sent or played,
// so a render shows the account whose video it would draw, as its content description.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.NimServer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

public class AVChatManager {

    private static final AVChatManager instance = new AVChatManager();

    private boolean rtc;
    private boolean video;
    private boolean preview;
    private boolean audioMuted;
    private boolean videoMuted;
    private AVChatCameraCapturer capturer;

    public static AVChatManager getInstance() {
        return instance;
    }

    public void enableRtc() {
        rtc = true;
    }

    public void disableRtc() {
        rtc = video = preview = audioMuted = videoMuted = false;
    }

    /** Nothing is encoded or played here, so the parameters change nothing. */
    public void setParameters(AVChatParameters parameters) {
    }

    public void enableVideo() {
        video = rtc;
    }

    public void setupVideoCapturer(AVChatCameraCapturer capturer) {
        this.capturer = capturer;
    }

    public void startVideoPreview() {
        preview = video && capturer != null;
    }

    public void stopVideoPreview() {
        preview = false;
    }

    /** The own video shows once the preview runs. */
    public boolean setupLocalVideoRender(AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        if (preview) {
            render.setContentDescription(NimServer.account());
        }
        return preview;
    }

    /** Another member's video shows while both are in the room. */
    public boolean setupRemoteVideoRender(String account, AVChatSurfaceViewRenderer render, boolean mirror,
                                          int scalingType) {
        boolean shown = rtc && NimServer.inCurrentRoom(account);
        if (shown) {
            render.setContentDescription(account);
        }
        return shown;
    }

    public void createRoom(String roomName, String extra, AVChatCallback<AVChatChannelInfo> callback) {
        NimServer.createRoom(roomName, extra, callback);
    }

    public void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback) {
        NimServer.joinRoom(roomName, callback);
    }

    public void leaveRoom2(String roomName, AVChatCallback<Void> callback) {
        NimServer.leaveRoom(roomName, callback);
    }

    /** An audience member only watches; nothing is sent here either way. */
    public void enableAudienceRole(boolean audience) {
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public boolean isLocalAudioMuted() {
        return audioMuted;
    }

    public void muteLocalVideo(boolean mute) {
        videoMuted = mute;
    }

    public boolean isLocalVideoMuted() {
        return videoMuted;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        NimServer.observeAVChatState(observer, register);
    }
}
