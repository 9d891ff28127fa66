/*
 * Holds the column names and the creation statement for the RT event table, where each row has a
 * notification id, an event name, an event time and extra text.
 */
package com.lenovo.anyshare;

import android.database.sqlite.SQLiteDatabase;

public class EventLogSchema {
    public static String notifyIdColumn = "notify_id";
    public static String eventNameColumn = "event_name";
    public static String eventTimeColumn = "event_time";
    public static String extraColumn = "extra";

    /**
     * The statement is built once when the class loads, so later changes to the public column
     * fields do not change it; IF NOT EXISTS lets createTable run again without failing.
     */
    private static final String createSql = "CREATE TABLE IF NOT EXISTS RT ( " +
            notifyIdColumn + " TEXT, " +
            eventNameColumn + " TEXT, " +
            eventTimeColumn + " LONG, " +
            extraColumn + " TEXT );";

    public static void createTable(SQLiteDatabase db) {
        db.execSQL(createSql);
    }
}
