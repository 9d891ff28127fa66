/*
 * Reads and writes rows of the sme_session table in the sme_message database, converting between
 * SmeSession objects and columns. Writes go through bindContentValues, and reads go through
 * cursor2Session, which turns each row into a SmeSession and closes the cursor. The two share the
 * same column names, so a column added to one must be added to the other. Batch methods wrap all
 * rows in one transaction that commits only if no exception is thrown. Reads, deletes and the
 * read-mark also filter by app id, but updates and the existence check match on session id alone.
 */
package com.talnero.smedb.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talnero.db.dao.ModuleBaseDao;
import com.talnero.smedb.bean.SmeSession;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SmeSessionDao extends ModuleBaseDao {
    private final String TAG = SmeSessionDao.class.getSimpleName();

    /**
     * Inserts one row built by bindContentValues and returns whatever the base insert helper
     * returns.
     */
    public final long insertSession(SmeSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        SQLiteDatabase database = getDatabase("sme_message");
        return insert(database, "sme_session", bindContentValues(session));
    }

    public final boolean insertSessionBatch(List<SmeSession> sessions) {
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        SQLiteDatabase database = getDatabase("sme_message");
        // Holds only the result of the most recent insert, which SQLiteDatabase.insert reports as
        // the new row id or -1. The return value therefore reflects the last row only, and an
        // empty list leaves it at 0 and yields false.
        long row = 0;
        try {
            database.beginTransaction();
            for (SmeSession smeSession : sessions) {
                row = database.insert("sme_session", null, bindContentValues(smeSession));
            }
            // Reached only if every insert ran without throwing; without this mark, endTransaction
            // rolls the whole batch back.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception skips setTransactionSuccessful, so nothing from the batch is kept and
            // false is returned.
            row = 0;
        } finally {
            // Guarded because beginTransaction itself may have thrown, leaving no transaction to
            // end.
            if (database.inTransaction()) {
                database.endTransaction();
            }
        }
        return row > 0;
    }

    public final int updateSession(SmeSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        SQLiteDatabase database = getDatabase("sme_message");
        // Matches on SESSION_ID only; the bean's app id is written into SESSION_APP_ID rather than
        // used as a filter.
        String[] selectionArgs = {session.getSessionsId()};
        return update(database, "sme_session", bindContentValues(session), "SESSION_ID = ?", selectionArgs);
    }

    public final boolean updateSessionBatch(List<SmeSession> sessions) {
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        SQLiteDatabase database = getDatabase("sme_message");
        // Like insertSessionBatch, keeps only the last row's update count, so true means the final
        // session matched at least one row, and an empty list gives false.
        int update = 0;
        try {
            database.beginTransaction();
            for (SmeSession smeSession : sessions) {
                String[] selectionArgs = {smeSession.getSessionsId()};
                update = update(database, "sme_session", bindContentValues(smeSession), "SESSION_ID = ?", selectionArgs);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            update = 0;
        } finally {
            if (database.inTransaction()) {
                database.endTransaction();
            }
        }
        return update > 0;
    }

    public final List<SmeSession> getSessionListByType(String appId, String userId, String chatTypes) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        String whereClause = " WHERE SESSION_APP_ID = ? AND MY_ID = ? ";
        // chatTypes is pasted into the SQL text, not bound, so it must already be a
        // comma-separated list such as "1,2", giving "... AND CHAT_TYPE IN (1,2)"; null or empty
        // drops the chat-type filter.
        String sql = "SELECT * FROM sme_session" + (!(chatTypes == null || chatTypes.length() == 0) ? whereClause + " AND CHAT_TYPE IN (" + chatTypes + ')' : whereClause);
        return cursor2Session(rawQuery(getDatabase("sme_message"), sql, new String[]{appId, userId}));
    }

    public final SmeSession getSessionById(String appId, String sessionId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        SQLiteDatabase database = getDatabase("sme_message");
        List<SmeSession> sessions = cursor2Session(query(database, "sme_session", "SESSION_ID = ? AND SESSION_APP_ID = ? ", new String[]{sessionId, appId}, null, null, null, null));
        // Returns the first matching row, or null when none matches or reading the cursor failed.
        return !sessions.isEmpty() ? sessions.get(0) : null;
    }

    public final long getUnReadMsgCount(String appId, String userId, String chatTypes) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        String whereClause = " WHERE SESSION_APP_ID = ? AND MY_ID = ? ";
        // SUM without GROUP BY yields one row; the 0 below is returned only for a null cursor or
        // an empty result.
        String sql = "SELECT SUM ( UNREAD_COUNT ) FROM sme_session" + (!(chatTypes == null || chatTypes.length() == 0) ? whereClause + " AND CHAT_TYPE IN (" + chatTypes + ')' : whereClause);
        Cursor cursor = null;
        try {
            cursor = rawQuery(getDatabase("sme_message"), sql, new String[]{appId, userId});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            }
        } finally {
            // Closed in finally so that the early return inside try still releases the cursor.
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    public final int deleteSessionById(String appId, String sessionId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        SQLiteDatabase database = getDatabase("sme_message");
        String[] selectionArgs = {sessionId, appId};
        // Deletes only when both the session id and the app id match, and returns the base
        // helper's count.
        return delete(database, "sme_session", "SESSION_ID = ? AND SESSION_APP_ID =? ", selectionArgs);
    }

    public final boolean isSessionExist(String sessionId) {
        boolean exists;
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Cursor cursor = null;
        try {
            cursor = rawQuery(getDatabase("sme_message"), "SELECT COUNT(*) FROM sme_session WHERE SESSION_ID = ?", new String[]{sessionId});
            // Any of four conditions gives false: no cursor, no rows, no first row, or a count of
            // zero. This check ignores app id, so a session in any app counts.
            if (cursor == null || cursor.getCount() <= 0 || !cursor.moveToFirst() || cursor.getLong(0) <= 0) {
                exists = false;
            } else {
                exists = true;
            }
            return exists;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Builds the column map for insert and update. myId, digest and sessionExtra are added only
     * when non-empty, and unreadCount only when zero or more. Omitted keys are not written, so on
     * update those columns keep their stored values. Other fields, including a null talkerId or
     * localMsgId, are always written.
     */
    private final ContentValues bindContentValues(SmeSession smeSession) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("SESSION_APP_ID", smeSession.getAppId());
        contentValues.put("SESSION_ID", smeSession.getSessionsId());
        contentValues.put("TALKER_ID", smeSession.getTalkerId());
        String myId = smeSession.getMyId();
        if (!(myId == null || myId.length() == 0)) {
            contentValues.put("MY_ID", smeSession.getMyId());
        }
        String digest = smeSession.getDigest();
        if (!(digest == null || digest.length() == 0)) {
            contentValues.put("DIGEST", smeSession.getDigest());
        }
        if (smeSession.getUnreadCount() >= 0) {
            contentValues.put("UNREAD_COUNT", Integer.valueOf(smeSession.getUnreadCount()));
        }
        contentValues.put("CHAT_TYPE", Integer.valueOf(smeSession.getChatType()));
        contentValues.put("MSG_STATUS", Integer.valueOf(smeSession.getMsgStatus()));
        contentValues.put("STATUS", Integer.valueOf(smeSession.getSessionStatus()));
        contentValues.put("SESSION_TIME", Long.valueOf(smeSession.getSessionTime()));
        String sessionExtra = smeSession.getSessionExtra();
        if (!(sessionExtra == null || sessionExtra.length() == 0)) {
            contentValues.put("SESSION_EXT", smeSession.getSessionExtra());
        }
        contentValues.put("MSG_ID", Long.valueOf(smeSession.getMsgId()));
        contentValues.put("LOCAL_MSG_ID", smeSession.getLocalMsgId());
        return contentValues;
    }


    /**
     * Maps every remaining row to a SmeSession and always closes the cursor, whether it succeeds
     * or throws; a null cursor gives an empty immutable list.
     */
    private final List<SmeSession> cursor2Session(Cursor cursor) {
        if (cursor == null) {
            return Collections.emptyList();
        }
        ArrayList<SmeSession> sessions = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                SmeSession smeSession = new SmeSession();
                // getColumnIndex returns -1 for a missing column and the getter then throws; the
                // catch below turns that into an empty list, discarding rows already read.
                smeSession.setAppId(cursor.getString(cursor.getColumnIndex("SESSION_APP_ID")));
                smeSession.setSessionsId(cursor.getString(cursor.getColumnIndex("SESSION_ID")));
                smeSession.setMsgId(cursor.getLong(cursor.getColumnIndex("MSG_ID")));
                smeSession.setLocalMsgId(cursor.getString(cursor.getColumnIndex("LOCAL_MSG_ID")));
                smeSession.setSessionExtra(cursor.getString(cursor.getColumnIndex("SESSION_EXT")));
                smeSession.setTalkerId(cursor.getString(cursor.getColumnIndex("TALKER_ID")));
                smeSession.setMyId(cursor.getString(cursor.getColumnIndex("MY_ID")));
                smeSession.setSessionTime(cursor.getLong(cursor.getColumnIndex("SESSION_TIME")));
                smeSession.setDigest(cursor.getString(cursor.getColumnIndex("DIGEST")));
                smeSession.setSessionStatus(cursor.getInt(cursor.getColumnIndex("STATUS")));
                smeSession.setMsgStatus(cursor.getInt(cursor.getColumnIndex("MSG_STATUS")));
                smeSession.setUnreadCount(cursor.getInt(cursor.getColumnIndex("UNREAD_COUNT")));
                smeSession.setChatType(cursor.getInt(cursor.getColumnIndex("CHAT_TYPE")));
                sessions.add(smeSession);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Collections.emptyList();
        } finally {
            cursor.close();
        }
        return sessions;
    }

    public final boolean setSessionMsgRead(String appId, String sessionIds) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(sessionIds, "sessionIds");
        SQLiteDatabase database = getDatabase("sme_message");
        List<String> ids = SmeSingleMsgDao.splitSessionIds(sessionIds);
        // Slot 0 holds the new UNREAD_COUNT value 0, slot 1 the app id, and the rest the session
        // ids in order. With ids ["a","b"], the placeholders become "?,?" and the args [0, appId,
        // "a", "b"].
        Object[] bindArgs = new Object[ids.size() + 2];
        bindArgs[0] = 0;
        bindArgs[1] = appId;
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            placeholders.append(i > 0 ? "," : "").append("?");
            bindArgs[i + 2] = ids.get(i);
        }
        execSql(database, "UPDATE sme_session SET UNREAD_COUNT = ? WHERE SESSION_APP_ID =? AND SESSION_ID IN (" + placeholders + ')', bindArgs);
        // Returns true once execSql returns, without checking how many rows changed.
        return true;
    }
}
