/*
 * Keeps every feed's entries in one SQLite table and serves them through the content resolver. The
 * URI argument is never examined: every query, insert, update and delete works on the entries
 * table with the caller's selection. Each write notifies CONTENT_URI and each returned cursor
 * watches it, which is how RSSListActivity learns that RssService has stored new entries.
 */
package com.mivorio.dev355173.app361545;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stores the feeds' entries in SQLite, behind one entries URI.
 */
public final class RssProvider extends ContentProvider {
    static final String AUTHORITY = "com.mivorio.dev355173.app361545.rss";
    static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/entries");
    static final String FEED = "feed";
    /** Newest first; the list and the pager show entries in this order. */
    static final String SORT_ORDER = "pubdate DESC, _id ASC";
    private static final String TABLE = "entries";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // Version 1 with an empty onUpgrade: the table is created once, and raising the version
        // would change nothing.
        helper = new SQLiteOpenHelper(getContext(), "rss.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + FEED
                        + " TEXT, title TEXT, link TEXT, guid TEXT, description TEXT, content TEXT,"
                        + " pubdate TEXT, media_link TEXT, thumb TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // The database opens at the first getReadableDatabase or getWritableDatabase call, not
        // here.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
        // Cursors watch CONTENT_URI itself, so notifyChange there reaches every cursor this
        // provider returned, whatever URI it was queried with.
        cursor.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        notifyChange();
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
        notifyChange();
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
        notifyChange();
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports the directory type, matching the single table.
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".entry";
    }

    private void notifyChange() {
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
    }
}
