/*
 * Abstract live-room fragment that, in portrait, wires the room cover view and answers
 * LiveRoomHost requests by opening the wish list, more-rooms, leaderboard, first recharge, quick
 * gift and red packet windows. Each user action is reported through beylaClickReport or
 * beylaShowReport, and in the more-rooms list also metisActionReport, using IDs from
 * buildReportIDs plus action-specific fields. roomCoverView is assigned only in firstShow when not
 * landscape, so the later methods that use it check it for null. A red packet moves from long
 * click to a login check, then the receive window, and after a successful open to a result window
 * posted through mainHandler.
 */
package com.talnero.livesdk.live.fragment;

import android.annotation.SuppressLint;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.FirstRechargeManager;
import com.lenovo.anyshare.ConfirmListener;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.DialogListener;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LiveDialogController;
import com.lenovo.anyshare.LivePresenter;
import com.lenovo.anyshare.LiveRoomFacade;
import com.lenovo.anyshare.LiveRoomHost;
import com.lenovo.anyshare.LiveStateManager;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.MoreLiveDialog;
import com.lenovo.anyshare.OpenRedPacketListener;
import com.lenovo.anyshare.RedPacketListener;
import com.telrevan.live.proto.OpenRedPacketRsp;
import com.telrevan.live.proto.RedPacket;
import com.telrevan.live.proto.User;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.livesdk.live.charge.BillingManager;
import com.talnero.livesdk.live.charge.firstrecharge.FirstRechargeWindow;
import com.talnero.livesdk.live.cover.RoomCoverView;
import com.talnero.livesdk.live.leaderboard.LeaderBoardWindow;
import com.talnero.livesdk.live.redpacket.receive.ReceiveRedPacketWindow;
import com.talnero.livesdk.live.redpacket.receive.ReceivedWindow;
import com.talnero.livesdk.live.wishlist.WishListDialog;
import com.talnero.livesdk.manager.GiftManager;
import com.talnero.livesdk.remote.data.BaseRankRsp;
import com.talnero.livesdk.remote.data.LiveSku;
import com.talnero.livesdk.remote.data.Mission;
import com.talnero.livesdk.widget.dialog.QuickGiftTipDialog;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ModuleApiLint")
public abstract class LiveMiddleRoomFragment extends LiveBaseFragment implements LiveRoomHost {
    /**
     * Holds the most recently shown wish list dialog so the send-gift callback can dismiss it. It
     * stays null until showWishDialog succeeds.
     */
    private WishListDialog wishListDialog;
    private final WishListDialog.WishListDialogListener onWishListener = new WishListDialog.WishListDialogListener() {
        @Override
        public void onWishClicked(BaseRankRsp user) {
            // The follow/unfollow action is chosen from the flag before the toggle runs, so a user
            // currently followed (flag 1) reports "wishlist_box/unfollow".
            JSONObject extra = buildReportIDs();
            String action = user.getFollowFlag() == 1 ? "wishlist_box/unfollow" : "wishlist_box/follow";
            beylaClickReport(action, extra, "other");
            // The remote subscribe or unsubscribe call runs on AsyncTaskRunner rather than on the
            // calling thread.
            AsyncTaskRunner.execute(() -> toggleFollow(user));
        }

        // Flips the follow state: flag 1 leads to unsubscribe and then 0, and any other value
        // leads to subscribe and then 1. If the remote call throws MobileClientException, the flag
        // is not changed and LiveStateManager is not refreshed.
        private static void toggleFollow(BaseRankRsp user) {
            try {
                if (user.getFollowFlag() == 1) {
                    LiveApiFacade.LiveRmiClient.unsubscribe(user.getUserId());
                    user.setFollowFlag(0);
                } else {
                    LiveApiFacade.LiveRmiClient.subscribe(user.getUserId());
                    user.setFollowFlag(1);
                }
                LiveStateManager.getInstance().refresh();
            } catch (MobileClientException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSendGiftClicked(LiveSku gift) {
            JSONObject extra = buildReportIDs();
            // The click report is written before sendGift runs, so result_status is "success"
            // whatever the send outcome turns out to be.
            try {
                extra.put("gift_id", gift.getId());
                extra.put("result_status", "success");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            beylaClickReport("wishlist_box/send", extra, "other");
            // SUCCESS forwards the gift over IM and leaves the dialog open. GOLD_FAIL has no
            // break, so it shows the recharge dialog and then also runs the default branch,
            // dismissing the wish list. Any other result only dismisses it.
            switch (GiftManager.sendGift(gift)) {
                case SUCCESS:
                    sendGiftByIM(gift);
                    break;
                case GOLD_FAIL:
                    showRechargeDialog();
                default:
                    if (wishListDialog != null && wishListDialog.isShowing()) {
                        wishListDialog.dismiss();
                    }
                    break;
            }
        }

        @Override
        public void onEditClicked() {

        }
    };
    public MoreLiveDialog moreLiveDialog;
    /**
     * Click handler passed to the cover view's facade for user names in the message list. Clicks
     * are ignored in landscape.
     */
    protected final LivePresenter onUserClickListener = new LivePresenter() {
        @Override
        public void onUserClick(User user) {
            if (!isLandScape()) {
                JSONObject extra = buildReportIDs();
                try {
                    extra.put("user_id", user.getUid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                beylaClickReport("msg/user", extra, "other");
                showUserInfoDialog(user);
            }
        }
    };
    public RoomCoverView roomCoverView;

    /**
     * Red packet callbacks passed to the cover view in firstShow. Long click is the only path here
     * that can open the receive window.
     */
    protected RedPacketListener onPacketItemClickListener = new RedPacketListener() {
        @Override
        public void onRedPacketLoadFailed(String url) {
            // On load failure the URL is opened in the half web view with null page params.
            goHalfWebView(url, null);
        }

        @Override
        public void onRedPacketTipShown(String url) {
            // Reports "ranking_list/x" and opens the URL with page params whose key is the room
            // type prefix plus that same action string.
            beylaClickReport("ranking_list/x", buildReportIDs(), "other");
            goHalfWebView(url, getPageInParams(getPVERoomType() + "ranking_list/x", url));
        }

        @Override
        public void onRedPacketsRefreshed() {
            showTreasureWindow();
        }

        // A tap only sends a show report. The position is appended to the action, so position 2
        // gives "luckybag/2", together with the sender uid and packet id.
        @Override
        public void onRedPacketClicked(RedPacket redPacket, int position) {
            JSONObject extra = buildLoginReportIDs();
            try {
                extra.put("account_id", redPacket.getSendUser().getUid());
                extra.put("bag_id", redPacket.getPacketId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            beylaShowReport("luckybag/" + position, extra, null);
        }

        @Override
        public void onRedPacketLongClicked(RedPacket redPacket, int position) {
            JSONObject extra = buildLoginReportIDs();
            try {
                extra.put("account_id", redPacket.getSendUser().getUid());
                extra.put("bag_id", redPacket.getPacketId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            beylaClickReport("luckybag/" + position, extra, "other");
            // Builds a type 1 login prompt with the login-rewards title and chest icon and passes
            // it to isLogined. Only a true result opens the receive window for this packet.
            String tips = getResources().getString(R.string.live_login_rewards);
            LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
            builder.setType(1)
                    .setTitle(tips)
                    .setIcon(R.drawable.live_login_chest);
            boolean isLogined = isLogined(getPVERoomType() + "luckybag/" + position, builder.build());
            if (isLogined) {
                showReceivePacketWindow(redPacket);
            }
        }
    };
    public LeaderBoardWindow leaderBoardWindow;

    /**
     * Cover view setup runs only in portrait. In landscape roomCoverView stays null and every
     * later use of it is guarded.
     */
    @Override
    protected void firstShow() {
        super.firstShow();
        if (!isLandScape()) {
            roomCoverView = getView().findViewById(R.id.room_general_cover_view);
            // The facade is given the user-click and red-packet listeners above plus the portal.
            // The cover view is then bound, given listeners, laid out, has its timers resumed and
            // is told it is shown, in that sequence.
            roomCoverView.setControllerAdapter(new LiveRoomFacade(this, onUserClickListener, onPacketItemClickListener, getPortal()));
            roomCoverView.bindViews();
            roomCoverView.setListeners();
            roomCoverView.refreshPresentLayout();
            roomCoverView.onResumeTimers();
            roomCoverView.onShow();
        }
    }

    @Override
    public void showWishDialog() {
        // Without author info no dialog is shown, because the wish id and title both come from it.
        if (getAuthorInfo() == null) {
            return;
        }
        // A new dialog is created on every call and replaces the field, so onSendGiftClicked
        // dismisses only the latest one.
        wishListDialog = new WishListDialog();
        wishListDialog.setWishId(getAuthorInfo().subscriptionId);
        wishListDialog.setTitle(getAuthorInfo().name);
        wishListDialog.setListener(onWishListener);
        wishListDialog.safeShow(getChildFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void showMoreVideoDialog() {
        if (getContext() == null) {
            return;
        }
        if (moreLiveDialog == null) {
            moreLiveDialog = new MoreLiveDialog(getContext(), R.style.FullScreen);
            moreLiveDialog.setListener(new MoreLiveDialog.Listener() {
                @Override
                public void onLiveClick(LiveInfoBean bean, int position) {
                    // The portal is set on the bean before navigation, so the next room receives
                    // the position-coded value: position 3 gives
                    // "find_more_host_live_streaming/3".
                    bean.portal = "find_more_host_live_streaming/"+ position;
                    gotoNewLive(bean);
                    // The extra pairs the current room's IDs (from_*) with the clicked room's IDs.
                    // A subscription id that cannot be found is written as null rather than
                    // skipped.
                    JSONObject extra = new JSONObject();
                    try {
                        extra.put("from_room_id", getLiveInfoBean().roomId);
                        extra.put("from_stream_id", getLiveInfoBean().streamId);
                        extra.put("from_subscription_id", getAuthorInfo() == null ? null : getAuthorInfo().subscriptionId);
                        extra.put("from_stream_sid", getSessionId());
                        extra.put("room_id", bean.roomId);
                        extra.put("stream_id", bean.streamId);
                        extra.put("subscription_id", getOtherAuthorInfo(bean) == null ? null : getOtherAuthorInfo(bean).subscriptionId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String portal = "find_more_host_live_streaming/" + position;
                    beylaClickReport(portal, extra, "detail");
                    metisActionReport("click", portal, extra, "detail");
                }

                @Override
                public void onLiveShow(LiveInfoBean bean, int position) {
                    JSONObject extra = new JSONObject();
                    try {
                        extra.put("from_room_id", getLiveInfoBean().roomId);
                        extra.put("from_stream_id", getLiveInfoBean().streamId);
                        extra.put("from_subscription_id", getAuthorInfo() == null ? null : getAuthorInfo().subscriptionId);
                        extra.put("from_stream_sid", getSessionId());
                        extra.put("room_id", bean.roomId);
                        extra.put("stream_id", bean.streamId);
                        extra.put("subscription_id", getOtherAuthorInfo(bean) == null ? null : getOtherAuthorInfo(bean).subscriptionId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String portal = "find_more_host_live_streaming/" + position;
                    beylaShowReport(portal, extra, null);
                    metisActionReport("show", portal, extra, null);
                }

                @Override
                public void onSubscriptionShow(LiveInfoBean.Subscription subscription, int position) {
                    JSONObject extra = new JSONObject();
                    try {
                        extra.put("from_room_id", getLiveInfoBean().roomId);
                        extra.put("from_stream_id", getLiveInfoBean().streamId);
                        extra.put("from_subscription_id", getAuthorInfo() == null ? null : getAuthorInfo().subscriptionId);
                        extra.put("from_stream_sid", getSessionId());
                        extra.put("subscription_id", subscription == null ? null : subscription.subscriptionId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String portal = "find_more_host_popular_host/"+ position;
                    beylaShowReport(portal, extra, null);
                    metisActionReport("show", portal, extra, null);
                }

                @Override
                public void onSubscriptionClick(LiveInfoBean.Subscription subscription, int position) {
                    JSONObject extra = new JSONObject();
                    try {
                        extra.put("from_room_id", getLiveInfoBean().roomId);
                        extra.put("from_stream_id", getLiveInfoBean().streamId);
                        extra.put("from_subscription_id", getAuthorInfo() == null ? null : getAuthorInfo().subscriptionId);
                        extra.put("from_stream_sid", getSessionId());
                        extra.put("subscription_id", subscription != null ? subscription.subscriptionId : null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String portal = "find_more_host_popular_host/" + position;
                    beylaClickReport(portal, extra, "avatar");
                    metisActionReport("click", portal, extra, "avatar");
                }

                @Override
                public void onCollapse() {
                    // Reports the collapse, then dismisses the dialog only if it exists and is
                    // showing.
                    beylaClickReport("find_more_host/x", buildReportIDs(), "unexpand");
                    if (moreLiveDialog != null && moreLiveDialog.isShowing()) {
                        moreLiveDialog.dismiss();
                    }
                }
            });
            moreLiveDialog.setFollowListener((subscription, position) -> {
                // Follows the clicked host with a portal built from the room type prefix and
                // position. The DialogListener refreshes the dialog in onShow, and onDismiss does
                // nothing.
                follow(getPVERoomType() + "find_more_host_popular_host/" + position, subscription, new DialogListener() {
                    @Override
                    public void onShow() {
                        moreLiveDialog.refresh();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                JSONObject extra = new JSONObject();
                try {
                    extra.put("from_room_id", getLiveInfoBean().roomId);
                    extra.put("from_stream_id", getLiveInfoBean().streamId);
                    extra.put("from_subscription_id", getAuthorInfo() == null ? null : getAuthorInfo().subscriptionId);
                    extra.put("from_stream_sid", getSessionId());
                    extra.put("subscription_id", subscription != null ? subscription.subscriptionId : null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String portal = "find_more_host_popular_host/" + position;
                beylaClickReport(portal, extra, "unfollow");
                metisActionReport("click", portal, extra, "follow");
            });
        }
        moreLiveDialog.setData(liveRooms, liveSubs);
        moreLiveDialog.show();
    }


    @Override
    public void showBoardRankWindow() {
        // The first lambda is the login entry inside the board: it dismisses the board first and
        // then calls isLogined with a type 2 prompt. Its result is not used.
        leaderBoardWindow = new LeaderBoardWindow(() -> {
            beylaClickReport("current_list/login", buildReportIDs(), "login");
            leaderBoardWindow.dismiss();
            String tips = getResources().getString(R.string.live_login_unlock);
            LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
            builder.setType(2)
                    .setTitle(tips);
            isLogined(getPVERoomType() + "current_list/login", builder.build());
        }, new LivePresenter() {
            @Override
            public void onUserClick(User user) {
                // Clicking a user in the board closes the board before opening the user info
                // dialog, so the two are not shown at once.
                leaderBoardWindow.dismiss();
                JSONObject extra = buildReportIDs();
                try {
                    extra.put("user_id", user.getUid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                beylaClickReport("contribution_list/user", extra, "other");
                showUserInfoDialog(user);
            }
        });
        // Tab 0 reports the contribution list and, when no account is logged in, also the login
        // entry. Every other tab index reports the online list.
        leaderBoardWindow.setShowListener(tabIndex -> {
            if (tabIndex == 0) {
                beylaShowReport("contribution_list/x", buildReportIDs(), null);
                if (!AccountManager.isLoggedIn()) {
                    beylaShowReport("current_list/login", buildReportIDs(), null);
                }
            } else {
                beylaShowReport("online_list/x", buildReportIDs(), null);
            }
        });
        leaderBoardWindow.safeShow(getChildFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void showFirstRechargeWindow(final boolean byTrigger) {
        if (getContext() == null) {
            return;
        }
        // Automatic shows (byTrigger true) are gated by LiveDialogController for "page_room". A
        // manual call with false skips that check.
        if (byTrigger && !LiveDialogController.getInstance().isEnableShow("page_room")) {
            return;
        }
        // isFirstCancelA is set before the window is built, so it is true even if the window is
        // later closed without confirming.
        isFirstCancelA = true;
        FirstRechargeWindow window = new FirstRechargeWindow();
        window.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirm starts a purchase of the SKU id held by FirstRechargeManager and closes
                // the window. The "trigger" field records 1 for automatic shows and 0 for manual
                // ones.
                BillingManager.instance.launchPurchase(getActivity(), FirstRechargeManager.Companion.getInstance().getSkuId());
                window.dismiss();
                JSONObject extra = buildReportIDs();
                try {
                    extra.put("trigger", byTrigger ? 1 : 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                beylaClickReport("first_topup_popup/open", extra, null);
            }

            @Override
            public void onCancel() {
                FirstRechargeManager manager = FirstRechargeManager.Companion.getInstance();
                JSONObject extra = buildReportIDs();
                // The check-in claim report carries "Date" only when both the recharge info and
                // its task are present. Otherwise it is sent with the base IDs alone.
                if (manager.getFirstRechargeInfo() != null) {
                    Mission mission = manager.getFirstRechargeInfo().getTask();
                    if (mission != null) {
                        try {
                            extra.put("Date", mission.getDays());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
                beylaClickReport("first_topup_checkin_box/claim", extra, null);
            }
        });
        // Reports close with the same trigger flag as the open and show reports.
        window.setDismissListener(() -> {
            JSONObject extra = buildReportIDs();
            try {
                extra.put("trigger", byTrigger ? 1 : 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            beylaClickReport("first_topup_popup/close", extra, null);
        });
        window.safeShow(getChildFragmentManager(), getClass().getSimpleName());
        JSONObject extra = buildReportIDs();
        try {
            extra.put("trigger", byTrigger ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        beylaShowReport("first_topup_popup/x", extra, null);

        FirstRechargeManager manager = FirstRechargeManager.Companion.getInstance();
        // The check-in box show is reported only when the recharge offer is not available, signing
        // is enabled and the user has not signed yet.
        if (!manager.isAvailable() && manager.isSignEnabled() && !manager.isSigned()) {
            JSONObject checkInExtra = buildReportIDs();
            if (manager.getFirstRechargeInfo() != null) {
                Mission mission = manager.getFirstRechargeInfo().getTask();
                if (mission != null) {
                    try {
                        checkInExtra.put("Date", mission.getDays());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            beylaShowReport("first_topup_checkin_box/claim", checkInExtra, null);
        }
    }

    @Override
    public void showQuickGiftDialog(final LiveSku sku) {
        beylaShowReport("quick_send_gift_entrance/x", buildReportIDs(), "");
        // A new QuickGiftTipDialog is created on each call under the tag "quickGift". Confirm
        // calls sendGiftByIM directly, without the GiftManager.sendGift step used in the wish list
        // path.
        QuickGiftTipDialog.newInstance(sku).setListener(new QuickGiftTipDialog.QuickGiftTipListener() {
            @Override
            public void onConfirm() {
                sendGiftByIM(sku);
                beylaClickReport("quick_send_gift_popup/confirm", buildReportIDs(), "other");
            }

            @Override
            public void onCancel() {
                beylaClickReport("quick_send_gift_popup/cancel", buildReportIDs(), "other");
            }
        }).show(getChildFragmentManager(), "quickGift");
    }

    @Override
    public void dealLink() {
        //do nothing
    }

    @Override
    public void showEditComment() {
        //do nothing
    }

    @Override
    public void showSettingDialog() {
        //do nothing
    }

    @Override
    public void showFollowDelay(long delay, String portal) {

    }

    @Override
    public void resetOutlineStatus() {
        //do nothing
    }

    /**
     * Builds a User from the author info, with subscriptionId as the uid, and shows it with false
     * as the second argument. Nothing happens when author info or context is missing.
     */
    @Override
    public void showLiveUserInfo() {
        if (getAuthorInfo() != null && getContext() != null) {
            showUserInfoDialog(User.newBuilder().setUid(getAuthorInfo().subscriptionId).setNickName(getAuthorInfo().name).setAvatar(getAuthorInfo().avatar).build(), false);
        }
    }

    @Override
    public void follow(String portal) {
        // Follows the room's author with no dialog listener.
        follow(portal, getAuthorInfo(), null);
    }

    @Override
    public void showGiftDialog() {
        super.showGiftDialog();
        // After a 1000 ms delay, if the present dialog is still showing, the cover view is pushed
        // up by however much the panel overlaps it. For example, with screen 2000, present view
        // bottom 1700 and content height 500: 500 - 300 = 200, plus dpToPx(18) (54 at density 3)
        // gives 254. With content height 250 the difference is -50, so nothing moves.
        mainHandler.postDelayed(() -> {
            if (mPresentDialog.isShowing()) {
                if (getContext() == null || roomCoverView == null) {
                    return;
                }
                //获取礼物面板高度
                int presentMoveHeight;
                int endMove = DensityUtils.getScreenHeight() - roomCoverView.getPrensentViewBottom();
                int startMove = mPresentDialog.getContentHeight();
                if ((presentMoveHeight = startMove - endMove) > 0) {
                    int residualHeight = DensityUtils.dpToPx(18.0F);
                    presentMoveHeight += residualHeight;
                    changePresentMode(presentMoveHeight);
                 }
            }

        }, 1000);
    }

    @Override
    public void showRechargeDialog() {
        super.showRechargeDialog();
    }

    /**
     * The window is kept in receiveRedPacketWindow so the open callbacks can dismiss it.
     */
    protected void showReceivePacketWindow(final RedPacket redPacket) {
        if (getContext() == null) {
            return;
        }
        receiveRedPacketWindow = new ReceiveRedPacketWindow();
        receiveRedPacketWindow.setCallback(new OpenRedPacketListener() {
            @Override
            public void onOpenSuccess(final OpenRedPacketRsp openRedPacketRsp, final String senderUid) {
                // The dismiss and result display are posted to mainHandler, so these UI changes
                // run from its queue rather than on the callback's thread.
                mainHandler.post(() -> showResultAndDismiss(openRedPacketRsp, senderUid));
            }

            private void showResultAndDismiss(OpenRedPacketRsp openRedPacketRsp, String senderUid) {
                receiveRedPacketWindow.dismiss();
                showOpenResultWindow(openRedPacketRsp, senderUid);
            }

            @Override
            public void onOpenFailed(String errCode) {
                JSONObject extra = buildReportIDs();
                try {
                    extra.put("result_status", errCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                beylaClickReport("luckybag_box/open", extra, "other");
            }

            @Override
            public void onOpenStart() {
                beylaShowReport("luckybag_box/open", buildReportIDs(), null);
            }
        });
        receiveRedPacketWindow.setRedPacket(redPacket);
        receiveRedPacketWindow.safeShow(getChildFragmentManager(), getClass().getSimpleName());
        beylaShowReport("luckybag_box/x", buildReportIDs(), null);
    }

    private void showOpenResultWindow(final OpenRedPacketRsp rsp, String senderUid) {
        if (getContext() == null) {
            return;
        }
        ReceivedWindow window = new ReceivedWindow();
        window.setResult(rsp);
        window.safeShow(getChildFragmentManager(), getClass().getSimpleName());
        // The action name follows rsp.getSuccess(), and the sender uid and packet id are attached
        // to either report.
        String action = rsp.getSuccess() ? "luckybag_success/x" : "luckybag_failed/x";
        JSONObject extra = buildReportIDs();
        try {
            extra.put("account_id", senderUid);
            extra.put("bag_id", rsp.getPacketId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        beylaShowReport(action, extra, null);
    }

    @Override
    protected void changePresentMode(int presentMoveHeight) {
        if (roomCoverView == null || getContext() == null) {
            return;
        }
        roomCoverView.setBottomPadding(presentMoveHeight);
    }

    @Override
    public void updateRedPacketList(List<RedPacket> redPacketDataList) {
        // Updates are dropped while roomCoverView is null, as in landscape or before firstShow.
        if (roomCoverView != null) {
            roomCoverView.setRedPackets(redPacketDataList);
        }
    }
}
