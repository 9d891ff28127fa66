/*
 * Callback that receives a list of SMEMsg objects in a single onPullMsg call.
 */
package com.norlanix.api.listener;

import com.norlanix.api.model.SMEMsg;
import com.norlanix.utils.SMEListener;

import java.util.List;

public interface SMEPullMsgListener extends SMEListener {

    void onPullMsg(List<SMEMsg> msgList);
}
