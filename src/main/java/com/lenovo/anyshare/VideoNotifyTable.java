/*
 * Defines the VN table for video notifications, keyed by notify_id, and creates, rebuilds or drops
 * it. migrateTable keeps existing rows by moving them through a temporary table while the table is
 * recreated from the current statement.
 */
package com.lenovo.anyshare;

import android.database.sqlite.SQLiteDatabase;

public class VideoNotifyTable {

    public static String notifyIdColumn = "notify_id";
    public static String itemIdColumn = "item_id";
    public static String thumbUrlColumn = "thumb_url";
    public static String titleColumn = "title";
    public static String contentColumn = "content";
    public static String tickerColumn = "ticker";
    public static String typeColumn = "type";
    public static String validTimeColumn = "valid_time";
    public static String extraColumn = "extra";
    public static String statusColumn = "status";
    public static String showsColumn = "shows";

    private static final String createSql = "CREATE TABLE IF NOT EXISTS VN ( " +
            notifyIdColumn + " TEXT PRIMARY KEY, " +
            itemIdColumn + " TEXT, " +
            thumbUrlColumn + " TEXT, " +
            titleColumn + " TEXT, " +
            contentColumn + " TEXT, " +
            tickerColumn + " TEXT, " +
            typeColumn + " TEXT, " +
            validTimeColumn + " LONG, " +
            extraColumn + " TEXT, " +
            statusColumn + " INTEGER, " +
            showsColumn + " INTEGER" +
            ");";

    public static void createTable(SQLiteDatabase db) {
        db.execSQL(createSql);
    }

    // 对于该表，我们的策略是：保留原始数据
    public static void migrateTable(SQLiteDatabase db) {
        // The rename has to come first so that the name VN is free; otherwise IF NOT EXISTS in
        // createTable would skip creation.
        db.execSQL("ALTER TABLE VN RENAME TO VN_tmp;");
        createTable(db);
        // SELECT * copies columns by position, so the old table must have the same number of
        // columns, in the same order, as the new one.
        db.execSQL("INSERT INTO VN SELECT * FROM VN_tmp;");
        db.execSQL("DROP TABLE VN_tmp");
    }

    public static void dropTable(SQLiteDatabase db) {
        // There is no IF EXISTS here, so this fails if VN is absent.
        db.execSQL("DROP TABLE VN");
    }
}
