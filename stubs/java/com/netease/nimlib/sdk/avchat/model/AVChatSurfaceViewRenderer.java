// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// the view a member's video is drawn in.
package com.netease.nimlib.sdk.avchat.model;

import android.content.Context;
import android.view.SurfaceView;

public class AVChatSurfaceViewRenderer extends SurfaceView {

    public AVChatSurfaceViewRenderer(Context context) {
        super(context);
    }
}
