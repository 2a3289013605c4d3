/*
 * Swaps a sender's renderer under renderLock. A null argument clears everything: videoNative gets
 * handle 0 and both videoRender and its native wrapper are released. Otherwise the argument itself
 * is not stored; a fresh native wrapper is built from the sender's current videoRender.
 */
package com.netease.nrtc.video.sender;

import com.netease.nrtc.base.Trace;
import com.netease.nrtc.video.render.IVideoRender;
import com.netease.nrtc.video.render.NativeVideoRenderer;

final class RendererUpdateTask implements Runnable {
    private final IVideoRender renderer;
    private final VideoSender sender;

    RendererUpdateTask(VideoSender sender, IVideoRender iVideoRender) {
        this.sender = sender;
        this.renderer = iVideoRender;
    }

    @Override
    public final void run() {
        VideoSender sender = this.sender;
        IVideoRender iVideoRender = this.renderer;
        synchronized (sender.renderLock) {
            if (iVideoRender == null) {
                sender.videoNative.setRenderer(0);
                if (sender.videoRender != null) {
                    sender.videoRender.release();
                    sender.videoRender = null;
                }
                if (sender.nativeRenderer != null) {
                    sender.nativeRenderer.release();
                    sender.nativeRenderer = null;
                }
            }
            if (sender.videoRender != null) {
                // The old wrapper is released only after videoNative switches to the new handle,
                // so the native side never points at a released wrapper.
                NativeVideoRenderer previous = sender.nativeRenderer;
                sender.nativeRenderer = new NativeVideoRenderer(sender.videoRender);
                sender.videoNative.setRenderer(sender.nativeRenderer.nativeHandle);
                if (previous != null) {
                    previous.release();
                }
            }
            Trace.info("VideoSender", sender.getId(), "setup renderer on sender thread done");
        }
    }
}
