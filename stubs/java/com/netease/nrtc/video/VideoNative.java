// Plain stand-in for the NRTC native video engine (JNI code over a camera, codec and renderer that can't be had
// here): it lets the sender and render sessions run and records, in order, what they hand it.
package com.netease.nrtc.video;

import com.netease.nrtc.video.gl.SurfaceTextureHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class VideoNative {
    private static final AtomicLong HANDLES = new AtomicLong();

    public final long nativeHandle = HANDLES.incrementAndGet();
    /** Each call, for example "setUid 0", "setRenderer 3", "release". */
    public final List<String> calls = new ArrayList<>();
    public Object sender;
    public FrameSink frameSink;
    public SurfaceTextureHelper surfaceTextureHelper;
    public Object settings;
    /** The native renderer handle frames are drawn to; 0 for none. */
    public long renderer;
    private final Map<Long, float[]> frames = new HashMap<>();

    public void setUid(long uid) {
        calls.add("setUid " + uid);
    }

    public void registerSender(long handle, Object sender) {
        calls.add("registerSender " + handle);
        this.sender = sender;
    }

    public void setFrameSink(FrameSink frameSink) {
        calls.add("setFrameSink " + frameSink.uid);
        this.frameSink = frameSink;
    }

    public void setRenderer(long handle) {
        calls.add("setRenderer " + handle);
        renderer = handle;
    }

    public void setSurfaceTextureHelper(long handle, SurfaceTextureHelper helper) {
        calls.add("setSurfaceTextureHelper " + handle);
        surfaceTextureHelper = helper;
    }

    public void applySettings(Object settings) {
        calls.add("applySettings");
        this.settings = settings;
    }

    /** Keeps the frame's matrix by timestamp, for query. */
    public void processGLFrame(int width, int height, int type, float[] transformMatrix, int angle, int rotation,
                               long timestamp, boolean mirror) {
        calls.add("processGLFrame " + width + "x" + height + " type " + type + " angle " + angle + " rotation "
                + rotation + " at " + timestamp + (mirror ? " mirrored" : ""));
        frames.put(timestamp, transformMatrix);
    }

    /** The matrix of the frame handed over at timestamp, or null. */
    public Object query(long timestamp) {
        return frames.get(timestamp);
    }

    public void refresh() {
        calls.add("refresh");
    }

    public void release() {
        calls.add("release");
    }
}
