/*
 * Builds one protobuf request per anchor action and hands it, with its ApiKey, to ChannelManager
 * through send. The room-scoped calls read the room and stream ids from the current live session
 * at each call, so they follow whatever session LiveSessionManager holds at that moment; with no
 * session they send empty strings. The PK calls instead take the room and stream ids from the
 * caller, name the sender with me(), and pass no callback. No string field is ever set to null:
 * caller strings go through nonNull, and the session helpers return "" when a value is absent.
 */
package com.lenovo.anyshare;

import com.google.protobuf.MessageLite;
import com.telrevan.live.proto.AnchorAskForJoinReq;
import com.telrevan.live.proto.AnchorAskForJoinStatus;
import com.telrevan.live.proto.AnchorCloseJoinReq;
import com.telrevan.live.proto.AnchorClosePKReq;
import com.telrevan.live.proto.AnchorControlLinkerMicReq;
import com.telrevan.live.proto.AnchorControlSeatReq;
import com.telrevan.live.proto.AnchorHandleJoinReq;
import com.telrevan.live.proto.AnchorHandleJoinStatus;
import com.telrevan.live.proto.AnchorLinkSwitchReq;
import com.telrevan.live.proto.AnchorLinkerChangeReq;
import com.telrevan.live.proto.AnchorOpenPKReq;
import com.telrevan.live.proto.AnchorReactJoinReq;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.AudienceFetchLinkerReq;
import com.telrevan.live.proto.HostCameraMsg;
import com.telrevan.live.proto.LinkerChangeStatus;
import com.telrevan.live.proto.SeatStatus;
import com.telrevan.live.proto.User;

import im.SessionEmptyException;

/**
 * The anchor's IM requests over the room channel: entering the room, the camera state, viewers'
 * links and seats, and PK with another anchor. Each goes out as ReqMsg{api_key, body} for the room
 * of the current session; the reply, or an error, goes to the callback, which may be null.
 */
public class ChatManager {

    /**
     * Created eagerly when the class loads; the class keeps no state, so every request reads the
     * session and account afresh.
     */
    private static final ChatManager sInstance = new ChatManager();

    public static ChatManager getInstance() {
        return sInstance;
    }

    private ChatManager() {
    }

    /**
     * Joins the room's session on the channel.
     */
    public void enterRoom(int roomId, String streamId, ApiResultCallback callback) {
        // Does not go through send: the caller's room and stream ids are used as given, not the
        // current session's.
        ChatFlagStore.checkRoomStatus(roomId, streamId, callback);
    }

    public void setCameraOpen(boolean open, ApiResultCallback callback) {
        // With no session the message still goes out, with empty room and stream ids.
        send(ApiKey.API_KEY_HOST_CAMERA_STATUS, HostCameraMsg.newBuilder().setRoomId(roomId()).setStreamId(streamId())
                .setOpen(open).build(), callback);
    }

    /**
     * Whether viewers may ask to link; preferRtc names the engine the links use.
     */
    public void linkSwitch(String anchorId, boolean acceptLink, String preferRtc, ApiResultCallback callback) {
        // nonNull is needed because protobuf builder setters throw NullPointerException on null;
        // the timestamp is wall-clock milliseconds at send time.
        send(ApiKey.API_KEY_ANCHOR_LINK_SWITCH, AnchorLinkSwitchReq.newBuilder().setRoomId(roomId()).setStreamId(streamId())
                .setAnchorId(nonNull(anchorId)).setAcceptLink(acceptLink).setPreferRtc(nonNull(preferRtc))
                .setTimestamp(System.currentTimeMillis()).build(), callback);
    }

    /**
     * Accepts or refuses a viewer's request to link.
     */
    public void responseJoinAnchor(User user, boolean agree, ApiResultCallback callback) {
        // user is set as given, and protobuf setters throw on a null message, so user must be
        // non-null.
        send(ApiKey.API_KEY_REACT_AUDIENCE_JOIN, AnchorReactJoinReq.newBuilder().setRoomId(roomId()).setStreamId(streamId())
                .setUser(user).setTimestamp(System.currentTimeMillis())
                .setReact(agree ? AnchorReactJoinReq.AnchorReactJoinReact.REACT_ACCEPT : AnchorReactJoinReq.AnchorReactJoinReact.REACT_REFUSE)
                .build(), callback);
    }

    /**
     * Ends a linked viewer's link.
     */
    public void kickoutAnchor(User user, ApiResultCallback callback) {
        // Takes the anchor from the signed-in account and the seat from the user itself; an unset
        // seat index reads as 0 in protobuf.
        sendSeatChange(AccountManager.getUserId(), user, user.getSeatIndex(), LinkerChangeStatus.STATUS_EXIT, callback);
    }

    /**
     * The anchor puts a user on a seat (join) or takes the user off (exit).
     */
    public void sendSeatChange(String anchorId, User user, long seatIndex, LinkerChangeStatus status, ApiResultCallback callback) {
        // One message serves both directions; only status tells join from exit, and seatIndex is
        // sent unchecked.
        send(ApiKey.API_KEY_AUDIENCE_LINKER_CHANGE, AnchorLinkerChangeReq.newBuilder().setRoomId(roomId()).setStreamId(streamId())
                .setAnchorId(nonNull(anchorId)).setUser(user).setSeatIndex(seatIndex).setLinkerStatus(status)
                .setTimestamp(System.currentTimeMillis()).build(), callback);
    }

    /**
     * The anchor turns a seated user's mic off (silent) or on.
     */
    public void sendMuteState(String anchorId, User user, boolean silent, ApiResultCallback callback) {
        // isSilent true turns the mic off; false turns it back on.
        send(ApiKey.API_KEY_ANCHOR_CONTROL_LINKER_MIC, AnchorControlLinkerMicReq.newBuilder().setRoomId(roomId()).setStreamId(streamId())
                .setAnchorId(nonNull(anchorId)).setUser(user).setIsSilent(silent)
                .setTimestamp(System.currentTimeMillis()).build(), callback);
    }

    /**
     * Acts on the seat itself, with no user attached, so a seat can be changed while empty.
     */
    public void sendSeatStatus(String anchorId, long seatIndex, SeatStatus status, ApiResultCallback callback) {
        send(ApiKey.API_KEY_ANCHOR_CONTROL_SEAT, AnchorControlSeatReq.newBuilder().setRoomId(roomId()).setStreamId(streamId())
                .setAnchorId(nonNull(anchorId)).setSeatIndex(seatIndex).setSeatStatus(status)
                .setTimestamp(System.currentTimeMillis()).build(), callback);
    }

    /**
     * The linked users' profiles (AudienceFetchLinkerRsp).
     */
    public void fetchLinker(String userId, ApiResultCallback callback) {
        // The request's user ids are a repeated field; this call always adds exactly one, and a
        // null id becomes "".
        send(ApiKey.API_KEY_AUDIENCE_FETCH_LINKER, AudienceFetchLinkerReq.newBuilder().setRoomId(roomId()).setStreamId(streamId())
                .addUserId(nonNull(userId)).setTimestamp(System.currentTimeMillis()).build(), callback);
    }

    // ---- PK between two anchors: ask, answer, start, stop ------------------------------------

    /**
     * Invites the anchor pkerId (request true) or takes the invitation back.
     */
    public void requestPk(String streamId, String roomId, String pkerId, boolean request) {
        // Sender is me(), target is pkerId; request false sends STATUS_CANCEL_ASK_FOR_JOIN with
        // the same fields, and with a null callback no result comes back to the caller.
        send(ApiKey.API_KEY_ANCHOR_ASK_FOR_JOIN, AnchorAskForJoinReq.newBuilder().setStreamId(nonNull(streamId))
                .setRoomId(nonNull(roomId)).setUser(me()).setAnchorId(nonNull(pkerId)).setTimestamp(System.currentTimeMillis())
                .setStatus(request ? AnchorAskForJoinStatus.STATUS_ASK_FOR_JOIN : AnchorAskForJoinStatus.STATUS_CANCEL_ASK_FOR_JOIN)
                .build(), null);
    }

    public void handlePkJoin(String streamId, String roomId, String pkerId, boolean accept) {
        // accept true sends STATUS_ALLOW_JOIN, false STATUS_REFUSE_JOIN, to the anchor pkerId.
        send(ApiKey.API_KEY_ANCHOR_HANDLE_JOIN, AnchorHandleJoinReq.newBuilder().setStreamId(nonNull(streamId))
                .setRoomId(nonNull(roomId)).setUser(me()).setAnchorId(nonNull(pkerId)).setTimestamp(System.currentTimeMillis())
                .setStatus(accept ? AnchorHandleJoinStatus.STATUS_ALLOW_JOIN : AnchorHandleJoinStatus.STATUS_REFUSE_JOIN)
                .build(), null);
    }

    public void startPk(String streamId, String roomId, String pkerId) {
        // Opens the PK with pkerId in the caller's room and stream; no result is reported.
        send(ApiKey.API_KEY_ANCHOR_OPEN_PK, AnchorOpenPKReq.newBuilder().setStreamId(nonNull(streamId))
                .setRoomId(nonNull(roomId)).setUser(me()).setAnchorId(nonNull(pkerId))
                .setTimestamp(System.currentTimeMillis()).build(), null);
    }

    public void stopPk(String streamId, String roomId, String pkerId, String pkId) {
        // pkId names the PK being closed, alongside the two anchors.
        send(ApiKey.API_KEY_ANCHOR_CLOSE_PK, AnchorClosePKReq.newBuilder().setStreamId(nonNull(streamId))
                .setRoomId(nonNull(roomId)).setUser(me()).setAnchorId(nonNull(pkerId)).setPkId(nonNull(pkId))
                .setTimestamp(System.currentTimeMillis()).build(), null);
    }

    /**
     * Ends the joined rooms when no PK has started.
     */
    public void anchorCloseJoin(String streamId, String roomId, String pkerId) {
        // Same shape as startPk but with the close-join key, for rooms joined without an open PK.
        send(ApiKey.API_KEY_ANCHOR_CLOSE_JOIN, AnchorCloseJoinReq.newBuilder().setStreamId(nonNull(streamId))
                .setRoomId(nonNull(roomId)).setUser(me()).setAnchorId(nonNull(pkerId))
                .setTimestamp(System.currentTimeMillis()).build(), null);
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static void send(ApiKey apiKey, MessageLite body, ApiResultCallback callback) {
        // The single exit for every request here; the callback is passed on unchanged, null
        // included.
        ChannelManager.instance.sendRequest(apiKey, body, callback);
    }

    private static User me() {
        // Built anew on each call from the account, so a change of name or avatar shows in the
        // next request; missing parts become "".
        return User.newBuilder()
                .setUid(nonNull(AccountManager.getUserId()))
                .setNickName(nonNull(AccountManager.getUserName()))
                .setAvatar(nonNull(AccountManager.getDefaultAvatar()))
                .build();
    }

    private static Session current() {
        // getSession signals "no session" by throwing rather than returning null.
        try {
            return LiveSessionManager.getInstance().getSession();
        } catch (SessionEmptyException e) {
            // The exception is swallowed so callers can fall back to empty ids.
            return null;
        }
    }

    private static String roomId() {
        Session session = current();
        // The session's room id is turned into text, so a room id of 1024 is sent as "1024".
        return session == null ? "" : String.valueOf(session.getRoomId());
    }

    private static String streamId() {
        Session session = current();
        // A session whose stream id is null also yields "".
        return session == null ? "" : nonNull(session.getStreamId());
    }

    private static String nonNull(String value) {
        // Maps null to "" and passes any other string, empty included, unchanged.
        return value == null ? "" : value;
    }
}
