/*
 * Passes the sender's surfaceTextureHelper to videoNative together with its native handle, on
 * whichever thread runs the task.
 */
package com.netease.nrtc.video.sender;

final class SurfaceHelperTask implements Runnable {
    private final VideoSender sender;

    SurfaceHelperTask(VideoSender sender) {
        this.sender = sender;
    }

    @Override
    public final void run() {
        VideoSender sender = this.sender;
        sender.videoNative.setSurfaceTextureHelper(sender.videoNative.nativeHandle, sender.surfaceTextureHelper);
    }
}
