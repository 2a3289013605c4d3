/*
 * Sets renderer handle 0 before releasing videoNative, so the renderer is detached before the
 * native side goes away.
 */
package com.netease.nrtc.video.sender;

final class SenderStopTask implements Runnable {
    private final VideoSender sender;

    SenderStopTask(VideoSender sender) {
        this.sender = sender;
    }

    @Override
    public final void run() {
        VideoSender sender = this.sender;
        sender.videoNative.setRenderer(0);
        sender.videoNative.release();
    }
}
