/*
 * Holds two-finger gesture state derived from MotionEvents. updateState keeps a copy of the latest
 * event and measures the vector from pointer 0 to pointer 1, both in the stored first event and in
 * the new one. Spans are computed lazily from those vectors, with -1 marking a value not yet
 * computed. firstEvent must be set before updateState is called, and both events need at least two
 * pointers; reset recycles the held events and clears the progress flags.
 */
package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tracks a two-finger gesture. Instead of measuring a focal "span", it only measures
 * the distance between the two fingers at the start and now.
 */
public final class TwoFingerGestureDetector {
    
	Context context;
    GestureListener listener;
    boolean quickScale;
    boolean inProgress;
    MotionEvent firstEvent;
    private MotionEvent prevEvent;
    float edgeSlop;
    float prevFocusX;
    float prevFocusY;
    private float startSpan;
    private float startDeltaX;
    private float startDeltaY;
    private float currentSpan;
    float lastSpan;
    private float currentDeltaX;
    private float currentDeltaY;
    float focusX;
    float focusY;
    long timeDelta;
    float pressure;
    float startPressure;
    public TwoFingerGestureDetector(Context context, GestureListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        // Edge slop, in pixels scaled for the screen.
        edgeSlop = configuration.getScaledEdgeSlop();
    }

    /**
     * Returns pointer 0's x plus pointer 1's x minus the raw screen x; for example, getX 10,
     * getX(1) 50 and getRawX 110 give -50.
     */
    static float getRawDeltaX(MotionEvent event) {
      float result = event.getX();
      result -= event.getRawX(); 
      result += event.getX(1);
      return result;
    }

    static float getRawDeltaY(MotionEvent event) {
      float result = event.getY();
      result -= event.getRawY();
      result += event.getY(1);
      return result;
    }

    /**
     * Both stored events came from MotionEvent.obtain, so they are recycled here and nulled so
     * they aren't recycled twice.
     */
    final void reset()
    {
        if(firstEvent != null)
        {
            firstEvent.recycle();
            firstEvent = null;
        }
        if(prevEvent != null)
        {
            prevEvent.recycle();
            prevEvent = null;
        }
        quickScale = false;
        inProgress = false;
    }

    /**
     * Length of the current finger vector, computed on the first call after updateState; for
     * example, a delta of (3, 4) gives 5.
     */
    public final float getCurrentSpan()
    {
        if(currentSpan == -1F)
        {
            float spanX = currentDeltaX;
            float spanY = currentDeltaY;
            currentSpan = (float)Math.sqrt(spanX * spanX + spanY * spanY);
        }
        return currentSpan;
    }

    /**
     * Same lazy length, but for the vector in the first event.
     */
    public final float getStartSpan()
    {
        if(startSpan == -1F)
        {
            float spanX = startDeltaX;
            float spanY = startDeltaY;
            startSpan = (float)Math.sqrt(spanX * spanX + spanY * spanY);
        }
        return startSpan;
    }

    final void updateState(MotionEvent event)
    {
        if(prevEvent != null)
        {
            prevEvent.recycle();
        }
        // A copy is kept because the caller's event may be reused after dispatch.
        prevEvent = MotionEvent.obtain(event);
        // Set to -1 so the span getters recompute from the new deltas.
        currentSpan = -1F;
        startSpan = -1F;
        lastSpan = -1F;
        MotionEvent first = firstEvent;
        
        float xi, yi, xf, yf;
        
        xi = first.getX(0);
        yi = first.getY(0);
        float x1i = first.getX(1);
        float y1i= first.getY(1);
        xf= event.getX(0);
        yf= event.getY(0);
        float x2f = event.getX(1);
        float y2f = event.getY(1);
        
        float dx = x2f - xf;
        float dy = y2f - yf;
        startDeltaX = x1i - xi;
        startDeltaY = y1i- yi;
        currentDeltaX = dx;
        currentDeltaY = dy;
        
        // Focus is the midpoint between the fingers; for example, pointers at (100, 200) and (300,
        // 400) give (200, 300).
        focusX = xf+ dx * 0.5f;
        focusY = yf+ dy * 0.5f;
        // Milliseconds elapsed since the first event.
        timeDelta = event.getEventTime() - first.getEventTime();
        pressure = event.getPressure(0) + event.getPressure(1);
        startPressure = first.getPressure(0) + first.getPressure(1);
    }
}
