/*
 * Session holds the state of one live room (room id, stream id, user counts, title, key and two
 * flags) alongside 39 listener lists that other code fills and reads. Each list is a
 * CopyOnWriteArrayList, so code can iterate a snapshot while listeners are added or removed on
 * other threads without locking. The getters hand out the live lists themselves. An EventHandler
 * built with this session is reachable through getEventHandler and receives onNoticeFinished. Two
 * sessions are equal when room id and stream id match, and hashCode depends on the same two
 * fields.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.livesdk.msg.AudienceStatus;

import java.util.concurrent.CopyOnWriteArrayList;

public class Session {
    /**
     * Guarded by this object's monitor through the synchronized isValid and setValid, the only
     * synchronized accessors here; it starts false until setValid(true).
     */
    private boolean valid = false;
    private int roomId;
    private String streamId;
    private int userCount;
    private int maxUserCount;
    private String title;
    private String sessionKey;
    /**
     * Independent of valid: isActive reports this flag, set through setReady, and it starts false.
     */
    private boolean ready;
    /**
     * Field initialisers run in textual order, so this EventHandler is built before the listener
     * lists below are assigned; while its constructor runs, those lists on this session are still
     * null.
     */
    private EventHandler eventHandler = new EventHandler(this);

    /**
     * Package-private, so code in the same package can reach a list directly. Adding the same
     * listener twice stores it twice, and remove drops only the first match, as
     * CopyOnWriteArrayList does.
     */
    CopyOnWriteArrayList<RoomSessionListener> sessionListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<ChatListener> chatListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<GiftListener> giftListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<EnterListener> enterListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<LikeListener> likeListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<KickListener> kickListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<MuteListener> muteListeners = new CopyOnWriteArrayList<>();
    /**
     * Lists are named by field, not by element type, and their accessors follow the field name:
     * addBannedListener takes a MsgStyleListener, and getRankListeners returns
     * StreamVoiceInfoListener entries.
     */
    CopyOnWriteArrayList<MsgStyleListener> bannedListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<RoomEventListener> statusListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<SeatChangeListener> roomListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<AdminListener> adminListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<FollowListener> followListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<Object> observers = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<StreamVoiceInfoListener> rankListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<LevelDetailListener> shareListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<BoostListener> boostListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<PkListener> pkListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<RedPacketMessageListener> drawListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<PkNoticeListener> pkStateListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<BannerListener> bannerListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<RoomBulletinListener> starListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<RankChangeListener> rewardListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<TotalStarListener> totalStarListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<WishGiftStateListener> wishListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<BroadcastRewardListener> topListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<TurnTableDrawRewardListener> turnTableListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<SessionStateListener> sessionStateListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<BroadcastLotteryListener> muteStateListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<NoticeListener> noticeListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<TipListener> tipListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<PkDebuffListener> effectListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<PrimaryListener> primaryListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<ContributionListener> contributionListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<StarRankChangeListener> seatListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<PkEndIncomeListener> seatStateListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<GiftPanelListener> giftPanelListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<StickerListener> stickerListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<HotAllNoticeListener> hotAllListeners = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<LinkListener> linkListeners = new CopyOnWriteArrayList<>();
    /**
     * Starts as AudienceStatus.Watch and is changed only by setAudienceStatus.
     */
    private AudienceStatus audienceStatus = AudienceStatus.Watch;

    /**
     * Reads the ready flag, not valid, so the two states are set and read separately.
     */
    public boolean isActive() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserCount() {
        return userCount;
    }

    /**
     * Stored as given, with no check against maxUserCount; the two counts are independent fields.
     */
    public void setUserCount(int count) {
        this.userCount = count;
    }

    public int getMaxUserCount() {
        return maxUserCount;
    }

    public void setMaxUserCount(int count) {
        this.maxUserCount = count;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    /**
     * Synchronized with setValid, so a thread checking validity sees the latest value written by
     * another thread.
     */
    public synchronized boolean isValid() {
        return valid;
    }

    public synchronized void setValid(boolean valid) {
        this.valid = valid;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    /**
     * Returns the single EventHandler made with this session; the field is assigned only at
     * construction.
     */
    public EventHandler getEventHandler() {
        return eventHandler;
    }

    /**
     * The banner notice on screen is done, so the next one can show.
     */
    public void onNoticeFinished() {
        // Delegates to the EventHandler; Session itself keeps no notice state.
        eventHandler.onNoticeFinished();
    }

    /**
     * CopyOnWriteArrayList permits null elements, so a null listener is stored too; the same holds
     * for every add and set method here.
     */
    public void addHotAllListener(HotAllNoticeListener listener) {
        hotAllListeners.add(listener);
    }

    /**
     * Returns the live list rather than a copy, so adding to or clearing the returned list changes
     * the registry itself; the other list getters behave the same way.
     */
    public CopyOnWriteArrayList<HotAllNoticeListener> getHotAllListeners() {
        return hotAllListeners;
    }

    /**
     * Removal matches by equals; a listener that is not in the list leaves it unchanged.
     */
    public void removeHotAllListener(HotAllNoticeListener listener) {
        hotAllListeners.remove(listener);

    }

    public CopyOnWriteArrayList<LevelDetailListener> getShareListeners() {
        return shareListeners;
    }

    public void addShareListener(LevelDetailListener listener) {
        shareListeners.add(listener);
    }

    public void removeShareListener(LevelDetailListener listener) {
        shareListeners.remove(listener);
    }

    /**
     * The fully qualified type is the same RedPacketMessageListener taken by addDrawListener and
     * removeDrawListener.
     */
    public CopyOnWriteArrayList<com.lenovo.anyshare.RedPacketMessageListener> getDrawListeners() {
        return drawListeners;
    }

    public void addDrawListener(RedPacketMessageListener listener) {
        drawListeners.add(listener);
    }

    public void removeDrawListener(RedPacketMessageListener listener) {
        drawListeners.remove(listener);
    }

    public CopyOnWriteArrayList<PkNoticeListener> getPkStateListeners() {
        return pkStateListeners;
    }

    public CopyOnWriteArrayList<StreamVoiceInfoListener> getRankListeners() {
        return rankListeners;
    }

    public void addRankListener(StreamVoiceInfoListener listener) {
        rankListeners.add(listener);
    }

    public void removeRankListener(StreamVoiceInfoListener listener) {
        rankListeners.remove(listener);
    }

    public CopyOnWriteArrayList<AdminListener> getAdminListeners() {
        return adminListeners;
    }

    public void addAdminListener(AdminListener listener) {
        adminListeners.add(listener);
    }

    public void removeAdminListener(AdminListener listener) {
        adminListeners.remove(listener);
    }

    public CopyOnWriteArrayList<MsgStyleListener> getBannedListeners() {
        return bannedListeners;
    }

    public void addBannedListener(MsgStyleListener listener) {
        bannedListeners.add(listener);
    }

    public void removeBannedListener(MsgStyleListener listener) {
        bannedListeners.remove(listener);
    }

    public CopyOnWriteArrayList<RoomEventListener> getStatusListeners() {
        return statusListeners;
    }

    public void addStatusListener(RoomEventListener listener) {
        statusListeners.add(listener);
    }

    public void removeStatusListener(RoomEventListener listener) {
        statusListeners.remove(listener);
    }

    public CopyOnWriteArrayList<SeatChangeListener> getRoomListeners() {
        return roomListeners;
    }

    public void addPkStateListener(PkNoticeListener listener) {
        pkStateListeners.add(listener);
    }


    public AudienceStatus getAudienceStatus() {
        return audienceStatus;
    }

    /**
     * Accepts any value, null included, replacing the Watch default.
     */
    public void setAudienceStatus(AudienceStatus audienceStatus) {
        this.audienceStatus = audienceStatus;
    }

    public CopyOnWriteArrayList<MuteListener> getMuteListeners() {
        return muteListeners;
    }

    public void addMuteListener(MuteListener listener) {
        muteListeners.add(listener);
    }

    public CopyOnWriteArrayList<KickListener> getKickListeners() {
        return kickListeners;
    }

    public void addKickListener(KickListener listener) {
        kickListeners.add(listener);

    }

    public CopyOnWriteArrayList<EnterListener> getEnterListeners() {
        return enterListeners;
    }

    public void addEnterListener(EnterListener listener) {
        enterListeners.add(listener);

    }

    public CopyOnWriteArrayList<BannerListener> getBannerListeners() {
        return bannerListeners;
    }

    public void addBannerListener(BannerListener listener) {
        bannerListeners.add(listener);
    }


    public CopyOnWriteArrayList<RoomSessionListener> getSessionListeners() {
        return sessionListeners;
    }

    public CopyOnWriteArrayList<ChatListener> getChatListeners() {
        return chatListeners;
    }

    public void addLikeListener(LikeListener listener) {
        likeListeners.add(listener);
    }

    public void removeLikeListener(LikeListener listener) {
        likeListeners.remove(listener);
    }

    public CopyOnWriteArrayList<LikeListener> getLikeListeners() {
        return likeListeners;
    }

    public CopyOnWriteArrayList<GiftListener> getGiftListeners() {
        return giftListeners;
    }

    public void addSessionListener(RoomSessionListener listener) {
        sessionListeners.add(listener);
    }

    public void removeSessionListener(RoomSessionListener listener) {
        sessionListeners.remove(listener);
    }

    public void addChatListener(ChatListener listener) {
        chatListeners.add(listener);
    }

    public void removeChatListener(ChatListener listener) {
        chatListeners.remove(listener);
    }

    public void addGiftListener(GiftListener listener) {
        giftListeners.add(listener);
    }

    public void removeGiftListener(GiftListener listener) {
        giftListeners.remove(listener);
    }

    public CopyOnWriteArrayList<FollowListener> getFollowListeners() {
        return followListeners;
    }



    public void addFollowListener(FollowListener listener){
        followListeners.add(listener);
    }

    public CopyOnWriteArrayList<BoostListener> getBoostListeners() {
        return boostListeners;
    }

    public void addBoostListener(BoostListener listener) {
        boostListeners.add(listener);
    }



    public CopyOnWriteArrayList<PkListener> getPkListeners() {
        return pkListeners;
    }

    public void addPkListener(PkListener listener) {
        pkListeners.add(listener);
    }

    public void addStarListener(RoomBulletinListener listener) {
        starListeners.add(listener);
    }

    public void removeStarListener(RoomBulletinListener listener) {
        starListeners.remove(listener);
    }

    public CopyOnWriteArrayList<RoomBulletinListener> getStarListeners() {
        return starListeners;
    }

    public void addRewardListener(RankChangeListener listener) {
        rewardListeners.add(listener);
    }

    public CopyOnWriteArrayList<RankChangeListener> getRewardListeners() {
        return rewardListeners;
    }

    public void removeRewardListener(RankChangeListener listener) {
        rewardListeners.remove(listener);
    }

    public CopyOnWriteArrayList<TotalStarListener> getTotalStarListeners() {
        return totalStarListeners;
    }

    public void addTotalStarListener(TotalStarListener listener) {
        totalStarListeners.add(listener);
    }

    public void removeTotalStarListener(TotalStarListener listener) {
        totalStarListeners.remove(listener);
    }

    public void addWishListener(WishGiftStateListener listener) {
        wishListeners.add(listener);
    }

    public CopyOnWriteArrayList<WishGiftStateListener> getWishListeners() {
        return wishListeners;
    }

    public void removeWishListener(WishGiftStateListener listener) {
        wishListeners.remove(listener);
    }

    /**
     * Clears before adding, so right after this call the list holds just this listener:
     * registering A then B leaves only B, and removeTopListener(A) afterwards changes nothing.
     * Between the clear and the add, a concurrent reader can see an empty list.
     */
    public void addTopListener(BroadcastRewardListener listener) {
        topListeners.clear();
        topListeners.add(listener);
    }

    public CopyOnWriteArrayList<BroadcastRewardListener> getTopListeners() {
        return topListeners;
    }

    public void removeTopListener(BroadcastRewardListener listener) {
        topListeners.remove(listener);
    }

    public CopyOnWriteArrayList<TurnTableDrawRewardListener> getTurnTableListeners() {
        return turnTableListeners;
    }

    /**
     * Same replace-on-set rule as addTopListener: right after this call only the given listener
     * remains in the list.
     */
    public void setTurnTableListener(TurnTableDrawRewardListener listener) {
        turnTableListeners.clear();
        turnTableListeners.add(listener);
    }

    public void removeTurnTableListener(TurnTableDrawRewardListener listener) {
        turnTableListeners.remove(listener);
    }

    public void addSessionStateListener(SessionStateListener listener) {
        sessionStateListeners.add(listener);
    }

    public CopyOnWriteArrayList<SessionStateListener> getSessionStateListeners() {
        return sessionStateListeners;
    }

    public void removeSessionStateListener(SessionStateListener listener) {
        sessionStateListeners.remove(listener);
    }

    public CopyOnWriteArrayList<BroadcastLotteryListener> getMuteStateListeners() {
        return muteStateListeners;
    }

    public void addMuteStateListener(BroadcastLotteryListener listener) {
        muteStateListeners.add(listener);
    }
    public void removeMuteStateListener(BroadcastLotteryListener listener){
        muteStateListeners.remove(listener);
    }

    public CopyOnWriteArrayList<NoticeListener> getNoticeListeners() {
        return noticeListeners;
    }

    public void addNoticeListener(NoticeListener listener) {
        noticeListeners.add(listener);
    }

    public void addTipListener(TipListener listener) {
        tipListeners.add(listener);
    }

    public CopyOnWriteArrayList<TipListener> getTipListeners() {
        return tipListeners;
    }

    public void addEffectListener(PkDebuffListener listener) {
        effectListeners.add(listener);
    }

    public CopyOnWriteArrayList<PkDebuffListener> getEffectListeners() {
        return effectListeners;
    }

    public CopyOnWriteArrayList<ContributionListener> getContributionListeners() {
        return contributionListeners;
    }

    public void addContributionListener(ContributionListener listener) {
        contributionListeners.add(listener);
    }

    public CopyOnWriteArrayList<StarRankChangeListener> getSeatListeners() {
        return seatListeners;
    }

    public CopyOnWriteArrayList<PkEndIncomeListener> getSeatStateListeners() {
        return seatStateListeners;
    }

    public void addSeatListener(StarRankChangeListener listener) {
        seatListeners.add(listener);
    }

    public void removeSeatListener(StarRankChangeListener listener) {
        seatListeners.remove(listener);
    }

    /**
     * Also clears first, so only the most recent PrimaryListener stays registered.
     */
    public void setPrimaryListener(PrimaryListener listener) {
        primaryListeners.clear();
        primaryListeners.add(listener);
    }

    public void addGiftPanelListener(GiftPanelListener listener) {
        giftPanelListeners.add(listener);
    }

    public CopyOnWriteArrayList<GiftPanelListener> getGiftPanelListeners() {
        return giftPanelListeners;
    }

    public void addStickerListener(StickerListener listener) {
        stickerListeners.add(listener);
    }

    public CopyOnWriteArrayList<StickerListener> getStickerListeners() {
        return stickerListeners;
    }

    public CopyOnWriteArrayList<LinkListener> getLinkListeners() {
        return linkListeners;
    }

    public void addLinkListener(LinkListener listener) {
        linkListeners.add(listener);
    }

    /**
     * Addition binds tighter than shift, so roomId is shifted by the stream hash plus 16, and Java
     * uses only the low five bits of that count. For example, roomId 5 with a null streamId gives
     * 5 << 16 = 327680, while a stream hash of 16 makes the count 32, which masks to 0 and returns
     * roomId unchanged. Because equals uses the same two fields, equal sessions hash alike;
     * changing roomId or streamId while a session sits in a hash-based set or map leaves it under
     * its old hash.
     */
    @Override
    public int hashCode() {
        return roomId << (streamId == null ? 0 : streamId.hashCode()) + 16;
    }

    /**
     * Matches on roomId and streamId only; TextUtils.equals counts two null stream ids as equal,
     * and the flags, counts and listener lists play no part.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof Session)) {
            return false;
        }
        Session s = (Session)obj;
        return roomId == s.roomId && TextUtils.equals(streamId, s.streamId);
    }

    @NonNull
    @Override
    public String toString() {
        // Reports room, stream and the valid flag; the ready flag is not shown.
        return "Session:[room:" + roomId + " stream:" + streamId + " valid?" + valid + "]";
    }
}
