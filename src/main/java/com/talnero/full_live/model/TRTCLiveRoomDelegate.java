package com.talnero.full_live.model;

import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.IORoomNotice;
import com.telrevan.live.proto.InformNews;
import com.telrevan.live.proto.LikeLiveMsg;
import com.telrevan.live.proto.LinkerNotice;
import com.telrevan.live.proto.LiveCommentMsg;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.RewardNotice;
import com.telrevan.live.proto.User;
import com.talnero.full_live.model.impl.base.TXRoomInfo;

import im.IMError;

import java.util.List;

/**
 * Room events of TRTCLiveRoom, set with setDelegate: the audio and video room's events and the room
 * service's IM notices. They arrive on the handler given to setDelegateHandler, the main thread by
 * default.
 */
public interface TRTCLiveRoomDelegate {

    void onError(int code, String message);

    void onError(NoticeType noticeType, IMError error);

    void onError(ApiKey apiKey, IMError error);

    void onWarning(int code, String message);

    void onDebugLog(String message);

    void onRoomInfoChange(TXRoomInfo roomInfo);

    void onRoomDestroy(int roomId);

    /**
     * An anchor (the owner or a linked user) starts sending audio and video in the room.
     */
    void onAnchorEnter(String userId);

    void onAnchorExit(String userId);

    void onRequestJoinAnchor(User user, String reason, int timeout);

    void onKickoutJoinAnchor();

    void onRequestRoomPK(User user, int timeout);

    void onQuitRoomPK();

    void onTRTCUserVoiceVolume(String userId, int volume);

    void onRTDataUpdate(IORoomNotice notice, boolean isEnterOrQuit, MsgStyle msgStyle);

    void onCommentReceived(List<LiveCommentMsg> comments, MsgStyle msgStyle);

    void onRewardNoticeGet(RewardNotice rewardNotice, MsgStyle msgStyle);

    void onLikeReceive(LikeLiveMsg likeLiveMsg, MsgStyle msgStyle);

    void onInformReceived(InformNews informNews, MsgStyle msgStyle);

    void onReceiveAudienceStatusChange(LinkerNotice linkerNotice, MsgStyle msgStyle);

    void onPayerMaxResult(String roomId, boolean success, String orderId, String skuId, long balance, long diamondCount);

    void onNeedCloseReceived(String roomId, String streamId, String reason);

    void onLinkerNeedCloseReceived(String roomId, String streamId, User user, String reason);

    void onWarnedReceived(String roomId, String streamId, String reason);
}
