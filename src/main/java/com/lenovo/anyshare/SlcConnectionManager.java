package com.lenovo.anyshare;

import android.content.Context;

import com.talnero.slc.mars.proxy.SLCMarsAppLogicProxy;
import com.talnero.slc.mars.proxy.SLCMarsSdtLoginProxy;
import com.talnero.slc.mars.proxy.SLCMarsStnLogicProxy;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;

import java.util.List;

/**
 * Owns the Mars long link: hands Mars the app's callbacks once, points it at the saved SLC server
 * and sends SLC messages through it.
 */
public class SlcConnectionManager {

    private static volatile SlcConnectionManager instance;

    private final Context context;
    private SLCMarsStnLogicProxy stnProxy;

    private SlcConnectionManager(Context context) {
        this.context = context;
    }

    public static SlcConnectionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SlcConnectionManager.class) {
                if (instance == null) {
                    instance = new SlcConnectionManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public synchronized void init() {
        if (stnProxy != null) {
            return;
        }
        stnProxy = new SLCMarsStnLogicProxy(context);
        AppLogic.setCallBack(new SLCMarsAppLogicProxy(context));
        SdtLogic.setCallBack(new SLCMarsSdtLoginProxy());
        StnLogic.setCallBack(stnProxy);
    }

    /**
     * Connects to the first saved server; without one it does nothing (TokenManager asks for
     * one and calls this again).
     */
    public void connect() {
        init();
        List<SlcConnector> connectors = SlcConnectorStore.getInstance(context).getConnectors();
        if (connectors.isEmpty()) {
            Logger.info("SlcConnectionManager", "no SLC connector yet");
            return;
        }
        SlcConnector connector = connectors.get(0);
        StnLogic.setLonglinkSvrAddr(connector.getIp(), new int[]{connector.getPort()});
        StnLogic.makesureLongLinkConnected();
    }

    public void send(SlcMessage msg) {
        init();
        stnProxy.send(msg);
    }
}
