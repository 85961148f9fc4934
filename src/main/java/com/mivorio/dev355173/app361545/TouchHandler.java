/*
 * Base for touch handlers that feed pinches to a ScaleListener and report whether a pinch is under
 * way.
 */
package com.mivorio.dev355173.app361545;

import android.view.MotionEvent;

/**
 * Turns touch events into pinches for the ScaleListener.
 */
abstract class TouchHandler {
    ScaleListener listener;

    abstract boolean handleTouch(MotionEvent event);

    abstract boolean isInProgress();
}
