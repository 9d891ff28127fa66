/*
 * A compound view that shows voice-room seats in a four-column grid and keeps them in step with
 * the live session. The seat list is one instance shared by reference with the adapter. resetSeats
 * sizes it with placeholders, the fetch started by startListening fills it, and session notices
 * later overwrite entries by seat index before refreshing the adapter. Every such change is posted
 * to the main thread. Cell clicks are sorted into own, empty or other seats for a SeatListener,
 * and detaching unregisters from the session and drops pending posts.
 */
package com.talnero.livesdk.voice.seatview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lenovo.anyshare.AdminListener;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.MsgStyleListener;
import com.lenovo.anyshare.RoomEventListener;
import com.lenovo.anyshare.SeatEntity;
import com.lenovo.anyshare.Session;
import com.lenovo.anyshare.StreamVoiceInfoListener;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.LinkerChangeStatus;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.StreamVoiceSaetInfoNotice;
import com.telrevan.live.proto.StreamVoiceSeatInfoRsp;
import com.telrevan.live.proto.User;
import com.telrevan.live.proto.VoiceSeat;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.livesdk.utils.SeatGridSpacingItemDecoration;
import com.talnero.livesdk.voice.VoiceRoomSeatAdapter;

import im.IMError;
import im.SessionEmptyException;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ModuleApiLint")
public class VoiceSeatView extends LinearLayout implements MsgStyleListener,
        StreamVoiceInfoListener, AdminListener, RoomEventListener {

    private RecyclerView seatList;
    private VoiceRoomSeatAdapter seatAdapter;
    /**
     * Seat and adapter changes from session callbacks and the fetch result are posted here so that
     * they run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Session sessionManager;
    /**
     * Passed to the adapter as the same instance, so every change here must be followed by a
     * notify call.
     */
    private final List<SeatEntity> seats = new ArrayList<>();
    private SeatListener seatListener;
    private volatile boolean listening;

    public VoiceSeatView(Context context) {
        super(context);
        initView();
    }

    public VoiceSeatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VoiceSeatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The seat layout is inflated as children of this view.
        LayoutInflater.from(getContext()).inflate(R.layout.live_seat_list_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Padding is 30dp on the left and 20dp on the right, with none vertically.
        setPadding(DensityUtils.dpToPx(30f), 0, DensityUtils.dpToPx(20f), 0);
        seatList = findViewById(R.id.seat_recycle_list);
        seatList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        seatAdapter = new VoiceRoomSeatAdapter(getContext(), seats, this::handleSeatClick);
        // The spacing decoration uses the same span of four as the layout manager, with 12dp gaps.
        seatList.addItemDecoration(new SeatGridSpacingItemDecoration(4,DensityUtils.dpToPx(12f), -1));
        seatList.setAdapter(seatAdapter);
        ((SimpleItemAnimator) seatList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * A seat with no user goes to onEmptySeatClicked even if it is locked. An occupied seat counts
     * as one's own when its uid equals LiveSdk.getToken().
     */
    private void handleSeatClick(int position, SeatEntity seat) {
        if (seat.user == null) {
            if (seatListener != null) {
                seatListener.onEmptySeatClicked(seat, position);
            }
        } else if (seat.user.getUid().equals(LiveSdk.getToken())) {
            if (seatListener != null) {
                seatListener.onOwnSeatClicked(seat);
            }
        } else {
            if (seatListener != null) {
                seatListener.onOtherSeatClicked(seat);
            }
        }
    }


    /**
     * For example, count 8 gives seats 0 to 7. If subInfo is given, seat 0 becomes that user and
     * an empty name or avatar is left unset. The adapter is not notified here, so the caller must
     * refresh it. The seats must be sized before fetch results arrive, because entries with an
     * index out of range are dropped.
     */
    public void resetSeats(int count, String uid, LiveInfoBean.Subscription subInfo) {
        seats.clear();
        for (int i = 0; i < count; i += 1) {
            seats.add(new SeatEntity(i));
        }
        if (count > 0 && subInfo != null) {
            User.Builder userBuilder = User.newBuilder();
            userBuilder.setUid(uid);
            if (!TextUtils.isEmpty(subInfo.name)) {
                userBuilder.setNickName(subInfo.name);
            }
            if (!TextUtils.isEmpty(subInfo.avatar)) {
                userBuilder.setAvatar(subInfo.avatar);
            }
            User user = userBuilder.build();
            seats.set(0, new SeatEntity(user, false, 0));
        }
    }

    public boolean hasEmptySeat() {
        // A seat is free only when it has no user and is not locked; an empty list gives false.
        boolean hasEmptyPos = false;
        for (SeatEntity seatEntity : seats) {
            if (seatEntity.user == null && !seatEntity.locked) {
                hasEmptyPos = true;
                break;
            }
        }
        return hasEmptyPos;
    }

    public void startListening() {
        if (listening) {
            return;
        }
        // The flag is set before the session is fetched and is only reset on detach, so later
        // calls return early even if the fetch throws.
        listening = true;
        try {
            // If there is no session, the exception is printed and neither the listeners nor the
            // fetch are set up.
            sessionManager = LiveSessionManager.getInstance().getSession();
            sessionManager.addBannedListener(this);
            sessionManager.addStatusListener(this);
            sessionManager.addAdminListener(this);
            sessionManager.addRankListener(this);
            ChatFlagStore.fetchVoiceSeatInfo(new ApiResultCallback() {
                @Override
                public void onResult(ApiKey key, int count, RspMsg rspMsg) {
                    // Only success responses are applied; onError does nothing.
                    if (rspMsg.getRspCode() == RspCode.RSP_SUCCESS) {
                        mainHandler.post(() -> applySeats(rspMsg));
                    }
                }

                private void applySeats(RspMsg rspMsg) {
                    try {
                        StreamVoiceSeatInfoRsp rsp = StreamVoiceSeatInfoRsp.parseFrom(rspMsg.getBody());
                        List<VoiceSeat> seatList = rsp.getSeatsList();
                        for (VoiceSeat seat : seatList) {
                            // The server index is cast to int and bounds-checked against the
                            // current list size.
                            int index = (int) seat.getSeatIndex();
                            if (index >= 0 && index < seats.size()) {
                                seats.set(index, new SeatEntity(seat));
                            }
                        }
                        // The whole range is refreshed because any subset of seats may have
                        // changed.
                        seatAdapter.notifyItemRangeChanged(0, seats.size());
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ApiKey key, int count, IMError error) {

                }
            });
        } catch (SessionEmptyException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        // Resetting listening lets startListening register again after a reattach. Clearing the
        // handler stops queued updates from touching the adapter after detach.
        if (sessionManager != null) {
            sessionManager.removeBannedListener(this);
            sessionManager.removeStatusListener(this);
            sessionManager.removeAdminListener(this);
            sessionManager.removeRankListener(this);
            sessionManager = null;
        }
        listening = false;
        mainHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void onMsgStyle(boolean b, MsgStyle msgStyle) {
        //ignore
    }

    @Override
    public void onLinkerChange(User user, long linkerIndex, LinkerChangeStatus status, MsgStyle style) {
        Logger.debug("VoiceSeatView", "onLinkerChange:" + user);
        // Only linker changes for the current user, matched by token, are applied.
        if (TextUtils.equals(user.getUid(), LiveSdk.getToken())) {
            mainHandler.post(() -> applyLinkerChange(linkerIndex, status, user));
        }
    }

    /**
     * JOIN fills a seat only if it has no user, and EXIT clears it only if it has one. For
     * example, JOIN at index 3 while seat 3 is free puts the user there; a repeated JOIN is
     * ignored.
     */
    private void applyLinkerChange(long linkerIndex, LinkerChangeStatus status, User user) {
        int index = (int) linkerIndex;
        if (status == LinkerChangeStatus.STATUS_JOIN) {
            if (index >= 0 && index < seats.size() && seats.get(index).user == null) {
                seats.set(index, new SeatEntity(user, false, index));
                seatAdapter.notifyItemChanged(index);
            }
        } else if (status == LinkerChangeStatus.STATUS_EXIT) {
            if (index >= 0 && index < seats.size() && seats.get(index).user != null) {
                seats.set(index, new SeatEntity(index));
                seatAdapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onSingleSilentChange(User user, boolean silent, MsgStyle style) {
        mainHandler.post(() -> applySilentChange(user, silent));
    }

    /**
     * Only the first seat with a matching uid is updated, but the whole range is refreshed even
     * when nothing matched.
     */
    private void applySilentChange(User user, boolean silent) {
        for (SeatEntity seatEntity : seats) {
            if (seatEntity.user != null && seatEntity.user.getUid().equals(user.getUid())) {
                seatEntity.muted = silent;
                break;
            }
        }
        seatAdapter.notifyItemRangeChanged(0, seats.size());
    }

    @Override
    public void onStreamVoiceInfo(StreamVoiceSaetInfoNotice notice) {
        mainHandler.post(() -> applySeatNotice(notice));
    }

    /**
     * Applied the same way as the fetch result: by seat index, with out-of-range indexes skipped.
     */
    private void applySeatNotice(StreamVoiceSaetInfoNotice notice) {
        for (VoiceSeat seat : notice.getSeatsList()) {
            int index = (int) seat.getSeatIndex();
            if (index >= 0 && index < seats.size()) {
                seats.set(index, new SeatEntity(seat));
            }
        }
        seatAdapter.notifyItemRangeChanged(0, seats.size());
    }

    public SeatEntity findSeatByUid(String uid) {
        // Returns the first seat whose hasUid matches, or null.
        for (SeatEntity seat : seats) {
            if (seat.hasUid(uid)) {
                return seat;
            }
        }
        return null;
    }


    public SeatEntity findSeatByIndex(int index) {
        // Matches on the entity's own stored index via hasIndex rather than its position in the
        // list.
        for (SeatEntity seat : seats) {
            if (seat.hasIndex(index)) {
                return seat;
            }
        }
        return null;
    }

    public void setSeatSpeaking(int index, boolean speaking){
        try {
            // The holder is null for cells that are not laid out, in which case the call does
            // nothing. Speaking state lives only on the view and is not stored in SeatEntity.
            VoiceRoomSeatAdapter.ViewHolder  holder = (VoiceRoomSeatAdapter.ViewHolder)seatList.findViewHolderForAdapterPosition(index);
            if (holder == null){
                return;
            }
            holder.setAnimating(speaking);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public List<SeatEntity> getData() {
        // Returns the live list itself, so changes made by callers are shared with the adapter.
        return seats;
    }

    /**
     * 坐位管理
     */
    public interface SeatListener {

        /**
         * 自己的坐位被点击
         *
         * @param seatEntity 坐位item
         */
        void onOwnSeatClicked(SeatEntity seatEntity);

        /**
         * 空坐位被点击
         */
        void onEmptySeatClicked(SeatEntity seatEntity, int position);

        /**
         * 其他用户坐位被点击
         *
         * @param seatEntity 坐位
         */
        void onOtherSeatClicked(SeatEntity seatEntity);
    }

    public void setOnSeatListener(SeatListener listener) {
        // With no listener set, seat clicks are ignored.
        this.seatListener = listener;
    }

    @Override
    public void onError(NoticeType noticeType, IMError error) {

    }
}
