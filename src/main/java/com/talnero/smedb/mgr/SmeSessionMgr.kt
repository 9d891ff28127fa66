package com.talnero.smedb.mgr

import com.talnero.smedb.bean.SmeSession
import com.talnero.smedb.dao.SmeSessionDao
import java.io.IOException

class SmeSessionMgr private constructor() {
    companion object {
        private val TAG = SmeSessionMgr::class.java.simpleName

        /**
         * Created on first access; SYNCHRONIZED makes every thread get the same single instance.
         */
        val mInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SmeSessionMgr() }
    }

    private var sessionDao = SmeSessionDao()

    /**
     * 根据type值查询SessionList
     * @param appId app唯一Id, demo: com.talnero.smedb
     * @param userId 用户Id
     * @param types List<SmeSession>的session type
     * @return List<SmeSession> 数据库session数据
     */
    @Throws(IOException::class)
    fun getSessionListByType(appId: String, userId: String, vararg types: Int?): List<SmeSession> {
        // Stays null when no types are passed. Otherwise the types are comma-joined, e.g. (1, 2,
        // 5) gives "1,2,5"; a null element is written as "null".
        var typeArray : String? = null
        if (types.isNotEmpty()) {
            typeArray = types.joinToString(",")
        }
        return sessionDao.getSessionListByType(appId, userId, typeArray)
    }

    /**
     * 插入或者更新session
     * @param session
     * @return Boolean true: success, false: fail
     */
    fun updateOrInsertSession(session: SmeSession?) : Boolean {
        // A session without an id is rejected without a query. Otherwise an existence check picks
        // update or insert, and true means at least one row changed.
        return if (session == null || session.sessionsId.isNullOrEmpty()) {
            false
        } else {
            if (isSessionExist(session.sessionsId)) {
                sessionDao.updateSession(session) > 0
            } else {
                sessionDao.insertSession(session) > 0
            }
        }
    }

    fun updateOrInsertSessionBatch(list: List<SmeSession>?) : Boolean {
        if (list.isNullOrEmpty()) {
            return false
        }
        val newList = ArrayList<SmeSession>()
        val updateList = ArrayList<SmeSession>()
        list.let { list ->
            for (session in list) {
                // isSessionExist reports false for a null or empty id, so such sessions land in
                // the insert list.
                if (isSessionExist(session.sessionsId)) {
                    updateList.add(session)
                } else {
                    newList.add(session)
                }
            }
        }
        sessionDao.insertSessionBatch(newList)
        sessionDao.updateSessionBatch(updateList)
        // True only means the list was non-empty; the DAO batch results are not checked.
        return true
    }

    /**
     * 根据SessionId删除session
     * @param appId app唯一Id, demo: com.talnero.smedb
     * @param sessionId Session唯一Id
     * @return Boolean true删除成功, false删除失败
     */
    fun deleteSessionById(appId: String, sessionId: String?) : Boolean {
        return when {
            appId.isEmpty() -> false
            sessionId.isNullOrEmpty() -> false
            else -> sessionDao.deleteSessionById(appId, sessionId) > 0
        }
    }

    /**
     * get session with Types and get Unread Count
     * @param appId unique app name, demo: com.talnero.smedb
     * @param userId User ID
     * @param types Int? type
     * @return count of unread
     */
    @Throws(IOException::class)
    fun getSessionUnReadCountByType(appId: String, userId: String, vararg types: Int?): Long {
        var typeArray : String? = null
        if (types.isNotEmpty()) {
            typeArray = types.joinToString(",")
        }
        return sessionDao.getUnReadMsgCount(appId, userId, typeArray)
    }

    /**
     * 检索数据库,判断SessionId相应的Session是否存在
     * @param sessionId 会话Id
     * @return Boolean : true存在 false不存在
     */
    fun isSessionExist(sessionId: String?): Boolean {
        return if (sessionId.isNullOrEmpty()) {
            false
        } else {
            sessionDao.isSessionExist(sessionId)
        }
    }

    /**
     * 设置当前会话消息已读标记
     * @param sessionIds : 会话唯一标识
     * @return Session成功标记已读返回True
     */
    fun setSessionMsgRead(appId: String, sessionIds: List<String>?) : Boolean {
        return when {
            appId.isEmpty() -> false
            sessionIds.isNullOrEmpty() -> false
            else -> {
                // Messages are marked read before the session row. This call's result is ignored,
                // so the return value reflects only the session update.
                SmeSingleMsgMgr.mInstance.updateAllMsgReadBySessionIds(appId, sessionIds)
                // Each id has single quotes doubled and is wrapped in quotes, e.g. ["a", "b'c"]
                // gives 'a','b''c'.
                sessionDao.setSessionMsgRead(appId, "'" + sessionIds.joinToString("','") { it.replace("'", "''") } + "'")
            }
        }
    }

    /**
     * get session by session ID
     * @param sessionId session ID
     * @return SmeSession or null
     */
    fun getSessionById(appId: String, sessionId: String?) : SmeSession? {
        return if (appId.isEmpty() || sessionId.isNullOrEmpty()) {
            null
        } else {
            sessionDao.getSessionById(appId, sessionId)
        }
    }
}
