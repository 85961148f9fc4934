/*
 * Draws a RotatedBitmap through two matrices: baseMatrix rotates the bitmap and fits it to the
 * view, and suppMatrix then applies the user's zoom and pan. getImageViewMatrix composes the two.
 * fitBitmap rebuilds the base on layout or when a new bitmap arrives. zoomTo and panBy change only
 * suppMatrix and then call center, which pulls the image back into bounds and pushes the result to
 * the view. Animated zooms run as a runnable that reposts itself on handler.
 */
package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows a RotatedBitmap fitted to the view, and zooms and pans it through a
 * second matrix.
 */
public abstract class ImageViewTouchBase extends ImageView {
    /** Fits the bitmap into the view. */
    protected final Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan. */
    protected final Matrix suppMatrix = new Matrix();
    /**
     * Reused for every composition, so the matrix that getImageViewMatrix returns is overwritten
     * by the next call.
     */
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    protected final Handler handler = new Handler();
    protected RotatedBitmap bitmapDisplayed = new RotatedBitmap();
    protected float maxZoom = 4f;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        setScaleType(ScaleType.MATRIX);
    }

    protected void onScaleChanged(float scale) {
    }

    public void setImageRotateBitmapReset(RotatedBitmap bitmap, boolean reset) {
        bitmapDisplayed = bitmap;
        setImageBitmap(bitmap.bitmap);
        // With reset false, the previous zoom and pan carry over to the new bitmap.
        if (reset) {
            suppMatrix.reset();
        }
        // Before the first layout the width is 0, so fitting waits for onLayout.
        if (getWidth() > 0) {
            fitBitmap();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bitmapDisplayed.bitmap != null) {
            fitBitmap();
        }
    }

    private void fitBitmap() {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float width = bitmapDisplayed.rotatedWidth;
        float height = bitmapDisplayed.rotatedHeight;
        // Example: a 480x800 view and a 1000x500 rotated bitmap give fit = min(0.48, 1.6) = 0.48,
        // so the image is 480x240 and is moved down by (800 - 240) / 2 = 280.
        float fit = Math.min(viewWidth / width, viewHeight / height);
        baseMatrix.reset();
        // Rotates about the bitmap's own centre, then shifts by half the rotated size so that the
        // rotated box starts at the origin.
        baseMatrix.postTranslate(-bitmapDisplayed.width / 2f, -bitmapDisplayed.height / 2f);
        baseMatrix.postRotate(bitmapDisplayed.rotation);
        baseMatrix.postTranslate(width / 2f, height / 2f);
        baseMatrix.postScale(fit, fit);
        baseMatrix.postTranslate((viewWidth - width * fit) / 2f, (viewHeight - height * fit) / 2f);
        // The limit is 4, or four times the factor by which the image exceeds the view, whichever
        // is larger; the 1000-wide image in a 480-wide view allows about 8.3.
        maxZoom = Math.max(4f, Math.max(width / viewWidth, height / viewHeight) * 4f);
        setImageMatrix(getImageViewMatrix());
    }

    protected Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    public float getScale() {
        suppMatrix.getValues(matrixValues);
        // This is the scale of suppMatrix alone, so 1 means the fitted size.
        return matrixValues[Matrix.MSCALE_X];
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    /**
     * Zooms to scale about the point (centerX, centerY) of the view.
     */
    protected void zoomTo(float scale, float centerX, float centerY) {
        // suppMatrix scales relative to its current scale: going from 2 to 3 posts a factor of
        // 1.5.
        float deltaScale = scale / getScale();
        suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        center();
        onScaleChanged(getScale());
    }

    /**
     * Zooms to scale about the view's centre, eased over durationMs.
     */
    public void zoomTo(float scale, float durationMs) {
        zoomTo(scale, getWidth() / 2f, getHeight() / 2f, durationMs);
    }

    protected void zoomTo(final float scale, final float centerX, final float centerY, final float durationMs) {
        final long startTime = SystemClock.uptimeMillis();
        final float oldScale = getScale();
        final float deltaScale = scale - oldScale;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Capped at durationMs, so the last frame runs with elapsed equal to durationMs
                // and then stops reposting; frames come about every 16 ms.
                float elapsed = Math.min(durationMs, SystemClock.uptimeMillis() - startTime);
                zoomTo(oldScale + CubicEasing.easeOutCubic(elapsed, deltaScale, durationMs), centerX, centerY);
                if (elapsed < durationMs) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * Moves the image by (dx, dy), as far as its edges allow.
     */
    protected void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        center();
    }

    /**
     * Centres the image where it is smaller than the view, and elsewhere keeps its edges at or
     * beyond the view's.
     */
    protected void center() {
        if (bitmapDisplayed.bitmap != null) {
            RectF rect = new RectF(0, 0, bitmapDisplayed.bitmap.getWidth(), bitmapDisplayed.bitmap.getHeight());
            getImageViewMatrix().mapRect(rect);
            suppMatrix.postTranslate(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()));
        }
        setImageMatrix(getImageViewMatrix());
    }

    private static float offset(float start, float end, int size) {
        if (end - start < size) {
            // Example: a 300-wide image spanning 100 to 400 in a 480-wide view moves by 90 - 100 =
            // -10, to span 90 to 390.
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        // An image spanning -300 to 300 in a 480-wide view moves right by 180, so its right edge
        // meets the view's.
        return end < size ? size - end : 0;
    }
}
