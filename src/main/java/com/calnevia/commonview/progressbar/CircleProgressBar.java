/*
 * Draws a bitmap with a white arc over it that grows clockwise from the top as progress rises. A
 * fraction from 0 to 1 becomes an end angle stored in progress. onDraw sweeps from -90 degrees to
 * that angle inside ovalBound. Nothing is drawn until both a bitmap and a bound are set.
 */
package com.calnevia.commonview.progressbar;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import app.util2.BitmapUtils;
import app.util2.DensityUtils;

public class CircleProgressBar extends View {

    public Context context;
    public Bitmap bitmap;
    public RectF ovalBound;
    public int progress;
    public Paint paint;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    /**
     * Clamps the value to -90..450 and redraws. A value of -90 gives an empty arc, since onDraw
     * sweeps progress + 90.
     */
    private void setProgress(int progress) {
        if (progress < -90) {
            progress = -90;
        }
        if (progress > 450) {
            progress = 450;
        }
        this.progress = progress;
        invalidate();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPx(context, 1.0F));
        paint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && ovalBound != null && paint != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.drawArc(ovalBound, -90, progress + 90, false, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap != null) {
            // The view is sized to a square at the bitmap's width, ignoring the parent's measure
            // specs.
            setMeasuredDimension(bitmap.getWidth(), bitmap.getWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setBackground(int resId) {
        try {
            // The drawable must be a BitmapDrawable. Any failure, including a failed cast, is
            // printed and keeps the previous bitmap.
            bitmap = BitmapUtils.toBitmap((BitmapDrawable) ContextCompat.getDrawable(context, resId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOvalBound(RectF rectF) {
        this.ovalBound = rectF;
    }

    /**
     * @param progress 0~1之间
     */
    public void setProgress(float progress) {
        // Example: 0.5 minus 0.25 is 0.25, and times 360 gives 90, so the arc sweeps 180 degrees.
        // An input of 1 gives 270, a full sweep.
        double value = Math.max(0, Math.min(1, progress));
        value -= 0.25;
        value *= 360;
        setProgress((int) value);
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }
}
