/*
 * A SlideInPanel with nothing to display: shouldShow and show return false and leave the container
 * alone, the layout id is 0, configureView returns false and createView returns null.
 */
package com.mivorio.dev355173.app361545;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class HiddenPanel extends SlideInPanel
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
