/*
 * Stores feed entries in one SQLite table behind a content provider. A UriMatcher tells the whole
 * table from a single row, and where and whereArgs add an _id condition for a row URI to queries,
 * updates and deletes. bulkInsert merges a fetched feed by link inside one transaction. Every
 * write ends with a notice on CONTENT_URI, the URI that every returned cursor watches.
 */
package com.mivorio.dev236075.app240534;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The feed entries in SQLite, newest first. Every change notifies CONTENT_URI.
 */
public final class EntryProvider extends ContentProvider {
    private static final int ENTRIES = 1;
    private static final int ENTRY = 2;
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        uriMatcher.addURI(EntryContract.AUTHORITY, "entries", ENTRIES);
        // # matches digits only; any other URI, even an unknown one, is treated as the whole table
        // by getType, where and whereArgs.
        uriMatcher.addURI(EntryContract.AUTHORITY, "entries/#", ENTRY);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "entries.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE entries (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, summary TEXT,"
                        + " link TEXT, content TEXT, pubdate TEXT, thumb TEXT, media_link TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Any version change drops every stored entry and recreates the table empty.
                db.execSQL("DROP TABLE IF EXISTS entries");
                onCreate(db);
            }
        };
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return (uriMatcher.match(uri) == ENTRY) ? "vnd.android.cursor.item/vnd.mivorio.entry"
                : "vnd.android.cursor.dir/vnd.mivorio.entry";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query("entries", projection, where(uri, selection),
                whereArgs(uri, selectionArgs), null, null, (sortOrder != null) ? sortOrder : "_id DESC");
        // Every write notifies CONTENT_URI, so a cursor for a single entry hears about changes to
        // any row.
        cursor.setNotificationUri(getContext().getContentResolver(), EntryContract.CONTENT_URI);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert("entries", null, values);
        notifyChange();
        return ContentUris.withAppendedId(EntryContract.CONTENT_URI, id);
    }

    /**
     * Replaces the whole feed with values, given in feed order, in one change. An entry whose link
     * was there before keeps its id, so a list can keep it in place; the others are added last
     * first, so that the feed's first item gets the highest id.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] links = new String[values.length];
        StringBuilder placeholders = new StringBuilder();
        db.beginTransaction();
        try {
            // Walking backwards inserts the last feed item first. Example: an empty table and a
            // feed A, B, C store C as 1, B as 2 and A as 3, and the default _id DESC order then
            // returns A, B, C.
            for (int i = values.length - 1; i >= 0; i--) {
                links[i] = values[i].getAsString("link");
                // A row with the same link is updated in place and keeps its _id; a new row is
                // inserted only when none matched.
                if (db.update("entries", values[i], "link=?", new String[]{links[i]}) == 0) {
                    db.insert("entries", null, values[i]);
                }
                placeholders.append((placeholders.length() == 0) ? "?" : ",?");
            }
            // Rows whose link is not in this feed are removed, so the table ends up holding only
            // this feed's items; the placeholder count always equals the number of links.
            db.delete("entries", "link NOT IN (" + placeholders + ")", links);
            // Without this mark endTransaction rolls back, so an exception anywhere above leaves
            // the table as it was; the single notice comes only after commit.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyChange();
        return values.length;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update("entries", values, where(uri, selection),
                whereArgs(uri, selectionArgs));
        notifyChange();
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete("entries", where(uri, selection), whereArgs(uri, selectionArgs));
        notifyChange();
        return count;
    }

    private static String where(Uri uri, String selection) {
        // For a row URI the caller's selection is joined with _id=? by AND; e.g. entries/7 with
        // title=? gives (title=?) AND (_id=?).
        return (uriMatcher.match(uri) == ENTRY) ? DatabaseUtils.concatenateWhere(selection, "_id=?") : selection;
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        // The id from the last path segment goes after the caller's arguments, matching the
        // placeholder order; e.g. args [x] for entries/7 become [x, 7].
        return (uriMatcher.match(uri) == ENTRY)
                ? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()})
                : selectionArgs;
    }

    private void notifyChange() {
        getContext().getContentResolver().notifyChange(EntryContract.CONTENT_URI, null);
    }
}
