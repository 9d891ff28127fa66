/*
 * Implements LiveDataBase for Room. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * validates and drops the single tb_live_order table, and stores an identity hash that is checked
 * on each open. createInvalidationTracker lists that table for change tracking, clearAllTables
 * empties it, and orderDao hands out one lazily built OrderDaoImpl. The CREATE statement, the
 * validation map and LiveOrder must describe the same columns, or opening fails validation.
 */
package com.talnero.livesdk.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lenovo.anyshare.OrderDao;
import com.lenovo.anyshare.OrderDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Opens, validates and clears the tb_live_order table for LiveDataBase (what Room's compiler
 * generates for it; Room.databaseBuilder finds it by name).
 */
public final class LiveDataBase_Impl extends LiveDataBase {
    /**
     * Written into room_master_table on create and passed to RoomOpenHelper, which compares the
     * stored value with it when the database opens.
     */
    private static final String IDENTITY_HASH = "e0bebdd5a21c59007ec093c613904729";

    /**
     * Declared volatile so that the unsynchronized first read in orderDao sees a fully built
     * instance.
     */
    private volatile OrderDao _orderDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 must match the version declared in the @Database annotation of LiveDataBase.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_live_order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` TEXT, `purchase_json` TEXT, `purchase_signature` TEXT, `purchase_token` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Id 42 is the fixed row that holds the identity hash; INSERT OR REPLACE keeps it
                // a single row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `tb_live_order`");
                // Registered callbacks learn of the drop through onDestructiveMigration.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set up before the registered onOpen
                // callbacks run, so those callbacks see an initialized database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected schema: id is an INTEGER, not null, and the first primary key column.
                // The four text columns are nullable and not part of the key, with no foreign keys
                // or indices.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
                _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("purchase_json", new TableInfo.Column("purchase_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("purchase_signature", new TableInfo.Column("purchase_signature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _info = new TableInfo("tb_live_order", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(_db, "tb_live_order");
                // Any difference in columns, types, nullability, keys or indices fails validation.
                // Returning false makes Room refuse to open the database, with a message listing
                // the expected and found tables.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_live_order(com.lenovo.anyshare.LiveOrder).\n"
                            + " Expected:\n" + _info + "\n"
                            + " Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only tb_live_order is observed; there are no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_live_order");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the delete and the VACUUM below block on
        // disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tb_live_order`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs even when the delete failed. VACUUM runs only outside a
            // transaction, because SQLite rejects it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public OrderDao orderDao() {
        // Double-checked locking: the first check skips the lock once the DAO is built, and the
        // second check, under the lock, keeps two threads from building two DAOs.
        if (_orderDao != null) {
            return _orderDao;
        } else {
            synchronized (this) {
                if (_orderDao == null) {
                    _orderDao = new OrderDaoImpl(this);
                }
                return _orderDao;
            }
        }
    }
}
