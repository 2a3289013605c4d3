package com.selberen.safehome.util.nim;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;

/**
 * 音视频房间状态监听: the room events a video screen overrides.
 */
public abstract class AVChatStateListener implements AVChatStateObserver {
}
