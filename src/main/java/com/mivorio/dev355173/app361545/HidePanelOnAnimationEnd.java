package com.mivorio.dev355173.app361545;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the animation ends the panel is set to View.GONE, so it stops taking layout space.
 */
final class HidePanelOnAnimationEnd
    implements Animation.AnimationListener {
    final SlidingPanel panel;

    HidePanelOnAnimationEnd(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.panel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
