/*
 * Defines the HI history table, with an auto-incrementing integer id and a text item id, and
 * creates it only if it is not already there.
 */
package com.lenovo.anyshare;

import android.database.sqlite.SQLiteDatabase;

public class HistoryDbSchema {

    public static String idColumn = "id";
    public static String itemIdColumn = "item_id";

    private static final String createSql = "CREATE TABLE IF NOT EXISTS HI ( " +
            idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
            itemIdColumn + " TEXT );";

    public static void createTable(SQLiteDatabase db) {
        db.execSQL(createSql);
    }
}
