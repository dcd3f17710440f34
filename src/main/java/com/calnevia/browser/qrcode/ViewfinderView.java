/*
 * Draws a camera-scanner overlay: once a CameraManager is set, each onDraw darkens the area
 * outside a rectangle sized to the camera preview, then either paints a translucent result bitmap
 * over it or draws corner bitmaps, a moving laser line and result points. The laser position and
 * the two point lists carry over from one frame to the next. While no result bitmap is set, each
 * draw schedules another draw 10 ms later, and each draw moves the laser down 10 px. Points
 * gathered since the last frame are drawn large, and the previous frame's points are drawn smaller
 * and fainter.
 */
package com.calnevia.browser.qrcode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.camera.CameraManager;
import com.journeyapps.barcodescanner.Size;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import scanner.ScannerColor;
import scanner.ScannerDrawable;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the laser scanner animation and result points.
 */
public final class ViewfinderView extends View {
    /**
     * Static, so every instance shares the inset and height set by the most recently constructed
     * view.
     */
    public static int laserInset = 0;
    public static int laserHeight = 0;
    private static final long ANIMATION_DELAY = 10L;

    public CameraManager cameraManager;
    public Bitmap resultBitmap;
    public final int maskColor;
    public final int resultColor;
    public final int pointColor;
    /**
     * Top edge of the laser line in canvas pixels; it is reset to the frame top on the first draw
     * and whenever it reaches scanBottom.
     */
    public int laserY;
    /**
     * Points to draw large on the next frame; onDraw hands this list over to
     * lastPossibleResultPoints and starts a fresh one.
     */
    public List possibleResultPoints;
    public List lastPossibleResultPoints;
    public int cornerOffset;

    public Paint paint;
    /**
     * Guards the one-time setup in drawLaser.
     */
    public boolean firstDraw = true;
    /**
     * Fixed at the first draw, so the laser keeps wrapping at the same bottom edge even if the
     * preview size changes later.
     */
    public int scanBottom;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerOffset = dpToPx(context, 0F);
        laserInset = dpToPx(context, 20F);
        laserHeight = dpToPx(context, 3F);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Resources resources = getResources();
        maskColor = resources.getColor(ScannerColor.translucent);
        resultColor = resources.getColor(ScannerColor.result_view);
        pointColor = resources.getColor(ScannerColor.possible_result_points);
        possibleResultPoints = new ArrayList(5);
        lastPossibleResultPoints = null;
    }

    /**
     * Rounds to the nearest pixel, e.g. 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, which
     * truncates to 8.
     */
    public int dpToPx(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        CameraManager cameraManager = this.cameraManager;
        if (cameraManager == null) {
            return; // not ready yet, early draw before done configuring
        }
        // The frame is anchored at (0, 0) with the preview's size, so the point offsets below add
        // zero.
        Size frame = cameraManager.getPreviewSize();
        Rect frameRect = new Rect(0, 0, frame.width, frame.height);
        //绘制边框
        drawMask(canvas, frameRect);

        // In this branch no further redraw is posted, so the laser and the point markers stop
        // updating.
        if (resultBitmap != null) {
            // Draw the translucent result bitmap over the scanning rectangle
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frameRect, paint);
        } else {
            //四角
            drawCorners(canvas, frameRect);
            //扫码线
            drawLaser(canvas, frameRect);

            Collection<ResultPoint> currentPossible = possibleResultPoints;
            Collection<ResultPoint> currentLast = lastPossibleResultPoints;

            // With no new points, the faint points of the previous frame are dropped. Otherwise
            // this frame's points become the faint set for the next frame.
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                possibleResultPoints = new ArrayList<ResultPoint>(5);
                lastPossibleResultPoints = (List) currentPossible;
                paint.setAlpha(255);
                paint.setColor(pointColor);
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frameRect.left + point.getX(),
                            frameRect.top + point.getY(), 6.0f, paint);
                }
            }
            if (currentLast != null) {
                paint.setAlpha(127);
                paint.setColor(pointColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameRect.left + point.getX(),
                            frameRect.top + point.getY(), 3.0f, paint);
                }
            }

            // Request another update at the animation interval, repainting only the framing rect.
            postInvalidateDelayed(ANIMATION_DELAY,
                    frameRect.left, frameRect.top,
                    frameRect.right, frameRect.bottom);
        }
    }

    public final void drawMask(Canvas canvas, Rect frame) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four bands cover everything outside the frame; the +1 makes the side bands include the
        // frame's bottom row and starts the bottom band one pixel below it.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
    }

    public final void drawCorners(Canvas canvas, Rect frame) {
        paint.setColor(Color.WHITE);
        paint.setAlpha(255);
        Resources res = getResources();
        // The four corner bitmaps are decoded on every frame and recycled once drawn, so none is
        // held between frames.
        Bitmap topLeft = BitmapFactory.decodeResource(res, ScannerDrawable.scan_corner_top_left);
        Bitmap topRight = BitmapFactory.decodeResource(res, ScannerDrawable.scan_corner_top_right);
        Bitmap bottomLeft = BitmapFactory.decodeResource(res, ScannerDrawable.scan_corner_bottom_left);
        Bitmap bottomRight = BitmapFactory.decodeResource(res, ScannerDrawable.scan_corner_bottom_right);
        canvas.drawBitmap(topLeft, frame.left + cornerOffset, frame.top + cornerOffset, paint);
        canvas.drawBitmap(topRight, frame.right - cornerOffset - topRight.getWidth(), frame.top + cornerOffset, paint);
        // The bottom corners are shifted 2 px further down than the frame edge alone would give.
        canvas.drawBitmap(bottomLeft, frame.left + cornerOffset, frame.bottom - cornerOffset - bottomLeft.getHeight() + 2, paint);
        canvas.drawBitmap(bottomRight, frame.right - cornerOffset - bottomRight.getWidth(), frame.bottom - cornerOffset - bottomRight.getHeight() + 2, paint);
        topLeft.recycle();
        topRight.recycle();
        bottomLeft.recycle();
        bottomRight.recycle();
    }

    public final void drawLaser(Canvas canvas, Rect frame) {
        if (firstDraw) {
            firstDraw = false;
            laserY = frame.top;
            scanBottom = frame.bottom;
        }
        // The laser moves 10 px per draw. For example, with top 0 and bottom 1080, it is first
        // drawn at y = 10 and steps by 10 until it reaches 1080, when it jumps back to 0.
        laserY += 10;
        if (laserY >= scanBottom) {
            laserY = frame.top;
        }
        Rect scanLine = new Rect();
        scanLine.left = frame.left + laserInset;
        scanLine.right = frame.right - laserInset;
        scanLine.top = laserY;
        scanLine.bottom = laserY + laserHeight;
        // The laser bitmap is stretched to fill the inset strip that is laserHeight tall.
        canvas.drawBitmap(((BitmapDrawable) (getResources().getDrawable(ScannerDrawable.scan_laser))).getBitmap(), null, scanLine, paint);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }
}
