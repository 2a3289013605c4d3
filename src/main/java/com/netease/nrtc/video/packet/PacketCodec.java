package com.netease.nrtc.video.packet;

import java.nio.ByteBuffer;

/**
 * Writes video packets: header fields in big-endian order, then the payload.
 */
public final class PacketCodec {
    private PacketCodec() {
    }

    /** A reused packet buffer and the writer that fills it. */
    public static final class PacketWriter {
        public byte[] buffer = new byte[0];
        public final ByteWriter writer = new ByteWriter();
    }

    public static final class ByteWriter {
        private ByteBuffer out;

        /** Starts writing at the front of buffer. */
        public ByteWriter wrap(byte[] buffer) {
            out = ByteBuffer.wrap(buffer);
            return this;
        }

        public ByteWriter putInt(int value) {
            out.putInt(value);
            return this;
        }

        public ByteWriter putLong(long value) {
            out.putLong(value);
            return this;
        }

        public ByteWriter putShort(short value) {
            out.putShort(value);
            return this;
        }

        public ByteWriter putByte(byte value) {
            out.put(value);
            return this;
        }

        public ByteWriter putBytes(byte[] bytes, int length) {
            out.put(bytes, 0, length);
            return this;
        }

        /** Copies what was written to the front of target and returns its length. */
        public int writeTo(byte[] target) {
            int length = out.position();
            System.arraycopy(out.array(), 0, target, 0, length);
            return length;
        }
    }
}
