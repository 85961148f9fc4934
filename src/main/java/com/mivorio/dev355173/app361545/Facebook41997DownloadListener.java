/*
 * Turns any download the web view starts into an ACTION_VIEW intent for its URL, so another app
 * handles the file; the user agent, disposition, type and length are ignored.
 */
package com.mivorio.dev355173.app361545;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download in Facebook41997 to the app that views it.
 */
final class Facebook41997DownloadListener implements DownloadListener {
    final Facebook41997 activity;

    Facebook41997DownloadListener(Facebook41997 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
