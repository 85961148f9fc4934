/*
 * Relays a web view's load progress to the owning activity. Below 100 it sets showProgressOnMenu
 * and calls showProgress; at 100 it clears the flag and calls hideProgress. The flag is set first
 * so that those calls see it.
 */
package com.mivorio.dev355173.app361545;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's loading progress on the refresh item of Facebook41994.
 */
final class Facebook41994ChromeClient extends WebChromeClient {
    final Facebook41994 activity;

    Facebook41994ChromeClient(Facebook41994 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress < 100) {
            activity.showProgressOnMenu = true;
            activity.showProgress();
        } else {
            activity.showProgressOnMenu = false;
            activity.hideProgress();
        }
    }
}
