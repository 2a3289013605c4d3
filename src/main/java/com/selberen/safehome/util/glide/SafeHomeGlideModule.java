package com.selberen.safehome.util.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide模块: Glide's compiler makes GlideImageLoader and GlideRequest from it
 */
@GlideModule(glideName = "GlideImageLoader")
public class SafeHomeGlideModule extends AppGlideModule {
}
