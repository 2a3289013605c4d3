/*
 * Carries one captured GL texture frame's metadata, fixed at construction, to whichever thread
 * runs it; run() hands each value unchanged to processGLFrame on the observer's outer object,
 * except the angle, which is reduced modulo 360.
 */
package com.netease.nrtc.video.sender;

final class CapturerFrameTask implements Runnable {
    private final CapturerObserver observer;
    private final boolean mirror;
    private final int height;
    private final float[] transformMatrix;
    private final int type;
    private final long timestamp;
    private final int width;
    private final int angle;
    private final int rotation;

    CapturerFrameTask(CapturerObserver capturerObserver, int width, int height, int type, float[] transformMatrix, int angle, int rotation, long timestamp, boolean mirror) {
        this.observer = capturerObserver;
        this.width = width;
        this.height = height;
        this.type = type;
        this.transformMatrix = transformMatrix;
        this.angle = angle;
        this.rotation = rotation;
        this.timestamp = timestamp;
        this.mirror = mirror;
    }

    @Override
    public final void run() {
        CapturerObserver capturerObserver = this.observer;
        int width = this.width;
        int height = this.height;
        int type = this.type;
        float[] transformMatrix = this.transformMatrix;
        int angle = this.angle;
        int rotation = this.rotation;
        long timestamp = this.timestamp;
        boolean mirror = this.mirror;
        // Java's % keeps the sign of the dividend, so an angle of 450 arrives as 90 while -90
        // stays -90; the transform matrix array is passed as the same reference, not a copy.
        capturerObserver.outer.processGLFrame(width, height, type, transformMatrix, angle % 360, rotation, timestamp, mirror);
    }
}
