/*
 * Lets the user compose and send a red packet. Gold and gift pages are built from RedPacketConfig
 * and shown in a ViewPager2 with tabs from TabLayoutMediator. Two fields hold the current choice:
 * a page-change callback keeps packetType in step with the visible page, and a radio dialog sets
 * packetCondition and its label. On send, the handler takes the first selected item of the list
 * matching packetType, calls ChatFlagStore.sendRedPacket, reports success or failure to the shared
 * listener, and re-enables the button. Selection flags live on the config's packet objects, which
 * are shared with the page groups; the first item of each list is preselected, and
 * config.resetList runs on destroy.
 */
package com.talnero.livesdk.live.redpacket.send;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lenovo.anyshare.ClickDebouncer;
import com.lenovo.anyshare.ConfirmDialog;
import com.lenovo.anyshare.GiftPacketGroup;
import com.lenovo.anyshare.GoldPacketGroup;
import java.util.Arrays;
import com.lenovo.anyshare.LiveFormatUtils;
import com.lenovo.anyshare.RedPacketItemClickListener;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.SendRedPacketReq;
import com.star.live.R;
import com.talnero.livesdk.live.BaseAnimDialogFragment;
import com.talnero.livesdk.remote.data.RedPacketConfig;
import com.talnero.widget.dialog.list.RadioDialogFragment;

import im.IMError;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressLint("ModuleApiLint")
public final class SendRedPacketWindow extends BaseAnimDialogFragment {
    /**
     * The gold and gift packet objects carry the isSelect flags that the page groups and the send
     * handler share; the send handler reads these flags to decide what to send.
     */
    private final RedPacketConfig config;
    /**
     * Starts as CONDITION_NONE and changes only when the condition dialog confirms a valid index.
     */
    private SendRedPacketReq.RedPacketCondition packetCondition;
    private final RedPacketItemClickListener packetItemClickListener;
    /**
     * Starts as TYPE_GOLD to match page 0, the page shown first; after that, pageChangeCallback
     * sets it.
     */
    private SendRedPacketReq.RedPacketType packetType;
    private final ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Null until setupViews runs, which is why every write to it checks for null first.
     */
    private TextView tvCondition;
    private HashMap viewCache;

    public SendRedPacketWindow(RedPacketConfig config, RedPacketItemClickListener onPacketItemClickListener) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        Intrinsics.checkParameterIsNotNull(onPacketItemClickListener, "onPacketItemClickListener");
        this.config = config;
        this.packetItemClickListener = onPacketItemClickListener;
        this.packetType = SendRedPacketReq.RedPacketType.TYPE_GOLD;
        this.packetCondition = SendRedPacketReq.RedPacketCondition.CONDITION_NONE;
        this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 maps to gold and any other position to gift, which relies on the gold
                // group coming first in the adapter list.
                SendRedPacketWindow.this.packetType = position != 0
                        ? SendRedPacketReq.RedPacketType.TYPE_GIFT : SendRedPacketReq.RedPacketType.TYPE_GOLD;
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_send_red_packet_layout, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        setupViews(view);
    }

    public final void setupViews(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.red_packet_title);
        ViewPager2 viewPager = (ViewPager2) view.findViewById(R.id.red_packet_viewpager);
        final TextView sendBtn = (TextView) view.findViewById(R.id.send_btn);
        ConstraintLayout container = (ConstraintLayout) view.findViewById(R.id.red_packet_container);
        this.tvCondition = (TextView) view.findViewById(R.id.red_packet_condition_show);
        // Both groups share the window's listener, so item clicks on either page reach the same
        // callbacks that the send handler later reports to.
        GoldPacketGroup goldPacketGroup = new GoldPacketGroup(this.config.getGoldList(), this.packetItemClickListener);
        GiftPacketGroup giftPacketGroup = new GiftPacketGroup(this.config.getGiftList(), this.packetItemClickListener);
        // The order gold then gift fixes page 0 as gold and page 1 as gift, which the tab titles
        // and pageChangeCallback both assume.
        RedPacketAdapter adapter = new RedPacketAdapter(Arrays.asList(goldPacketGroup, giftPacketGroup));
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager2");
        viewPager.setAdapter(adapter);
        tabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.translate));
        tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.common_white_transparent_60), ContextCompat.getColor(requireContext(), R.color.white));
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {

            @Override
            public final void onConfigureTab(TabLayout.Tab tab, int position) {
                Intrinsics.checkParameterIsNotNull(tab, "tab");
                String title;
                // Tab titles follow the same position rule: 0 is the gold tab and any other
                // position is the gift tab.
                if (position != 0) {
                    title = SendRedPacketWindow.this.requireContext().getString(R.string.live_red_packet_tab_title_gift);
                    Intrinsics.checkExpressionValueIsNotNull(title, "requireContext().getStri…ed_packet_tab_title_gift)");
                } else {
                    title = SendRedPacketWindow.this.requireContext().getString(R.string.live_red_packet_tab_title_gold);
                    Intrinsics.checkExpressionValueIsNotNull(title, "requireContext().getStri…ed_packet_tab_title_gold)");
                }
                tab.setText(title);
            }
        }).attach();
        // The callback is registered after the adapter is set, so later page swipes update
        // packetType.
        viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
        container.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The listener is told the current packet type before the condition dialog opens.
                SendRedPacketWindow.this.packetItemClickListener.onRedPacketTypeSelected(SendRedPacketWindow.this.packetType);
                SendRedPacketWindow.this.showConditionDialog();
            }
        });
        TextView conditionText = this.tvCondition;
        if (conditionText != null) {
            // The label starts at the first condition string, while packetCondition starts as
            // CONDITION_NONE.
            conditionText.setText(LiveFormatUtils.redPacketConditions[0]);
        }
        sendBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                if (!ClickDebouncer.isFastClick(v)) {
                    TextView button = sendBtn;
                    Intrinsics.checkExpressionValueIsNotNull(button, "sendBtn");
                    // The button stays disabled while a request is in flight, which blocks
                    // duplicate sends. Every path below enables it again: each callback does so,
                    // and it is re-enabled at once when there is nothing to send.
                    button.setEnabled(false);
                    RedPacketConfig.GoldPacket selectedGold = null;
                    RedPacketConfig.GiftPacket selectedGift = null;
                    // The loop finds the first gold item whose select flag is set; if none is
                    // selected, selectedGold stays null.
                    if (SendRedPacketWindow.this.config.getGoldList() != null) {
                        List<RedPacketConfig.GoldPacket> goldList = SendRedPacketWindow.this.config.getGoldList();
                        if (goldList == null) {
                            Intrinsics.throwNpe();
                        }
                        Iterator<RedPacketConfig.GoldPacket> it = goldList.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                RedPacketConfig.GoldPacket item = it.next();
                                if (item.isSelect()) {
                                    selectedGold = item;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    // The gift list is scanned the same way, independently of which page is
                    // showing.
                    if (SendRedPacketWindow.this.config.getGiftList() != null) {
                        List<RedPacketConfig.GiftPacket> giftList = SendRedPacketWindow.this.config.getGiftList();
                        if (giftList == null) {
                            Intrinsics.throwNpe();
                        }
                        Iterator<RedPacketConfig.GiftPacket> giftIt = giftList.iterator();
                        while (true) {
                            if (!giftIt.hasNext()) {
                                break;
                            }
                            RedPacketConfig.GiftPacket giftItem = giftIt.next();
                            if (giftItem.isSelect()) {
                                selectedGift = giftItem;
                                break;
                            }
                        }
                    }
                    Integer price = null;
                    Integer num = null;
                    // Only TYPE_GOLD reads the gold selection; every other type reads the gift
                    // selection. For example, on the gift page with a gift selected, price is that
                    // gift's goldNum and num is its totalNum.
                    switch (SendRedPacketWindow.this.packetType) {
                        case TYPE_GOLD:
                            price = selectedGold != null ? Integer.valueOf(selectedGold.getGoldNum()) : null;
                            num = selectedGold != null ? selectedGold.getTotalNum() : null;
                            break;
                        default:
                            price = selectedGift != null ? selectedGift.getGoldNum() : null;
                            num = selectedGift != null ? selectedGift.getTotalNum() : null;
                            break;
                    }
                    // Both price and num are needed before anything is sent; without them the
                    // button is simply re-enabled.
                    if (price != null && num != null) {
                        // The gift list comes from the selected gift whenever one exists, whatever
                        // the packet type.
                        ChatFlagStore.sendRedPacket(SendRedPacketWindow.this.packetType, SendRedPacketWindow.this.packetCondition, price.intValue(), num.intValue(), selectedGift != null ? selectedGift.getGiftList() : null, new ApiResultCallback() {

                            @Override
                            public void onResult(ApiKey apiKey, int timestamp, final RspMsg msg) {
                                // A null msg compares as null, so it is treated as a failure
                                // rather than a success.
                                if ((msg != null ? msg.getRspCode() : null) == RspCode.RSP_SUCCESS) {
                                    // The toast and dismiss are posted to the button's view, so
                                    // they run on the UI thread.
                                    sendBtn.post(new Runnable() {

                                        public final void run() {
                                            Context context = SendRedPacketWindow.this.getContext();
                                            ToastUtils.show(context != null ? context.getString(R.string.live_red_packet_send_success) : null, Toast.LENGTH_LONG);
                                            SendRedPacketWindow.this.dismiss();
                                        }
                                    });
                                    // The listener is called directly on the callback's own
                                    // thread, not posted like the UI work.
                                    SendRedPacketWindow.this.packetItemClickListener.onRedPacketSendClicked(SendRedPacketWindow.this.packetType, "success", SendRedPacketWindow.this.packetCondition);
                                } else {
                                    // Only BALANCE_NOT_ENOUGH gets a toast and a cleared
                                    // selection; other failure codes are just reported as "fail".
                                    if ((msg != null ? msg.getRspCode() : null) == RspCode.BALANCE_NOT_ENOUGH) {
                                        sendBtn.post(new Runnable() {

                                            public final void run() {
                                                Context context = SendRedPacketWindow.this.getContext();
                                                ToastUtils.show(context != null ? context.getString(R.string.live_red_packet_need_recharge) : null, Toast.LENGTH_SHORT);
                                                SendRedPacketWindow.this.packetItemClickListener.onSelectionCleared();
                                            }
                                        });
                                    }
                                    SendRedPacketWindow.this.packetItemClickListener.onRedPacketSendClicked(SendRedPacketWindow.this.packetType, "fail", SendRedPacketWindow.this.packetCondition);
                                }
                                // The button is re-enabled after every onResult outcome, including
                                // success, where the dismiss is also posted.
                                sendBtn.post(new Runnable() {

                                    public final void run() {
                                        TextView button = sendBtn;
                                        Intrinsics.checkExpressionValueIsNotNull(button, "sendBtn");
                                        button.setEnabled(true);
                                    }
                                });
                            }

                            @Override
                            public void onError(ApiKey apiKey, int timestamp, final IMError error) {
                                // A transport error counts as "fail", the same as a failing
                                // response code, and its reason text is shown in a toast.
                                SendRedPacketWindow.this.packetItemClickListener.onRedPacketSendClicked(SendRedPacketWindow.this.packetType, "fail", SendRedPacketWindow.this.packetCondition);
                                sendBtn.post(new Runnable() {

                                    public final void run() {
                                        TextView button = sendBtn;
                                        Intrinsics.checkExpressionValueIsNotNull(button, "sendBtn");
                                        button.setEnabled(true);
                                        ToastUtils.show(error != null ? error.getReason() : null, Toast.LENGTH_SHORT);
                                    }
                                });
                            }
                        });
                    } else {
                        button.setEnabled(true);
                    }
                }
            }
        });
        // The first item of each list is preselected so that a send without any user pick still
        // finds a selection. For example, with gold items [A, B], A is selected.
        List<RedPacketConfig.GoldPacket> goldList = this.config.getGoldList();
        RedPacketConfig.GoldPacket firstGold = goldList != null && !goldList.isEmpty() ? goldList.get(0) : null;
        if (firstGold != null) {
            firstGold.setSelect(true);
        }
        List<RedPacketConfig.GiftPacket> giftList = this.config.getGiftList();
        RedPacketConfig.GiftPacket firstGift = giftList != null && !giftList.isEmpty() ? giftList.get(0) : null;
        if (firstGift != null) {
            firstGift.setSelect(true);
        }
    }

    /**
     * Builds a radio-list dialog over the condition strings, passing its colours and checkbox
     * drawable in a Bundle. The initial checked index comes from converting the current
     * condition's number with toConditionIndex.
     */
    private final void showConditionDialog() {
        final String[] strList = LiveFormatUtils.redPacketConditions;
        Intrinsics.checkExpressionValueIsNotNull(strList, "NumUtils.strList");
        Bundle bundle = new Bundle();
        bundle.putInt("btn_color", R.color.live_base_color);
        bundle.putInt("btn_ok_color", R.color.live_base_color);
        bundle.putInt("checkbox_img_res", R.drawable.live_common_radio_btn);
        Context context = getContext();
        String cancelText = null;
        RadioDialogFragment.Builder builder = RadioDialogFragment.newBuilder().setArguments(bundle).setTitle(context != null ? context.getString(R.string.live_red_packet_condition_title) : null);
        RadioDialogFragment.Builder builderWithOk = builder.setOkButton(context != null ? context.getString(R.string.common_operate_ok) : null);
        if (context != null) {
            cancelText = context.getString(R.string.common_operate_cancel_caps);
        }
        builderWithOk.setCancelButton(cancelText).setSelectedIndex(LiveFormatUtils.toConditionIndex(this.packetCondition.getNumber())).setItems(strList).setOperateListener(new ConfirmDialog.OperateListener() {

            @Override
            public void onOk(Object o) {
                onPositionSelected((Integer) o);
            }

            public final void onPositionSelected(Integer position) {
                // Index -1 means nothing was chosen and is ignored, as is any index past the last
                // string. For example, with three strings, 2 is accepted and 3 is ignored.
                if (position == null || position.intValue() != -1) {
                    if (Intrinsics.compare(position.intValue(), strList.length - 1) <= 0) {
                        TextView textView = tvCondition;
                        if (textView != null) {
                            // The label and the stored condition are updated together from the
                            // same index, so they stay in step.
                            textView.setText(LiveFormatUtils.redPacketConditions[position.intValue()]);
                        }
                        Intrinsics.checkExpressionValueIsNotNull(position, "position");
                        SendRedPacketReq.RedPacketCondition packetCondition = LiveFormatUtils.getRedPacketCondition(position.intValue());
                        Intrinsics.checkExpressionValueIsNotNull(packetCondition, "NumUtils.getPacketCondition(position)");
                        SendRedPacketWindow.this.packetCondition = packetCondition;
                    }
                }
            }
        }).show(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The config is reset in onDestroy, which Android calls after onDestroyView has already
        // cleared the view cache.
        this.config.resetList();
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }
}
