/*
 * Keeps the SQLiteOpenHelper given at construction in a private field.
 */
package com.lenovo.anyshare;

import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseStore {

    private SQLiteOpenHelper dbHelper;

    public DatabaseStore(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

}
