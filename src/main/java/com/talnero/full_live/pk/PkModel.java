/*
 * Forwards each PK request, whether invite, answer, close, start or stop, unchanged to the
 * ChatManager singleton. Nothing is stored here, so each call depends only on its arguments and on
 * that singleton.
 */
package com.talnero.full_live.pk;

import com.lenovo.anyshare.ChatManager;

public class PkModel implements IPKContract.IPKModel {

    @Override
    public void requestPk(String roomId, String streamId, String accountId, boolean isAgora) {
        ChatManager.getInstance().requestPk(roomId, streamId, accountId, isAgora);
    }

    @Override
    public void handlePkJoin(String roomId, String streamId, String accountId, boolean allow) {
        ChatManager.getInstance().handlePkJoin(roomId, streamId, accountId, allow);
    }

    @Override
    public void anchorCloseJoin(String roomId, String streamId, String accountId) {
        ChatManager.getInstance().anchorCloseJoin(roomId, streamId, accountId);
    }

    @Override
    public void stopPK(String pkId, String roomId, String streamId, String accountId) {
        // The interface's stopPK goes to ChatManager's stopPk with the same argument order.
        ChatManager.getInstance().stopPk(pkId, roomId, streamId, accountId);
    }

    @Override
    public void startPk(String roomId, String streamId, String accountId) {
        ChatManager.getInstance().startPk(roomId, streamId, accountId);
    }
}
