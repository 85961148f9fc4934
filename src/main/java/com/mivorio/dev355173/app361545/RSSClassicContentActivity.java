/*
 * Shows the feed's entries in a ViewPager, starting at the position passed in the intent, with the
 * intent's link action deciding how each entry shows. It gets its entries from the same query and
 * order as the list, so a list position picks the same entry here. The cursor lives as long as the
 * activity and is closed in onDestroy.
 */
package com.mivorio.dev355173.app361545;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Swipes through the feed's entries, opened at the one that was tapped.
 */
public class RSSClassicContentActivity extends SherlockFragmentActivity {
    static final String EXTRA_POSITION = "com.mivorio.dev355173.app361545.POSITION";
    static final String EXTRA_LINK_ACTION = "com.mivorio.dev355173.app361545.LINK_ACTION";

    /**
     * Used when the intent carries no link action.
     */
    LinkAction contentMode = LinkAction.SHOW_RSS_CONTENT;
    private Cursor cursor;

    /**
     * The entry's content when it has some, else its description.
     */
    static String getContent(Cursor cursor) {
        String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
        // An empty string counts as missing: content "" with description "Short" gives "Short".
        if (content == null || content.equals("")) {
            content = cursor.getString(cursor.getColumnIndexOrThrow("description"));
        }
        return content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rss_content_pager);
        String mode = getIntent().getStringExtra(EXTRA_LINK_ACTION);
        if (mode != null) {
            // valueOf throws IllegalArgumentException for a name that is not a LinkAction
            // constant.
            contentMode = LinkAction.valueOf(mode);
        }
        cursor = RSSListActivity.queryEntries(this);
        ViewPager pager = (ViewPager) findViewById(R.id.rss_pager);
        pager.setAdapter(new RssCursorAdapter(this, this, getSupportFragmentManager(), cursor));
        // A missing position opens the first entry.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }

    @Override
    protected void onDestroy() {
        // The pager's adapter reads this cursor, so it is closed only as the activity goes.
        cursor.close();
        super.onDestroy();
    }
}
