/*
 * Keeps one shared instance of the voice-room service, created lazily by getInstance. It exposes
 * seat actions, invitation actions and room messages, and each of them takes a TXCallback.
 */
package com.talnero.full_live.voice.model.room.impl;

import com.talnero.full_live.model.impl.base.TXCallback;

/**
 * 交友房后台服务
 * 1. 上麦
 * 2. 下麦
 * 3. 邀请上麦
 **/
public class TXVoiceRoomService {
    /**
     * Stays null until the first getInstance call, and after that it holds the one shared
     * instance.
     */
    private static TXVoiceRoomService sInstance = null;

    /**
     * Synchronized so that two threads making the first call at the same time create only one
     * instance. Every later call returns that same object.
     */
    public static synchronized TXVoiceRoomService getInstance() {
        if (sInstance == null) {
            sInstance = new TXVoiceRoomService();
        }
        return sInstance;
    }

    public void takeSeat(final int index , TXCallback callback){

    }

    /**
     * Returns null, so any caller that uses the result as an invitation identifier must handle a
     * null value.
     */
    public String sendInvitation(String id, String cmd, String content, TXCallback callback) {
        return null;
    }

    public void cancelInvitation(String identifier, TXCallback callback) {
    }

    public void acceptInvitation(String identifier, TXCallback callback) {
    }

    public void rejectInvitation(String identifier, TXCallback callback) {
    }

    public void pickSeat(int index, String userId, TXCallback callback) {
    }

    public void kickSeat(int index, TXCallback callback) {
    }

    public void closeSeat(int seatIndex, boolean isClose, TXCallback callback) {
    }

    public void muteSeat(int seatIndex, boolean isMute, TXCallback callback) {
    }

    public void leaveSeat(int seatIndex, TXCallback callback) {
    }

    public void sendRoomCustomMsg(String cmd, String message, TXCallback callback) {
    }

    public void sendRoomTextMsg(String message, TXCallback callback) {
    }
}
