/*
 * Tests PullToRefreshListView gestures, RssService fetching and RSSListActivity under Robolectric.
 * layOut gives views a 480 by 800 frame, pull replays a one-finger drag, and settle lets the
 * wall-clock header scroller run. serve and count are shared with the other tests: serve provides
 * a loopback HTTP server, and count reads how many rows are stored for a feed address.
 */
package com.mivorio.dev355173.app361545;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** Drags down from the top by distance pixels and lets go. */
    static void pull(View view, int distance) {
        long time = SystemClock.uptimeMillis();
        // The first move is 40 pixels and the last reaches 100 plus distance, so the whole drag
        // covers distance pixels.
        int[] ys = { 100, 140, 100 + distance };
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 240, ys[0], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 240, ys[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 240, ys[2], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, 240, ys[2], 0));
    }

    /** HeaderScroller runs on the wall clock, so real time has to pass. */
    static void settle() {
        // Thirty rounds of a 10 ms sleep plus a 16 ms looper idle give about 300 ms of real time
        // for the scroller to finish.
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void pullingPastTheHeaderRefreshesAndCompletionReturnsIt() {
        PullToRefreshListView view = new PullToRefreshListView(RuntimeEnvironment.getApplication(), null);
        final int[] refreshes = { 0 };
        view.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                refreshes[0]++;
            }
        });
        layOut(view);
        View progress = view.findViewById(R.id.pull_to_refresh_progress);

        // A pull of just the header's height starts no refresh and springs back to scroll 0.
        pull(view, view.header.getHeight());
        settle();
        assertEquals(0, refreshes[0]);
        assertEquals(0, view.getScrollY());

        // A pull of three header heights plus 60 pixels is far enough to start a refresh, and the
        // listener fires during the gesture itself.
        pull(view, 3 * view.header.getHeight() + 60);
        assertEquals(1, refreshes[0]);
        assertTrue(view.isRefreshing());
        assertEquals(View.VISIBLE, progress.getVisibility());
        settle();
        // While refreshing, the view rests scrolled by minus the header height, so the header
        // stays in view.
        assertEquals(-view.header.getHeight(), view.getScrollY());

        // Completion hides the progress view, restores the pull label and scrolls back to 0, once
        // the scroller has settled.
        view.onRefreshComplete();
        settle();
        assertFalse(view.isRefreshing());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(view.getContext().getString(R.string.pull_to_refresh_pull_label),
                ((TextView) view.findViewById(R.id.pull_to_refresh_text)).getText().toString());
        assertEquals(0, view.getScrollY());
    }

    @Test
    public void serviceStoresAServedFeedAndToastsWhenTheFetchFails() throws Exception {
        HttpServer server = serve("/feed.xml", FeedTest.RSS.getBytes("UTF-8"));
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // onHandleIntent is called directly on the test thread, so the rows are stored by the
            // time it returns.
            RssService service = Robolectric.buildIntentService(RssService.class).create().get();
            service.onHandleIntent(new Intent().putExtra(RssService.EXTRA_FEED_URL, base + "/feed.xml"));
            assertEquals(2, count(base + "/feed.xml"));
            // Idling delivers any toast posted to the main looper before the check.
            ShadowLooper.idleMainLooper();
            assertNull(ShadowToast.getLatestToast());

            service.onHandleIntent(new Intent().putExtra(RssService.EXTRA_FEED_URL, base + "/missing.xml"));
            ShadowLooper.idleMainLooper();
            assertEquals(service.getString(R.string.rss_fetch_failed), ShadowToast.getTextOfLatestToast());
            assertEquals(0, count(base + "/missing.xml"));
        } finally {
            server.stop(0);
        }
    }

    /** A local HTTP server that serves body at path; other paths answer 404. */
    static HttpServer serve(String path, final byte[] body) throws java.io.IOException {
        // Port 0 lets the system pick a free port, which callers read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            // The body length is sent in advance as the content length.
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
        return server;
    }

    static int count(String feedUrl) {
        android.database.Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(RssProvider.CONTENT_URI, null, "feed = ?", new String[] { feedUrl }, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void theListShowsStoredEntriesAndAPullFetchesTheFeed() throws Exception {
        // With nothing stored, opening the list starts RssService for the configured feed address.
        RSSListActivity empty = Robolectric.buildActivity(RSSListActivity.class).setup().get();
        Intent fetch = shadowOf(empty).getNextStartedService();
        assertEquals(RssService.class.getName(), fetch.getComponent().getClassName());
        assertEquals(empty.getString(R.string.rss_feed_url), fetch.getStringExtra(RssService.EXTRA_FEED_URL));

        String feedUrl = empty.getString(R.string.rss_feed_url);
        // Rows stored before the activity opens mean that no fetch is started.
        FeedTest.parse(feedUrl, FeedTest.RSS);
        RSSListActivity activity = Robolectric.buildActivity(RSSListActivity.class).setup().get();
        assertNull(shadowOf(activity).getNextStartedService());
        PullToRefreshListView pullView = (PullToRefreshListView) activity.findViewById(R.id.rss_list);
        layOut(pullView);
        ListView list = pullView.getRefreshableView();
        assertEquals(2, list.getChildCount());
        // Newest first
        assertEquals("Second", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        // The second line of each row shows pubdate as stored.
        assertEquals("2025-06-04 08:00:00", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());

        pull(pullView, 3 * pullView.header.getHeight() + 60);
        assertTrue(pullView.isRefreshing());
        fetch = shadowOf(activity).getNextStartedService();
        assertNotNull(fetch);
        assertEquals(feedUrl, fetch.getStringExtra(RssService.EXTRA_FEED_URL));

        // Storing a one-item feed and idling the looper ends the refresh, and the adapter then
        // holds one row, so a new parse replaces the feed's earlier rows.
        FeedTest.parse(feedUrl, FeedTest.RSS_HEAD + "<item><title>Only</title></item></channel></rss>");
        ShadowLooper.idleMainLooper();
        assertFalse(pullView.isRefreshing());
        assertEquals(1, list.getAdapter().getCount());
    }
}
