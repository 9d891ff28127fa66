/*
 * Shows a dialog for one red packet. It renders the sender, the packet contents (gifts or gold),
 * any claim condition, and a countdown to the packet's launch time, and lets the user try to open
 * it. onViewCreated binds the views and then calls updateViews. updateViews fills the views, asks
 * the server to verify eligibility when a condition applies, and starts a CountDownTimer. The
 * timer and the verification result both end in updateOpenButton. A static map from packet id to
 * eligibility is shared by every window and is cleared on login success and on logout.
 */
package com.talnero.livesdk.live.redpacket.receive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.ClickDebouncer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import com.lenovo.anyshare.LiveFormatUtils;
import com.lenovo.anyshare.LoginListener;
import com.lenovo.anyshare.LoginResultListener;
import com.lenovo.anyshare.MetisStatLogger;
import com.lenovo.anyshare.OpenRedPacketListener;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.ToastUtils;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.OpenRedPacketRsp;
import com.telrevan.live.proto.RedPacket;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.VerifyRedPacketRsp;
import com.star.live.R;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.livesdk.live.BaseAnimDialogFragment;

import im.IMError;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("ModuleApiLint")
public final class ReceiveRedPacketWindow extends BaseAnimDialogFragment {
    /**
     * Receives open start, success and failure notifications; it may be null, and every use checks
     * for that.
     */
    private OpenRedPacketListener callback;
    /**
     * updateViews does nothing when this is null; the other update methods read its id directly,
     * so they are reached only from paths that start after that check.
     */
    private RedPacket redPacket;
    private ImageView headIcon;
    private TextView headText;
    private TextView conditionTitle;
    private TextView conditionText;
    private TextView openButton;
    private LinearLayout packetContainer;
    private TextView countDownText;
    private TextView packetDescText;
    private HashMap viewCache;
    /**
     * Created only when time remains before launch, and cancelled in onDestroyView.
     */
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds until the packet's launch timestamp, clamped at 0; a value of 0 means the
     * waiting period is over.
     */
    private long remainingMillis;
    
    public final void setCallback(OpenRedPacketListener callback) {
        this.callback = callback;
    }
    
    public final OpenRedPacketListener getCallback() {
        return this.callback;
    }
    
    public final void setRedPacket(RedPacket redPacket) {
        this.redPacket = redPacket;
    }
    
    public final RedPacket getRedPacket() {
        return this.redPacket;
    }
    
    public final TextView getConditionText() {
        return this.conditionText;
    }
    
    public final TextView getCountDownText() {
        return this.countDownText;
    }
    
    public final TextView getOpenButton() {
        return this.openButton;
    }
    
    @Override
    public int getDialogHeight() {
        // A fixed 390dp height, converted to pixels for the current screen density.
        return DensityUtils.dpToPx(getContext(), 390.0F);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_receive_red_packet_layout, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run first because updateViews writes into the fields it sets; fields left
        // null are skipped by the null checks.
        bindViews(view);
        updateViews();
    }
    
    /**
     * 绑定控件
     */
    public final void bindViews(View view) {
        headIcon = (ImageView) view.findViewById(R.id.receive_head_icon);
        headText = (TextView) view.findViewById(R.id.receive_head_text);
        conditionTitle = (TextView) view.findViewById(R.id.receive_condition_title);
        conditionText = (TextView) view.findViewById(R.id.receive_condition);
        openButton = (TextView) view.findViewById(R.id.open_btn);
        packetContainer = (LinearLayout) view.findViewById(R.id.receive_packet_container);
        countDownText = (TextView) view.findViewById(R.id.receive_count_down);
        packetDescText = (TextView) view.findViewById(R.id.receive_packet_desc);
        
        // Disabling the button before sending the request stops a second open while one is in
        // flight; requestOpenPacket re-enables it when a result or error arrives, and
        // ClickDebouncer drops rapid repeat taps.
        if (openButton != null) {
            openButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if (ClickDebouncer.isFastClick(it)) {
                        return;
                    }
                    TextView openBtn = getOpenButton();
                    if (openBtn != null) {
                        openBtn.setEnabled(false);
                    }
                    RedPacket redPacketData = getRedPacket();
                    if (redPacketData != null) {
                        dispatchOpen(ReceiveRedPacketWindow.this, redPacketData);
                    }
                }
            });
        }
    }
    
    public final void updateViews() {
        // With no packet set, the layout stays as inflated and no timer or request is started.
        RedPacket tmpPacket = redPacket;
        if (tmpPacket == null) {
            return;
        }
        
        // 更新头部
        ImageLoader.load(headIcon, redPacket.getSendUser().getAvatar(), R.drawable.live_icon_head_default);
        if (packetDescText != null) {
            Context context = getContext();
            // The packet count is formatted into the description string; without an attached
            // context the text becomes null.
            String text = context != null ? context.getString(R.string.live_red_packet_desc, redPacket.getPacketNum()) : null;
            packetDescText.setText(text);
        }
        
        // 更新中部
        if (packetContainer != null) {
            // Cleared first so repeated calls do not stack duplicate item rows.
            packetContainer.removeAllViews();
        }
        String typeName = null;
        // Type 1 adds one row per gift tuple, using its icon URL and count; every other type adds
        // a single gold row with a local icon and the gold amount.
        if (redPacket.getPacketType() == 1) {
            Context giftContext = getContext();
            if (giftContext != null) {
                typeName = giftContext.getString(R.string.live_red_packet_receive_gift_name);
            }
            Iterator giftIterator = redPacket.getGiftListList().iterator();
            while (giftIterator.hasNext()) {
                RedPacket.GiftTuple giftTuple = (RedPacket.GiftTuple) giftIterator.next();
                String iconUrl = giftTuple.getGift().getIconUrl();
                addPacketItem(iconUrl, 0, giftTuple.getGiftNum(), R.layout.live_item_packet_gift_sub_view);
            }
        } else {
            Context goldContext = getContext();
            if (goldContext != null) {
                typeName = goldContext.getString(R.string.live_red_packet_receive_gold_name);
            }
            // An empty URL makes addPacketItem fall back to the drawable resource id.
            addPacketItem("", R.mipmap.live_icon_gold, redPacket.getGoldNum(), R.layout.live_item_packet_get_sub_view);
        }
        
        // 更新标题
        String packageText = redPacket.getSendUser().getNickName() + " " + typeName;
        SpannableString textResult = new SpannableString(packageText);
        ForegroundColorSpan nameSpan = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.white));
        textResult.setSpan(nameSpan, 0, redPacket.getSendUser().getNickName().length(), 0);
        ForegroundColorSpan textSpan = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.common_white_transparent_70));
        textResult.setSpan(textSpan, redPacket.getSendUser().getNickName().length(), packageText.length(), 0);
        if (headText != null) {
            headText.setText(textResult);
        }
        
        // 设置是否可以抢红包
        if (redPacket.getRedPacketCondition() == 0) {
            if (!Intrinsics.areEqual(openedPackets.get(redPacket.getPacketId()), true)) {
                openedPackets.put(redPacket.getPacketId(), true);
            }
            
            if (conditionText != null) {
                conditionText.setVisibility(View.GONE);
            }
            if (conditionTitle != null) {
                conditionTitle.setVisibility(View.GONE);
            }
            
        } else {
            if (conditionText != null) {
                conditionText.setVisibility(View.VISIBLE);
            }
            if (conditionTitle != null) {
                conditionTitle.setVisibility(View.VISIBLE);
            }
            if (conditionText != null) {
                conditionText.setText(LiveFormatUtils.redPacketConditions[
                    LiveFormatUtils.toConditionIndex(redPacket.getRedPacketCondition())]);
            }
            if (!Intrinsics.areEqual(openedPackets.get(redPacket.getPacketId()), true)) {
                requestVerify(redPacket.getPacketId());
            }
        }
        // 计算剩余抢红包时间
        remainingMillis = redPacket.getLaunchTsp() - System.currentTimeMillis();
        if (remainingMillis < 0L) {
            remainingMillis = 0L;
        }
        // 开始倒计时
        startCountDown();
        // 设置初始倒计时间
        if (countDownText != null) {
            // Set directly so the label is filled before any tick, including the zero case where
            // no timer exists.
            countDownText.setText(formatCountDown(remainingMillis));
        }
        // 更新是否可以领取
        updateConditionIcon();
    }
    
    /**
     * Inflates with the container as parent only for layout params (attachToRoot false), then adds
     * the view explicitly. Each item layout must contain packet_image and packet_num. A non-empty
     * URL is loaded remotely; otherwise the resource id is used.
     */
    private final void addPacketItem(String imageUrl, int imageResId, int num, int layoutResId) {
        String image = imageUrl;
        int currentResId = imageResId;
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, packetContainer, false);
        if (packetContainer != null) {
            packetContainer.addView(view);
        }
        
        ImageView packetImage = (ImageView) view.findViewById(R.id.packet_image);
        TextView packetNum = (TextView) view.findViewById(R.id.packet_num);
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoadHelper.loadImage(getContext(), image, packetImage);
        } else {
            packetImage.setImageResource(currentResId);
        }
        
        packetNum.setText(String.valueOf(num));
    }
    
    /**
     * Nothing starts when no time remains, so updateOpenButton handles that case directly from
     * updateConditionIcon.
     */
    private final void startCountDown() {
        long millis = this.remainingMillis;
        if (this.remainingMillis > 0L) {
            // Ticks every 1000 ms with the remaining time.
            this.countDownTimer = new CountDownTimer(millis, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    TextView countDown = getCountDownText();
                    if (countDown != null) {
                        countDown.setText(formatCountDown(millisUntilFinished));
                    }
                }
                
                @Override
                public void onFinish() {
                    TextView countDown = getCountDownText();
                    if (countDown != null) {
                        countDown.setText(formatCountDown(0L));
                    }
                    // Zeroed so later updateConditionIcon calls treat the waiting period as over.
                    ReceiveRedPacketWindow.this.remainingMillis = 0L;
                    // The timer's end is what can enable the button for a packet that was still
                    // waiting when the dialog opened.
                    updateOpenButton(0L);
                }
            };
            
            CountDownTimer timer = this.countDownTimer;
            if (timer != null) {
                timer.start();
            }
        }
    }
    
    /**
     * 更新是否可以领取
     */
    public final void updateConditionIcon() {
        if (conditionText != null) {
            // The check icon shows only when the map holds true for this id; false or an absent
            // entry shows the unchecked icon.
            conditionText.setCompoundDrawablesRelativeWithIntrinsicBounds(!Intrinsics.areEqual(openedPackets.get(redPacket.getPacketId()), true)
                    ? R.mipmap.live_red_packet_uncheck
                    : R.mipmap.live_red_packet_check, 0, 0, 0);
        }
        
        updateOpenButton(remainingMillis);
    }
    
    /**
     * 更新打开按钮状态
     */
    public final void updateOpenButton(long millis) {
        // While time remains, the button stays disabled whatever the eligibility. At zero it is
        // enabled only if the map holds true.
        if (millis > 0L) {
            if (openButton != null) {
                openButton.setEnabled(false);
            }
        } else {
            if (openButton != null) {
                openButton.setEnabled(Intrinsics.areEqual(openedPackets.get(redPacket.getPacketId()), true));
            }
            // onOpenStart fires each time this branch leaves the button enabled. The initial
            // update, the timer end and a verification result can each reach it.
            if (openButton.isEnabled()) {
                if (callback != null) {
                    callback.onOpenStart();
                }
            }
        }
        
        // The label depends only on eligibility, not on the remaining time.
        if (Intrinsics.areEqual(openedPackets.get(redPacket.getPacketId()), true)) {
            if (openButton != null) {
                Context context = getContext();
                openButton.setText(context != null ? context.getString(R.string.live_red_packet_open) : null);
            }
        } else {
            if (openButton != null) {
                Context context = getContext();
                openButton.setText(context != null ? context.getString(R.string.live_red_packet_can_not_open) : null);
            }
        }
    }
    
    @SuppressLint({"StringFormatMatches"})
    public final String formatCountDown(long millis) {
        Context context = getContext();
        String result = null;
        if (context != null) {
            // Integer division truncates to whole seconds: 1999 ms is formatted as 1 second. The
            // result is null when there is no context.
            String formatText = LiveFormatUtils.formatDuration(millis / 1000);
            result = context.getString(R.string.live_red_packet_get_count_down, formatText);
        }
        
        return result;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled so ticks do not keep writing to views after they are destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        clearCache();
    }
    
    @Override
    public void clearCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    /**
     * On a success code, parses VerifyRedPacketRsp and overwrites the shared map entry with
     * canOpen. It then posts updateConditionIcon through the condition view's message queue so the
     * icon and button refresh on that view's thread. Other codes and onError leave the map and UI
     * unchanged.
     */
    private final void requestVerify(long packetId) {
        ChatFlagStore.verifyRedPacket(packetId, new ApiResultCallback() {
            public void onResult(ApiKey apiKey, int code, RspMsg rspMsg) {
                try {
                    RspCode rspCode = rspMsg != null ? rspMsg.getRspCode() : null;
                    if (rspCode == RspCode.RSP_SUCCESS) {
                        VerifyRedPacketRsp rsp = VerifyRedPacketRsp.parseFrom(rspMsg.getBody());
                        // This is the same static map the whole class reads, reached through
                        // companion.
                        Map<Long, Boolean> packetMap = companion.getOpenedPackets();
                        Long id = packetId;
                        Boolean canOpen = rsp.getCanOpen();
                        packetMap.put(id, canOpen);
                        TextView conditionView = getConditionText();
                        if (conditionView != null) {
                            // Posted only while the condition view is still bound; otherwise the
                            // map is updated silently.
                            conditionView.post(new Runnable() {
                                @Override
                                public final void run() {
                                    updateConditionIcon();
                                }
                            });
                        }
                    }
                } catch (Throwable throwable) {
                    // Any failure, including a body parse error, propagates out of onResult as is.
                    throw rethrowUnchecked(throwable);
                }
            }
            
            public void onError(ApiKey apiKey, int i, IMError metisError) {
            }

            // Rethrows the parse exception without wrapping it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                // The generic cast lets a checked exception leave without being wrapped or
                // declared; the return type only lets callers write throw.
                throw (T) thrown;
            }
        });
    }
    
    /**
     * A non-success code logs the packet id and code, reports "fail" and posts a failure toast. A
     * success code parses OpenRedPacketRsp, calls onOpenSuccess with the sender uid, then reports
     * "success" or the fail reason name through onOpenFailed. After either branch the button is
     * re-enabled on its own thread.
     */
    private final void requestOpenPacket(RedPacket redPacket) {
        ChatFlagStore.openRedPacket(redPacket.getPacketId(), new ApiResultCallback() {
            public void onResult(ApiKey apiKey, int code, RspMsg rspMsg) {
                try {
                    boolean isSuccess = false;
                    RspCode rspCode = rspMsg != null ? rspMsg.getRspCode() : null;
                    if (rspCode != RspCode.RSP_SUCCESS) {
                        HashMap paramMap = new HashMap();
                        HashMap params = paramMap;
                        params.put("packetId", redPacket.getPacketId());
                        if (rspMsg != null) {
                            // The code is added only when present; for a null rspMsg only the
                            // packet id is logged.
                            rspCode = rspMsg.getRspCode();
                            if (rspCode != null) {
                                params.put("code", rspCode);
                            }
                        }
                        
                        String tag = "openPacket";
                        MetisStatLogger.logMap("receiveWindow", tag, (Map<String, Object>) params);
                        if (getCallback() != null) {
                            OpenRedPacketListener failListener = getCallback();
                            failListener.onOpenFailed("fail");
                        }
                        
                        if (getOpenButton() != null) {
                            TextView toastAnchor = getOpenButton();
                            toastAnchor.post(new Runnable() {
                                @Override
                                public final void run() {
                                    // The toast text is null if the fragment has lost its context
                                    // when this runs.
                                    ToastUtils.show(getContext() != null ? getContext().getString(R.string.live_red_packet_get_fail) : null, Toast.LENGTH_LONG);
                                }
                            });
                        }
                    } else {
                        RedPacket packet = redPacket;
                        OpenRedPacketRsp rsp = OpenRedPacketRsp.parseFrom(rspMsg.getBody());
                        if (getCallback() != null) {
                            OpenRedPacketListener successListener = getCallback();
                            successListener.onOpenSuccess(rsp, packet.getSendUser().getUid());
                        }
                        
                        isSuccess = rsp.getSuccess();
                        if (isSuccess) {
                            if (getCallback() != null) {
                                OpenRedPacketListener resultListener = getCallback();
                                resultListener.onOpenFailed("success");
                            }
                        } else {
                            if (getCallback() != null) {
                                OpenRedPacketListener resultListener = getCallback();
                                // The fail reason is passed as its enum constant name.
                                resultListener.onOpenFailed(rsp.getFailReason().name());
                            }
                        }
                    }
                    
                    // Reached after both result branches, undoing the disable done in the click
                    // handler.
                    if (getOpenButton() != null) {
                        TextView button = getOpenButton();
                        button.post(new Runnable() {
                            @Override
                            public final void run() {
                                TextView openBtn = getOpenButton();
                                if (openBtn != null) {
                                    openBtn.setEnabled(true);
                                }
                            }
                        });
                    }
                } catch (Throwable throwable) {
                    throw rethrowUnchecked(throwable);
                }
            }
            
            // A transport error also unlocks the button and reports "fail", with no log entry or
            // toast.
            public void onError(ApiKey apiKey, int i, IMError metisError) {
                if (getOpenButton() != null) {
                    TextView button = getOpenButton();
                    button.post(new Runnable() {
                        @Override
                        public final void run() {
                            TextView openBtn = getOpenButton();
                            if (openBtn != null) {
                                openBtn.setEnabled(true);
                            }
                        }
                    });
                }
                if (getCallback() != null) {
                    OpenRedPacketListener failListener = getCallback();
                    failListener.onOpenFailed("fail");
                }
            }

            // Rethrows the parse exception without wrapping it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
    
    /**
     * Static entry point used by the click listener; it only forwards to requestOpenPacket.
     */
    public static final void dispatchOpen(ReceiveRedPacketWindow window, RedPacket redPacket) {
        window.requestOpenPacket(redPacket);
    }

    /**
     * Returns the live shared map itself, so callers' changes affect every window.
     */
    public static final ConcurrentHashMap<Long, Boolean> accessOpenedPackets() {
        return openedPackets;
    }
    
    /**
     * Static accessor object exposing the shared map; the marker constructor only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        public final ConcurrentHashMap<Long, Boolean> getOpenedPackets() {
            return ReceiveRedPacketWindow.accessOpenedPackets();
        }
    }
    
    public static final Companion companion = new Companion(null);
    /**
     * Maps packet id to whether the current user may open it. True is written for packets with no
     * condition, and the server's answer is written after verification. A concurrent map is used
     * because request callbacks and the UI path both write to it.
     */
    private static final ConcurrentHashMap<Long, Boolean> openedPackets = new ConcurrentHashMap<>();
    
    static {
        // Runs once when the class loads. Login success and logout clear the map so eligibility
        // from one account is not reused for another; the other callbacks do nothing.
        AccountManager.addLoginListener(new LoginListener() {
            public void onLoginSuccess(LoginConfig loginConfig) {
                companion.getOpenedPackets().clear();
            }
            
            public void onLoginCancel(LoginConfig loginConfig) {
            }
            
            public void onLoginFailed(LoginConfig loginConfig) {
            }
            
            public void onLogined(LoginConfig loginConfig) {
            }
        });
        AccountManager.addLoginResultListener(new LoginResultListener() {
            public void onLogoutFailed() {
            }
            
            public void onLogout() {
                companion.getOpenedPackets().clear();
            }
        });
    }
}
