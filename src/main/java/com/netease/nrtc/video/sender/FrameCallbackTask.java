/*
 * Tells the session's callback that a frame arrived for the session's uid; it does nothing when no
 * callback is set.
 */
package com.netease.nrtc.video.sender;

final class FrameCallbackTask implements Runnable {
    private final VideoRenderSession session;

    FrameCallbackTask(VideoRenderSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        VideoRenderSession session = this.session;
        if (session.callback != null) {
            session.callback.onFrame(session.getUid());
        }
    }
}
