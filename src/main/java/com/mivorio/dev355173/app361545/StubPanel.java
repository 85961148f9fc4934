/*
 * A SlideInPanel that reports nothing to show: shouldShow and show return false without using
 * their arguments, getLayoutResId gives 0, configureView returns false and createView returns
 * null.
 */
package com.mivorio.dev355173.app361545;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class StubPanel extends SlideInPanel
{
  @Override
  protected final boolean shouldShow()
  {
    return false;
  }

  @Override
  public final boolean show(Activity activity, ViewGroup container, SlideDirection direction)
  {
    return false;
  }

  @Override
  protected final int getLayoutResId()
  {
    return 0;
  }

  @Override
  protected final boolean configureView(View view)
  {
    return false;
  }

  @Override
  public final View createView(LayoutInflater inflater)
  {
    return null;
  }
}
