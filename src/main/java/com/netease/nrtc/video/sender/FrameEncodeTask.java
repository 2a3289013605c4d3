/*
 * Packs one encoded video frame into a wire packet and hands it to the sender's transport. run()
 * copies the caller's ByteBuffer into the sender's reusable frameData array and fills the sender's
 * shared EncodedFrame. Only while the sender is running does it advance the key-frame index,
 * choose a priority, serialize a header in the layout picked by packetVersion into packetBuffer,
 * and send it. frameData, packetBuffer, frame and the packet writer are sender fields reused
 * across frames, so all of this work goes through the sender's thread check.
 */
package com.netease.nrtc.video.sender;

import com.netease.nrtc.video.EncodedFrame;
import com.netease.nrtc.video.packet.PacketCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;

final class FrameEncodeTask implements Runnable {
    private final VideoSender sender;
    private final ByteBuffer buffer;
    private final byte colorFormat;
    private final byte frameType;
    private final int height;
    private final int length;
    private final int rotation;
    private final long timestampUs;
    private final int width;

    FrameEncodeTask(VideoSender sender, int length, ByteBuffer byteBuffer, int width, int height, byte frameType, byte colorFormat, long timestampUs, int rotation) {
        this.sender = sender;
        this.length = length;
        this.buffer = byteBuffer;
        this.width = width;
        this.height = height;
        this.frameType = frameType;
        this.colorFormat = colorFormat;
        this.timestampUs = timestampUs;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        VideoSender sender = this.sender;
        int length = this.length;
        ByteBuffer byteBuffer = this.buffer;
        int width = this.width;
        int height = this.height;
        byte frameType = this.frameType;
        byte colorFormat = this.colorFormat;
        long timestampUs = this.timestampUs;
        int rotation = this.rotation;
        // 2 is the code for 180 degrees: the version 2 branch below assigns 0, 1 or 3 for every
        // other rotation and leaves this default only when the rotation is exactly 180.
        int rotationCode = 2;
        sender.threadChecker.checkThread();
        // The copy array only grows: a 5000-byte frame after an 8000-byte one reuses the 8000-byte
        // array, and dataLen tells how many bytes are valid.
        if (sender.frameData == null || sender.frameData.length < length) {
            sender.frameData = new byte[length];
        }
        ((Buffer) byteBuffer).rewind();
        ((Buffer) byteBuffer).limit(length);
        byteBuffer.get(sender.frameData, 0, length);
        sender.frame.width = width;
        sender.frame.height = height;
        sender.frame.dataLen = length;
        sender.frame.data = sender.frameData;
        sender.frame.frameType = frameType;
        sender.frame.colorFormat = colorFormat;
        sender.frame.timestampUs = timestampUs;
        sender.frame.rotation = rotation;
        // When the sender is not running, the frame fields are still overwritten, but nothing is
        // packed or sent.
        if (sender.isRunning()) {
            int packetLength = -1;
            sender.threadChecker.checkThread();
            // Type-1 frames advance the index before it is stamped, so with a starting index of 0
            // the first such frame gets 1; every other frame carries the index of the latest
            // type-1 frame.
            if (sender.frame.frameType == 1) {
                sender.keyFrameIndex++;
                // The index cycles through 0..126
                if (sender.keyFrameIndex == 127) {
                    sender.keyFrameIndex = 0;
                }
            }
            sender.frame.frameIndex = sender.keyFrameIndex;
            sender.frame.flags = sender.frameFlags;
            sender.frame.highPriority = false;
            // Every type-1 frame is high priority; for packet versions above 0, frames with color
            // format 0 or 1 are too, when bit 0 of the sender's frame flags is set.
            if (sender.frame.frameType == 1 || (sender.packetVersion > 0 && (sender.frameFlags & 1) != 0
                    && (sender.frame.colorFormat == 0 || sender.frame.colorFormat == 1))) {
                sender.frame.highPriority = true;
            }
            // dataLen plus 24 covers the largest header below, so packetBuffer can hold the packet
            // for any version.
            if (sender.packetBuffer == null || sender.packetBuffer.length < sender.frame.dataLen + 24) {
                sender.packetBuffer = new byte[(sender.frame.dataLen + 24)];
            }
            PacketCodec.PacketWriter packetWriter = sender.packetWriter;
            EncodedFrame encodedFrame = sender.frame;
            byte[] output = sender.packetBuffer;
            // A packetVersion other than 0, 1 or 2 matches no case, so packetLength stays -1 for
            // the send below.
            switch (sender.packetVersion) {
                case 0:
                    // 20-byte header: length, timestamp, width, height
                    if (packetWriter.buffer.length < encodedFrame.dataLen + 20) {
                        packetWriter.buffer = new byte[(encodedFrame.dataLen + 20)];
                    }
                    packetWriter.writer.wrap(packetWriter.buffer);
                    packetWriter.writer.putInt(encodedFrame.dataLen).putLong(encodedFrame.timestampUs);
                    packetWriter.writer.putInt(encodedFrame.width).putInt(encodedFrame.height);
                    packetWriter.writer.putBytes(encodedFrame.data, encodedFrame.dataLen);
                    packetLength = packetWriter.writer.writeTo(output);
                    break;
                case 1:
                    // 24-byte header
                    if (packetWriter.buffer.length < encodedFrame.dataLen + 24) {
                        packetWriter.buffer = new byte[(encodedFrame.dataLen + 24)];
                    }
                    packetWriter.writer.wrap(packetWriter.buffer);
                    // Here the first int is the header size, not the payload length: 4 + 8 + 2 + 2
                    // + 1 + 1 + 1 + 1 + 4 adds up to 24; the short casts keep only the low 16 bits
                    // of width and height.
                    packetWriter.writer.putInt(24).putLong(encodedFrame.timestampUs);
                    packetWriter.writer.putShort((short) encodedFrame.width).putShort((short) encodedFrame.height);
                    packetWriter.writer.putByte(encodedFrame.frameIndex).putByte(encodedFrame.frameType);
                    // The byte after the color format is always 0 in this layout.
                    packetWriter.writer.putByte(encodedFrame.colorFormat).putByte((byte) 0);
                    packetWriter.writer.putInt(encodedFrame.flags);
                    packetWriter.writer.putBytes(encodedFrame.data, encodedFrame.dataLen);
                    packetLength = packetWriter.writer.writeTo(output);
                    break;
                case 2:
                    // Like version 1, with the rotation stored as quarter turns
                    if (packetWriter.buffer.length < encodedFrame.dataLen + 24) {
                        packetWriter.buffer = new byte[(encodedFrame.dataLen + 24)];
                    }
                    packetWriter.writer.wrap(packetWriter.buffer);
                    packetWriter.writer.putInt(24).putLong(encodedFrame.timestampUs);
                    packetWriter.writer.putShort((short) encodedFrame.width).putShort((short) encodedFrame.height);
                    packetWriter.writer.putByte(encodedFrame.frameIndex).putByte(encodedFrame.frameType);
                    packetWriter.writer.putByte(encodedFrame.colorFormat);
                    // 0, 90, 180 and 270 degrees become codes 0, 1, 2 and 3; any other value, such
                    // as 45, is written as 0.
                    if (encodedFrame.rotation == 0) {
                        rotationCode = 0;
                    } else if (encodedFrame.rotation == 90) {
                        rotationCode = 1;
                    } else if (encodedFrame.rotation != 180) {
                        rotationCode = encodedFrame.rotation == 270 ? 3 : 0;
                    }
                    packetWriter.writer.putByte((byte) rotationCode);
                    packetWriter.writer.putInt(encodedFrame.flags);
                    packetWriter.writer.putBytes(encodedFrame.data, encodedFrame.dataLen);
                    packetLength = packetWriter.writer.writeTo(output);
                    break;
            }
            // Without a transport the packet is built but dropped and the sent count does not
            // grow; the last argument is 2 for high-priority frames and 0 for the rest.
            if (sender.transport != null) {
                sender.transport.send(sender.packetBuffer, packetLength, !sender.frame.highPriority ? 0 : 2);
                sender.sentFrameCount++;
            }
        }
    }
}
