/*
 * Builds, but does not show, an alert with the page-load error text and a single OK button whose
 * null listener just dismisses it.
 */
package com.mivorio.dev355173.app361545;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the dialog that a web section shows when its page fails to load.
 */
final class DialogFactory {
    static Dialog createDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.page_load_error)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
