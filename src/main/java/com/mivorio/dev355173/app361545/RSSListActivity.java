/*
 * Lists the stored entries of the feed named by rss_feed_url and keeps the list in step with the
 * provider. A pull, or an empty store at start, starts RssService. The service writes entries
 * through RssProvider, whose change notice reaches entriesObserver; the observer swaps in a fresh
 * cursor and ends the refresh. A tap opens the entry as the rss_link_action setting says, either
 * in RSSClassicContentActivity at the same position or by its link.
 */
package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The news section: the feed's stored entries, refreshed by pulling the list down.
 */
public class RSSListActivity extends SherlockActivity implements RefreshListener, AdapterView.OnItemClickListener {
    private PullToRefreshListView pullToRefreshList;
    private SimpleCursorAdapter adapter;
    private String feedUrl;

    /**
     * The Handler is made on the main thread while the activity is constructed, so onChange runs
     * there and may touch the views.
     */
    private final ContentObserver entriesObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // changeCursor closes the old cursor after the swap, so each notice leaves one cursor
            // open.
            adapter.changeCursor(queryEntries(RSSListActivity.this));
            pullToRefreshList.onRefreshComplete();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rss_list);
        feedUrl = getString(R.string.rss_feed_url);

        pullToRefreshList = (PullToRefreshListView) findViewById(R.id.rss_list);
        pullToRefreshList.setOnRefreshListener(this);
        pullToRefreshList.setEmptyView(findViewById(R.id.rss_empty));
        ListView list = pullToRefreshList.getRefreshableView();
        Cursor cursor = queryEntries(this);
        adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, cursor,
                new String[] { "title", "pubdate" }, new int[] { android.R.id.text1, android.R.id.text2 }, 0);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);

        // Registered with descendants, so a change to any URI under the entries URI also arrives.
        getContentResolver().registerContentObserver(RssProvider.CONTENT_URI, true, entriesObserver);
        // A first run with nothing stored fetches at once, without waiting for a pull.
        if (cursor.getCount() == 0) {
            onRefresh();
        }
    }

    /**
     * The feed's stored entries, in the order the list and the pager show them.
     */
    static Cursor queryEntries(Context context) {
        // Both the list and RSSClassicContentActivity call this, so a list position and a pager
        // position name the same entry.
        return context.getContentResolver().query(RssProvider.CONTENT_URI, null, RssProvider.FEED + " = ?",
                new String[] { context.getString(R.string.rss_feed_url) }, RssProvider.SORT_ORDER);
    }

    @Override
    public void onRefresh() {
        startService(new Intent(this, RssService.class).putExtra(RssService.EXTRA_FEED_URL, feedUrl));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openEntry(LinkAction.valueOf(getString(R.string.rss_link_action)), position);
    }

    void openEntry(LinkAction action, int position) {
        // The switch goes through ActionSwitchMap's table, indexed by ordinal. EntryTest expects
        // SHOW_RSS_CONTENT and OPEN_LINK_IN_APP to reach the pager and OPEN_LINK_IN_BROWSER to
        // reach the link. A value that maps to no arm here starts nothing.
        switch (ActionSwitchMap.LINK_ACTION_CASES[action.ordinal()]) {
            case 1:
            case 2:
                startActivity(new Intent(this, RSSClassicContentActivity.class)
                        .putExtra(RSSClassicContentActivity.EXTRA_POSITION, position)
                        .putExtra(RSSClassicContentActivity.EXTRA_LINK_ACTION, action.name()));
                break;
            case 3:
                // The adapter's cursor is in list order, so moving it to the tapped position finds
                // that row's link.
                Cursor cursor = adapter.getCursor();
                cursor.moveToPosition(position);
                UrlOpener.openUrl(this, cursor.getString(cursor.getColumnIndexOrThrow("link")));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no later notice swaps a cursor into the adapter;
        // changeCursor(null) then closes the current cursor.
        getContentResolver().unregisterContentObserver(entriesObserver);
        adapter.changeCursor(null);
        super.onDestroy();
    }
}
