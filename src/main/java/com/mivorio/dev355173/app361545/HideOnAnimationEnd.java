package com.mivorio.dev355173.app361545;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly so this listener does not keep it alive. If the view was collected, the
 * end event does nothing. 8 is View.GONE.
 */
final class HideOnAnimationEnd
  implements Animation.AnimationListener
{
  final WeakReference viewRef;
  final int visibility;

  public HideOnAnimationEnd(View paramView)
  {
    this.viewRef = new WeakReference(paramView);
    this.visibility = 8;
  }

  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    View localView = (View)this.viewRef.get();
    if (localView != null)
      localView.setVisibility(this.visibility);
  }

  @Override
  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  @Override
  public final void onAnimationStart(Animation paramAnimation)
  {
  }
}
