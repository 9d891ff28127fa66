/*
 * Stores and reads single-chat messages in the sme_single_message table through the inherited
 * database helpers, with every public method first asking for the "sme_message" database. Messages
 * are matched by either the server MSG_ID or the LOCAL_MSG_ID, usually scoped by app and session,
 * so a row can be found before or after it gets a server id. Writes turn a SmeMsg into columns
 * with bindContentValues, and list or single-row reads turn cursor rows back into SmeMsg objects
 * with cursor2Session, which also closes the cursor. Session ids for the bulk status update arrive
 * as one comma-separated string and are split by splitSessionIds.
 */
package com.talnero.smedb.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talnero.db.dao.ModuleBaseDao;
import com.talnero.db.utils.ModuleDBSqlUtils;
import com.talnero.smedb.bean.SmeMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SmeSingleMsgDao extends ModuleBaseDao {
    private final String TAG = SmeSingleMsgDao.class.getSimpleName();

    /**
     * @description 插入消息
     */
    public final long insertMsg(SmeMsg msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        SQLiteDatabase db = getDatabase("sme_message");
        return insert(db, "sme_single_message", bindContentValues(msg));
    }

    /**
     * @description 更新消息
     */
    public final int updateMsg(SmeMsg msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        SQLiteDatabase db = getDatabase("sme_message");
        // The row is matched on either id, so a message saved with only a local id is still
        // updated once it carries a server id. Because MSG_CONTENT is left out of the values when
        // empty, an update with no content keeps the stored content.
        return update(db, "sme_single_message", bindContentValues(msg), "MSG_ID = ? OR LOCAL_MSG_ID = ?", String.valueOf(msg.getMsgId()), msg.getMsgLocalId());
    }

    /**
     * @description 批量插入
     */
    public final boolean insertMsgBatch(List<SmeMsg> msgs) {
        Intrinsics.checkNotNullParameter(msgs, "msgs");
        // Holds only the row id of the last insert, so the return value reflects the final row or
        // an exception. An empty list leaves it at 0 and returns false even though the empty
        // transaction commits.
        long result = 0;
        SQLiteDatabase db = getDatabase("sme_message");
        try {
            db.beginTransaction();
            for (SmeMsg msg : msgs) {
                // Calls the database directly rather than the inherited insert helper, so all rows
                // share the one transaction opened above.
                result = db.insert("sme_single_message", null, bindContentValues(msg));
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        } finally {
            // If an exception skipped setTransactionSuccessful, ending the transaction here rolls
            // back every row inserted so far.
            if (db.inTransaction()) {
                db.endTransaction();
            }
        }
        return result > 0;
    }


    /**
     * @description 删除消息
     */
    public final int deleteMsgById(String appId, String sessionId, String localMsgId, long msgId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(localMsgId, "localMsgId");

        SQLiteDatabase db = getDatabase("sme_message");
        // Placeholder order is both ids, then app, then session, which is why the arguments below
        // start with msgId and localMsgId.
        String whereClause = " ( MSG_ID = ? OR LOCAL_MSG_ID = ? ) AND " + "MSG_APP_ID" + " = ? AND " + "MSG_SESSION_ID" + " = ? ";
        return delete(db, "sme_single_message", whereClause, String.valueOf(msgId), localMsgId, appId, sessionId);
    }


    /**
     * @description 删除全部msg
     */
    public final void deleteAllMsgBySessionId(String appId, String sessionId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        SQLiteDatabase db = getDatabase("sme_message");
        String where = "MSG_SESSION_ID" + " = ? AND " + "MSG_APP_ID" + " = ? ";
        delete(db, "sme_single_message", where, sessionId, appId);
    }


    /**
     * @description 获取msg信息
     */
    public final List<SmeMsg> getMsgListBySessionId(String appId, String sessionId, int chatType, long startId, int limit, int order) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        SQLiteDatabase db = getDatabase("sme_message");
        StringBuilder selection = new StringBuilder().append("MSG_APP_ID").append(" =? AND ")
                .append("MSG_CHAT_TYPE").append(" =? AND ")
                .append("MSG_SESSION_ID").append(" =? ")
                .append(" AND ").append("MSG_ID").append(" <= ? ");
        // order 0 means descending
        String orderBy = new StringBuilder().append("MSG_ID").append(order == 0 ? " DESC " : " ASC ").toString();

        String[] selectionArgs = new String[]{appId, String.valueOf(chatType), sessionId, String.valueOf(startId)};

        // The row limit uses the absolute value, so a limit of -20 still fetches 20 rows.
        Cursor cursor = query(db, "sme_single_message", selection.toString(), selectionArgs, null, null, orderBy, String.valueOf(Math.abs(limit)));

        // cursor2Session closes the cursor, so nothing here needs a finally block.
        return cursor2Session(cursor);
    }


    /**
     * @description 获取msg信息
     */
    public final SmeMsg getMsgByMsgId(String appId, String sessionId, String localMsgId, long msgId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(localMsgId, "localMsgId");
        SQLiteDatabase db = getDatabase("sme_message");
        String selection = "MSG_APP_ID" + " = ? AND " + "MSG_SESSION_ID" + " = ? AND ( MSG_ID = ? OR LOCAL_MSG_ID = ? )";
        // Argument order differs from deleteMsgById because this clause names app and session
        // before the two ids.
        String[] selectionArgs = new String[]{appId, sessionId, String.valueOf(msgId), localMsgId};

        Cursor cursor = query(db, "sme_single_message", selection, selectionArgs, null, null, null, null);

        List<SmeMsg> list = cursor2Session(cursor);

        // When several rows match, for example one by server id and another by local id, only the
        // first one returned is used.
        return list == null || list.isEmpty() ? null : list.get(0);
    }


    /**
     * @description 通过session id 获取最大的消息id
     */
    public final long getMaxMsgIdBySessionId(String appId, String sessionId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        SQLiteDatabase db = getDatabase("sme_message");
        StringBuilder rawSql = new StringBuilder("SELECT MAX(").append("MSG_ID").append(") FROM ")
                .append("sme_single_message").append(" WHERE ").append("MSG_SESSION_ID").append(" = ? AND ").append("MSG_APP_ID").append(" = ?");

        Cursor cursor = null;
        try {
            cursor = rawQuery(db, rawSql.toString(), sessionId, appId);
            if (cursor != null && cursor.moveToFirst()) {
                // Reads the single aggregate column; a null or empty cursor falls through to
                // return 0.
                return cursor.getLong(0);
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }


    /**
     * @description 消息是否存在
     */
    public final boolean isMsgExist(String appId, String sessionId, String localMsgId, long msgId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(localMsgId, "localMsgId");
        String condition = " WHERE ( " + "MSG_ID" + " = ? OR " + "LOCAL_MSG_ID" + " = ? ) AND " + "MSG_APP_ID" + " = ? AND " + "MSG_SESSION_ID" + " = ? ";

        boolean result = false;
        Cursor cursor = null;

        try {
            // The four arguments bind in the order of the condition: msgId, localMsgId, appId,
            // sessionId.
            cursor = rawQuery(getDatabase("sme_message"), String.valueOf(ModuleDBSqlUtils.Companion.buildSelectSql("sme_single_message", condition, "COUNT(*)")), String.valueOf(msgId), localMsgId, appId, sessionId);
            // A COUNT query returns one row, so existence is decided by that count being above
            // zero rather than by the row count.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                if (cursor.getLong(0) > 0) {
                    result = true;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }


    /**
     * @description 更新所有发送中的msg为发送失败状态
     */
    public final void updateMsgSendingStatusToFailed(String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        SQLiteDatabase db = getDatabase("sme_message");

        // 未发送成功的消息设置为发送失败
        String update = "UPDATE " + "sme_single_message" + " SET " + "MSG_STATUS" + " = ? WHERE " + "MSG_STATUS" + " = ? AND " + "MSG_APP_ID" + " = ?";
        // Rows with status 1 for this app get status 2; rows of other apps and other statuses are
        // untouched.
        execSql(db, update, new Object[]{2, 1, appId});
    }


    /**
     * Maps one SmeMsg to column values for both insert and update.
     */
    private final ContentValues bindContentValues(SmeMsg msg) {
        ContentValues values = new ContentValues();
        values.put("MSG_ID", msg.getMsgId());
        values.put("MSG_APP_ID", msg.getMsgAppId());
        values.put("LOCAL_MSG_ID", msg.getMsgLocalId());
        values.put("MSG_FROM", msg.getMsgFrom());
        values.put("MSG_TO", msg.getMsgTo());
        values.put("MSG_TYPE", msg.getMsgType());
        // Null or empty content is not put at all, so an insert leaves the column to its default
        // and an update leaves the current value unchanged.
        if (msg.getMsgContent() != null && msg.getMsgContent().length() != 0) {
            values.put("MSG_CONTENT", msg.getMsgContent());
        }
        values.put("MSG_STATUS", msg.getMsgStatus());
        values.put("MSG_CHAT_TYPE", msg.getMsgChatType());
        values.put("MSG_SESSION_ID", msg.getSessionId());
        values.put("MSG_CREATE_TIME", msg.getMsgCreateTime());
        values.put("MSG_UPDATE_TIME", msg.getMsgUpdateTime());

        return values;
    }


    /**
     * Builds one SmeMsg per row and always closes the cursor; a null cursor yields an immutable
     * empty list.
     */
    private final List<SmeMsg> cursor2Session(Cursor cursor) {
        if (cursor == null) {
            return Collections.emptyList();
        }

        List<SmeMsg> data = new ArrayList<SmeMsg>();

        try {
            while (cursor.moveToNext()) {
                SmeMsg msg = new SmeMsg();
                msg.setMsgAppId(cursor.getString(cursor.getColumnIndex("MSG_APP_ID")));
                msg.setSessionId(cursor.getString(cursor.getColumnIndex("MSG_SESSION_ID")));
                msg.setMsgId(cursor.getLong(cursor.getColumnIndex("MSG_ID")));
                msg.setMsgLocalId(cursor.getString(cursor.getColumnIndex("LOCAL_MSG_ID")));
                msg.setMsgFrom(cursor.getString(cursor.getColumnIndex("MSG_FROM")));
                msg.setMsgTo(cursor.getString(cursor.getColumnIndex("MSG_TO")));
                msg.setMsgChatType(cursor.getInt(cursor.getColumnIndex("MSG_CHAT_TYPE")));
                msg.setMsgType(cursor.getInt(cursor.getColumnIndex("MSG_TYPE")));
                msg.setMsgContent(cursor.getString(cursor.getColumnIndex("MSG_CONTENT")));
                msg.setMsgCreateTime(cursor.getLong(cursor.getColumnIndex("MSG_CREATE_TIME")));
                msg.setMsgStatus(cursor.getInt(cursor.getColumnIndex("MSG_STATUS")));
                msg.setMsgUpdateTime(cursor.getLong(cursor.getColumnIndex("MSG_UPDATE_TIME")));

                data.add(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Collections.emptyList();
        } finally {
            cursor.close();
        }

        return data;
    }


    /**
     * @description 更新sessionIds的消息，已读
     */
    public final boolean updateMsgReadBySessionIds(String appId, String sessionIds) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(sessionIds, "sessionIds");
        List<String> ids = splitSessionIds(sessionIds);
        // Slot 0 holds the new status and slot 1 the app id, matching the first two placeholders;
        // session ids fill the rest in order.
        Object[] bindArgs = new Object[ids.size() + 2];
        bindArgs[0] = 5;
        bindArgs[1] = appId;
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            // Emits one placeholder per session id, so "a,b,c" gives "?,?,?" and the ids are bound
            // rather than pasted into the SQL.
            placeholders.append(i > 0 ? "," : "").append("?");
            bindArgs[i + 2] = ids.get(i);
        }
        String update = "UPDATE " + "sme_single_message" + " SET " + "MSG_STATUS" + " = ? WHERE " + "MSG_APP_ID" + " =? AND " +
                "MSG_SESSION_ID" + " IN (" + placeholders + ")";
        execSql(getDatabase("sme_message"), update, bindArgs);
        // Returns true whenever execSql returns normally, whether or not any row matched.
        return true;
    }

    /**
     * Splits on commas, trims each part and drops blank parts, so "a, ,b," gives [a, b].
     */
    static List<String> splitSessionIds(String sessionIds) {
        List<String> ids = new ArrayList<String>();
        for (String part : sessionIds.split(",")) {
            String id = part.trim();
            if (id.length() == 0) {
                continue;
            }
            // A part wrapped in matching single quotes loses them and has doubled quotes
            // collapsed, so 'O''Neil' becomes O'Neil; a lone quote character is shorter than two
            // and kept as is.
            if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'")) {
                id = id.substring(1, id.length() - 1).replace("''", "'");
            } else if (id.length() >= 2 && id.startsWith("\"") && id.endsWith("\"")) {
                // Double-quoted parts are handled the same way, so "x""y" becomes x"y.
                id = id.substring(1, id.length() - 1).replace("\"\"", "\"");
            }
            ids.add(id);
        }
        return ids;
    }
}
