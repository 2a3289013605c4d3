package com.netease.nrtc.video.render;

/**
 * A view that draws a video; the engine reaches it through a NativeVideoRenderer.
 */
public interface IVideoRender {
    void release();
}
