/*
 * Passes touch events to a platform ScaleGestureDetector built with the inherited listener,
 * returns whatever the detector returns, and reports its progress.
 */
package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Pinches through the platform's ScaleGestureDetector (API level 8 and above).
 */
final class FroyoTouchHandler extends TouchHandler {
    private final Context context;
    private ScaleGestureDetector detector;

    FroyoTouchHandler(Context context) {
        this.context = context;
    }

    @Override
    boolean handleTouch(MotionEvent event) {
        // Made on first use, since the listener is set after construction.
        if (detector == null) {
            detector = new ScaleGestureDetector(context, listener);
        }
        return detector.onTouchEvent(event);
    }

    @Override
    boolean isInProgress() {
        // False until the first touch creates the detector; after that, whatever the detector
        // reports.
        return detector != null && detector.isInProgress();
    }
}
