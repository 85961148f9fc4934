package com.mivorio.dev355173.app361545;

import android.view.animation.Animation;

/**
 * When the animation ends the panel is set to 8, which is View.GONE, so it stops taking layout
 * space.
 */
final class HidePanelOnAnimationEnd
    implements Animation.AnimationListener {
    final SlidingPanel panel;

    HidePanelOnAnimationEnd(SlidingPanel paramSlidingPanel) {
        this.panel = paramSlidingPanel;
    }

    @Override
    public final void onAnimationStart(Animation paramAnimation) {
    }

    @Override
    public final void onAnimationEnd(Animation paramAnimation) {
        this.panel.setVisibility(8);
    }

    @Override
    public final void onAnimationRepeat(Animation paramAnimation) {
    }
}
