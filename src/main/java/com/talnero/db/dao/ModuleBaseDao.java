/*
 * Shared base for the module DAOs. getDatabase lazily creates one ModuleDatabaseHelper per
 * database name, using the schema registry's version and a file named after the database, and
 * keeps it in a static map shared by every subclass. The other methods pass straight through to
 * SQLiteDatabase, so subclasses bind values as arguments instead of building them into SQL text.
 */
package com.talnero.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talnero.core.lang.ObjectStore;
import com.talnero.db.ModuleDatabaseHelper;
import com.talnero.db.utils.ModuleReflectTool;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the module DAOs: each module database (by name, from the schema registry) opened once
 * through ModuleDatabaseHelper, and the statements the DAOs run on it, with values bound as
 * arguments.
 */
public abstract class ModuleBaseDao {
    /**
     * The map is static, so every DAO of the same database reuses one helper and the database that
     * helper keeps open.
     */
    private static final Map<String, ModuleDatabaseHelper> helpers = new HashMap<>();

    protected SQLiteDatabase getDatabase(String dbName) {
        ModuleDatabaseHelper helper;
        // The lock covers both lookup and creation, so two threads cannot create two helpers for
        // one name. getWritableDatabase runs outside the lock.
        synchronized (helpers) {
            helper = helpers.get(dbName);
            if (helper == null) {
                // The file is the name plus ".db"; for example, "download" gives "download.db".
                // The version is 1 for an unregistered name. The context comes from ObjectStore,
                // so ObjectStore.setContext must have run first.
                helper = new ModuleDatabaseHelper(ObjectStore.getContext(), dbName + ".db", null,
                        ModuleReflectTool.getDatabaseVersion(dbName), dbName);
                helpers.put(dbName, helper);
            }
        }
        return helper.getWritableDatabase();
    }

    protected long insert(SQLiteDatabase db, String table, ContentValues values) {
        // Returns the new row id, or -1 when the insert fails.
        return db.insert(table, null, values);
    }

    protected int update(SQLiteDatabase db, String table, ContentValues values, String whereClause, String... whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    protected int delete(SQLiteDatabase db, String table, String whereClause, String... whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    protected Cursor query(SQLiteDatabase db, String table, String selection, String[] selectionArgs,
                           String groupBy, String having, String orderBy, String limit) {
        // A null column list selects every column.
        return db.query(table, null, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    protected Cursor rawQuery(SQLiteDatabase db, String sql, String... selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }

    protected void execSql(SQLiteDatabase db, String sql, Object[] bindArgs) {
        // bindArgs fill the statement's ? placeholders in order.
        db.execSQL(sql, bindArgs);
    }
}
