/*
 * Upgrade steps for the chain table, where each step adds one TEXT column with a single ALTER
 * TABLE on the given database.
 */
package com.talnero.db;

import android.database.sqlite.SQLiteDatabase;

public class UpgradeUtils {
    /**
     * 增加ABTEST字段
     */
    public static void upgradeFrom1Version(SQLiteDatabase db) {
        // Running a step again on a table that already has the column makes SQLite reject it, so
        // each step must run once.
        db.execSQL("alter table " + ChainTables.Tables.CHAIN + " add abtest TEXT");
    }

    /**
     * 增加md5字段
     */
    public static void upgradeFrom2Version(SQLiteDatabase db) {
        db.execSQL("alter table " + ChainTables.Tables.CHAIN + " add md5 TEXT");
    }
}
