/*
 * Declares the listener that a room service reports its events to. The events are: errors tied to
 * an API request or to a notice type, the owner entering and leaving, the room being destroyed,
 * room info changing, PK and join-anchor events, streams becoming available or unavailable, and
 * incoming live traffic such as comments, rewards, likes, informs and audience status changes.
 * Most of the live-traffic callbacks also carry a MsgStyle. An implementation is attached through
 * ITXRoomService.setDelegate.
 */
package com.talnero.full_live.model.impl.room;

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

public interface IRoomServiceDelegate {

    /**
     * Used for errors tied to the failing request's ApiKey. The NoticeType overload below covers
     * errors tied to a pushed notice rather than a request.
     */
    void onError(ApiKey apiKey, IMError error);

    void onError(NoticeType noticeType, IMError error);

    // 房主进入直播间
    void onRoomAnchorEnter(String userId);

    // 房主退出直播间
    void onRoomAnchorExit(String useId);

    void onRoomDestroy(int roomID);

    // 接收房间信息变化
    void onRoomInfoChange(TXRoomInfo roomInfo);

    void onRoomKickoutJoinAnchor();

    void onRoomRequestRoomPK(User userInfo, int cmd);

    void onRoomResponseRoomPK(int roomId, String pushUrl, User user);

    void onRoomQuitRoomPk();

    void onRoomStreamAvailable(String userId);

    void onRoomStreamUnavailable(String userId);

    /**
     * Receives room notice data together with a flag telling whether the info is new, tagged with
     * its MsgStyle like the other message callbacks.
     */
    void onRTDataUpdate(IORoomNotice data, boolean isNewInfo, MsgStyle msgStyle);
    void onPayerMaxResult(String roomId,boolean ismax,String socialuid,String identity,long freid,long dids);

    void onCommentReceived(List<LiveCommentMsg> msgList, MsgStyle msgStyle);
    void onRewardNoticeGet(RewardNotice rewardNotice, MsgStyle msgStyle);
    void onLikeReceive(LikeLiveMsg likeLiveMsg, MsgStyle msgStyle);
    void onInformReceived(InformNews informNews, MsgStyle msgStyle);
    void onReceiveAudienceStatusChange(LinkerNotice linkerNotice, MsgStyle msgStyle);
    /**
     * Identifies the room and stream by string ids and gives a reason. The linker variant below
     * adds the User the close applies to.
     */
    void onNeedCloseReceived(String roomId, String streamId, String reason);
    void onLinkerNeedCloseReceived(String roomId, String streamId, User user, String reason);

    void onWarnedReceived(String roomId, String streamId, String reason);

}
