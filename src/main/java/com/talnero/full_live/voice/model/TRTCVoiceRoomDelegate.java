/*
 * A callback set for the voice room screen that extends TRTCLiveRoomDelegate. Because of that,
 * TRTCVoiceRoom.setDelegate can hand one object to the shared live room, and it receives both the
 * live room's events and these. Seats are identified by an int index, and users arrive as
 * TRTCVoiceRoomDef.UserInfo.
 */
package com.talnero.full_live.voice.model;

import com.talnero.full_live.model.TRTCLiveRoomDelegate;

import java.util.List;

/**
 * The voice room's events: the live room's, plus seats, invitations and room messages.
 */
public interface TRTCVoiceRoomDelegate extends TRTCLiveRoomDelegate {

    void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList);

    void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user);

    void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user);

    void onSeatMute(int index, boolean isMute);

    void onSeatClose(int index, boolean isClose);

    void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo);

    void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo);

    void onUserVolumeUpdate(String userId, int volume);

    void onRecvRoomTextMsg(String message, TRTCVoiceRoomDef.UserInfo userInfo);

    void onRecvRoomCustomMsg(String cmd, String message, TRTCVoiceRoomDef.UserInfo userInfo);

    void onReceiveNewInvitation(String id, String inviter, String cmd, String content);

    void onInviteeAccepted(String id, String invitee);

    void onInviteeRejected(String id, String invitee);

    void onInvitationCancelled(String id, String inviter);
}
