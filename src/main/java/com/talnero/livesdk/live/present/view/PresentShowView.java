/*
 * Shows a short-lived vertical list of gift rows, at most two at a time, keyed by sender uid plus
 * gift id. Each step runs as a message on a main-looper Handler: what 3 routes an incoming notice,
 * 2 adds a row, and 1 removes a row. A repeat of the same sender and gift refreshes the existing
 * row and restarts its 2000 ms timer. A new key, when two rows are already pending, either
 * replaces the lowest-coin row or is dropped.
 */
package com.talnero.livesdk.live.present.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.GiftMessage;
import com.lenovo.anyshare.LiveMessage;
import com.lenovo.anyshare.LiveSdk;
import com.telrevan.live.proto.RewardNotice;

import java.util.HashMap;
import java.util.LinkedList;

@SuppressLint({"ModuleApiLint"})
public class PresentShowView extends LinearLayout {
    // Notices that have a row queued or shown; its size is kept near two by dispatch.
    private final LinkedList<RewardNotice> pending = new LinkedList<>();
    private boolean clear;
    // Maps keyOf(notice) to the row showing it, so repeats and removals can find the view.
    private final HashMap<String, PresentShowItemView> itemViews = new HashMap<>();

    public PresentShowView(Context context) {
        super(context);
        setup();
    }

    public PresentShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public PresentShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    // Routing everything through one Handler keeps dispatch, show and remove in posting order on
    // the main thread. The false return leaves the base Handler's own handling in place.
    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 3: {
                RewardNotice n = (RewardNotice) msg.obj;
                dispatch(n);
                break;
            }
            case 2:
                RewardNotice n2 = (RewardNotice) msg.obj;
                showItem(n2);
                break;
            case 1:
                RewardNotice n1 = (RewardNotice) msg.obj;
                removeItem(n1);
                break;
            default:
        }
        return false;
    }

    private final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);

    private void setup() {
        setOrientation(VERTICAL);
    }


    public void handleEvent(LiveMessage event) {
        if (clear) {
            return;
        }
        if (event instanceof GiftMessage) {
            sendShow(((GiftMessage) event).getNotice());
        }
    }

    private void sendShow(RewardNotice n) {
        Message m = Message.obtain();
        m.what = 3;
        m.obj = n;
        handler.sendMessage(m);
    }

    private void dispatch(RewardNotice n) {
        RewardNotice notice = findSameUser(n);
        if (notice != null) {
            updateExisting(n, notice);
        } else if (pending.size() < 2) {
            enqueue(n);
        } else {
            evictLowest(n);

        }
    }

    // If the sender's uid equals LiveSdk.getToken(), the pending notice with the fewest total
    // coins is always removed. Otherwise only pending notices from other uids compete. Example:
    // pending 50 and 200 coins, new 100: m moves to 50, which is evicted. With new 30, m stays n
    // and the notice is dropped.
    private void evictLowest(RewardNotice n) {
        if (n.getUser().getUid().equals(LiveSdk.getToken())) {
            RewardNotice min = null;
            for (RewardNotice p : pending) {
                if (min == null || min.getTotalCoins() > p.getTotalCoins()) {
                    min = p;
                }
            }
            // Cancels the delayed removal for that exact notice object before posting an immediate
            // one, so it is removed once.
            handler.removeMessages(1, min);
            sendRemoveDelayed(min, 0);
            enqueue(n);
        } else {
            RewardNotice m = n;
            for (RewardNotice p : pending) {
                if (!p.getUser().getUid().equals(LiveSdk.getToken())) {
                    if (m.getTotalCoins() > p.getTotalCoins()) {
                        m = p;
                    }
                }
            }
            if (m != n) {
                handler.removeMessages(1, m);
                sendRemoveDelayed(m, 0);
                enqueue(n);
            }
        }
    }

    private void updateExisting(RewardNotice notice, RewardNotice exist) {
        PresentShowItemView view = itemViews.get(keyOf(exist));
        if (view != null) {
            // The row's text is replaced only when the new sink quantity is larger, so late or
            // smaller notices never lower the shown count.
            if (view.getRewardNotice() != null && notice.getSinkQuantity() > view.getRewardNotice().getSinkQuantity()) {
                view.setData(notice);
            }
            // The timer is keyed to the first notice object, which stays in pending, so every
            // repeat pushes the removal out by another 2000 ms.
            handler.removeMessages(1, exist);
            sendRemoveDelayed(exist, 2000);
        }
    }

    private void showItem(RewardNotice p) {
        PresentShowItemView v = new PresentShowItemView(getContext());
        v.setShowType(showType);
        v.setData(p);
        addView(v);
        itemViews.put(keyOf(p), v);
        // Each row gets a 2000 ms life, counted from when it is shown.
        sendRemoveDelayed(p, 2000);

        // Slides in from 1000 pixels off the leading edge, from the right in RTL, over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationX", DensityUtils.isRtl() ? 1000.0F : -1000.0F, 0.0F);
        animator.setDuration(500);
        animator.start();
        if (listener != null) {
            listener.onGiftShow(p);
        }
    }

    private void sendRemoveDelayed(RewardNotice n, int delay) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = n;
        handler.sendMessageDelayed(message, delay);
    }

    // Adds to pending before the show message runs, so a following dispatch already sees it as
    // pending.
    private void enqueue(RewardNotice n) {
        pending.add(n);
        Message m = Message.obtain();
        m.what = 2;
        m.obj = n;
        handler.sendMessage(m);
    }


    private RewardNotice findSameUser(RewardNotice p) {
        for (RewardNotice notice : pending) {
            if (keyOf(notice).equals(keyOf(p))) {
                return notice;
            }
        }
        return null;
    }

    private String keyOf(RewardNotice p) {
        // Plain concatenation with no separator.
        return p.getUser().getUid() + p.getGift().getId();
    }

    // pending.remove uses equals, while the view is found by key.
    private void removeItem(RewardNotice p) {
        pending.remove(p);

        PresentShowItemView v = itemViews.remove(keyOf(p));
        if (v != null) {
            v.clearAnimation();
            removeView(v);
        }
    }

    // Only new events are dropped and the view hidden. Rows already shown and their removal timers
    // keep running.
    public void setClear(boolean clear) {
        this.clear = clear;
        setVisibility(clear ? GONE : VISIBLE);
    }

    private int showType = 0;

    public void setShowType(int type) {
        this.showType = type;
    }

    private GiftShowListener listener;

    public void setOnGiftShowListener(GiftShowListener listener) {
        this.listener = listener;
    }

    public interface GiftShowListener {
        void onGiftShow(RewardNotice notice);
    }
}
