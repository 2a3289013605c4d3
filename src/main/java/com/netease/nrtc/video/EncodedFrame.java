package com.netease.nrtc.video;

/**
 * One encoded video frame as the sender packetises it.
 */
public class EncodedFrame {
    public int width;
    public int height;
    public int dataLen;
    public byte[] data;
    public byte frameType;
    public byte colorFormat;
    public long timestampUs;
    public int rotation;
    public byte frameIndex;
    public int flags;
    public boolean highPriority;
}
