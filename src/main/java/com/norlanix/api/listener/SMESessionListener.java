/*
 * Callback registered through registerSessionUpdateListener that receives a list of SMESession
 * objects on each update.
 */
package com.norlanix.api.listener;

import com.norlanix.api.model.SMESession;
import com.norlanix.utils.SMEListener;

import java.util.List;

public interface SMESessionListener extends SMEListener {

    /**
     * 会话更新
     *
     * @param sessionList 返回局部会话列表
     */
    void onSessionUpdate(List<SMESession> sessionList);

}
