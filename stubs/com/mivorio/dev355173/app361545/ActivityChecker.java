package com.mivorio.dev355173.app361545;

import android.app.Activity;

/**
 * Stand-in for the ad service's interstitial base. Subclasses say whether the interstitial is
 * supported and installed; show runs it only when both hold.
 */
public abstract class ActivityChecker {
    protected abstract boolean isSupported();

    protected abstract boolean isInstalled(Activity activity);

    protected abstract void execute();

    public boolean show(Activity activity) {
        if (isSupported() && isInstalled(activity)) {
            execute();
            return true;
        }
        return false;
    }

    public void dismiss() {
    }
}
