/*
 * Queries the session's videoNative for a timestamp fixed at construction and returns the result,
 * so a caller can run the query on another thread and wait for the answer.
 */
package com.netease.nrtc.video.sender;

import java.util.concurrent.Callable;

final class TimestampQueryCallable implements Callable {
    private final VideoRenderSession session;
    private final long timestamp;

    TimestampQueryCallable(VideoRenderSession session, long timestamp) {
        this.session = session;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        VideoRenderSession session = this.session;
        long timestamp = this.timestamp;
        return session.videoNative.query(timestamp);
    }
}
