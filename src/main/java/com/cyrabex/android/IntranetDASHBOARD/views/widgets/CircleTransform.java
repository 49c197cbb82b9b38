/*
 * Glide transformation that cuts the largest centred square out of a bitmap and paints it as a
 * circle. transform does the drawing. equals, hashCode and updateDiskCacheKey all rest on the
 * fixed ID, so Glide's memory and disk caches treat every instance as the same transformation and
 * keep its results apart from other transformations.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops an image to the largest circle in its centre, for profile pictures.
 */
public class CircleTransform extends BitmapTransformation {
    /**
     * Fixed identity of this transformation, used for the hash and the disk cache key.
     */
    private static final String ID = "com.cyrabex.android.IntranetDASHBOARD.views.widgets.CircleTransform";

    public CircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 300 by 200 bitmap gives size 200, x 50 and y 0, so the middle 200 by 200
        // square is kept.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(toTransform, x, y, size, size);
        // The result is size by size whatever outWidth and outHeight are, and it comes from
        // Glide's bitmap pool.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps the square's pixels to the same coordinates in the result, since both
        // are size by size.
        paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float radius = size / 2f;
        // With size 200, the circle is centred at 100,100 with radius 100 and touches all four
        // edges; the corners outside it are not drawn.
        new Canvas(result).drawCircle(radius, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The transformation takes no parameters, so any two instances are equal.
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The UTF-8 bytes of ID make the disk cache key, so a cached circle is found again for the
        // same source.
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
