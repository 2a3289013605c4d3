// Plain stand-in for NRTC's NativeVideoRenderer (a JNI wrapper that draws an IVideoRender from native code, which
// can't run here): it keeps a handle table of the live wrappers.
package com.netease.nrtc.video.render;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class NativeVideoRenderer {
    /** The wrappers made and not yet released, by handle. */
    public static final Map<Long, NativeVideoRenderer> live = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong();

    public final long nativeHandle = HANDLES.incrementAndGet();
    public final IVideoRender render;

    public NativeVideoRenderer(IVideoRender render) {
        this.render = render;
        live.put(nativeHandle, this);
    }

    public void release() {
        live.remove(nativeHandle);
    }
}
