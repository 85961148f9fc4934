package com.mivorio.dev355173.app361545;

import android.app.Activity;

/**
 * Stand-in for the ad service's activity lifecycle hook. It hears the lifecycle calls that
 * AdManager makes and does nothing with them.
 */
final class ActivityLifecycleHook {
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
}
