package com.cyrabex.android.IntranetDASHBOARD.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.cyrabex.android.IntranetDASHBOARD.R;

/**
 * A round badge, such as a channel's unread count: the text on a filled circle in the accent
 * colour, with a white outline of the given stroke width in pixels.
 */
public class CircularTextView extends AppCompatTextView {
    private final Paint m_fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint m_strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularTextView(Context context) {
        this(context, null);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        m_fillPaint.setColor(getResources().getColor(R.color.colorAccent));
        m_strokePaint.setColor(0xFFFFFFFF);
        m_strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setStrokeWidth(int width) {
        m_strokePaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A circle needs equal sides, so the larger one is used for both.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, m_fillPaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - m_strokePaint.getStrokeWidth() / 2f, m_strokePaint);
        super.onDraw(canvas);
    }
}
