package com.mivorio.dev355173.app361545;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Static entry points that forward activity lifecycle events to the ad components and show or
 * dismiss banner and interstitial ads.
 */
public final class AdManager {

    /**
     * Static fields, so every activity shares one set of ad components for the whole process.
     */
    private static SessionTracker sessions = new SessionTracker();
    private static ActivityLifecycleHook activityHooks = new ActivityLifecycleHook();
    private static InterstitialController interstitials = new InterstitialController();
    private static AnalyticsTracker analytics = new AnalyticsTracker();

    // Lifecycle Methods
    static void onDestroy() {
        interstitials.onDestroy();
        analytics.onDestroy();
        sessions.onDestroy();
        activityHooks.onDestroy();
    }

    static void onStart(Activity activity) {
        activityHooks.onStart(activity);
        sessions.onStart(activity);
        interstitials.onStart();
        analytics.onStart();
    }

    /**
     * Only interstitials and analytics hear about stop. The session tracker and lifecycle hooks
     * are not notified here.
     */
    static void onStop() {
        interstitials.onStop();
        analytics.onStop();
    }

    static void onResume(Activity activity) {
        activityHooks.onResume(activity);
        sessions.onResume(activity);
        interstitials.onResume();
        analytics.onResume();
    }

    /**
     * Only the hooks and sessions receive this pause. Use onActivityPaused to reach all four
     * components.
     */
    static void onPause() {
        activityHooks.onPause();
        sessions.onPause();
    }

    /**
     * Unlike onPause, this passes the activity to the hooks and sessions and also notifies
     * interstitials and analytics.
     */
    static void onActivityPaused(Activity activity) {
        activityHooks.onActivityPaused(activity);
        sessions.onActivityPaused(activity);
        interstitials.onActivityPaused();
        analytics.onActivityPaused();
    }

    static void onBackPressed(Activity activity) {
        interstitials.onBackPressed();
        analytics.onBackPressed();
    }


    /**
     * Attempts to show an Interstitial ad on the given activity.
     *
     * @param activity The activity where the Interstitial should be shown on top of.
     * @return Returns {@code true} if the interstitial was shown. A return value of {@code false}
     * indicates that no Interstitial ad was shown.
     */
    public static boolean showInterstitial(Activity activity) {
        boolean showing = false;
        // The controller may have no interstitial, and then this returns false without showing
        // anything.
        ActivityChecker interstitial = interstitials.getInterstitial();
        if (interstitial != null) {
            showing = interstitial.show(activity);
        }
        return showing;
    }

    /**
     * Dismisses any currently showing Interstitial views.
     */
    public static void dismissInterstitial() {
        // If there is no interstitial, this call does nothing.
        ActivityChecker interstitial = interstitials.getInterstitial();
        if (interstitial != null) {
            interstitial.dismiss();
        }
    }

    private static SlideInPanel currentBanner() {
        SlideInPanel banner = sessions.getBanner();
        return banner;
    }

    /**
     * Attempts to show a banner ad on the given {@link Activity}'s content root, sliding in the view
     * from the specified {@link SlideDirection}.
     *
     * @param activity      The activity to inject the ad view into
     * @param container     The view to inject the ad to
     * @param direction     The direction to show the banner for when sliding in
     * @param stickySlideIn Whether sticky slide in is enabled
     * @return Returns {@code true} if the banner ad is displayed or {@code false} if no ad is
     * available to be shown.
     */
    public static boolean showBanner(Activity activity, ViewGroup container, SlideDirection direction, boolean stickySlideIn) {
        boolean showing = false;
        // The sticky flag is stored before the banner lookup, so it takes effect even when no
        // banner is available.
        sessions.setStickySlideIn(stickySlideIn);
        SlideInPanel banner = currentBanner();
        if (banner != null) {
            showing = banner.show(activity, container, direction);
        }
        return showing;
    }

    /**
     * Attempts to show a banner ad on the given {@link Activity}'s content root.
     *
     * @param activity  The activity to inject the ad view into
     * @param container The view to inject the ad to
     * @return Returns {@code true} if the banner ad is displayed or {@code false} if no ad is
     * available to be shown.
     */
    public static boolean showBanner(Activity activity, ViewGroup container) {
        // This overload always turns sticky slide-in off and slides in from NONE.
        sessions.setStickySlideIn(false);
        SlideDirection direction = SlideDirection.NONE;
        sessions.setStickySlideIn(false);
        SlideInPanel banner = currentBanner();
        return (banner != null) ? (banner.show(activity, container, direction)) : (false);
    }
}
