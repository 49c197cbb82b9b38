/*
 * Image view that measures itself from its picture. It fills the width its parent offers and
 * derives the height from the drawable's own width-to-height ratio. Without a drawable of known
 * size, the view measures normally.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view that takes the full width it is given and the height that keeps its picture's
 * aspect ratio.
 */
public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // A missing drawable, or one with no intrinsic width (such as a colour), falls back to
        // default measuring; this also avoids dividing by zero below.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Takes the spec's size whatever its mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Multiplies before dividing to keep integer precision. Example: width 1080 and a 400 by
        // 300 picture give 1080 * 300 / 400 = 810.
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        setMeasuredDimension(width, height);
    }
}
