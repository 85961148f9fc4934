/*
 * Drives TwoFingerGestureDetector by hand. A second finger going down starts a pinch from a copy
 * of that event. Each move with two or more fingers updates the detector and calls the listener's
 * onScale. Any finger lifting, or a cancel, resets the detector.
 */
package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Pinches through TwoFingerGestureDetector, for platforms without ScaleGestureDetector.
 */
final class PreFroyoTouchHandler extends TouchHandler {
    private final Context context;
    private TwoFingerGestureDetector detector;

    PreFroyoTouchHandler(Context context) {
        this.context = context;
    }

    @Override
    boolean handleTouch(MotionEvent event) {
        // Made on first use, since the listener is set after construction.
        if (detector == null) {
            detector = new TwoFingerGestureDetector(context, listener);
        }
        // ACTION_MASK strips the pointer index, so pointer-down and pointer-up events match their
        // cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    detector.reset();
                    // obtain copies the event, because the platform reuses the one passed in after
                    // this call.
                    detector.firstEvent = MotionEvent.obtain(event);
                    detector.inProgress = true;
                    detector.updateState(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (detector.inProgress && event.getPointerCount() >= 2) {
                    detector.updateState(event);
                    detector.listener.onScale(detector);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                detector.reset();
                break;
        }
        // Returns true for every event, whatever the detector did.
        return true;
    }

    @Override
    boolean isInProgress() {
        return detector != null && detector.inProgress;
    }
}
