/*
 * Builds each room request as a protobuf message and hands it to
 * ChannelManager.instance.sendRequest, which numbers it and routes the reply, a timeout or a send
 * failure to the callback. Room, stream and anchor fields come from the current Session through
 * current(); with no session those fields keep their protobuf defaults and the request still goes
 * out. Optional strings pass through nonNull because generated protobuf setters reject null.
 * Entering and leaving a room go to LiveSessionManager instead of being built here.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;

import com.google.protobuf.MessageLite;
import com.talnero.livesdk.remote.data.LiveSku;
import com.talnero.livesdk.remote.data.RedPacketConfig;
import com.telrevan.live.proto.AnchorLinkerChangeReq;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.AudienceControlMicReq;
import com.telrevan.live.proto.GpRechargeReq;
import com.telrevan.live.proto.LikeLiveMsg;
import com.telrevan.live.proto.LinkerChangeStatus;
import com.telrevan.live.proto.LiveAdmin;
import com.telrevan.live.proto.LiveAdminType;
import com.telrevan.live.proto.LiveCommentMsg;
import com.telrevan.live.proto.LiveGift;
import com.telrevan.live.proto.PkDebuffReq;
import com.telrevan.live.proto.PullLivePkDataReq;
import com.telrevan.live.proto.PullOnlineAudienceReq;
import com.telrevan.live.proto.PullRedPacketReq;
import com.telrevan.live.proto.PullTotalStarReq;
import com.telrevan.live.proto.QuestionListReq;
import com.telrevan.live.proto.RedPacket;
import com.telrevan.live.proto.RewardReq;
import com.telrevan.live.proto.SendRedPacketReq;
import com.telrevan.live.proto.SentPersonalLetterResultReq;
import com.telrevan.live.proto.ShareNotifyReq;
import com.telrevan.live.proto.User;

import java.util.List;

import im.SessionEmptyException;

/**
 * The IM requests of the room on screen, sent over the room channel (ChannelManager). Each goes
 * out as ReqMsg{api_key, body}; the body is the request message named in the .proto files, and the
 * room is the current session's (LiveSessionManager). The reply, or an error, goes to the
 * callback, which may be null.
 */
public class ChatFlagStore {

    /**
     * Only static methods; no instances.
     */
    private ChatFlagStore() {
    }

    // ---- the room's session --------------------------------------------------------------

    /**
     * The IM join of a room (it has no ApiKey); the reply tells whether the server has it.
     */
    public static void checkRoomStatus(int roomId, String streamId, ApiResultCallback callback) {
        // Same enter as joinSession, but the callback receives the reply.
        LiveSessionManager.getInstance().enter(roomId, streamId, callback);
    }

    public static void joinSession(int roomId, String streamId) {
        // Sends the enter with no callback.
        LiveSessionManager.getInstance().enter(roomId, streamId, null);
    }

    public static void leaveSession(int roomId, String streamId) {
        LiveSessionManager.getInstance().exit(roomId, streamId);
    }

    // ---- comments, likes and reports ---------------------------------------------------

    public static void sendComment(String content, ApiResultCallback callback) {
        // content is set as given, not through nonNull, so a null content makes the protobuf
        // setter throw; the sender profile comes from me().
        send(ApiKey.API_KEY_SEND_COMMENT, LiveCommentMsg.newBuilder().setUser(me()).setContent(content).build(), callback);
    }

    public static void recordLikes(int count) {
        // No callback: ChannelManager then keeps no pending entry, so no reply or timeout is
        // reported.
        send(ApiKey.API_KEY_LIKE_LIVE, LikeLiveMsg.newBuilder().setLikeCount(count).build(), null);
    }

    public static void reportShare(ApiResultCallback callback) {
        Session session = current();
        ShareNotifyReq.Builder req = ShareNotifyReq.newBuilder().setUser(me());
        // With no session only the user is sent; room and stream stay empty.
        if (session != null) {
            req.setRoomId(String.valueOf(session.getRoomId())).setStreamId(nonNull(session.getStreamId()));
        }
        send(ApiKey.API_KEY_SHARE_NOTIFY, req.build(), callback);
    }

    /**
     * Tells the room that the user now follows its anchor.
     */
    public static void reportFollow(ApiResultCallback callback) {
        // No body: ChannelManager sends ByteString.EMPTY, so the request is just its ApiKey.
        send(ApiKey.API_KEY_FOLLOW_HOST, null, callback);
    }

    /**
     * Tells the server whether a private message to toUid was sent.
     */
    public static void reportSendResult(String toUid, boolean success) {
        // Fire-and-forget: with no callback, no timeout is scheduled.
        send(ApiKey.API_KEY_SENT_PERSONAL_LETTER_RESULT,
                SentPersonalLetterResultReq.newBuilder().setToUid(nonNull(toUid)).setSuccess(success).build(), null);
    }

    /**
     * The periodic watch report of the room on screen.
     */
    public static void reportWatch(ApiResultCallback callback) {
        // Like reportFollow it sends no body, only the ApiKey.
        send(ApiKey.API_KEY_WATCH_LIVE_REPORT, null, callback);
    }

    // ---- users, levels and counts ------------------------------------------------------

    /**
     * A user's details (UserDetailRsp), as seen in the current room.
     */
    public static void requestUserDetail(String userId, ApiResultCallback callback) {
        Session session = current();
        // No session gives a null room id, which toLong turns into 0.
        requestUserDetail(userId, session == null ? null : String.valueOf(session.getRoomId()), callback);
    }

    public static void requestUserDetail(String userId, String roomId, ApiResultCallback callback) {
        // roomId is text here and parsed with toLong. Example: "123" sends 123; null, "" or "12a"
        // send 0.
        send(ApiKey.API_KEY_USER_DETAIL, User.newBuilder().setUid(nonNull(userId)).setRoomId(toLong(roomId)).build(), callback);
    }

    /**
     * The user's own level (LevelDetail).
     */
    public static void requestLevelDetail(ApiResultCallback callback) {
        send(ApiKey.API_KEY_LEVEL_DETAIL, null, callback);
    }

    /**
     * The stars the room's anchor got (TotalStar).
     */
    public static void requestTotalStar(ApiResultCallback callback) {
        Session session = current();
        PullTotalStarReq.Builder req = PullTotalStarReq.newBuilder();
        if (session != null) {
            // The session title is what goes out as the anchor id, here and in pullOnlineAudience,
            // sendGift and linkerChange.
            req.setAnchorId(nonNull(session.getTitle())).setRoomId(String.valueOf(session.getRoomId()))
                    .setStreamId(nonNull(session.getStreamId()));
        }
        send(ApiKey.API_KEY_PULL_TOTAL_STAR, req.build(), callback);
    }

    /**
     * The room's audience (PullOnlineAudienceRsp).
     */
    public static void pullOnlineAudience(ApiResultCallback callback) {
        Session session = current();
        PullOnlineAudienceReq.Builder req = PullOnlineAudienceReq.newBuilder();
        if (session != null) {
            // Without a session the request goes out empty and names no stream.
            req.setStreamId(nonNull(session.getStreamId())).setAnchorId(nonNull(session.getTitle()));
        }
        send(ApiKey.API_KEY_PULL_ONLINE_AUDIENCE, req.build(), callback);
    }

    /**
     * The voice room's seats (StreamVoiceSeatInfoRsp).
     */
    public static void fetchVoiceSeatInfo(ApiResultCallback callback) {
        // Sends no body, so no room is named in the request.
        send(ApiKey.API_KEY_STREAM_VOICE_SEAT_INFO, null, callback);
    }

    // ---- gifts and red packets ---------------------------------------------------------

    /**
     * Sends one of the gift to the room's anchor; the reply is a RewardRsp.
     */
    public static void sendGift(LiveSku sku, String giftType, ApiResultCallback callback) {
        Session session = current();
        // Null boxed id and coins become 0; giftType travels as the gift's label.
        LiveGift.Builder gift = LiveGift.newBuilder()
                .setId(sku.getId() == null ? 0 : sku.getId())
                .setTitle(nonNull(sku.getTitle()))
                .setCoins(sku.getCoins() == null ? 0 : sku.getCoins())
                .setIconUrl(nonNull(sku.getIconUrl()))
                .setEffectUrl(nonNull(sku.getEffectUrl()))
                .setShowUrl(nonNull(sku.getShowUrl()))
                .setDiamonds(sku.getDiamonds())
                .setValueType(sku.getValueType())
                .setLabel(nonNull(giftType));
        // Quantity is always 1, so several gifts take several requests.
        RewardReq.Builder req = RewardReq.newBuilder().setGift(gift).setQuantity(1);
        // Host, stream and room come from the session; without one the gift names no receiver.
        if (session != null) {
            req.setHostId(nonNull(session.getTitle())).setStreamId(nonNull(session.getStreamId()))
                    .setRoomId(String.valueOf(session.getRoomId()));
        }
        send(ApiKey.API_KEY_REWARD, req.build(), callback);
    }

    /**
     * The room's red packets (PullRedPacketRsp).
     */
    public static void pullRedPackets(ApiResultCallback callback) {
        Session session = current();
        PullRedPacketReq.Builder req = PullRedPacketReq.newBuilder();
        // Room and stream are set only with a session; otherwise both stay at protobuf defaults.
        if (session != null) {
            req.setRoomId(String.valueOf(session.getRoomId())).setStreamId(nonNull(session.getStreamId()));
        }
        send(ApiKey.API_KEY_PULL_RED_PACKET_LIST, req.build(), callback);
    }

    public static void verifyRedPacket(long packetId, ApiResultCallback callback) {
        // verify and open send the same RedPacket body and differ only in ApiKey.
        send(ApiKey.API_KEY_VERIFY_RED_PACKET, RedPacket.newBuilder().setPacketId(packetId).build(), callback);
    }

    public static void openRedPacket(long packetId, ApiResultCallback callback) {
        send(ApiKey.API_KEY_OPEN_RED_PACKET, RedPacket.newBuilder().setPacketId(packetId).build(), callback);
    }

    public static void sendRedPacket(SendRedPacketReq.RedPacketType type, SendRedPacketReq.RedPacketCondition condition,
                                     int price, int num, List<RedPacketConfig.GiftPacket.Gift> gifts,
                                     ApiResultCallback callback) {
        Session session = current();
        // price fills cost_gold and num fills max_packet.
        SendRedPacketReq.Builder req = SendRedPacketReq.newBuilder()
                .setSendType(type).setCondition(condition).setCostGold(price).setMaxPacket(num);
        // A null gift list sends no gift entries.
        if (gifts != null) {
            for (RedPacketConfig.GiftPacket.Gift gift : gifts) {
                // Each gift becomes one GiftDetail of its id and count.
                req.addGiftList(SendRedPacketReq.GiftDetail.newBuilder().setGiftId(gift.getId()).setGiftNum(gift.getGiftNum()));
            }
        }
        // Room and stream are set after the gifts; setter order does not change the built message.
        if (session != null) {
            req.setRoomId(String.valueOf(session.getRoomId())).setStreamId(nonNull(session.getStreamId()));
        }
        send(ApiKey.API_KEY_SEND_RED_PACKET, req.build(), callback);
    }

    /**
     * A Play purchase to turn into coins (GpRechargeRsp).
     */
    public static void sendRequest(String purchase, String token, String packageName, ApiResultCallback callback) {
        // The purchase string goes into the sku field; nulls become empty strings.
        send(ApiKey.API_KEY_GP_RECHARGE, GpRechargeReq.newBuilder().setSku(nonNull(purchase))
                .setPurchaseToken(nonNull(token)).setPkgName(nonNull(packageName)).build(), callback);
    }

    // ---- PK and questions --------------------------------------------------------------

    /**
     * The PK's current data (PullLivePkDataRsp).
     */
    public static void pullPk(String pkId, String anchorId, ApiResultCallback callback) {
        Session session = current();
        // pkId and anchorId come from the caller; the user is me() and the room comes from the
        // session.
        PullLivePkDataReq.Builder req = PullLivePkDataReq.newBuilder().setPkId(nonNull(pkId)).setAnchorId(nonNull(anchorId)).setUser(me());
        if (session != null) {
            req.setRoomId(String.valueOf(session.getRoomId())).setStreamId(nonNull(session.getStreamId()));
        }
        send(ApiKey.API_KEY_PULL_LIVE_PK_DATA, req.build(), callback);
    }

    /**
     * A PK side's gift ranking (PullPkRewardListRsp).
     */
    public static void pullPkRewardList(String pkId, String userId, String targetUid, ApiResultCallback callback) {
        // Reuses PullLivePkDataReq: targetUid fills the anchor id, and the user carries only
        // userId.
        send(ApiKey.API_KEY_PULL_PK_REWARD_LIST, PullLivePkDataReq.newBuilder().setPkId(nonNull(pkId))
                .setAnchorId(nonNull(targetUid)).setUser(User.newBuilder().setUid(nonNull(userId))).build(), callback);
    }

    public static void punish(String pkId, boolean select, String debuffId, ApiResultCallback callback) {
        // select and debuffId go out as given; no room is attached.
        send(ApiKey.API_KEY_PK_DEBUFF, PkDebuffReq.newBuilder().setPkId(nonNull(pkId)).setSelect(select)
                .setDebuffId(nonNull(debuffId)).build(), callback);
    }

    /**
     * The room's paid questions of one status (QuestionListRsp).
     */
    public static void listQuestions(String streamId, String anchorId, String questionerId, int status, ApiResultCallback callback) {
        // Every field comes from the arguments, not from the session.
        send(ApiKey.API_KEY_QUESTION_LIST, QuestionListReq.newBuilder().setStreamId(nonNull(streamId))
                .setAnchorId(nonNull(anchorId)).setQuestionerId(nonNull(questionerId)).setStatus(status).build(), callback);
    }

    // ---- links and room admin ------------------------------------------------------------

    /**
     * Asks to link to the anchor on a seat (-1: any).
     */
    public static void applyLink(int seatIndex, ApiResultCallback callback) {
        // linkerChange fills user, status, time and room; only the seat index is added here.
        send(ApiKey.API_KEY_AUDIENCE_LINKER_CHANGE, linkerChange(LinkerChangeStatus.STATUS_JOIN).setSeatIndex(seatIndex).build(), callback);
    }

    public static void cancelApply(ApiResultCallback callback) {
        // cancelApply and exitLink build the same STATUS_EXIT body and differ only in ApiKey.
        send(ApiKey.API_KEY_AUDIENCE_LINKER_CHANGE, linkerChange(LinkerChangeStatus.STATUS_EXIT).build(), callback);
    }

    public static void exitLink(ApiResultCallback callback) {
        send(ApiKey.API_KEY_AUDIENCE_EXIT_LINK, linkerChange(LinkerChangeStatus.STATUS_EXIT).build(), callback);
    }

    /**
     * A linked user turns the own mic off (silent) or on.
     */
    public static void updateFlag(int roomId, String streamId, String anchorId, User user, boolean silent, ApiResultCallback callback) {
        // A null user means this app's user through me(); the timestamp is the device clock in
        // milliseconds.
        send(ApiKey.API_KEY_AUDIENCE_CONTROL_MIC, AudienceControlMicReq.newBuilder().setRoomId(String.valueOf(roomId))
                .setStreamId(nonNull(streamId)).setAnchorId(nonNull(anchorId)).setUser(user == null ? me() : user)
                .setTimestamp(System.currentTimeMillis()).setIsSilent(silent).build(), callback);
    }

    public static void setMute(String userId, boolean mute, ApiResultCallback callback) {
        Session session = current();
        // With no session the room id is sent as 0.
        send(ApiKey.API_KEY_ANCHOR_MUTE_AUDIENCE, User.newBuilder().setUid(nonNull(userId)).setMuted(mute)
                .setRoomId(session == null ? 0 : session.getRoomId()).build(), callback);
    }

    public static void setManager(String roomId, String anchorId, String userId, boolean admin, ApiResultCallback callback) {
        // The room id string is parsed for the user and kept as text in the admin entry.
        User.Builder user = User.newBuilder().setUid(nonNull(userId)).setRoomId(toLong(roomId));
        // With admin false the user goes with no admin entries.
        if (admin) {
            user.addLiveAdmins(LiveAdmin.newBuilder().setType(LiveAdminType.ROOM_ADMIN).setRoomId(nonNull(roomId)));
        }
        send(ApiKey.API_KEY_SET_ROOM_ADMIN, user.build(), callback);
    }

    /**
     * Puts the user out of the room.
     */
    public static void addLimit(String userId, String roomId, ApiResultCallback callback) {
        // An unparsable or empty roomId is sent as 0.
        send(ApiKey.API_KEY_KICK_OUT_AUDIENCE, User.newBuilder().setUid(nonNull(userId)).setRoomId(toLong(roomId)).build(), callback);
    }

    /**
     * Any request of the room channel: the ApiKey and its body message (null for none).
     */
    public static void sendRequest(ApiKey apiKey, MessageLite body, ApiResultCallback callback) {
        // The request number that ChannelManager returns is dropped here; the callback gets it
        // with the reply.
        ChannelManager.instance.sendRequest(apiKey, body, callback);
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static void send(ApiKey apiKey, MessageLite body, ApiResultCallback callback) {
        // Every typed method sends through here.
        sendRequest(apiKey, body, callback);
    }

    /**
     * Returns the builder unbuilt so that applyLink can add the seat index first.
     */
    private static AnchorLinkerChangeReq.Builder linkerChange(LinkerChangeStatus status) {
        Session session = current();
        AnchorLinkerChangeReq.Builder req = AnchorLinkerChangeReq.newBuilder().setUser(me()).setLinkerStatus(status)
                .setTimestamp(System.currentTimeMillis());
        // Room, stream and anchor are set only with a session, so a link change made with no
        // session still goes out naming just the user.
        if (session != null) {
            req.setRoomId(String.valueOf(session.getRoomId())).setStreamId(nonNull(session.getStreamId()))
                    .setAnchorId(nonNull(session.getTitle()));
        }
        return req;
    }

    /**
     * The user of this app as the room shows it; the server takes the id from the channel.
     */
    private static User me() {
        // Null account fields become empty strings.
        return User.newBuilder()
                .setUid(nonNull(AccountManager.getUserId()))
                .setNickName(nonNull(AccountManager.getUserName()))
                .setAvatar(nonNull(AccountManager.getDefaultAvatar()))
                .build();
    }

    private static Session current() {
        // SessionEmptyException from getSession becomes null, and callers then leave the room
        // fields unset.
        try {
            return LiveSessionManager.getInstance().getSession();
        } catch (SessionEmptyException e) {
            return null;
        }
    }

    private static String nonNull(String value) {
        // Generated protobuf setters throw on null, so optional strings go through here.
        return value == null ? "" : value;
    }

    private static long toLong(String value) {
        // Example: "42" gives 42; null, "" or "4x2" give 0 rather than throwing.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        // parseLong also rejects values above Long.MAX_VALUE, and those give 0 too.
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
