/*
 * Keeps two SQLite tables. An open helper instance does single-row inserts and deletes, while the
 * static readers open their own helper at version 1, query, and close it. Any version bump drops
 * and recreates both tables, so every saved row is lost on upgrade.
 */
package com.drasavik.storydownloader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.drasavik.storydownloader.model.BookmarkItem;
import com.drasavik.storydownloader.model.HistoryItem;

import java.util.ArrayList;

/**
 * The browser's bookmarks and history: BookmarkTable (_id, title, book_url) and HistoryTable
 * (_id, title, url, timeInMilliSeconds). The browser adds a loaded page with addHistory, and its
 * menu's bookmark item looks the page up in getBookmarks, then calls addBookmark or
 * deleteBookmark.
 */
public class HistoryDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "HistoryDB";

    /**
     * The version goes to SQLiteOpenHelper, and a value higher than the stored one triggers
     * onUpgrade.
     */
    public HistoryDbHelper(Context context, int version) {
        super(context, DATABASE_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising, which getBookmarks relies on to sort newest first.
        db.execSQL("CREATE TABLE BookmarkTable (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, book_url TEXT)");
        db.execSQL("CREATE TABLE HistoryTable (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT, timeInMilliSeconds INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops both tables whatever the old and new versions are, then rebuilds them empty.
        db.execSQL("DROP TABLE IF EXISTS BookmarkTable");
        db.execSQL("DROP TABLE IF EXISTS HistoryTable");
        onCreate(db);
    }

    /** Adds a visited page, stamped with the current time. */
    public long addHistory(String title, String url) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url);
        // Stored as epoch milliseconds.
        values.put("timeInMilliSeconds", System.currentTimeMillis());
        // insert returns the new row id, or -1 when the row could not be written.
        return getWritableDatabase().insert("HistoryTable", null, values);
    }

    public long addBookmark(String title, String url) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("book_url", url);
        // Nothing checks for an existing row with this url, so one page can be stored more than
        // once; deleteBookmark then removes every copy.
        return getWritableDatabase().insert("BookmarkTable", null, values);
    }

    /** Removes every bookmark of this url. */
    public int deleteBookmark(String url) {
        // Returns the number of rows removed, which is 0 when the url was not bookmarked.
        return getWritableDatabase().delete("BookmarkTable", "book_url = ?", new String[]{url});
    }

    /** The bookmarks, newest first. */
    public static ArrayList<BookmarkItem> getBookmarks(Context context) {
        ArrayList<BookmarkItem> bookmarks = new ArrayList<>();
        // Each call opens a new helper at version 1 and closes it before returning.
        HistoryDbHelper helper = new HistoryDbHelper(context, 1);
        // Sorting by _id in descending order puts the last inserted bookmark first.
        Cursor cursor = helper.getReadableDatabase().query("BookmarkTable", new String[]{"_id", "title", "book_url"}, null, null, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            // Columns are read by their index in the projection: 0 is _id, 1 is title and 2 is
            // book_url.
            bookmarks.add(new BookmarkItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        // The cursor and the helper are both closed, so the returned list holds plain values only.
        helper.close();
        return bookmarks;
    }

    /** The same rows as getBookmarks, as the list items of the bookmarks screen. */
    public static ArrayList<HistoryItem> getAllBookmarks(Context context) {
        ArrayList<HistoryItem> bookmarks = new ArrayList<>();
        for (BookmarkItem item : getBookmarks(context)) {
            // Copies each BookmarkItem field by field and keeps the newest-first order.
            bookmarks.add(new HistoryItem(item.getId(), item.getTitle(), item.getUrl()));
        }
        return bookmarks;
    }
}
