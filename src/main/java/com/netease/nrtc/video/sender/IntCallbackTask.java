/*
 * Reports one integer, captured at construction, to the session callback's onValueChanged with the
 * session's uid; skipped when no callback is set.
 */
package com.netease.nrtc.video.sender;

final class IntCallbackTask implements Runnable {
    private final VideoRenderSession session;
    private final int value;

    IntCallbackTask(VideoRenderSession session, int value) {
        this.session = session;
        this.value = value;
    }

    @Override
    public final void run() {
        VideoRenderSession session = this.session;
        int value = this.value;
        if (session.callback != null) {
            session.callback.onValueChanged(session.getUid(), value);
        }
    }
}
