/*
 * Adds touch-driven zoom and pan to the base image view. init builds a touch handler suited to the
 * platform level, wired to the scale listener, and a gesture detector. onTouchEvent gives each
 * event to the handler first, and to the gesture detector only when no scale gesture is in
 * progress. When a finger lifts, it pulls the scale back inside the range 1 to getMaxZoom().
 * nextScale steps the zoom through fixed increments of step, which onLayout sets to a third of the
 * maximum zoom.
 */
package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * ImageViewTouch class is an extension of the ImageViewTouchBase view to
 * support zoom and pan operations in conjunction with a scale gesture
 * listener.
 *
 */
public class ImageViewTouch extends ImageViewTouchBase {
    protected ScaleListener scaleListener;

    protected ZoomPanGestureListener gestureListener;
    /**
     * Last scale reported while no scale gesture was in progress; changes made during a pinch are
     * not stored here.
     */
    protected float scale;
    protected int touchSlop;
    protected GestureDetector gestureDetector;
    /**
     * Zero until the first layout; onLayout then sets it.
     */
    protected float step;
    /**
     * 1 means the next step zooms in; any other value makes the next call reset to 1.
     */
    protected int zoomDirection;
    protected boolean dragging;
     /**
      * Set in init; onTouchEvent and onScaleChanged dereference it without a null check.
      */
     TouchHandler touchHandler;
    /**
     * Constructor
     * @param context
     * @param attrs
     */
    public ImageViewTouch(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
    
    /*
     * It provides calculates the next zooming steps according to the direction 
     */
    protected final float nextScale(float scale, float maxscale) {
        // Steps up by step while two more steps still fit under maxscale, otherwise jumps straight
        // to maxscale and flips direction so the following call returns 1. With maxscale 3 and
        // step 1, inputs 1, 2 and 3 return 2, 3 and 1.
        float next;
        if (zoomDirection == 1) {
            if (scale + 2*step <= maxscale) {
                next = scale + step;
            } else {
                zoomDirection = -1;
                next = maxscale;
            }
        } else {
            zoomDirection = 1;
            next = 1;
        }
        return next;
    }
    

    @Override
    protected final void init() {
        super.init();
        // The slop is stored here but not read in this class.
        touchSlop = ViewConfiguration.getTouchSlop();
        gestureListener = new ZoomPanGestureListener(this);
        scaleListener = new ScaleListener(this);
        
        // pick the touch handler matching the platform level
        Context context = getContext();
        TouchHandler handler;
        // Build.VERSION.SDK is a string, so it is parsed before comparing with API level 8; both
        // handler types report to the same scaleListener.
        if( Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO ){
            handler = new PreFroyoTouchHandler(context);
        } else {
            handler = new FroyoTouchHandler(context);
        }
        handler.listener = scaleListener;
        touchHandler = handler;
        
        if( Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO ){
            gestureDetector = new GestureDetector( getContext(), gestureListener );
        } else {
            // The four-argument constructor, available from API level 8, passes true for ignoring
            // multitouch, so two-finger input is left to the scale handler.
            gestureDetector = new GestureDetector( getContext(), gestureListener, null, true );
        }

        // Start at normal size, with the next stepped zoom going inward.
        scale = 1.0f;
        zoomDirection = 1;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed on every layout, because the maximum zoom can change with size; for example
        // getMaxZoom() of 3 gives a step of 1.
        step = getMaxZoom() / 3;
    }

    /* (non-Javadoc)
     * @see com.mivorio.dev355173.app361545.ImageViewTouchBase#onScaleChanged(float)
     */
    @Override
    protected final void onScaleChanged(float scale) {
        super.onScaleChanged(scale);
        // During a pinch the field keeps its pre-pinch value.
        if (!touchHandler.isInProgress()) {
            this.scale = scale;
        }
    }
    
    /* 
     * (non-Javadoc)
     * @see android.view.View#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        touchHandler.handleTouch(event);
        // Skipping the gesture detector mid-pinch keeps scroll and tap detection from acting on
        // the same fingers.
        if (!touchHandler.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }

        // Masking drops the pointer index bits, so second-finger down and up events match the
        // cases below.
        switch (event.getAction()&MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                dragging = false;
                break;
                
            case MotionEvent.ACTION_UP:
		    case MotionEvent.ACTION_POINTER_UP:
		        // After a lift, a scale below 1 is zoomed back to 1 and one above getMaxZoom()
		        // back to the maximum, with different second arguments for the two cases.
		        if (getScale() < 1f)
		            zoomTo(1.0f, 50);
		        if (getScale() > getMaxZoom())
		            zoomTo(getMaxZoom(), 500);		            
		        break;
        }
        // Returning true for every event, including the first down, keeps the rest of the gesture
        // coming to this view.
        return true;
    }
    
}
