package com.lenovo.anyshare;

import com.tencent.mars.stn.StnLogic;

/**
 * Makes the Mars task of an SLC message: long link only, the message's cmd as the Mars cmd id.
 */
public class TaskBuilder {

    /**
     * Time allowed for the answer of one request.
     */
    static final int TASK_TIMEOUT_MS = 15000;

    public static StnLogic.Task build(SlcMessage msg) {
        StnLogic.Task task = new StnLogic.Task(StnLogic.LONGLINK, msg.getCmd(), "", null);
        task.sendOnly = msg.isSendOnly();
        task.needAuthed = msg.isNeedAuthed();
        task.retryCount = 0;
        task.totalTimeout = TASK_TIMEOUT_MS;
        return task;
    }
}
