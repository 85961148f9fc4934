/*
 * Takes pinch events from either the platform ScaleGestureDetector or TwoFingerGestureDetector and
 * turns both into a zoomTo call centred on the pinch's focus.
 */
package com.mivorio.dev355173.app361545;

import android.view.ScaleGestureDetector;

/**
 * Zooms an ImageViewTouch about the pinch's focus, for either touch handler.
 */
final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener implements GestureListener {
    final ImageViewTouch view;

    ScaleListener(ImageViewTouch view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The factor is the change since the previous event, so it multiplies the current scale:
        // 2.0 times 1.1 gives 2.2.
        view.zoomTo(view.getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
    }

    /**
     * The spans are measured from the pinch's start, so they scale the zoom it started from.
     */
    @Override
    public boolean onScale(TwoFingerGestureDetector detector) {
        // With view.scale 1.5, a start span of 200 and a current span of 300 give 1.5 × 300 / 200
        // = 2.25.
        view.zoomTo(view.scale * detector.getCurrentSpan() / detector.getStartSpan(), detector.focusX, detector.focusY);
        return true;
    }
}
