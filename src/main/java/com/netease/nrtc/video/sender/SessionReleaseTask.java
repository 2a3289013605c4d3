/*
 * Tears down a session on the thread that runs it: the renderer is detached and videoNative
 * released, then the native renderer wrapper and frame source are released and nulled, so a second
 * run skips those two.
 */
package com.netease.nrtc.video.sender;

import java.util.concurrent.CountDownLatch;

final class SessionReleaseTask implements Runnable {
    private final VideoRenderSession session;
    private final CountDownLatch latch;

    SessionReleaseTask(VideoRenderSession session, CountDownLatch countDownLatch) {
        this.session = session;
        this.latch = countDownLatch;
    }

    @Override
    public final void run() {
        VideoRenderSession session = this.session;
        CountDownLatch countDownLatch = this.latch;
        session.videoNative.setRenderer(0);
        session.videoNative.release();
        if (session.nativeRenderer != null) {
            session.nativeRenderer.release();
            session.nativeRenderer = null;
        }
        if (session.frameSource != null) {
            session.frameSource.release();
            session.frameSource = null;
        }
        // The recorded thread is cleared last, and the latch then lets a waiting caller continue
        // once every resource above is gone.
        session.threadChecker.thread = null;
        countDownLatch.countDown();
    }
}
