package com.cyrabex.android.IntranetDASHBOARD.views.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;

/**
 * Loads a server image into a view through Glide. The server names its images by paths under the
 * intranet domain; a full URL is loaded as it is.
 */
public class GlideImageModule {

    /**
     * A profile image is cropped to a circle, with the user placeholder while it loads or when it
     * fails; any other image shows the no-image placeholder then. The progress bar, if given, is
     * shown until the image is ready or has failed.
     */
    public static void loadImage(Context context, ImageView imageView, String url, @Nullable ProgressBar progress, boolean isProfileImage) {
        String imageUrl = url == null || url.isEmpty() || URLUtil.isNetworkUrl(url) ? url : NetworkUtil.getDomainUrl() + url;
        int placeholder = isProfileImage ? R.drawable.ic_user_placeholder : R.drawable.no_image;
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        if (isProfileImage) {
            options = options.transform(new CircleTransform(context));
        }
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(imageUrl).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                hide(progress);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                hide(progress);
                return false;
            }
        }).into(imageView);
    }

    private static void hide(@Nullable ProgressBar progress) {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
