package com.norlanix.api.listener;

import com.norlanix.api.model.SMEMsg;
import com.norlanix.utils.SMEListener;

import java.util.List;

/**
 * Added with registerMsgReceiveListener on SMEClient; told of messages pushed or pulled from the
 * server once they are stored (duplicates already dropped).
 */
public interface SMEReceiveMsgListener extends SMEListener {

    void onReceiveMsg(List<SMEMsg> msgList);
}
