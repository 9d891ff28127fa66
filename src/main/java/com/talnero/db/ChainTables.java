/*
 * Holds the name of the SQLite table that the chain store uses.
 */
package com.talnero.db;

import android.provider.BaseColumns;

class ChainTables {

    interface ChainTableColumns extends BaseColumns {
    }

    public static interface Tables {
        String CHAIN = "chain";
    }
}
