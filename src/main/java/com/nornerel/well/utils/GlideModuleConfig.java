/*
 * Configures Glide: decoded images prefer 32-bit ARGB_8888, and the disk cache is an img_cache
 * folder in external cache storage capped at 104857600 bytes, that is 100 × 1024 × 1024.
 */
package com.nornerel.well.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

/**
 * Glide的配置
 */

public class GlideModuleConfig implements GlideModule {


    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        // 100MB 磁盘缓存
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, "img_cache", 104857600));
    }

    /**
     * Left empty, so Glide keeps its default components.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
