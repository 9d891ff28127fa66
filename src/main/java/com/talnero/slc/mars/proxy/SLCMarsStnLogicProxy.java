/*
 * Bridges SlcMessage traffic to the Mars STN task engine. send builds a task, stamps the message
 * with the task id as its sequence, encodes it and stores it in a static map keyed by task id
 * before starting the task. Mars then calls req2Buf to read the request body from that map,
 * buf2Resp to parse the reply into the stored message, and onTaskEnd to remove it and dispatch it
 * as a callback. Unsolicited data arrives in onPush and is marked as a push when it carries no
 * sequence. Most other callbacks only log and return fixed values.
 */
package com.talnero.slc.mars.proxy;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.anyshare.AuthManager;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.SlcCodec;
import com.lenovo.anyshare.SlcMessage;
import com.lenovo.anyshare.SlcPushDispatcher;
import com.lenovo.anyshare.TaskBuilder;
import com.tencent.mars.stn.StnLogic;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SLC StnLogicCallBack
 */

public class SLCMarsStnLogicProxy implements StnLogic.ICallBack {
    /**
     * Shared by all instances and touched from Mars callback threads, hence a concurrent map; an
     * entry lives from send until onTaskEnd or a send failure removes it.
     */
    private static final Map<Integer, SlcMessage> MARS_TASK_MAP = new ConcurrentHashMap<>();
    private Context mAppContext;

    public SLCMarsStnLogicProxy(Context appContext) {
        mAppContext = appContext;
    }

    public synchronized void send(SlcMessage msgParam) {
        if (msgParam != null) {
            StnLogic.Task task = null;
            try {
                task = TaskBuilder.build(msgParam);
                // The task id becomes the message sequence so the reply can be matched; it is set
                // before encoding so the encoded copy is built with it.
                msgParam.setMsgSeq("" + task.taskID);
                SlcMessage msgMask = SlcCodec.getInstance().encodeMessage(msgParam);
                // Stored before startTask so req2Buf finds the body as soon as Mars asks for it.
                MARS_TASK_MAP.put(task.taskID, msgMask);
                Logger.debug("SlcMarsStnLogicCallback", ">>>>>>startTask ID=" + task.taskID + "<<<<<<<");
                StnLogic.startTask(task);
            } catch (Exception e) {
                Logger.debug("SlcMarsStnLogicCallback", e);
                // On failure any stored entry is dropped and the message is dispatched back as a
                // callback so the sender still gets a result; if the task was never built, the
                // original message is used.
                SlcMessage msg = task == null ? null : MARS_TASK_MAP.remove(task.taskID);
                if (msg == null) {
                    msg = msgParam;
                }
                msg.setCallback(true).setPush(false);
                SlcPushDispatcher.getInstance(mAppContext).dispatch(msg);
            }
        }
    }

    // 验证权限
    @Override
    public boolean makesureAuthed() {
        boolean authed = AuthManager.getInstance(mAppContext).isAuthed();

        Logger.debug("SlcMarsStnLogicCallback", "makesureAuthed, authed = " + authed);

        return authed;
    }

    @Override
    public String[] onNewDns(String host) {
        Logger.debug("SlcMarsStnLogicCallback", "onNewDns>>>host=" + host);
        return null;
    }

    //长连信令包回包解析、分发
    @Override
    public void onPush(int cmdid, byte[] data) {
        Logger.debug("SlcMarsStnLogicCallback", "onPush>>>cmdid=" + cmdid + ", dataLen=" + (data == null ? 0 : data.length));
        try {
            SlcMessage msg = SlcCodec.getInstance().parseMessage(data);
            // A message without a sequence was not started by send, so it is flagged as a push; in
            // both cases it is not a task callback.
            if (TextUtils.isEmpty(msg.getMsgSeq())) {
                msg.setPush(true);
            }
            msg.setCallback(false);
            SlcPushDispatcher.getInstance(mAppContext).dispatch(msg);
        } catch (Exception e) {
            Logger.debug("SlcMarsStnLogicCallback", e);
        }
    }

    @Override
    public boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode,
                           int channelSelect) {
        Logger.debug("SlcMarsStnLogicCallback", "req2Buf>>>taskID=" + taskID);
        try {
            // If no entry exists for this id, msg is null, the write throws, and false is
            // returned.
            SlcMessage msg = MARS_TASK_MAP.get(taskID);
            reqBuffer.write(msg.getCallBody());
            return true;
        } catch (Exception e) {
            Logger.debug("SlcMarsStnLogicCallback", e);
            return false;
        }
    }

    @Override
    public int buf2Resp(int taskID, Object userContext, byte[] respBuffer,
                        int[] errCode, int channelSelect) {
        Logger.debug("SlcMarsStnLogicCallback", "buf2Resp>>>taskID=" + taskID);
        try {
            SlcMessage msg = MARS_TASK_MAP.get(taskID);
            // The reply is parsed into the stored message and the result put back, so onTaskEnd
            // dispatches the parsed reply; a parse failure ends the task.
            msg = SlcCodec.getInstance()
                    .parseMessage(msg, respBuffer);
            MARS_TASK_MAP.put(taskID, msg);
            Logger.debug("SlcMarsStnLogicCallback", "buf2Resp>>>msg=" + msg);
            return StnLogic.RESP_FAIL_HANDLE_NORMAL;
        } catch (Exception e) {
            Logger.debug("SlcMarsStnLogicCallback", e);
            return StnLogic.RESP_FAIL_HANDLE_TASK_END;
        }
    }

    @Override
    public int onTaskEnd(int taskID, Object userContext, int errType,
                         int errCode) {
        Logger.debug("SlcMarsStnLogicCallback", "onTaskEnd>>>taskID=" + taskID
                + ", errType=" + errType
                + ", errCode=" + errCode);
        // Removing the entry keeps finished tasks out of the map; the message is dispatched as a
        // callback whatever errType and errCode report.
        SlcMessage msg = MARS_TASK_MAP.remove(taskID);

        msg.setCallback(true).setPush(false);
        SlcPushDispatcher.getInstance(mAppContext).dispatch(msg);

        return 0;
    }

    //上报流量
    @Override
    public void trafficData(int send, int recv) {
        Logger.debug("SlcMarsStnLogicCallback", "trafficData>>>send=" + send + ", recv=" + recv);
    }

    @Override
    public void reportConnectInfo(int status, int longlinkstatus) {
        Logger.debug("SlcMarsStnLogicCallback", "reportConnectInfo>>>status=" + status + ", longlinkstatus=" + longlinkstatus);
        // Only the long-link status is forwarded; the overall status is just logged.
        SlcPushDispatcher.getInstance(mAppContext).onLongLinkStatusChanged(longlinkstatus);
    }

    @Override
    public int getLongLinkIdentifyCheckBuffer(
            ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream hashCodeBuffer,
            int[] reqRespCmdID) {
        Logger.debug("SlcMarsStnLogicCallback", "getLongLinkIdentifyCheckBuffer......");
        // Returns ECHECK_NEVER and leaves both buffers untouched, so no identify request is built
        // here.
        return StnLogic.ECHECK_NEVER;
    }

    @Override
    public boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hashCodeBuffer) {
        Logger.debug("SlcMarsStnLogicCallback", "onLongLinkIdentifyResp......");
        return true;
    }

    @Override
    public void requestDoSync() {
        Logger.debug("SlcMarsStnLogicCallback", "requestDoSync......");
    }

    @Override
    public String[] requestNetCheckShortLinkHosts() {
        Logger.debug("SlcMarsStnLogicCallback", "requestNetCheckShortLinkHosts......");
        return null;
    }

    @Override
    public boolean isLogoned() {
        Logger.debug("SlcMarsStnLogicCallback", "isLogoned......");
        return false;
    }

    @Override
    public void reportTaskProfile(String taskString) {
        Logger.debug("SlcMarsStnLogicCallback", "reportTaskProfile>>>taskString=" + taskString);
    }
}
