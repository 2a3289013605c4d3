/*
 * Tests VideoSender, which turns each frame given to sendFrame into a packet for the Transport: a
 * big-endian header whose layout depends on the version passed to the constructor, then the
 * payload, sent with a priority. Transport records packets and priorities in order. Other tests
 * check the engine calls made by start, stop and renderer swaps, and that captured frames reach
 * the engine. The constructor's last argument decides whether delta frames may be high priority.
 */
package com.netease.nrtc.video.sender;

import com.netease.nrtc.net.Transport;
import com.netease.nrtc.video.VideoNative;
import com.netease.nrtc.video.gl.SurfaceTextureHelper;
import com.netease.nrtc.video.render.IVideoRender;
import com.netease.nrtc.video.render.NativeVideoRenderer;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class VideoSenderTest {
    private static final byte[] PAYLOAD = {7, 8, 9};
    private final VideoNative engine = new VideoNative();
    private final Transport transport = new Transport();

    /**
     * Counts its release calls, so a test can tell whether the sender released a render it was
     * given.
     */
    static class Render implements IVideoRender {
        int releases;

        @Override
        public void release() {
            releases++;
        }
    }

    /**
     * Every frame is the 3-byte payload at 640x480.
     */
    private void send(VideoSender sender, byte type, byte colorFormat, long timestamp, int rotation) {
        sender.sendFrame(PAYLOAD.length, ByteBuffer.wrap(PAYLOAD), 640, 480, type, colorFormat, timestamp, rotation);
    }

    /** The header's fields in order (version 0: 4 of them, else 9), then checks the payload follows. */
    private List<Long> header(int packet, int version) {
        byte[] bytes = transport.packets.get(packet);
        assertArrayEquals(PAYLOAD, Arrays.copyOfRange(bytes, bytes.length - 3, bytes.length));
        ByteBuffer b = ByteBuffer.wrap(bytes);
        // Version 0 has a 20-byte header (int, long, int, int), later versions 24 bytes (int,
        // long, two shorts, four bytes, int); the 3 payload bytes follow.
        assertEquals(version == 0 ? 23 : 27, bytes.length);
        if (version == 0) {
            return Arrays.asList((long) b.getInt(), b.getLong(), (long) b.getInt(), (long) b.getInt());
        }
        return Arrays.asList((long) b.getInt(), b.getLong(), (long) b.getShort(), (long) b.getShort(), (long) b.get(),
                (long) b.get(), (long) b.get(), (long) b.get(), (long) b.getInt());
    }

    @Test
    public void keyAndDeltaFramesReachTheTransportAsVersion0To2Packets() throws Exception {
        for (int version = 0; version <= 2; version++) {
            VideoSender sender = new VideoSender(null, engine, transport, version, 1);
            sender.start();
            send(sender, (byte) 1, (byte) 0, 1000, 90);
            send(sender, (byte) 0, (byte) 0, 2000, 270);
            sender.stop();
        }
        // Version 0 fields: 3 (the payload's length here), timestamp, width, height; no rotation
        // is written.
        assertEquals(Arrays.asList(3L, 1000L, 640L, 480L), header(0, 0));
        assertEquals(Arrays.asList(3L, 2000L, 640L, 480L), header(1, 0));
        // Version 1 fields: 24 (the header's size), timestamp, width, height, key-frame count, key
        // flag, 0, rotation slot, and 1 here; version 1 puts 0 in the rotation slot for both 90
        // and 270.
        assertEquals(Arrays.asList(24L, 1000L, 640L, 480L, 1L, 1L, 0L, 0L, 1L), header(2, 1));
        assertEquals(Arrays.asList(24L, 2000L, 640L, 480L, 1L, 0L, 0L, 0L, 1L), header(3, 1));
        // Version 2 writes rotation as quarter turns: 90 gives 1, 270 gives 3.
        assertEquals(Arrays.asList(24L, 1000L, 640L, 480L, 1L, 1L, 0L, 1L, 1L), header(4, 2));
        assertEquals(Arrays.asList(24L, 2000L, 640L, 480L, 1L, 0L, 0L, 3L, 1L), header(5, 2));
        // a version 0 delta frame is never high priority
        assertEquals(Arrays.asList(2, 0, 2, 2, 2, 2), transport.priorities);
    }

    @Test
    public void deltaFramesAreHighPriorityOnlyWithFlagBit0AndColourFormat0Or1() throws Exception {
        VideoSender flagged = new VideoSender(null, engine, transport, 1, 1);
        flagged.start();
        send(flagged, (byte) 0, (byte) 1, 1, 0);
        send(flagged, (byte) 0, (byte) 2, 2, 0);
        flagged.stop();
        VideoSender plain = new VideoSender(null, engine, transport, 1, 0);
        plain.start();
        send(plain, (byte) 0, (byte) 0, 3, 0);
        plain.stop();
        // With flag 1, colour format 1 gives priority 2 but format 2 gives 0; with flag 0 even
        // format 0 gives 0.
        assertEquals(Arrays.asList(2, 0, 0), transport.priorities);
    }

    @Test
    public void version2WritesRotationAsQuarterTurnsAndTheKeyFrameIndexWrapsAt127() throws Exception {
        VideoSender sender = new VideoSender(null, engine, transport, 2, 0);
        sender.start();
        send(sender, (byte) 0, (byte) 0, 1, 0);
        send(sender, (byte) 0, (byte) 0, 2, 180);
        send(sender, (byte) 0, (byte) 0, 3, 45);
        for (int i = 0; i < 127; i++) {
            send(sender, (byte) 1, (byte) 0, 4, 0);
        }
        sender.stop();
        // 45 degrees is under a quarter turn, so it writes 0 like 0 degrees; 180 gives 2.
        assertEquals(Arrays.asList(0L, 2L, 0L), Arrays.asList(header(0, 2).get(7), header(1, 2).get(7), header(2, 2).get(7)));
        // Delta frames before any key frame carry count 0; the n-th key frame carries n mod 127:
        // packet 3 is the first key frame (1), packet 128 the 126th (126) and packet 129 the
        // 127th, which wraps to 0.
        assertEquals(0L, (long) header(2, 2).get(4));
        assertEquals(126L, (long) header(128, 2).get(4));
        assertEquals(0L, (long) header(129, 2).get(4));
    }

    @Test
    public void aFrameHandedOverBeforeStartReachesNoTransport() throws Exception {
        VideoSender sender = new VideoSender(null, engine, transport, 2, 0);
        send(sender, (byte) 1, (byte) 0, 1, 0);
        sender.query(1);
        // A frame handed over before start is dropped, not held until start: afterwards only the
        // later frame is sent.
        assertTrue(transport.packets.isEmpty());
        sender.start();
        send(sender, (byte) 1, (byte) 0, 2, 0);
        sender.stop();
        assertEquals(1, transport.packets.size());
    }

    @Test
    public void startRegistersUid0AndStopClearsTheRendererBeforeReleasing() throws Exception {
        VideoSender sender = new VideoSender(null, engine, transport, 2, 0);
        sender.start();
        sender.query(0);
        // start sets uid 0, registers the sender under the engine's own native handle, and sets
        // the frame sink for uid 0.
        assertEquals(Arrays.asList("setUid 0", "registerSender " + engine.nativeHandle, "setFrameSink 0"), engine.calls);
        assertSame(sender, engine.sender);
        assertSame(sender, engine.frameSink.owner);
        sender.stop();
        // stop clears the renderer before releasing the engine.
        assertEquals(Arrays.asList("setRenderer 0", "release"), engine.calls.subList(3, 5));
    }

    @Test
    public void rendererSwapsAndTheSurfaceHelperReachTheEngine() throws Exception {
        VideoSender sender = new VideoSender(null, engine, transport, 2, 0);
        sender.start();
        Render first = new Render();
        Render second = new Render();
        sender.setRenderer(first);
        sender.query(0);
        long firstHandle = engine.renderer;
        assertSame(first, NativeVideoRenderer.live.get(firstHandle).render);
        sender.setRenderer(null);
        sender.query(0);
        assertEquals(0, engine.renderer);
        // Unlike VideoRenderSession, the sender releases a render once it is replaced by null.
        assertEquals(1, first.releases);
        assertFalse(NativeVideoRenderer.live.containsKey(firstHandle));
        sender.setRenderer(second);
        SurfaceTextureHelper helper = new SurfaceTextureHelper();
        sender.setSurfaceTextureHelper(helper);
        sender.query(0);
        assertSame(second, NativeVideoRenderer.live.get(engine.renderer).render);
        assertSame(helper, engine.surfaceTextureHelper);
        // The helper reaches the engine last, with the engine's native handle.
        assertEquals("setSurfaceTextureHelper " + engine.nativeHandle, engine.calls.get(engine.calls.size() - 1));
        sender.stop();
    }

    @Test
    public void capturedFramesReachTheEngineWithTheAngleBelow360AndTheirOwnMatrix() throws Exception {
        VideoSender sender = new VideoSender(null, engine, transport, 2, 0);
        float[] matrix = new float[16];
        new CapturerObserver(sender).onTextureFrameCaptured(640, 480, 1, matrix, 450, 270, 5000, true);
        // query(5000) gives back the very matrix array that was captured.
        assertSame(matrix, sender.query(5000));
        // The angle 450 arrives reduced below 360, as 90; rotation, timestamp and the mirror flag
        // pass unchanged.
        assertEquals("processGLFrame 640x480 type 1 angle 90 rotation 270 at 5000 mirrored", engine.calls.get(0));
        sender.stop();
    }
}
