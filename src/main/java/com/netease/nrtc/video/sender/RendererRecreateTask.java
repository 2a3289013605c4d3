/*
 * Rebuilds a session's native renderer wrapper under renderLock: the old wrapper is released, then
 * a new one built from the current videoRender is handed to videoNative, or handle 0 is set when
 * there is no videoRender.
 */
package com.netease.nrtc.video.sender;

import com.netease.nrtc.video.render.NativeVideoRenderer;

import java.util.concurrent.CountDownLatch;

final class RendererRecreateTask implements Runnable {
    private final VideoRenderSession session;
    private final CountDownLatch latch;

    RendererRecreateTask(VideoRenderSession session, CountDownLatch countDownLatch) {
        this.session = session;
        this.latch = countDownLatch;
    }

    @Override
    public final void run() {
        VideoRenderSession session = this.session;
        CountDownLatch countDownLatch = this.latch;
        synchronized (session.renderLock) {
            if (session.nativeRenderer != null) {
                session.nativeRenderer.release();
                session.nativeRenderer = null;
            }
            if (session.videoRender != null) {
                session.nativeRenderer = new NativeVideoRenderer(session.videoRender);
                session.videoNative.setRenderer(session.nativeRenderer.nativeHandle);
            } else {
                session.videoNative.setRenderer(0);
            }
        }
        // The countdown follows the locked block, so a thread waiting on the latch resumes only
        // once the new renderer is installed.
        countDownLatch.countDown();
    }
}
