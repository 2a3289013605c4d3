package com.netease.nrtc.video.sender;

/**
 * Takes the camera's GL texture frames and hands them to the sender on its thread.
 */
public class CapturerObserver {
    final VideoSender outer;

    public CapturerObserver(VideoSender outer) {
        this.outer = outer;
    }

    public void onTextureFrameCaptured(int width, int height, int type, float[] transformMatrix, int angle,
                                       int rotation, long timestamp, boolean mirror) {
        outer.thread.execute(new CapturerFrameTask(this, width, height, type, transformMatrix, angle, rotation,
                timestamp, mirror));
    }
}
