/*
 * Tests the entry screens on two stored entries: the pager opening at a given position, the
 * content falling back to the description, the list's tap routes for each LinkAction, and the
 * WebView client's handling of page loads and links. storeEntries parses an RSS string through
 * FeedTest.parse into the provider. openAt builds RSSClassicContentActivity for a position and
 * mode and returns the fragment shown there. Because SORT_ORDER puts newest first, position 0 is
 * the entry titled Newer and position 1 the one titled Older.
 */
package com.mivorio.dev355173.app361545;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    /** Stores two entries for the news feed, one and three hours old. */
    static String storeEntries() throws Exception {
        // Locale.US keeps the day and month names in English, as RSS dates are written.
        SimpleDateFormat rfc822 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        // Ages of 3 h 1 min and 1 h 1 min: the spare minute keeps each age past the whole hour
        // after the formatted date drops its milliseconds.
        long now = System.currentTimeMillis();
        // The feed address must be rss_feed_url, since queryEntries returns only that feed's
        // entries.
        String feedUrl = RuntimeEnvironment.getApplication().getString(R.string.rss_feed_url);
        FeedTest.parse(feedUrl, FeedTest.RSS_HEAD
                + "<item><title>Older</title><link>http://example.org/older</link><description>Old text</description>"
                + "<pubDate>" + rfc822.format(new Date(now - 3 * 3600000L - 60000L)) + "</pubDate></item>"
                + "<item><title>Newer</title><link>http://example.org/newer</link><description>New text</description>"
                + "<pubDate>" + rfc822.format(new Date(now - 3600000L - 60000L)) + "</pubDate></item></channel></rss>");
        return feedUrl;
    }

    /**
     * Builds the activity from the same extras RSSListActivity.openEntry sends, then finds the
     * fragment for the entry at position.
     */
    static RSSContentFragment openAt(int position, LinkAction mode) {
        Intent intent = new Intent().putExtra(RSSClassicContentActivity.EXTRA_POSITION, position)
                .putExtra(RSSClassicContentActivity.EXTRA_LINK_ACTION, mode.name());
        RSSClassicContentActivity activity = Robolectric.buildActivity(RSSClassicContentActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.rss_pager);
        // The pager must already sit at the requested position once setup returns.
        assertEquals(position, pager.getCurrentItem());
        Cursor cursor = RSSListActivity.queryEntries(activity);
        // Queried again because the activity's cursor is private; same query and order, so same
        // row.
        cursor.moveToPosition(position);
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        cursor.close();
        // The tag follows FragmentPagerAdapter's naming, with the pager id and the entry's _id as
        // the item id, so this lookup succeeds only while the pager's adapter uses row ids as item
        // ids.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.rss_pager + ":" + id);
        return (RSSContentFragment) fragment;
    }

    @Test
    public void thePagerOpensAtTheTappedEntryWithItsTitleAndRelativeDate() throws Exception {
        storeEntries();
        // Position 1 is the older entry, so its link becomes the base URL, and its description
        // fills in because the item has no content.
        RSSContentFragment fragment = openAt(1, LinkAction.SHOW_RSS_CONTENT);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) fragment.getView().findViewById(R.id.rss_webview))
                .getLastLoadDataWithBaseURL();
        assertEquals("http://example.org/older", page.baseUrl);
        assertTrue(page.data, page.data.contains("Older"));
        // The date is shown relative to now; an age of 3 hours and 1 minute reads as 3 hours ago.
        assertTrue(page.data, page.data.contains("3 hours ago"));
        assertTrue(page.data, page.data.contains("Old text"));

        // In OPEN_LINK_IN_APP mode the WebView loads the link of position 0, the newer entry,
        // instead of HTML.
        fragment = openAt(0, LinkAction.OPEN_LINK_IN_APP);
        assertEquals("http://example.org/newer",
                shadowOf((WebView) fragment.getView().findViewById(R.id.rss_webview)).getLastLoadedUrl());
    }

    @Test
    public void contentFallsBackToTheDescription() {
        // The rows cover real content, an empty string and null, each with the same description.
        MatrixCursor cursor = new MatrixCursor(new String[] { "content", "description" });
        cursor.addRow(new Object[] { "Full", "Short" });
        cursor.addRow(new Object[] { "", "Short" });
        cursor.addRow(new Object[] { null, "Short" });
        cursor.moveToPosition(0);
        assertEquals("Full", RSSClassicContentActivity.getContent(cursor));
        cursor.moveToPosition(1);
        assertEquals("Short", RSSClassicContentActivity.getContent(cursor));
        cursor.moveToPosition(2);
        assertEquals("Short", RSSClassicContentActivity.getContent(cursor));
    }

    @Test
    public void eachLinkActionOpensTheEntryItsWay() throws Exception {
        storeEntries();
        RSSListActivity activity = Robolectric.buildActivity(RSSListActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.rss_list)).getRefreshableView();
        NewsListTest.layOut(list);
        // Row 1 is clicked with id 0; only the position reaches the intent, which also carries the
        // rss_link_action setting by name.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RSSClassicContentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra(RSSClassicContentActivity.EXTRA_POSITION, -1));
        assertEquals(activity.getString(R.string.rss_link_action), started.getStringExtra(RSSClassicContentActivity.EXTRA_LINK_ACTION));

        // openEntry is called directly so that each LinkAction is tested whatever the setting
        // says.
        activity.openEntry(LinkAction.OPEN_LINK_IN_APP, 0);
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RSSClassicContentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("OPEN_LINK_IN_APP", started.getStringExtra(RSSClassicContentActivity.EXTRA_LINK_ACTION));

        // The browser route reads the link from the adapter's cursor, so position 0 gives the
        // newer entry's link in an ACTION_VIEW intent.
        activity.openEntry(LinkAction.OPEN_LINK_IN_BROWSER, 0);
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://example.org/newer", started.getDataString());
    }

    @Test
    public void entryLinksGoToTheDialerAViewerOrTheWebView() throws Exception {
        storeEntries();
        RSSContentFragment fragment = openAt(0, LinkAction.SHOW_RSS_CONTENT);
        WebView webView = (WebView) fragment.getView().findViewById(R.id.rss_webview);
        ShadowWebView shadow = shadowOf(webView);
        WebViewClient client = shadow.getWebViewClient();
        // Starts are recorded on the fragment's activity, so that activity's shadow is read below.
        android.app.Activity activity = fragment.getActivity();

        // Calling the client by hand shows it reaches onLoadStarted and onLoadFinished, which show
        // and hide the progress bar.
        client.onPageStarted(webView, "http://example.org/newer", null);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.rss_progress).getVisibility());
        client.onPageFinished(webView, "http://example.org/newer");
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.rss_progress).getVisibility());

        // A tel address returns true, so the WebView does not load it, and a dial intent starts
        // instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:123"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        // A mailto address starts an activity whose data is the full address.
        client.shouldOverrideUrlLoading(webView, "mailto:a@example.org");
        assertEquals("mailto:a@example.org", shadowOf(activity).getNextStartedActivity().getDataString());

        // No known hit: the page stays in the WebView.
        shadow.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        // setHitTestResult sets what the WebView reports as tapped; with UNKNOWN_TYPE the client
        // loads the address in place.
        client.shouldOverrideUrlLoading(webView, "http://example.org/next");
        assertEquals("http://example.org/next", shadow.getLastLoadedUrl());
        // A tapped link is handed on; an asset stays.
        shadow.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "x"));
        // The hit result stays SRC_ANCHOR_TYPE for both calls below, so only the address decides
        // where each goes.
        client.shouldOverrideUrlLoading(webView, "http://example.org/other");
        assertEquals("http://example.org/other", shadowOf(activity).getNextStartedActivity().getDataString());
        client.shouldOverrideUrlLoading(webView, "file:///android_asset/page.html");
        assertEquals("file:///android_asset/page.html", shadow.getLastLoadedUrl());
    }
}
