/*
 * Holds a view and an animation and starts the one on the other when run, so the pair can travel
 * as a Runnable through a handler's delayed post.
 */
package com.mivorio.dev355173.app361545;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts an animation on a view when run, so that SlideInPanel can post it with a delay.
 */
final class AnimationStarter implements Runnable {
    final View view;
    final Animation animation;

    AnimationStarter(View view, Animation animation) {
        this.view = view;
        this.animation = animation;
    }

    @Override
    public final void run() {
        view.startAnimation(animation);
    }
}
