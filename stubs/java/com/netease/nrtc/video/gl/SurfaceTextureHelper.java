// Plain stand-in for NRTC's SurfaceTextureHelper (a GL surface texture on an EGL context, which can't be had here).
// The sender only hands it to the engine.
package com.netease.nrtc.video.gl;

public class SurfaceTextureHelper {
}
