/*
 * Forwards a timestamp, a key-frame flag and a label to the session callback's onKeyFrame,
 * skipping the call when no callback is set; unlike the other session callbacks here, no uid is
 * passed.
 */
package com.netease.nrtc.video.sender;

final class KeyFrameNotifyTask implements Runnable {
    private final VideoRenderSession session;
    private final String label;
    private final boolean keyFrame;
    private final long timestamp;

    KeyFrameNotifyTask(VideoRenderSession session, long timestamp, boolean keyFrame, String label) {
        this.session = session;
        this.timestamp = timestamp;
        this.keyFrame = keyFrame;
        this.label = label;
    }

    @Override
    public final void run() {
        VideoRenderSession session = this.session;
        long timestamp = this.timestamp;
        boolean keyFrame = this.keyFrame;
        String label = this.label;
        if (session.callback != null) {
            session.callback.onKeyFrame(timestamp, keyFrame, label);
        }
    }
}
