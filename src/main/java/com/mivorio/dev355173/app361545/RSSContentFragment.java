/*
 * Shows one feed entry in a WebView, built from the values newInstance puts in the fragment's
 * arguments. In OPEN_LINK_IN_APP mode the WebView loads the entry's link; in every other mode it
 * renders the title, date and content as HTML. RssLinkWebViewClient is given this fragment and
 * reports page loads through onLoadStarted and onLoadFinished, which show and hide the progress
 * bar.
 */
package com.mivorio.dev355173.app361545;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * One entry: its title, date and content, or the page its link names.
 */
public class RSSContentFragment extends Fragment {
    private static final String TITLE = "title";
    private static final String LINK = "link";
    private static final String CONTENT = "content";
    private static final String DATE = "date";
    private static final String MODE = "mode";

    boolean pageLoading;
    private ProgressBar progress;

    /**
     * The values go into the arguments bundle, which the system keeps when it recreates the
     * fragment; the mode is stored by name and read back with valueOf.
     */
    static RSSContentFragment newInstance(String title, String link, String content, String date, LinkAction mode) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(LINK, link);
        args.putString(CONTENT, content);
        args.putString(DATE, date);
        args.putString(MODE, mode.name());
        RSSContentFragment fragment = new RSSContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rss_content, container, false);
        progress = (ProgressBar) view.findViewById(R.id.rss_progress);
        WebView webView = (WebView) view.findViewById(R.id.rss_webview);
        webView.setWebViewClient(new RssLinkWebViewClient(this));

        Bundle args = getArguments();
        String link = args.getString(LINK);
        if (LinkAction.valueOf(args.getString(MODE)) == LinkAction.OPEN_LINK_IN_APP) {
            webView.loadUrl(link);
        } else {
            // The title and date are HTML-escaped, while the content goes in as markup.
            String html = "<h2>" + TextUtils.htmlEncode(args.getString(TITLE)) + "</h2><p><small>"
                    + TextUtils.htmlEncode(args.getString(DATE)) + "</small></p>" + args.getString(CONTENT);
            // Using the link as base URL lets relative addresses in the content resolve against
            // the entry's page.
            webView.loadDataWithBaseURL(link, html, "text/html", "utf-8", null);
        }
        return view;
    }

    void onLoadStarted() {
        // progress is set in onCreateView, so these may only run once the view exists.
        progress.setVisibility(View.VISIBLE);
    }

    void onLoadFinished() {
        progress.setVisibility(View.GONE);
    }
}
