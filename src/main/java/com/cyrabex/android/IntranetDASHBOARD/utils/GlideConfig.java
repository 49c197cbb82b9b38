package com.cyrabex.android.IntranetDASHBOARD.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;

/**
 * This annotation lets Glide's annotation processor find the module. An app may have only one
 * AppGlideModule.
 */
@com.bumptech.glide.annotation.GlideModule
public class GlideConfig extends AppGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Both options go in one set of defaults, since each call replaces the last. No
        // downsampling: images decode at source size, so a 4000x3000 photo at 4 bytes per pixel
        // takes 48,000,000 bytes.
        builder.setDefaultRequestOptions(
                RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888).downsample(DownsampleStrategy.NONE));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }

}
