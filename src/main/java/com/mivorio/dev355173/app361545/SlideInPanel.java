package com.mivorio.dev355173.app361545;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Base class for a panel that is added to a container and may slide off the
 * screen after a delay.
 */
public abstract class SlideInPanel {
  /**
   * Subclasses supply the layout, decide whether to show it, and fill in the inflated view.
   * createView ignores the result of configureView.
   */
  protected abstract int getLayoutResId();
  protected abstract boolean shouldShow();
  protected abstract boolean configureView(View v);
  protected void onAttached(Activity owner) { }
  protected void onResume(Activity owner) { }
  protected void onPause(Activity owner) { }
  
  PanelHost panelHost;
  boolean shown = false;
  
  /**
   * Inflates the view if it is to be shown.
   * @param inflater The inflater to use to get the view.
   * @return A handle to the inflated view, or null.
   */
  public View createView(LayoutInflater inflater) {
    View v = null;

    final int layoutId = getLayoutResId();

    if (shouldShow() && inflater != null) {
      // Inflated without a parent, so layout params from the layout root are not applied. The
      // caller adds the view to a container.
      v = inflater.inflate(layoutId, null);

      if (v != null)
        configureView(v);
    }

    return v;
  }

  /**
   * Adds the panel to the container. For DOWN or UP, if ScreenUtils.isSmallScreen holds,
   * the panel slides off the screen in that direction after twenty seconds.
   * @param parent - The Activity that owns the slide-in panel.
   * @param parentContainer - ViewGroup container to add the view to.
   * @param slide - Slide direction.
   * @return true if the panel view was added.
   */
  public boolean show(Activity parent, ViewGroup parentContainer, SlideDirection slide) {
    boolean result = false;
    
    if (parent != null && parentContainer != null) {
      View panelView = createView(parent.getLayoutInflater());
      if (panelView != null) {
        parentContainer.addView(panelView);
        
        // slide must not be null, because switching on a null enum throws NullPointerException.
        // Any other direction adds the panel without a slide.
        switch (slide) {
        case DOWN: {
          if (ScreenUtils.isSmallScreen(parent)) {
            // A Handler made here posts to this thread's looper, so show must run on a looper
            // thread, normally the UI thread.
            Handler handler = new Handler();
            // Moves the view down by its own height, Y from 0 to 1.0 of itself, over 500 ms with
            // acceleration.
            TranslateAnimation slideDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            slideDown.setDuration(500);
            slideDown.setInterpolator(new AccelerateInterpolator(1.0f));
            final View toBeHidden = panelView;
            slideDown.setAnimationListener(new HideOnAnimationEnd(toBeHidden));
            handler.postDelayed(new AnimationStarter(toBeHidden, slideDown), 
              20000);
          }
          }
          break;
        case UP: {
          if (ScreenUtils.isSmallScreen(parent)) {
            Handler handler = new Handler();
            // Same as DOWN, but -1.0 moves the panel up by its own height.
            TranslateAnimation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
            slideUp.setDuration(500);
            slideUp.setInterpolator(new AccelerateInterpolator(1.0f));
            final View toBeHidden = panelView;
            slideUp.setAnimationListener(new HideOnAnimationEnd(toBeHidden));
            handler.postDelayed(new AnimationStarter(toBeHidden, slideUp), 
              20000);
          }
          }
          break;
        }
        
        // Also true when no slide is scheduled.
        result = true;
      }
      
    } // End of parameter validation
    
    return result;
  }
}
