/*
 * Static helpers for the action bar of ActionBarSherlock activities. from finds the bar, or gives
 * null for an activity of neither Sherlock kind. applyHomeIcon accepts that null, so
 * applyHomeIcon(from(activity), getHomeIcon(activity)) works on any activity. configureActionBar
 * and setHomeIcon need a non-null bar. handleOptionsItem takes the item that an options-menu
 * callback receives.
 */
package com.mivorio.dev355173.app361545;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar set-up shared by the activities.
 */
final class ActionBarHelper {

    /**
     * The activity's ActionBarSherlock bar, or null when it has none.
     */
    static ActionBar from(Activity activity) {
        if (activity instanceof SherlockActivity) {
            return ((SherlockActivity) activity).getSupportActionBar();
        }
        if (activity instanceof SherlockFragmentActivity) {
            return ((SherlockFragmentActivity) activity).getSupportActionBar();
        }
        // A plain Activity lands here, which is why applyHomeIcon checks for null.
        return null;
    }

    /**
     * The icon resource the manifest gives the activity (or the application), 0 when none.
     */
    static int getHomeIcon(Activity activity) {
        try {
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getIconResource();
        } catch (PackageManager.NameNotFoundException e) {
            // Reached when the component is not in the manifest; the 0 then makes setHomeIcon
            // leave the icon alone.
            return 0;
        }
    }

    static void configureActionBar(ActionBar actionBar, boolean showTitle, boolean homeAsUp) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    /**
     * 0 leaves the icon as it is.
     */
    static void setHomeIcon(ActionBar actionBar, int icon) {
        if (icon != 0) {
            actionBar.setIcon(icon);
        }
    }

    static void applyHomeIcon(ActionBar actionBar, int icon) {
        if (actionBar != null) {
            setHomeIcon(actionBar, icon);
        }
    }

    /**
     * Home finishes the activity, which returns to the dashboard.
     */
    static boolean handleOptionsItem(Activity activity, MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
            // True tells the menu callback that the item was handled; any other id returns false
            // so the caller can deal with it.
            return true;
        }
        return false;
    }
}
