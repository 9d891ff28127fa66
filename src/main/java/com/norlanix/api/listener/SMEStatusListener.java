package com.norlanix.api.listener;

import com.norlanix.utils.SMEListener;

/**
 * Added with registerSMEStatusListener and dropped with removeSMEStatusListener on SMEClient.
 */
public interface SMEStatusListener extends SMEListener {

    /**
     * SDK状态
     * @param statusCode 状态码
     * @param statusMsg 状态描述
     */
    void onSMEStatus(int statusCode, String statusMsg);

}
