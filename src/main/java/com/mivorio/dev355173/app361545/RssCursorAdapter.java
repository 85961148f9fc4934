/*
 * Pager adapter that builds one content fragment per cursor row. It reads the link, title, content
 * and publication date, turns the date into relative time measured against now, and passes the
 * activity's content mode along.
 */
package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class RssCursorAdapter extends CursorPagerAdapter {

    final RSSClassicContentActivity activity;

    public RssCursorAdapter(final RSSClassicContentActivity activity, final Context context, final FragmentManager fm, Cursor cursor) {
        super(context, fm, cursor);
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(final Cursor cursor) {

        String link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        // Content is taken through the activity's static helper instead of a direct column read.
        String content = RSSClassicContentActivity.getContent(cursor);


        String date = cursor.getString(cursor.getColumnIndexOrThrow("pubdate"));

        // A null, empty or unparseable pubdate becomes an empty string, so the fragment always
        // receives a non-null date.
        if ((date != null) && (!date.equals(""))) {
            Date d = DateFormatter.parseDate(date);
            Date cd = new Date();
            if (d != null) {
                date = DateFormatter.formatRelativeTime(d, cd);
            } else {
                date = "";
            }
        } else {
            date = "";
        }


        return RSSContentFragment.newInstance(title, link, content, date, activity.contentMode);
    }
}
