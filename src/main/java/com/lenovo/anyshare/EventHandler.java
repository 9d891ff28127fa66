/*
 * onNotice first gates the four banner types. dispatch then picks the Session list for the notice
 * type, parses the body with that type's proto and calls every listener in the list. Banner state
 * is the queue, the bannerShowing flag and one pending timeout on the main-thread handler; the
 * queue and flag change only under this object's lock, and dispatch runs outside it. A banner that
 * cannot be shown, because its body is bad or its list is empty, frees the slot at once instead of
 * holding it until the timeout. The PK handshake notices go to LivePkManager's listeners rather
 * than to a Session list.
 */
package com.lenovo.anyshare;

import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talnero.livesdk.pk.LivePkManager;
import com.telrevan.live.proto.AnchorAskForJoinNotice;
import com.telrevan.live.proto.AnchorChangeLiveStatusNotice;
import com.telrevan.live.proto.AnchorCloseJoinNotice;
import com.telrevan.live.proto.AnchorClosePKNotice;
import com.telrevan.live.proto.AnchorHandleJoinNotice;
import com.telrevan.live.proto.AnchorLinkSwitchReq;
import com.telrevan.live.proto.AnchorOpenPKNotice;
import com.telrevan.live.proto.AskQuestionNotice;
import com.telrevan.live.proto.BroadcastLottery;
import com.telrevan.live.proto.BroadcastReward;
import com.telrevan.live.proto.ChangeGameNotice;
import com.telrevan.live.proto.IORoomNotice;
import com.telrevan.live.proto.InformNews;
import com.telrevan.live.proto.JoinAnchorNotice;
import com.telrevan.live.proto.LevelDetail;
import com.telrevan.live.proto.LikeLiveMsg;
import com.telrevan.live.proto.LinkerChangeNotice;
import com.telrevan.live.proto.LinkerNotice;
import com.telrevan.live.proto.LiveCommentMsg;
import com.telrevan.live.proto.LiveCommentMsgList;
import com.telrevan.live.proto.LivePkDataNotice;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.NoticeMsg;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.PkDebuffNotice;
import com.telrevan.live.proto.PkDebuffPopupNotice;
import com.telrevan.live.proto.PkEndIncomeNotice;
import com.telrevan.live.proto.PkMuteNotice;
import com.telrevan.live.proto.QuestionStatusChangeNotice;
import com.telrevan.live.proto.RankChangeNotice;
import com.telrevan.live.proto.RedPacket;
import com.telrevan.live.proto.RemovePkDebuffNotice;
import com.telrevan.live.proto.RewardNotice;
import com.telrevan.live.proto.RoomBulletinNotice;
import com.telrevan.live.proto.SeatChangeNotice;
import com.telrevan.live.proto.StarRankChangeNotice;
import com.telrevan.live.proto.StreamHotAllNotice;
import com.telrevan.live.proto.StreamVoiceSaetInfoNotice;
import com.telrevan.live.proto.TotalStar;
import com.telrevan.live.proto.TurnTableDrawRewardNotice;
import com.telrevan.live.proto.WishGiftStateChangeNotice;

import java.util.ArrayDeque;
import java.util.List;

import im.IMError;

/**
 * Reads the notices pushed to one room session and hands each to the session's listeners of its
 * kind. NoticeMsg.body is the message that the notice type names (see live.proto); a body that
 * cannot be read goes to those listeners' onError as DATA_NOTICE_ERROR. A type that no listener
 * of this session takes is dropped. Listeners are called on the channel's thread.
 * <p>
 * The banner notices (broadcast rewards and lotteries, turntable rewards, rank changes) show one at
 * a time: the next waits until the view showing one calls Session.onNoticeFinished, or for
 * {@link #BANNER_TIMEOUT_MS}.
 */
public class EventHandler {

    private static final String TAG = "EventHandler";

    /**
     * Upper bound on how long one banner holds the slot: if onNoticeFinished is not called within
     * 10,000 ms of its dispatch, the timeout calls it.
     */
    static final long BANNER_TIMEOUT_MS = 10_000L;

    private final Session session;
    /**
     * Used only to run the banner timeout, which therefore calls onNoticeFinished on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Banners that arrived while another held the slot, in arrival order, with no size limit.
     */
    private final ArrayDeque<NoticeMsg> banners = new ArrayDeque<>();
    /**
     * One Runnable instance, so removeCallbacks in onNoticeFinished cancels exactly the timeout
     * that was armed.
     */
    private final Runnable bannerTimeout = this::onNoticeFinished;
    /**
     * True from a banner's dispatch until onNoticeFinished finds the queue empty.
     */
    private boolean bannerShowing;

    public EventHandler(Session session) {
        this.session = session;
    }

    /**
     * Banner types take the slot when it is free, or are queued and return without dispatch; all
     * other types are dispatched at once, whether or not a banner is showing.
     */
    public void onNotice(NoticeMsg notice) {
        switch (notice.getNoticeType()) {
            case NOTICE_BROADCAST_REWARD:
            case NOTICE_BROADCAST_LOTTERY:
            case NOTICE_TURN_TABLE_DRAW_REWARD:
            case NOTICE_RANK_CHANGE:
                // Test and set under one lock, so of two banners arriving together exactly one is
                // dispatched and the other waits in the queue.
                synchronized (this) {
                    if (bannerShowing) {
                        banners.add(notice);
                        // Queued banners are not dispatched here; onNoticeFinished hands them out
                        // one at a time.
                        return;
                    }
                    bannerShowing = true;
                }
                // Armed before dispatch: when dispatch frees the slot at once, its
                // onNoticeFinished call removes this timeout. Armed afterwards, the timeout would
                // stay posted and cut the next banner short.
                handler.postDelayed(bannerTimeout, BANNER_TIMEOUT_MS);
                break;
            default:
                break;
        }
        dispatch(notice);
    }

    /**
     * The banner on screen is done: the next queued one, if any, is shown.
     */
    public void onNoticeFinished() {
        NoticeMsg next;
        synchronized (this) {
            // Cancels the timeout of the banner that just ended, whether the view or the timeout
            // itself called; a new timeout is armed only if another banner is taken from the
            // queue.
            handler.removeCallbacks(bannerTimeout);
            // Oldest queued banner first.
            next = banners.poll();
            // An empty queue frees the slot, so the next banner in onNotice is shown directly;
            // calling this with no banner showing just leaves the flag false.
            if (next == null) {
                bannerShowing = false;
                return;
            }
        }
        // The next banner keeps the slot, with a fresh 10 s timeout armed before its dispatch for
        // the same reason as in onNotice.
        handler.postDelayed(bannerTimeout, BANNER_TIMEOUT_MS);
        // Dispatched outside the lock and on the caller's thread, which is the main thread when
        // the timeout fired. If this banner too cannot be shown, dispatch calls back here and the
        // queue keeps draining.
        dispatch(next);
    }

    /**
     * Each case records the Session list it serves in listeners before parsing. A bad body can
     * then still be reported to that list, and the banner check at the end knows whether anyone
     * got the notice.
     */
    private void dispatch(NoticeMsg notice) {
        NoticeType type = notice.getNoticeType();
        // Listeners that take a style receive null when the notice has none.
        MsgStyle style = notice.hasMsgStyle() ? notice.getMsgStyle() : null;
        ByteString body = notice.getBody();
        // Stays null for the PK handshake cases and for types with no case.
        List<?> listeners = null;
        boolean unread = false;
        try {
            // In every case parseFrom runs before the loop, so a bad body throws before any
            // listener of that type has been called.
            switch (type) {
                case NOTICE_COMMENT: {
                    // Comments arrive as one list, and each listener gets the whole list in one
                    // call.
                    listeners = session.chatListeners;
                    List<LiveCommentMsg> comments = LiveCommentMsgList.parseFrom(body).getCommentListList();
                    for (ChatListener listener : session.chatListeners) {
                        listener.onCommentReceived(comments, style);
                    }
                    break;
                }
                case NOTICE_LIKE: {
                    listeners = session.likeListeners;
                    LikeLiveMsg like = LikeLiveMsg.parseFrom(body);
                    for (LikeListener listener : session.likeListeners) {
                        listener.onLikeReceive(like, style);
                    }
                    break;
                }
                case NOTICE_INFORM: {
                    listeners = session.chatListeners;
                    InformNews news = InformNews.parseFrom(body);
                    for (ChatListener listener : session.chatListeners) {
                        listener.onInformReceived(news, style);
                    }
                    break;
                }
                case NOTICE_IO_ROOM: {
                    listeners = session.sessionListeners;
                    IORoomNotice ioRoom = IORoomNotice.parseFrom(body);
                    for (RoomSessionListener listener : session.sessionListeners) {
                        // The second argument tells whether the IORoomNotice carries a user.
                        listener.onRTDataUpdate(ioRoom, ioRoom.hasUser(), style);
                    }
                    break;
                }
                case NOTICE_REWARD: {
                    listeners = session.giftListeners;
                    RewardNotice reward = RewardNotice.parseFrom(body);
                    for (GiftListener listener : session.giftListeners) {
                        listener.onRewardNoticeGet(reward, style);
                    }
                    break;
                }
                case NOTICE_LEVEL_DETAIL: {
                    // Level details go to session.shareListeners, whose elements are
                    // LevelDetailListeners; the Session field used for each type is fixed only by
                    // this switch.
                    listeners = session.shareListeners;
                    LevelDetail level = LevelDetail.parseFrom(body);
                    for (LevelDetailListener listener : session.shareListeners) {
                        listener.onLevelDetail(level);
                    }
                    break;
                }
                case NOTICE_RED_PACKET: {
                    listeners = session.drawListeners;
                    RedPacket packet = RedPacket.parseFrom(body);
                    for (RedPacketMessageListener listener : session.drawListeners) {
                        listener.onRedPacket(packet);
                    }
                    break;
                }
                case NOTICE_LINKER: {
                    listeners = session.sessionListeners;
                    LinkerNotice linker = LinkerNotice.parseFrom(body);
                    for (RoomSessionListener listener : session.sessionListeners) {
                        listener.onReceiveAudienceStatusChange(linker, style);
                    }
                    break;
                }
                case NOTICE_JOIN_ANCHOR: {
                    listeners = session.enterListeners;
                    JoinAnchorNotice join = JoinAnchorNotice.parseFrom(body);
                    for (EnterListener listener : session.enterListeners) {
                        listener.onAudienceJoinStatusChange(join, style);
                    }
                    break;
                }
                case NOTICE_LINKER_CHANGE: {
                    listeners = session.adminListeners;
                    LinkerChangeNotice change = LinkerChangeNotice.parseFrom(body);
                    for (AdminListener listener : session.adminListeners) {
                        // The change is passed unpacked as user, seat index and linker status, not
                        // as the notice.
                        listener.onLinkerChange(change.getUser(), change.getSeatIndex(), change.getLinkerStatus(), style);
                    }
                    break;
                }
                case NOTICE_ANCHOR_LINK_SWITCH: {
                    listeners = session.linkListeners;
                    AnchorLinkSwitchReq linkSwitch = AnchorLinkSwitchReq.parseFrom(body);
                    for (LinkListener listener : session.linkListeners) {
                        // Only the notice's acceptLink value reaches the listeners.
                        listener.onAnchorLinkSwitchChange(linkSwitch.getAcceptLink(), style);
                    }
                    break;
                }
                case NOTICE_ANCHOR_OPEN_PK: {
                    listeners = session.contributionListeners;
                    AnchorOpenPKNotice openPk = AnchorOpenPKNotice.parseFrom(body);
                    for (ContributionListener listener : session.contributionListeners) {
                        listener.onPkOpen(openPk);
                    }
                    // An opened PK also goes to every listener in LivePkManager's static registry,
                    // which does not belong to this session; these calls come after the session's
                    // own listeners.
                    for (LivePkManager.PkNoticeListener listener : LivePkManager.getListeners().values()) {
                        listener.anchorOpenPKNotice(openPk);
                    }
                    break;
                }
                // The anchors' PK handshake goes to the PK listeners of the anchor screens; the
                // notice's msg id is the invitation's seq.
                case NOTICE_ANCHOR_ASK_FOR_JOIN: {
                    // These four cases leave listeners null, so a bad body is only logged, with no
                    // onError to anyone.
                    AnchorAskForJoinNotice ask = AnchorAskForJoinNotice.parseFrom(body);
                    for (LivePkManager.PkNoticeListener listener : LivePkManager.getListeners().values()) {
                        // The long msg id is narrowed to int; an id beyond the int range keeps
                        // only its low 32 bits.
                        listener.anchorAskForJoinNotice(ask, (int) notice.getMsgId());
                    }
                    break;
                }
                case NOTICE_ANCHOR_HANDLE_JOIN: {
                    AnchorHandleJoinNotice handle = AnchorHandleJoinNotice.parseFrom(body);
                    for (LivePkManager.PkNoticeListener listener : LivePkManager.getListeners().values()) {
                        listener.anchorHandleJoinNotice(handle);
                    }
                    break;
                }
                case NOTICE_ANCHOR_CLOSE_JOIN: {
                    AnchorCloseJoinNotice closeJoin = AnchorCloseJoinNotice.parseFrom(body);
                    for (LivePkManager.PkNoticeListener listener : LivePkManager.getListeners().values()) {
                        listener.anchorCloseJoinNotice(closeJoin);
                    }
                    break;
                }
                case NOTICE_ANCHOR_CLOSE_PK: {
                    AnchorClosePKNotice closePk = AnchorClosePKNotice.parseFrom(body);
                    for (LivePkManager.PkNoticeListener listener : LivePkManager.getListeners().values()) {
                        listener.anchorClosePKNotice(closePk);
                    }
                    break;
                }
                case NOTICE_LIVE_PK_DATA: {
                    // The unqualified PkNoticeListener here is this package's type, not
                    // LivePkManager.PkNoticeListener used by the handshake cases.
                    listeners = session.pkStateListeners;
                    LivePkDataNotice pkData = LivePkDataNotice.parseFrom(body);
                    for (PkNoticeListener listener : session.pkStateListeners) {
                        listener.onPkNoticeChange(pkData);
                    }
                    break;
                }
                case NOTICE_PK_DEBUFF: {
                    listeners = session.effectListeners;
                    PkDebuffNotice debuff = PkDebuffNotice.parseFrom(body);
                    for (PkDebuffListener listener : session.effectListeners) {
                        listener.PkDebuffNotice(debuff);
                    }
                    break;
                }
                case NOTICE_PK_DEBUFF_POPUP: {
                    listeners = session.giftPanelListeners;
                    PkDebuffPopupNotice popup = PkDebuffPopupNotice.parseFrom(body);
                    for (GiftPanelListener listener : session.giftPanelListeners) {
                        listener.PkDebuffPopNotice(popup);
                    }
                    break;
                }
                case NOTICE_REMOVE_PK_DEBUFF: {
                    listeners = session.stickerListeners;
                    RemovePkDebuffNotice remove = RemovePkDebuffNotice.parseFrom(body);
                    for (StickerListener listener : session.stickerListeners) {
                        listener.PkDebuffRemoverNotice(remove);
                    }
                    break;
                }
                case NOTICE_PK_MUTE: {
                    listeners = session.muteListeners;
                    PkMuteNotice mute = PkMuteNotice.parseFrom(body);
                    for (MuteListener listener : session.muteListeners) {
                        listener.onPkMute(mute);
                    }
                    break;
                }
                case NOTICE_PK_END_INCOME: {
                    listeners = session.seatStateListeners;
                    PkEndIncomeNotice income = PkEndIncomeNotice.parseFrom(body);
                    for (PkEndIncomeListener listener : session.seatStateListeners) {
                        listener.onPkEndIncome(income);
                    }
                    break;
                }
                // Rank changes, a banner type, go to session.rewardListeners; an empty list frees
                // the banner slot at the end of dispatch.
                case NOTICE_RANK_CHANGE: {
                    listeners = session.rewardListeners;
                    RankChangeNotice rank = RankChangeNotice.parseFrom(body);
                    for (RankChangeListener listener : session.rewardListeners) {
                        listener.onRankChange(rank);
                    }
                    break;
                }
                case NOTICE_STAR_RANK_CHANGE: {
                    listeners = session.seatListeners;
                    StarRankChangeNotice starRank = StarRankChangeNotice.parseFrom(body);
                    for (StarRankChangeListener listener : session.seatListeners) {
                        listener.onStarRankChange(starRank);
                    }
                    break;
                }
                case NOTICE_TOTAL_STAR: {
                    listeners = session.totalStarListeners;
                    TotalStar totalStar = TotalStar.parseFrom(body);
                    for (TotalStarListener listener : session.totalStarListeners) {
                        listener.onTotalStar(totalStar);
                    }
                    break;
                }
                case NOTICE_ROOM_BULLETIN: {
                    listeners = session.starListeners;
                    RoomBulletinNotice bulletin = RoomBulletinNotice.parseFrom(body);
                    for (RoomBulletinListener listener : session.starListeners) {
                        listener.onRoomBulletin(bulletin);
                    }
                    break;
                }
                case NOTICE_STREAM_HOT_ALL: {
                    listeners = session.hotAllListeners;
                    StreamHotAllNotice hot = StreamHotAllNotice.parseFrom(body);
                    for (HotAllNoticeListener listener : session.hotAllListeners) {
                        listener.onHotAllNotice(hot);
                    }
                    break;
                }
                case NOTICE_WISH_GIFT_STATE_CHANGE: {
                    listeners = session.wishListeners;
                    WishGiftStateChangeNotice wish = WishGiftStateChangeNotice.parseFrom(body);
                    for (WishGiftStateListener listener : session.wishListeners) {
                        listener.onWishGiftStateChange(wish);
                    }
                    break;
                }
                // Broadcast rewards are a banner type and, like rank changes, are held back in
                // onNotice while another banner shows.
                case NOTICE_BROADCAST_REWARD: {
                    listeners = session.topListeners;
                    BroadcastReward broadcast = BroadcastReward.parseFrom(body);
                    for (BroadcastRewardListener listener : session.topListeners) {
                        listener.onBroadcastReward(broadcast, style);
                    }
                    break;
                }
                // Broadcast lotteries, also a banner type, go to session.muteStateListeners.
                case NOTICE_BROADCAST_LOTTERY: {
                    listeners = session.muteStateListeners;
                    BroadcastLottery lottery = BroadcastLottery.parseFrom(body);
                    for (BroadcastLotteryListener listener : session.muteStateListeners) {
                        listener.onBroadcastLottery(lottery);
                    }
                    break;
                }
                // Turntable rewards are the fourth banner type.
                case NOTICE_TURN_TABLE_DRAW_REWARD: {
                    listeners = session.turnTableListeners;
                    TurnTableDrawRewardNotice turnTable = TurnTableDrawRewardNotice.parseFrom(body);
                    for (TurnTableDrawRewardListener listener : session.turnTableListeners) {
                        listener.onTurnTableDrawReward(turnTable);
                    }
                    break;
                }
                case NOTICE_CHANGE_GAME: {
                    listeners = session.bannerListeners;
                    ChangeGameNotice game = ChangeGameNotice.parseFrom(body);
                    for (BannerListener listener : session.bannerListeners) {
                        listener.onModeChanged(game);
                    }
                    break;
                }
                case NOTICE_ASK_QUESTION: {
                    listeners = session.noticeListeners;
                    AskQuestionNotice ask = AskQuestionNotice.parseFrom(body);
                    for (NoticeListener listener : session.noticeListeners) {
                        listener.onAskQuestion(ask);
                    }
                    break;
                }
                case NOTICE_QUESTION_STATUS_CHANGE: {
                    listeners = session.tipListeners;
                    QuestionStatusChangeNotice question = QuestionStatusChangeNotice.parseFrom(body);
                    for (TipListener listener : session.tipListeners) {
                        listener.onQuestionStatusChange(question);
                    }
                    break;
                }
                case NOTICE_ANCHOR_CHANGE_LIVE_STATUS: {
                    listeners = session.sessionStateListeners;
                    AnchorChangeLiveStatusNotice status = AnchorChangeLiveStatusNotice.parseFrom(body);
                    for (SessionStateListener listener : session.sessionStateListeners) {
                        listener.onAnchorChangeLiveStatusNotice(status);
                    }
                    break;
                }
                case NOTICE_SEAT_CHANGE: {
                    listeners = session.roomListeners;
                    SeatChangeNotice seats = SeatChangeNotice.parseFrom(body);
                    for (SeatChangeListener listener : session.roomListeners) {
                        listener.onSeatChange(seats);
                    }
                    break;
                }
                case NOTICE_STREAM_VOICE_SEAT_INFO: {
                    listeners = session.rankListeners;
                    StreamVoiceSaetInfoNotice voices = StreamVoiceSaetInfoNotice.parseFrom(body);
                    for (StreamVoiceInfoListener listener : session.rankListeners) {
                        listener.onStreamVoiceInfo(voices);
                    }
                    break;
                }
                // Types without a case reach no listener and are only logged at debug level.
                default:
                    Logger.debug(TAG, "no listener for " + type);
                    break;
            }
        } catch (InvalidProtocolBufferException e) {
            Logger.debug(TAG, "bad " + type + " body: " + e);
            // Marks the notice unread so that a banner is released below.
            unread = true;
            if (listeners != null) {
                for (Object listener : listeners) {
                    // Every listener in the list gets onError once, since none was called before
                    // the parse failed; elements that are not BaseListeners are skipped.
                    if (listener instanceof BaseListener) {
                        ((BaseListener) listener).onError(type, IMError.DATA_NOTICE_ERROR);
                    }
                }
            }
        }
        // Example: a broadcast lottery arrives with muteStateListeners empty. onNotice takes the
        // slot and arms the timeout, and dispatch calls no one. This call then cancels the timeout
        // and either shows the next queued banner or frees the slot.
        if (isBanner(type) && (unread || listeners == null || listeners.isEmpty())) {
            onNoticeFinished();
        }
    }

    /**
     * Must name the same four types as the banner cases in onNotice; a type in only one place is
     * either released without being gated or never released early.
     */
    private static boolean isBanner(NoticeType type) {
        return type == NoticeType.NOTICE_BROADCAST_REWARD || type == NoticeType.NOTICE_BROADCAST_LOTTERY
                || type == NoticeType.NOTICE_TURN_TABLE_DRAW_REWARD || type == NoticeType.NOTICE_RANK_CHANGE;
    }
}
