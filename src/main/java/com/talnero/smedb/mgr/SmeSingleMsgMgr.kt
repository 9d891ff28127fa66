package com.talnero.smedb.mgr

import com.talnero.smedb.bean.SmeMsg
import com.talnero.smedb.dao.SmeSingleMsgDao
import kotlin.math.absoluteValue

class SmeSingleMsgMgr private constructor() {
    companion object {
        private val TAG = SmeSingleMsgMgr::class.java.simpleName

        /**
         * Created on first access; SYNCHRONIZED makes every thread get the same single instance.
         */
        val mInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SmeSingleMsgMgr() }
    }

    private var msgDao = SmeSingleMsgDao()

    /**
     * 根据SessionId查询Msg数据
     * @param appId app唯一Id, demo: com.talnero.smedb
     * @param sessionId 会话Id
     * @param msgType 消息类型
     * @param msgId 消息Id
     * @param count 查询消息数量, 为0时取20
     * @param order 排序顺序
     */
    fun getMsgListBySessionId(appId: String?, sessionId: String?, msgType: Int,
                              msgId: Long, count: Int, order: Int): List<SmeMsg> {
        // msgId must be positive; otherwise nothing is queried and an empty list is returned.
        return if (appId.isNullOrEmpty() || sessionId.isNullOrEmpty() || msgId <= 0) {
            emptyList()
        } else {
            var cnt = count
            // absoluteValue of 0 is 0, so only a zero count becomes 20. Negative counts pass
            // through unchanged.
            if (cnt.absoluteValue == 0) {
                cnt = 20
            }
            msgDao.getMsgListBySessionId(appId, sessionId, msgType, msgId, cnt, order)
        }
    }

    fun insertOrUpdateMsg(smeMsg: SmeMsg?) : Boolean {
        return if (smeMsg == null) {
            false
        } else if (smeMsg.msgLocalId.isNullOrEmpty() || smeMsg.msgId <= 0 ||
                smeMsg.sessionId.isNullOrEmpty()) {
            false
        } else {
            if (isMsgExist(smeMsg.msgAppId, smeMsg.sessionId, smeMsg.msgLocalId,
                            smeMsg.msgId)) {
                msgDao.updateMsg(smeMsg) > 0
            } else {
                msgDao.insertMsg(smeMsg) > 0
            }
        }
    }

    fun insertMsgBatch(list: List<SmeMsg>?) : Boolean {
        return if (list.isNullOrEmpty()) {
            false
        } else {
            // Messages already stored are dropped one existence query at a time. Those with empty
            // ids are never reported as existing and stay in the list. An all-duplicate batch
            // still reaches the DAO as an empty list.
            msgDao.insertMsgBatch(list.filter { !isMsgExist(it.msgAppId, it.sessionId,
                    it.msgLocalId, it.msgId) })
        }
    }

    /**
     * 根据MsgId删除Msg数据
     * @param appId app唯一Id, demo: com.talnero.smedb
     * @param sessionId 会话Id
     * @param msgLocalId 消息本地Id
     * @param msgId 消息Id
     */
    fun deleteMsgById(appId: String?, sessionId: String?, msgLocalId: String?,
                      msgId: Long) : Boolean {
        return if (appId.isNullOrEmpty() || sessionId.isNullOrEmpty() || msgId <= 0
                || msgLocalId.isNullOrEmpty()) {
            false
        } else {
            msgDao.deleteMsgById(appId, sessionId, msgLocalId, msgId) > 0
        }
    }

    /**
     * 更新msg sending status 到 failed
     * @param appId app唯一Id, demo: com.talnero.smedb
     */
    fun updateMsgSendingStatusToFailed(appId: String) {
        // Unlike the other methods, appId is not checked for emptiness before reaching the DAO.
        msgDao.updateMsgSendingStatusToFailed(appId)
    }

    fun getMsgByMsgId(appId: String?, sessionId: String?, msgLocalId: String?,
                      msgId: Long) : SmeMsg? {
        return if (appId.isNullOrEmpty() || sessionId.isNullOrEmpty() || msgId <= 0
                || msgLocalId.isNullOrEmpty()) {
            null
        } else {
            msgDao.getMsgByMsgId(appId, sessionId, msgLocalId, msgId)
        }
    }

    fun deleteAllMsgBySessionId(appId: String?, sessionId: String?) {
        // Missing ids make this a silent no-op.
        if (appId.isNullOrEmpty() || sessionId.isNullOrEmpty()) return
        msgDao.deleteAllMsgBySessionId(appId, sessionId)
    }

    /**
     * 根据Message Id删除消息
     * @param appId app unique tag, demo: com.talnero.smedb
     * @param sessionId Message Session Id
     * @param msgLocalId Message Local Id
     * @param msgId Msg Id
     * @return true: delete success, false: delete fail
     */
    fun deleteMsgByMsgId(appId: String?, sessionId: String?, msgLocalId: String?,
                         msgId: Long) : Boolean {
        return if (appId.isNullOrEmpty() || sessionId.isNullOrEmpty() || msgId <= 0
                || msgLocalId.isNullOrEmpty()) {
            false
        } else {
            // Same checks and DAO call as deleteMsgById.
            msgDao.deleteMsgById(appId, sessionId, msgLocalId, msgId) > 0
        }
    }

    fun getMaxMsgIdBySessionId(appId: String?, sessionId: String?) : Long {
        return if (appId.isNullOrEmpty() || sessionId.isNullOrEmpty()) {
            // 0 for missing ids, matching the rule elsewhere that a msgId of 0 or less is invalid.
            0L
        } else {
            msgDao.getMaxMsgIdBySessionId(appId, sessionId)
        }
    }

    /**
     * 检索数据库,判断SMEMessage是否存在
     * @param sessionId 会话Id
     * @param msgLocalId 消息本地Id
     * @param msgId 消息Id
     */
    fun isMsgExist(appId: String?, sessionId: String?, msgLocalId: String?, msgId: Long): Boolean {
        return if (appId.isNullOrEmpty() || sessionId.isNullOrEmpty() || msgId <= 0
                || msgLocalId.isNullOrEmpty()) {
            false
        } else {
            msgDao.isMsgExist(appId, sessionId, msgLocalId, msgId)
        }
    }

    /**
     * 设置当前会话消息已读标记
     * @param appId APP唯一Id
     * @param sessionIds 会话唯一Id集合
     * true 设置成功 false设置失败
     */
    fun updateAllMsgReadBySessionIds(appId: String, sessionIds: List<String>) : Boolean {
        return when {
            appId.isEmpty() -> false
            sessionIds.isEmpty() -> false
            else -> msgDao.updateMsgReadBySessionIds(appId, "'" + sessionIds.joinToString("','") { it.replace("'", "''") } + "'")
        }
    }
}
