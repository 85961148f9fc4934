package com.mivorio.dev355173.app361545;

import android.app.Activity;

/**
 * Stand-in for the ad service's session tracker. It keeps no session and serves no banner: the
 * banner it hands out is the app's NullBannerAd, which never shows.
 */
final class SessionTracker {
    void onDestroy() {
    }

    void onStart(Activity activity) {
    }

    void onResume(Activity activity) {
    }

    void onPause() {
    }

    void onActivityPaused(Activity activity) {
    }

    void setStickySlideIn(boolean stickySlideIn) {
    }

    SlideInPanel getBanner() {
        return new NullBannerAd();
    }
}
