package com.netease.nrtc.video;

import android.content.Context;

/**
 * What the engine delivers one uid's frames through: the uid and the sender or render session that owns it.
 */
public class FrameSink {
    public final Context context;
    public final long uid;
    public final Object owner;

    public FrameSink(Context context, long uid, Object owner) {
        this.context = context;
        this.uid = uid;
        this.owner = owner;
    }
}
