/*
 * A single helper per process, built on the application context, with every query and write
 * synchronized on it. The VN schema and its migration come from VideoNotifyTable, and the NH and
 * NS tables are made here. insertItems writes each pulled item to VN and records its id in NH in
 * the same pass, which is what getHistoryBatch reads back.
 */
package com.lenovo.anyshare;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of the personal notifications: the pulled items (table VN), the ids pulled so far
 * (NH, sent back so the server does not send them again) and the status events not yet uploaded
 * (NS).
 */
public class NotifyDatabase extends SQLiteOpenHelper {

    private static final String NAME = "person_notify.db";
    private static final int VERSION = 1;

    /**
     * Created lazily by getInstance; the application context keeps an Activity from being held for
     * the life of the process.
     */
    private static NotifyDatabase instance;

    public static synchronized NotifyDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new NotifyDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private NotifyDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        VideoNotifyTable.createTable(db);
        // notify_id is the key, so NH has one row per id and a re-pulled id only moves its
        // pull_time.
        db.execSQL("CREATE TABLE IF NOT EXISTS NH (notify_id TEXT PRIMARY KEY, pull_time LONG);");
        // The autoincrement id keeps the events in the order they were stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS NS (id INTEGER PRIMARY KEY AUTOINCREMENT, event TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // With VERSION at 1 this runs only once VERSION is raised, and it touches VN only; NH and
        // NS keep their first schema.
        VideoNotifyTable.migrateTable(db);
    }

    /** Up to limit items with the given status (0 new, 1 shown), oldest first. */
    public synchronized List<VideoNotifyItem> queryItems(int status, int limit) {
        List<VideoNotifyItem> items = new ArrayList<>();
        // Ordering by rowid returns rows in insertion order; the limit is passed as text, as query
        // expects.
        try (Cursor cursor = getReadableDatabase().query("VN", null, VideoNotifyTable.statusColumn + " = ?",
                new String[]{String.valueOf(status)}, null, null, "rowid", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                items.add(new VideoNotifyItem(cursor));
            }
        }
        return items;
    }

    public synchronized VideoNotifyItem getItem(String notifyId) {
        try (Cursor cursor = getReadableDatabase().query("VN", null, VideoNotifyTable.notifyIdColumn + " = ?",
                new String[]{notifyId}, null, null, null)) {
            // Returns the first matching row, or null when the id is unknown.
            return cursor.moveToFirst() ? new VideoNotifyItem(cursor) : null;
        }
    }

    public synchronized void insertItems(List<VideoNotifyItem> items) {
        SQLiteDatabase db = getWritableDatabase();
        // One timestamp for the whole batch, so every id pulled together shares the same pull_time
        // in NH.
        long now = System.currentTimeMillis();
        for (VideoNotifyItem item : items) {
            // If the row clashes with one already stored, the insert is skipped and the stored
            // item is kept, but the NH row below is still written.
            db.insertWithOnConflict("VN", null, item.toContentValues(), SQLiteDatabase.CONFLICT_IGNORE);
            ContentValues history = new ContentValues();
            history.put("notify_id", item.notifyId);
            history.put("pull_time", now);
            // REPLACE refreshes pull_time for an id pulled before.
            db.insertWithOnConflict("NH", null, history, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public synchronized void updateItem(VideoNotifyItem item) {
        // Matches on notifyId only; an item not in VN changes nothing and is not inserted.
        getWritableDatabase().update("VN", item.toContentValues(), VideoNotifyTable.notifyIdColumn + " = ?",
                new String[]{item.notifyId});
    }

    public synchronized void deleteItem(String notifyId) {
        getWritableDatabase().delete("VN", VideoNotifyTable.notifyIdColumn + " = ?", new String[]{notifyId});
    }

    public synchronized void insertStatus(NotifyStatusEvent event) {
        ContentValues values = new ContentValues();
        // Each event is stored whole as its JSON text.
        values.put("event", event.toJson().toString());
        getWritableDatabase().insert("NS", null, values);
    }

    /** The ids of the last limit pulls, newest first, and when the last pull was. */
    public synchronized NotifyBatch getHistoryBatch(int limit) {
        NotifyBatch batch = new NotifyBatch();
        // Example: pull_times 10, 20, 20 and 30 with limit 3 give the ids at 30, 20 and 20 and a
        // lastPullTime of 30. An empty table leaves the batch with no ids and its default time.
        try (Cursor cursor = getReadableDatabase().query("NH", new String[]{"notify_id", "pull_time"}, null, null,
                null, null, "pull_time DESC", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                batch.pulledIds.add(cursor.getString(0));
                batch.lastPullTime = Math.max(batch.lastPullTime, cursor.getLong(1));
            }
        }
        return batch;
    }
}
