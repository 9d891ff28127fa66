/*
 * Declares the room-management contract. Methods are grouped into setup (setDelegate, init), IM
 * connection and login, room creation, entry, exit and destruction, PK requests and responses,
 * join-anchor requests, audience and user lookups, and camera control. Requested results come back
 * through TXCallback or the list callbacks. Unrequested events go to the IRoomServiceDelegate that
 * was set.
 */
package com.talnero.full_live.model.impl.room;

import android.content.Context;

import com.telrevan.live.proto.User;
import com.talnero.full_live.model.impl.base.TXCallback;
import com.talnero.full_live.model.impl.base.TXRoomInfoListCallback;
import com.talnero.full_live.model.impl.base.TXUserListCallback;

import java.util.List;

/**
 * 房间管理类
 */
public interface ITXRoomService {

    void setDelegate(IRoomServiceDelegate delegate);

    void init(Context context);

    /**
     * 用户相关接口
     */
    void connectIM(TXCallback callback);

    void login(int appID, String userId, String userSig, TXCallback callback);

    void logout(TXCallback callback);

    void updateStreamId(String streamId, TXCallback callback);

    String getOwnerUserId();

    String getPKUserId();

    /**
     * 直播间相关接口
     *
     */
    void createRoom(int roomID, String pushUrl, String roomName, String roomTag, TXCallback callback);

    void enterRoom(int roomId, TXCallback callback);

    void destroyRoom(TXCallback callback);

    void exitRoom(TXCallback callback);

    /**
     * These are synchronous state queries that return immediately rather than through a callback.
     */
    boolean isLogin();

    boolean isEnterRoom();

    boolean isOwner();

    String exchangeStreamId(String streamId);

    /**
     * Looks up several rooms by id in one call and returns them as TXRoomInfo records.
     */
    void getRoomInfos(List<Integer> roomIDList, TXRoomInfoListCallback callback);

    boolean isPKing();

    void requestRoomPK(int roomId, String pushUrl, TXCallback callback);

    void quitRoomPK(TXCallback callback);

    /**
     * Unlike the other PK and join calls, this takes no callback, so its outcome is not reported
     * through this method.
     */
    void responseRoomPK(String userId, boolean agree, String reason);

    void requestJoinAnchor(String reason, TXCallback callback);

    void responseJoinAnchor(User user, boolean agree, TXCallback callback);

    void getAudienceList(TXUserListCallback callback);

    void kickoutJoinAnchor(User userId, TXCallback callback);

    void closeCamera(boolean bCloseCamera);

    void resetRoomStatus();

    int getRoomId();

    void getUserInfo(List<String> userIds, TXUserListCallback callback);

    void changeJoinStatus(boolean allow);

}
