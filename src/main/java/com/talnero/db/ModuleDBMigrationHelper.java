/*
 * Rebuilds module tables during a schema upgrade. migrateSpecifyTable takes each named table's
 * CREATE statement from the schema registry through ModuleReflectTool. migrateTable then renames
 * the current table aside, creates the new one, copies the columns both versions share and drops
 * the old copy, all in one transaction. dropSpecifyTable only removes tables.
 */
package com.talnero.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.talnero.db.utils.ModuleReflectTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Upgrades module database tables: a changed table is rebuilt from its registered CREATE
 * statement keeping the rows of the columns both versions have; a removed table is dropped.
 */
public class ModuleDBMigrationHelper {
    /**
     * The constructor is private, so this eagerly created instance is the only one.
     */
    public static final ModuleDBMigrationHelper mInstance = new ModuleDBMigrationHelper();

    private ModuleDBMigrationHelper() {
    }

    /**
     * A database without registered statements is left untouched. A table without a matching
     * statement is logged and skipped, and the remaining tables still migrate.
     */
    public void migrateSpecifyTable(SQLiteDatabase db, String dbName, String... tables) {
        List<?> createSqls = ModuleReflectTool.getCreateTableSqls(dbName);
        if (createSqls == null) {
            return;
        }
        for (String table : tables) {
            String createSql = findCreateSql(createSqls, table);
            if (createSql == null) {
                Log.w("ModuleDBMigration", "no schema for " + table);
                continue;
            }
            migrateTable(db, table, createSql);
        }
    }

    private void migrateTable(SQLiteDatabase db, String table, String createSql) {
        // The old rows are parked under the table name plus "_old"; for example, "video" becomes
        // "video_old".
        String temp = table + "_old";
        db.beginTransaction();
        try {
            List<String> oldColumns = columnsOf(db, table);
            // Clears a leftover temporary table so the rename cannot collide with it.
            db.execSQL("DROP TABLE IF EXISTS " + temp);
            if (!oldColumns.isEmpty()) {
                db.execSQL("ALTER TABLE " + table + " RENAME TO " + temp);
            }
            // The CREATE runs after the rename, so the new schema takes the original table name.
            db.execSQL(createSql);
            if (!oldColumns.isEmpty()) {
                List<String> kept = new ArrayList<>();
                // Columns are read from the new table and kept only when the old table had them
                // too, compared case-insensitively. For example, old (id, name, size) and new (id,
                // name, path) copy id and name. path gets its default, and size is lost.
                for (String column : columnsOf(db, table)) {
                    if (containsIgnoreCase(oldColumns, column)) {
                        kept.add(column);
                    }
                }
                // When no column is shared, no rows are copied, and the old rows go away with the
                // temporary table.
                if (!kept.isEmpty()) {
                    String columns = TextUtils.join(",", kept);
                    db.execSQL("INSERT INTO " + table + " (" + columns + ") SELECT " + columns + " FROM " + temp);
                }
                db.execSQL("DROP TABLE IF EXISTS " + temp);
            }
            // Without this mark, endTransaction rolls everything back. Any exception before this
            // point therefore leaves the original table in place.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void dropSpecifyTable(SQLiteDatabase db, String... tables) {
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
    }

    private static String findCreateSql(List<?> createSqls, String table) {
        // The upper-cased name must follow "TABLE " or "TABLE IF NOT EXISTS " and be followed by a
        // space. Because of that space, "VIDEO" does not match a statement for "VIDEO_ITEM".
        String prefix = "TABLE IF NOT EXISTS " + table.toUpperCase(Locale.US) + " ";
        String plainPrefix = "TABLE " + table.toUpperCase(Locale.US) + " ";
        for (Object sql : createSqls) {
            String upper = String.valueOf(sql).toUpperCase(Locale.US);
            if (upper.contains(prefix) || upper.contains(plainPrefix)) {
                return String.valueOf(sql);
            }
        }
        return null;
    }

    private static List<String> columnsOf(SQLiteDatabase db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    /**
     * Case-insensitive so a column written as "Name" in one version and "name" in the other is
     * still treated as the same column.
     */
    private static boolean containsIgnoreCase(List<String> values, String value) {
        for (String candidate : values) {
            if (candidate.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }
}
