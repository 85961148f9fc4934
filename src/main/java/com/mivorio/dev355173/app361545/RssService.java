/*
 * Downloads the feed whose address comes in EXTRA_FEED_URL and hands the stream to FeedParser,
 * which writes the entries through the content resolver. IntentService runs onHandleIntent on a
 * worker thread, one intent at a time, so the toast is posted to the main looper. Any exception, a
 * missing or malformed address among them, ends in that toast.
 */
package com.mivorio.dev355173.app361545;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the feed named in its intent and stores its entries. A failure is told in a toast.
 */
public class RssService extends IntentService {
    static final String EXTRA_FEED_URL = "com.mivorio.dev355173.app361545.FEED_URL";

    public RssService() {
        super("RssService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String feedUrl = intent.getStringExtra(EXTRA_FEED_URL);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(feedUrl).openConnection();
            // Both waits are capped at 15 seconds, so a stalled server ends in the failure toast.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            try {
                new FeedParser(getContentResolver(), feedUrl).parse(in);
            } finally {
                // Closed and disconnected whether or not parsing throws; a parse error still
                // reaches the catch below.
                in.close();
                connection.disconnect();
            }
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, getString(R.string.rss_fetch_failed)));
        }
        // Told either way, so the list stops refreshing.
        getContentResolver().notifyChange(RssProvider.CONTENT_URI, null);
    }
}
