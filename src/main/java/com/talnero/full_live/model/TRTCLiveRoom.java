/*
 * Abstract live-room component that passes singleton creation and teardown to TRTCLiveRoomImpl and
 * adds setDelegate for status callbacks.
 */
package com.talnero.full_live.model;

import android.content.Context;

import com.talnero.full_live.model.impl.TRTCLiveRoomImpl;

/**
 * 直播组件
 */
public abstract class TRTCLiveRoom implements ITRTCLiveRoom {

    /**
     * Protected so only subclasses construct it; callers go through sharedInstance.
     */
    protected TRTCLiveRoom() {
    }

    /**
     * 获取 TRTCLiveRoom 单例方法
     *
     * @param context app 上下文
     */
    public synchronized static TRTCLiveRoom sharedInstance(Context context) {
        return TRTCLiveRoomImpl.sharedInstance(context);
    }

    /**
     * 销毁单例
     */
    public static void destroySharedInstance() {
        TRTCLiveRoomImpl.destroySharedInstance();
    }

    /**
     * 设置回调
     *
     * @param delegate 各种状态回调
     */
    public abstract void setDelegate(TRTCLiveRoomDelegate delegate);

}
