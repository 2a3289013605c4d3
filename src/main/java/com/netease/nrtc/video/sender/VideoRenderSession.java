package com.netease.nrtc.video.sender;

import android.content.Context;

import com.netease.nrtc.video.VideoNative;
import com.netease.nrtc.video.render.IVideoRender;
import com.netease.nrtc.video.render.NativeVideoRenderer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows one remote uid's video: attaches its render to the engine and passes the engine's events to the app's
 * callback, all on the session's own thread.
 */
public class VideoRenderSession {
    public interface Callback {
        void onFrame(long uid);

        void onFrameSizeChanged(long uid, int width, int height, int type);

        void onValueChanged(long uid, int value);

        void onKeyFrame(long timestamp, boolean keyFrame, String label);
    }

    /** Where the session's frames come from; released with the session. */
    public interface FrameSource {
        void release();
    }

    final VideoSender.ThreadChecker threadChecker = new VideoSender.ThreadChecker();
    final ExecutorService thread = Executors.newSingleThreadExecutor();
    final Object renderLock = new Object();
    final Object settingsLock = new Object();
    final Context context;
    final VideoNative videoNative;
    final Object settings;
    private final long uid;
    volatile Callback callback;
    IVideoRender videoRender;
    NativeVideoRenderer nativeRenderer;
    FrameSource frameSource;

    public VideoRenderSession(Context context, long uid, VideoNative videoNative, Object settings,
                              FrameSource frameSource) {
        this.context = context;
        this.uid = uid;
        this.videoNative = videoNative;
        this.settings = settings;
        this.frameSource = frameSource;
    }

    public long getUid() {
        return uid;
    }

    /** Events run after this reach callback; null drops them. */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        thread.execute(new RendererSetupTask(this));
    }

    /** Returns once the engine draws to render (null: to nothing). */
    public void setRenderer(IVideoRender render) throws InterruptedException {
        synchronized (renderLock) {
            videoRender = render;
        }
        CountDownLatch latch = new CountDownLatch(1);
        thread.execute(new RendererRecreateTask(this, latch));
        latch.await();
    }

    public void refresh() {
        thread.execute(new SenderReleaseTask(this));
    }

    public Object query(long timestamp) throws Exception {
        return thread.submit(new TimestampQueryCallable(this, timestamp)).get();
    }

    /** Returns once the engine, the native renderer and the frame source are released; the thread then ends. */
    public void release() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        thread.execute(new SessionReleaseTask(this, latch));
        latch.await();
        thread.shutdown();
    }

    // The engine's events, passed to the callback on the session's thread.
    public void onFrame() {
        thread.execute(new FrameCallbackTask(this));
    }

    public void onFrameSizeChanged(int width, int height, int type) {
        thread.execute(new FrameSizeCallbackTask(this, width, height, type));
    }

    public void onValueChanged(int value) {
        thread.execute(new IntCallbackTask(this, value));
    }

    public void onKeyFrame(long timestamp, boolean keyFrame, String label) {
        thread.execute(new KeyFrameNotifyTask(this, timestamp, keyFrame, label));
    }
}
