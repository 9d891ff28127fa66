/*
 * Callbacks registered with registerSendMsgListener to report the result of a send. Both identify
 * the message by its local id and server id, and the failure case adds an error code and text.
 */
package com.norlanix.api.listener;

import com.norlanix.api.model.SMEMsg;
import com.norlanix.utils.SMEListener;

public interface SMESendMsgListener extends SMEListener {

    /**
     * 发送消息成功
     * @param smeMsg 发送成功后转换为SMEMsg返回
     *  msgId 发送成功后，消息会被分配一个服务器端的msgid
     */
    void onSendSuccess(SMEMsg smeMsg,String msgLocalId,long msgId,int msgType);

    /**
     * 发送消息失败
     */
    void onSendError(String msgLocalId,long msgId,int errorCode,String errorMsg);
}
