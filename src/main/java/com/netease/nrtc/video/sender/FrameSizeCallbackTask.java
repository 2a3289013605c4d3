/*
 * Reports a frame size change for the session's uid to its callback; width, height and type are
 * captured at construction, so later changes do not alter what is reported.
 */
package com.netease.nrtc.video.sender;

final class FrameSizeCallbackTask implements Runnable {
    private final VideoRenderSession session;
    private final int height;
    private final int type;
    private final int width;

    FrameSizeCallbackTask(VideoRenderSession session, int width, int height, int type) {
        this.session = session;
        this.width = width;
        this.height = height;
        this.type = type;
    }

    @Override
    public final void run() {
        VideoRenderSession session = this.session;
        int width = this.width;
        int height = this.height;
        int type = this.type;
        if (session.callback != null) {
            session.callback.onFrameSizeChanged(session.getUid(), width, height, type);
        }
    }
}
