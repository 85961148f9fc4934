/*
 * Ties a content fragment to its WebView's page events and routes navigation. Page start and
 * finish set the fragment's loading flag before calling its matching callback. Dial, mail, map and
 * store URLs go to outside apps. Other URLs open through UrlOpener when the WebView reports a hit
 * element, and otherwise load in place.
 */
package com.mivorio.dev355173.app361545;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RssLinkWebViewClient extends WebViewClient {

    final RSSContentFragment fragment;

    RssLinkWebViewClient(final RSSContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.pageLoading = false;
        fragment.onLoadFinished();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        fragment.pageLoading = true;
        fragment.onLoadStarted();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // tel: opens the dialer; if that throws, for instance when no activity handles it, the URL
        // loads in the WebView instead.
        if (url.startsWith("tel:")) {
            try {
                Intent tel = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                fragment.startActivity(tel);
            } catch (Exception ex) {
                view.loadUrl(url);
            }
        } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                fragment.startActivity(i);
            } catch (Exception e) {
                view.loadUrl(url);
            }
        } else {
            boolean open = false;
            // A hit-test type other than UNKNOWN_TYPE means an element on the page was hit; a null
            // result or UNKNOWN_TYPE keeps the URL in the WebView.
            WebView.HitTestResult hr = view.getHitTestResult();
            if (hr != null && hr.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
                open = true;
            }
            if (open) {
                try {
                    // Asset URLs always load in place; other URLs go to UrlOpener and fall back to
                    // the WebView if no activity handles them or anything else throws.
                    if (!URLUtil.isAssetUrl(url)) {
                        try {
                            UrlOpener.openUrl( view.getContext(), url );
                        } catch (ActivityNotFoundException ex) {
                            view.loadUrl(url);
                        }
                    } else {
                        view.loadUrl(url);
                    }
                } catch (Exception ex) {
                    view.loadUrl(url);
                }
            } else {
                view.loadUrl(url);
            }
        }
        // Returning true tells the WebView this method handled the URL, so every branch above must
        // load it or hand it off itself.
        return true;
    }
}
