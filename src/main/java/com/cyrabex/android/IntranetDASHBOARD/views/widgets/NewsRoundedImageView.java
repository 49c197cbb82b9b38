/*
 * Image view that clips its drawing to a rectangle covering the whole view with slightly rounded
 * corners, then lets the normal image drawing run inside that clip.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class NewsRoundedImageView extends AppCompatImageView {

    public NewsRoundedImageView(Context context) {
        super(context);
    }

    public NewsRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Path p = new Path();
        // Add a rounded rect to the Path
        RectF rect = new RectF(0,0,getWidth(),getHeight());
        // Corner radii are 5 pixels in both x and y, not scaled for screen density.
        p.addRoundRect(rect,5,5, Path.Direction.CW);

        // Clipping must come before super.onDraw; after it the image would already be drawn with
        // square corners.
        canvas.clipPath(p);
        super.onDraw(canvas);

    }
}
