/*
 * Runs videoNative.query with a timestamp fixed at construction on whichever thread executes it
 * and returns the result to the caller, for example through an executor's Future.
 */
package com.netease.nrtc.video.sender;

import java.util.concurrent.Callable;

final class SenderQueryCallable implements Callable {
    private final VideoSender sender;
    private final long timestamp;

    SenderQueryCallable(VideoSender sender, long timestamp) {
        this.sender = sender;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        VideoSender sender = this.sender;
        long timestamp = this.timestamp;
        return sender.videoNative.query(timestamp);
    }
}
