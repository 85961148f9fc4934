package com.mivorio.dev355173.app361545;

import android.app.Activity;

/**
 * Stand-in for the analytics service. Activities report themselves here and nothing is sent.
 */
final class Analytics {
    static void trackActivity(Activity activity) {
    }
}
