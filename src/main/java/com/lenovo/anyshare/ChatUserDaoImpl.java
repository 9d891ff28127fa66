/*
 * ChatUserDaoImpl carries out ChatUserDao against a RoomDatabase with hand-bound SQL. insert runs
 * an INSERT OR REPLACE through an insertion adapter inside a transaction. findByUid binds one
 * argument, reads the first matching row into a new ChatUserEntity, and releases its cursor and
 * pooled statement on every path. Column names and bind positions must stay in step with the
 * @ColumnInfo names in ChatUserEntity.
 */
package com.lenovo.anyshare;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatUserDaoImpl implements ChatUserDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ChatUserEntity> __insertionAdapterOfChatUserEntity;

    public ChatUserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter compiles the statement from createQuery and calls bind once for each entity
        // it inserts.
        this.__insertionAdapterOfChatUserEntity = new EntityInsertionAdapter<ChatUserEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a rowId of 0 into NULL, so SQLite assigns a fresh id; an
                // entity with rowId 7 instead replaces the row whose id is 7.
                return "INSERT OR REPLACE INTO `tb_chat_user` (`id`,`uid`,`nickname`,`avatar`,`sessionId`,`level`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatUserEntity value) {
                // Positions 1 to 6 follow the column list in createQuery; each null string is
                // bound as SQL NULL instead of being passed to bindString.
                stmt.bindLong(1, value.rowId);
                if (value.uid == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.uid);
                }
                if (value.nickname == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.nickname);
                }
                if (value.avatar == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.avatar);
                }
                if (value.sessionId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.sessionId);
                }
                stmt.bindLong(6, value.level);
            }
        };
    }

    @Override
    public void insert(final ChatUserEntity entity) {
        // Fails fast if called inside a coroutine-based Room transaction, which this blocking call
        // cannot join.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChatUserEntity.insert(entity);
            // Marking success before endTransaction makes it commit; if the insert throws, this
            // line is skipped and endTransaction rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ChatUserEntity findByUid(String userId) {
        final String _sql = "SELECT *  FROM tb_chat_user WHERE  uid =?";
        // Borrows a pooled query with one argument slot; it must be handed back, which the finally
        // block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding null makes the condition uid = NULL, which SQL never treats as true, so a null
        // userId returns null.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }

        __db.assertNotSuspendingTransaction();
        // false asks for the cursor without copying it, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is looked up by column name and throws if that column is absent from the
            // result.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final ChatUserEntity _result;
            // Only the first row is read; if several rows share a uid the rest are ignored, and an
            // empty result gives null.
            if (_cursor.moveToFirst()) {
                _result = new ChatUserEntity();
                _result.rowId = _cursor.getInt(_cursorIndexOfRowId);
                _result.uid = _cursor.getString(_cursorIndexOfUid);
                _result.nickname = _cursor.getString(_cursorIndexOfNickname);
                _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
                _result.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                _result.level = _cursor.getInt(_cursorIndexOfLevel);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement happen even when reading a column
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
