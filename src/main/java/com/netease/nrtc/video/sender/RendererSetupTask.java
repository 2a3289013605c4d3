/*
 * Initializes a session on the thread that runs it: that thread is recorded for the thread
 * checker, videoNative gets the session's uid and a FrameSink bound to the session, the native
 * renderer is installed or cleared under renderLock, and the settings are applied last under
 * settingsLock.
 */
package com.netease.nrtc.video.sender;

import com.netease.nrtc.video.FrameSink;
import com.netease.nrtc.video.render.NativeVideoRenderer;

final class RendererSetupTask implements Runnable {
    private final VideoRenderSession sender;

    RendererSetupTask(VideoRenderSession sender) {
        this.sender = sender;
    }

    @Override
    public final void run() {
        VideoRenderSession session = this.sender;
        // Later thread checks on this session compare against the thread recorded here.
        session.threadChecker.thread = Thread.currentThread();
        session.videoNative.setUid(session.getUid());
        session.videoNative.setFrameSink(new FrameSink(session.context, session.getUid(), session));
        synchronized (session.renderLock) {
            if (session.videoRender != null) {
                session.nativeRenderer = new NativeVideoRenderer(session.videoRender);
                session.videoNative.setRenderer(session.nativeRenderer.nativeHandle);
            } else {
                // videoNative is pointed at handle 0 before the old wrapper is released, so it is
                // not left holding that wrapper's handle.
                session.videoNative.setRenderer(0);
                if (session.nativeRenderer != null) {
                    session.nativeRenderer.release();
                    session.nativeRenderer = null;
                }
            }
        }
        synchronized (session.settingsLock) {
            session.videoNative.applySettings(session.settings);
        }
    }
}
