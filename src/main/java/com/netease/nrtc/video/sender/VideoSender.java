package com.netease.nrtc.video.sender;

import android.content.Context;

import com.netease.nrtc.net.Transport;
import com.netease.nrtc.video.EncodedFrame;
import com.netease.nrtc.video.VideoNative;
import com.netease.nrtc.video.gl.SurfaceTextureHelper;
import com.netease.nrtc.video.packet.PacketCodec;
import com.netease.nrtc.video.render.IVideoRender;
import com.netease.nrtc.video.render.NativeVideoRenderer;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the local video: encoded frames become packets of the given version (0, 1 or 2) for the transport, and the
 * local renderer and surface-texture helper are handed to the engine. All work runs on the sender's own thread.
 */
public class VideoSender {
    final ThreadChecker threadChecker = new ThreadChecker();
    final ExecutorService thread = Executors.newSingleThreadExecutor();
    final Context context;
    final VideoNative videoNative;
    final Transport transport;
    final int packetVersion;
    final int frameFlags;
    final EncodedFrame frame = new EncodedFrame();
    final PacketCodec.PacketWriter packetWriter = new PacketCodec.PacketWriter();
    final Object renderLock = new Object();
    byte[] frameData;
    byte[] packetBuffer;
    byte keyFrameIndex;
    int sentFrameCount;
    IVideoRender videoRender;
    NativeVideoRenderer nativeRenderer;
    SurfaceTextureHelper surfaceTextureHelper;
    private volatile boolean running;

    public VideoSender(Context context, VideoNative videoNative, Transport transport, int packetVersion, int frameFlags) {
        this.context = context;
        this.videoNative = videoNative;
        this.transport = transport;
        this.packetVersion = packetVersion;
        this.frameFlags = frameFlags;
    }

    public void start() {
        running = true;
        thread.execute(new SenderStartTask(this));
    }

    /** Sends the frames handed over before, then returns once the engine has let go of the sender; its thread ends. */
    public void stop() throws Exception {
        thread.submit(new SenderStopTask(this)).get();
        running = false;
        thread.shutdown();
    }

    /** Sends length bytes of buffer as one frame (frameType 1: a key frame); buffer must stay unchanged until sent. */
    public void sendFrame(int length, ByteBuffer buffer, int width, int height, byte frameType, byte colorFormat,
                          long timestampUs, int rotation) {
        thread.execute(new FrameEncodeTask(this, length, buffer, width, height, frameType, colorFormat, timestampUs,
                rotation));
    }

    /** A render shows the local video; null releases the one set before. */
    public void setRenderer(IVideoRender render) {
        synchronized (renderLock) {
            if (render != null) {
                videoRender = render;
            }
        }
        thread.execute(new RendererUpdateTask(this, render));
    }

    public void setSurfaceTextureHelper(SurfaceTextureHelper helper) {
        surfaceTextureHelper = helper;
        thread.execute(new SurfaceHelperTask(this));
    }

    /** What the engine holds for a timestamp, asked on the sender's thread after the work posted before. */
    public Object query(long timestamp) throws Exception {
        return thread.submit(new SenderQueryCallable(this, timestamp)).get();
    }

    boolean isRunning() {
        return running;
    }

    long getId() {
        return videoNative.nativeHandle;
    }

    void processGLFrame(int width, int height, int type, float[] transformMatrix, int angle, int rotation,
                        long timestamp, boolean mirror) {
        videoNative.processGLFrame(width, height, type, transformMatrix, angle, rotation, timestamp, mirror);
    }

    /** The thread that owns a sender's or session's state, once its start task has run there. */
    static final class ThreadChecker {
        volatile Thread thread;

        void checkThread() {
            if (thread != null && thread != Thread.currentThread()) {
                throw new IllegalStateException("Wrong thread");
            }
        }
    }
}
