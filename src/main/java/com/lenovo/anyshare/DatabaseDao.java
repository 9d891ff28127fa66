/*
 * Keeps the SQLiteOpenHelper given at construction in a private field.
 */
package com.lenovo.anyshare;

import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseDao {

    private SQLiteOpenHelper dbHelper;

    public DatabaseDao(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

}
