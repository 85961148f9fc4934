/*
 * Links page loading to the owning activity. Each finished page sets its ready flag, and any load
 * error calls showDialog(0), which goes through the activity's onCreateDialog for id 0.
 */
package com.mivorio.dev355173.app361545;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Marks Facebook41997 ready when its page has loaded and shows dialog 0 when it fails.
 */
final class Facebook41997WebClient extends WebViewClient {
    final Facebook41997 activity;

    Facebook41997WebClient(Facebook41997 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.ready = true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.showDialog(0);
    }
}
