package com.mivorio.dev355173.app361545;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly so this listener does not keep it alive. If the view was collected, the
 * end event does nothing.
 */
final class HideOnAnimationEnd
  implements Animation.AnimationListener
{
  final WeakReference viewRef;
  final int visibility;

  public HideOnAnimationEnd(View view)
  {
    this.viewRef = new WeakReference(view);
    this.visibility = View.GONE;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    View view = (View)this.viewRef.get();
    if (view != null)
      view.setVisibility(this.visibility);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
  }
}
