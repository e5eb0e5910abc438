/*
 * Draws a ring progress gauge with centred text. setTargetPercent starts an animator that steps
 * mPercent and invalidates the view. Each frame, onDraw reads mPercent and mText, draws a full
 * grey background ring, then draws a blue arc clockwise from the top for the percentage.
 */
package com.obtarel.qhimserver.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环百分比：灰色底环上画出所占的比例，中间显示文字。setTargetPercent 动画到目标值。
 */
public class PercentCircle extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Shown value, kept in the range 0..100; only the animator changes it.
     */
    private float mPercent;
    private String mText = "";

    public PercentCircle(Context context) {
        this(context, null);
    }

    public PercentCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        // Sizes are given in dp and converted to pixels: a 10dp stroke and 16dp text.
        mRingPaint.setStrokeWidth(10 * density);
        mTextPaint.setTextSize(16 * density);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTargetPercent(int percent, String text) {
        mText = text == null ? "" : text;
        // The target is clamped, so 150 animates to 100 and -5 to 0. The animation starts from the
        // value currently shown. The text changes at once, not when the animation ends.
        ValueAnimator animator = ValueAnimator.ofFloat(mPercent, Math.max(0, Math.min(100, percent)));
        animator.setDuration(600);
        animator.addUpdateListener(animation -> {
            mPercent = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rect is inset by half the stroke so the stroke stays inside the view. It uses the
        // smaller side, so a wide view draws in its left-hand square.
        float half = mRingPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        mRect.set(half, half, size - half, size - half);
        mRingPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        mRingPaint.setColor(Color.parseColor("#0076FE"));
        // -90 starts the arc at twelve o'clock; 25 percent sweeps 360 * 25 / 100 = 90 degrees.
        canvas.drawArc(mRect, -90, 360 * mPercent / 100, false, mRingPaint);
        // ascent is negative, so subtracting the average of descent and ascent puts the text's
        // vertical middle at the centre.
        float y = size / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mText, size / 2, y, mTextPaint);
    }
}
