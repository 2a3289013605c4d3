/*
 * Only calls refresh on the session's videoNative; nothing is released or cleared here.
 */
package com.netease.nrtc.video.sender;

final class SenderReleaseTask implements Runnable {
    private final VideoRenderSession sender;

    SenderReleaseTask(VideoRenderSession sender) {
        this.sender = sender;
    }

    @Override
    public final void run() {
        this.sender.videoNative.refresh();
    }
}
