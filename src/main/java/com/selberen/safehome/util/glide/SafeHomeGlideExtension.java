/*
 * Adds applyDefaultOptions to Glide's generated request API: no fade-in animation and disk caching
 * of both source and transformed images.
 */
package com.selberen.safehome.util.glide;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * 图片加载的默认设置
 */
@GlideExtension
public class SafeHomeGlideExtension {

    private SafeHomeGlideExtension() {
    }

    @GlideOption
    public static BaseRequestOptions<?> applyDefaultOptions(BaseRequestOptions<?> options) {
        // DiskCacheStrategy.ALL caches the original data and the resized result, so later loads
        // skip the download and the decode.
        return options.dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}
