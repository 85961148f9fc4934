/*
 * Turns any download the web view starts into an ACTION_VIEW intent for its URL, so another app
 * handles the file; the user agent, disposition, type and length are ignored.
 */
package com.mivorio.dev355173.app361545;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download in Facebook41995 to the app that views it.
 */
final class Facebook41995DownloadListener implements DownloadListener {
    final Facebook41995 activity;

    Facebook41995DownloadListener(Facebook41995 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
