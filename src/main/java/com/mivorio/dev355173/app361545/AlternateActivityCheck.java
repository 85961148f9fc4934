/*
 * ActivityChecker variant that reports itself unsupported and not installed for every activity;
 * its execute step does nothing.
 */
package com.mivorio.dev355173.app361545;

import android.app.Activity;

public final class AlternateActivityCheck extends ActivityChecker {

    @Override
    protected final boolean isSupported() {
        return false;
    }

    @Override
    protected final boolean isInstalled(Activity activity) {
        return false;
    }

    @Override
    protected final void execute() {
    }
}
