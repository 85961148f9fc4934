package com.mivorio.dev355173.app361545;

/**
 * Stand-in for the ad service's interstitial controller. Its interstitial is the app's
 * DefaultActivityCheck, which is never supported, so no interstitial is shown.
 */
final class InterstitialController {
    private final ActivityChecker interstitial = new DefaultActivityCheck();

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

    ActivityChecker getInterstitial() {
        return interstitial;
    }
}
