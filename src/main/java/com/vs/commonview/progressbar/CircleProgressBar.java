/*
 * Draws a bitmap background with a white stroked arc over it that grows clockwise from the top as
 * progress rises from 0 to 1. setProgress(float) turns the fraction into an angle stored in
 * progress, and onDraw sweeps from -90 degrees by progress + 90. Nothing is drawn until
 * setBackground and setOvalBound have supplied a bitmap and bounds. Once a bitmap is set, the view
 * is measured as a square of the bitmap's width.
 */
package com.vs.commonview.progressbar;

import compat.core.content.ColorUtils;

import lib.commonui.core.util.BitmapUtils;
import lib.commonui.core.util.DisplayUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    public RectF ovalBounds;
    public int progress;

    public Paint paint;
    public Bitmap bitmap;

    public Context context;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPaint();
    }

    public final void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtils.dpToPx(context,1.0f));
        paint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(bitmap!=null&&ovalBounds!=null&&paint!=null){
            canvas.drawBitmap(bitmap, 0, 0, null);

            // For example, progress 0.5 is stored as 90, which gives a sweep of 180, half a
            // circle.
            canvas.drawArc(ovalBounds, -90, progress + 90, false,
                    paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(bitmap!=null){
            int bitmapWidth = bitmap.getWidth();

            // The width is used for both sides, so the view is always square.
            setMeasuredDimension(bitmapWidth, bitmapWidth);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setBackground(int rid) {
        try {
            // A drawable that is not a BitmapDrawable throws here; the exception is caught and the
            // previous bitmap stays.
            bitmap = BitmapUtils.fromDrawable((BitmapDrawable) ColorUtils.getDrawable(context, rid));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOvalBound(RectF ovalBounds) {
        this.ovalBounds = ovalBounds;
    }

    private void setProgress(int progress) {
        // Clamping to -90..450 limits the sweep to 0..540, while the float overload only produces
        // -90..270.
        if (progress < -90) {
            progress = -90;
        }
        if (progress > 450) {
            progress = 450;
        }
        this.progress = progress;
        invalidate();
    }

    public void setProgress(float progress) {
        // The fraction is clamped to 0..1 and shifted by a quarter turn: 0 gives -90, 0.25 gives 0
        // and 1 gives 270.
        int i = (int) (360 * (Math.max(0.0f, Math.min(1.0f, progress)) - 0.25));
        setProgress(i);
    }

    public void setStrokeWidth(float width){
        paint.setStrokeWidth(width);
    }
}
