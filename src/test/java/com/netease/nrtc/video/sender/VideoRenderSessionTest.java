/*
 * Tests VideoRenderSession built for uid 42 over a VideoNative that records each call in
 * engine.calls, with a settings object and a release action that sets sourceReleased. The tests
 * check the engine calls made by start, refresh and release, that each render handed over gets its
 * own entry in NativeVideoRenderer.live which goes when it is replaced, and that frame events
 * reach the callback tagged with the uid.
 */
package com.netease.nrtc.video.sender;

import com.netease.nrtc.video.VideoNative;
import com.netease.nrtc.video.render.NativeVideoRenderer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class VideoRenderSessionTest {
    private final VideoNative engine = new VideoNative();
    private final Object settings = new Object();
    private final VideoSenderTest.Render first = new VideoSenderTest.Render();
    private final VideoSenderTest.Render second = new VideoSenderTest.Render();
    private boolean sourceReleased;
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh session, engine and
     * renders; the lambda records that the release action ran.
     */
    private final VideoRenderSession session =
            new VideoRenderSession(null, 42, engine, settings, () -> sourceReleased = true);

    @Test
    public void startSwapsAndReleaseLeaveTheEngineAsTheTasksSay() throws Exception {
        session.start();
        session.refresh();
        session.query(0);
        // The calls so far; setRenderer 0 is sent while no render has been set.
        assertEquals(Arrays.asList("setUid 42", "setFrameSink 42", "setRenderer 0", "applySettings", "refresh"),
                engine.calls);
        assertSame(session, engine.frameSink.owner);
        assertSame(settings, engine.settings);
        session.setRenderer(first);
        long firstHandle = engine.renderer;
        assertSame(first, NativeVideoRenderer.live.get(firstHandle).render);
        session.setRenderer(second);
        // Swapping renders removes the first one's native entry.
        assertFalse(NativeVideoRenderer.live.containsKey(firstHandle));
        long secondHandle = engine.renderer;
        assertSame(second, NativeVideoRenderer.live.get(secondHandle).render);
        session.release();
        // Five calls came before the swaps and one came with each swap, so release's calls sit at
        // indices 7 and 8: the renderer is cleared before the engine is released.
        assertEquals(Arrays.asList("setRenderer 0", "release"), engine.calls.subList(7, 9));
        assertFalse(NativeVideoRenderer.live.containsKey(secondHandle));
        assertTrue(sourceReleased);
        // the session's renders stay the app's
        assertEquals(0, first.releases + second.releases);
    }

    @Test
    public void aNullRendererDetachesAndReleasesTheNativeOne() throws Exception {
        session.setRenderer(first);
        long handle = engine.renderer;
        session.setRenderer(null);
        // A null render leaves the engine with handle 0 and frees the previous render's native
        // entry.
        assertEquals(0, engine.renderer);
        assertFalse(NativeVideoRenderer.live.containsKey(handle));
        session.release();
    }

    @Test
    public void eventsReachTheCallbackWithTheUidAndAreDroppedWithoutOne() throws Exception {
        List<String> events = new ArrayList<>();
        session.setCallback(new VideoRenderSession.Callback() {
            public void onFrame(long uid) {
                events.add("frame " + uid);
            }

            public void onFrameSizeChanged(long uid, int width, int height, int type) {
                events.add("size " + uid + " " + width + "x" + height + " " + type);
            }

            public void onValueChanged(long uid, int value) {
                events.add("value " + uid + " " + value);
            }

            public void onKeyFrame(long timestamp, boolean keyFrame, String label) {
                events.add("key " + timestamp + " " + keyFrame + " " + label);
            }
        });
        session.onFrame();
        session.onFrameSizeChanged(320, 240, 1);
        session.onValueChanged(5);
        session.onKeyFrame(77, true, "k");
        session.query(0);
        // Each per-uid event carries 42, the session's uid; the key-frame event carries its
        // timestamp instead.
        assertEquals(Arrays.asList("frame 42", "size 42 320x240 1", "value 42 5", "key 77 true k"), events);
        // without a callback each task returns quietly (run here, where a failure would show)
        session.setCallback(null);
        new FrameCallbackTask(session).run();
        new FrameSizeCallbackTask(session, 1, 1, 1).run();
        new IntCallbackTask(session, 1).run();
        new KeyFrameNotifyTask(session, 1, true, "k").run();
        session.release();
        // Still four: none of the direct task runs reached the removed callback.
        assertEquals(4, events.size());
    }
}
