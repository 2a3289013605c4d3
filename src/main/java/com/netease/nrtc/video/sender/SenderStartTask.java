/*
 * Binds a sender to the thread that runs it: videoNative gets uid 0, the sender is registered with
 * the native handle, a FrameSink for uid 0 is attached, and the thread is recorded for thread
 * checks.
 */
package com.netease.nrtc.video.sender;

import com.netease.nrtc.video.FrameSink;

final class SenderStartTask implements Runnable {
    private final VideoSender sender;

    SenderStartTask(VideoSender sender) {
        this.sender = sender;
    }

    @Override
    public final void run() {
        VideoSender sender = this.sender;
        sender.videoNative.setUid(0);
        sender.videoNative.registerSender(sender.videoNative.nativeHandle, sender);
        sender.videoNative.setFrameSink(new FrameSink(sender.context, 0, sender));
        sender.threadChecker.thread = Thread.currentThread();
    }
}
