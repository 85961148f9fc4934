/*
 * Handles double taps and drags on an ImageViewTouch for a GestureDetector.
 */
package com.mivorio.dev355173.app361545;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Double tap steps the zoom of an ImageViewTouch; a drag pans it while zoomed in.
 */
final class ZoomPanGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch view;

    ZoomPanGestureListener(ImageViewTouch view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // nextScale picks the next step from the current scale and the maximum zoom, and the zoom
        // centres on the tap point.
        view.zoomTo(view.nextScale(view.getScale(), view.getMaxZoom()), event.getX(), event.getY(), 200f);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent first, MotionEvent current, float distanceX, float distanceY) {
        // No pan at scale 1 or below, with a second finger down, or while a pinch runs; returning
        // false leaves those events to the other handlers.
        if (view.getScale() <= 1f || current.getPointerCount() > 1 || view.touchHandler.isInProgress()) {
            return false;
        }
        view.dragging = true;
        // GestureDetector gives the distance as previous minus current position, so it is negated
        // to move the image with the finger.
        view.panBy(-distanceX, -distanceY);
        return true;
    }
}
