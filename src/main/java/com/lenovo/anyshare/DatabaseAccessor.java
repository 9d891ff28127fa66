/*
 * Keeps the SQLiteOpenHelper given at construction in a private field.
 */
package com.lenovo.anyshare;

import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseAccessor {

    private SQLiteOpenHelper dbHelper;

    public DatabaseAccessor(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

}
