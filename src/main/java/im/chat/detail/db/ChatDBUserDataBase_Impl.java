package im.chat.detail.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lenovo.anyshare.ChatUserDao;
import com.lenovo.anyshare.ChatUserDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Opens, validates and clears the tb_chat_user table for ChatDBUserDataBase.
 */
public final class ChatDBUserDataBase_Impl extends ChatDBUserDataBase {
    private volatile ChatUserDao _chatUserDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 must match the @Database version. A different on-disk version leads
        // to migration or a destructive drop.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // These columns must stay identical to those checked in onValidateSchema, or
                // opening fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_chat_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `nickname` TEXT, `avatar` TEXT, `sessionId` TEXT, `level` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that Room compares on each open. It must equal the
                // first hash given to RoomOpenHelper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4881539976e2323d1d9c61e4e19ee5ff')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs on destructive migration: every row in tb_chat_user is lost, and registered
                // callbacks are told.
                _db.execSQL("DROP TABLE IF EXISTS `tb_chat_user`");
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
                // The opened database is published before the invalidation tracker and the user
                // callbacks use it.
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
                final HashMap<String, TableInfo.Column> _columnsTbChatUser = new HashMap<String, TableInfo.Column>(6);
                // "id" is the only primary-key column (position 1). "level" is not-null, matching
                // the CREATE statement.
                _columnsTbChatUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbChatUser.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbChatUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbChatUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbChatUser.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTbChatUser.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTbChatUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTbChatUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTbChatUser = new TableInfo("tb_chat_user", _columnsTbChatUser, _foreignKeysTbChatUser, _indicesTbChatUser);
                final TableInfo _existingTbChatUser = TableInfo.read(_db, "tb_chat_user");
                // Any difference between the expected table and the one on disk makes opening
                // fail. The message lists both tables.
                if (! _infoTbChatUser.equals(_existingTbChatUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_chat_user(im.chat.detail.db.ChatDBUser).\n"
                            + " Expected:\n" + _infoTbChatUser + "\n"
                            + " Found:\n" + _existingTbChatUser);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4881539976e2323d1d9c61e4e19ee5ff", "4320bc67943356a9147a717375bc12ab");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Change notifications cover only tb_chat_user.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_chat_user");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tb_chat_user`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the delete commits, the WAL is checkpointed and VACUUM reclaims space. VACUUM
            // is skipped while an outer transaction is open, because SQLite refuses it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ChatUserDao getChatUserDao() {
        // Lazy creation with a double check. The volatile field lets other threads see a fully
        // built DAO.
        if (_chatUserDao != null) {
            return _chatUserDao;
        } else {
            synchronized(this) {
                if(_chatUserDao == null) {
                    _chatUserDao = new ChatUserDaoImpl(this);
                }
                return _chatUserDao;
            }
        }
    }
}
