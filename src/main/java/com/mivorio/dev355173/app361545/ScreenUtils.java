package com.mivorio.dev355173.app361545;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Contains utility methods relating to the display or metrics of the phone screen.
 */
public final class ScreenUtils {

    /**
     * Checks whether or not the screen is small based on the display metrics.
     *
     * @param context Optional. A {@link Context} instance for retrieving screen metrics.
     * @return Returns {@code true} if the screen height is at most 500 pixels, or {@code false}
     * if it is taller or if no context or metrics are available.
     */
    public static boolean isSmallScreen(Context context) {
        // Starts as an empty metrics object, so a null context leaves it unfilled and the method
        // returns false.
        DisplayMetrics metrics = new DisplayMetrics();
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // For an activity, the window's default display fills the metrics object in place.
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            } else {
                // Other contexts read the resource display metrics instead.
                Resources resources = context.getResources();
                metrics = new DisplayMetrics();
                if (resources != null) {
                    metrics = resources.getDisplayMetrics();
                }
            }
        }
        // Small means a known screen height of at most 500 pixels
        return context != null && metrics != null && metrics.heightPixels <= 500;
    }
}
