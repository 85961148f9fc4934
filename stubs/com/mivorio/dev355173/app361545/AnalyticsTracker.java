package com.mivorio.dev355173.app361545;

/**
 * Stand-in for the ad service's analytics tracker. It records nothing.
 */
final class AnalyticsTracker {
    void onDestroy() {
    }

    void onStart() {
    }

    void onStop() {
    }

    void onResume() {
    }

    void onActivityPaused() {
    }

    void onBackPressed() {
    }
}
