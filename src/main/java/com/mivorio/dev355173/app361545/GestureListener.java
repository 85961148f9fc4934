/*
 * Callback for TwoFingerGestureDetector; onScale receives the detector itself so it can read spans
 * and focus.
 */
package com.mivorio.dev355173.app361545;

public interface GestureListener {
  public boolean onScale(final TwoFingerGestureDetector detector);
}
