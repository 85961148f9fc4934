/*
 * No-op GestureListener whose onScale returns true; subclasses override what they need.
 */
package com.mivorio.dev355173.app361545;

public class SimpleGestureListener implements GestureListener {

  @Override
  public boolean onScale(TwoFingerGestureDetector detector) {
    return true;
  }

}
