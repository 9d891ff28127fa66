/*
 * Shows a dialog for picking gifts and baggage items to send to a host, with balance, level and
 * activity banner areas above a paged, tabbed list. Pages live in one SubstancePageAdapter list:
 * the gift page stays at index 0 and the baggage page stays last, while loadSubstanceGifts inserts
 * one page per gift group between them each time GiftGroupManager reports groups. Taps inside
 * pages are forwarded to the three listeners from setListeners or attachTo. These must be set
 * before the view is created, because setupTabs hands presentListener to the page items at that
 * point. Balance, group and level updates are posted onto a view and dropped once getContext() is
 * null.
 */
package com.talnero.livesdk.live.present;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.BagPageItem;
import com.lenovo.anyshare.BaggageListener;
import com.lenovo.anyshare.BaggageManager;
import com.lenovo.anyshare.BannerInfo;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.GiftGroupManager;
import com.lenovo.anyshare.GiftPageItem;
import com.lenovo.anyshare.GiftSendCallback;
import com.lenovo.anyshare.GiftTextItem;
import com.lenovo.anyshare.I18nTextResolver;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.ListItem;
import com.lenovo.anyshare.LevelDetailListener;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.GiftActionListener;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.LevelDetail;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.star.live.R;
import com.talnero.livesdk.live.BaseAnimDialogFragment;
import com.talnero.livesdk.live.fragment.LiveBaseFragment;
import com.talnero.livesdk.live.present.bag.BViewPagerAdapter;
import com.talnero.livesdk.live.present.gift.PViewPagerAdapter;
import com.talnero.livesdk.live.present.impl.GiftSendFailCode;
import com.talnero.livesdk.manager.GiftManager;
import com.talnero.livesdk.remote.data.BaggageItem;
import com.talnero.livesdk.remote.data.GroupGiftsDto;
import com.talnero.livesdk.remote.data.LiveSku;

import im.IMError;
import im.SessionEmptyException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressLint("ModuleApiLint")
public class PresentWindow extends BaseAnimDialogFragment {
    /**
     * Read from the "hostId" argument written by newInstance; stays null when no arguments were
     * set, and is passed along with every send callback.
     */
    private String hostId;
    private GiftSendCallback giftListener;
    private BaggageListener bagListener;
    private GiftActionListener presentListener;

    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private TextView topUpText;
    private TextView moneyText;

    private TextView silverChargeText;

    private TextView rightButton;
    private TextView titleText;
    private ConstraintLayout rootLayout;
    private UserLevelView levelView;
    private ImageView activityView;
    /**
     * Fixed first page; loadActivity also hands it the host id, which works because initViews
     * creates it before onViewCreated calls loadActivity.
     */
    private GiftTextItem giftPagerAdapter;

    private View descView;
    private ImageView descIcon;
    private TextView descTitle;
    private TextView descDesc;

    /**
     * Parsed from config in loadActivity; when non-null the banner is shown and its click opens
     * activityInfo.jumpUrl.
     */
    private BannerInfo activityInfo;
    /**
     * Created once per fragment and kept across view recreation; setupTabs gives it a fresh item
     * list each time a view is built.
     */
    private final SubstancePageAdapter pageAdapter = new SubstancePageAdapter();

    /**
     * Page indexes already reported through onBaggagesSelected; Set.add returns false for a
     * repeat, so each index is reported once per view. Cleared in onDestroyView.
     */
    private final Set<Integer> selectedPages = new HashSet<>();

    /**
     * Registered on the live session in loadActivity and removed in onDestroy. A non-null pushed
     * detail is stored in AppConfig, and the view update is posted so it runs on the view's
     * thread.
     */
    private final LevelDetailListener levelUpdateListener = new LevelDetailListener() {

        @Override
        public void onLevelDetail(LevelDetail levelDetail) {
            if (AccountManager.isLoggedIn()) {
                if (levelDetail != null) {
                    AppConfig.INSTANCE.setLevelDetail(levelDetail);
                }
                levelView.post(() -> showLevel(levelDetail));
            }
        }

        private void showLevel(LevelDetail detail) {
            // A posted runnable can run after the fragment has lost its context; the update is
            // skipped then.
            if (getContext() == null) {
                return;
            }
            levelView.updateLevel(detail);
        }

        @Override
        public void onError(NoticeType noticeType, IMError error) {
        }
    };

    /**
     * Registered in onViewCreated and removed in onDestroyView; redraws the coin count from
     * GiftManager each time it changes.
     */
    private final GiftManager.CoinsListener giftUpdateListener = new GiftManager.CoinsListener() {
        @Override
        public void onCoinsChanged() {

            if (moneyText != null) {
                moneyText.post(this::updateCoins);
            }
        }

        private void updateCoins() {
            if (getContext() == null) {
                return;
            }
            refreshGoldCount();
        }
    };

    /**
     * Registered in onCreate, before any view exists, so moneyText can still be null and the
     * update is then skipped; otherwise it rebuilds the group pages.
     */
    private final GiftGroupManager.GroupsListener bagUpdateListener = new GiftGroupManager.GroupsListener() {
        @Override
        public void onGroupsUpdated() {

            if (moneyText != null) {
                moneyText.post(this::updateGroups);
            }
        }

        private void updateGroups() {
            if (getContext() == null) {
                return;
            }
            loadSubstanceGifts();
        }
    };

    /**
     * Redraws the diamond count; it has the same lifetime as the coin listener.
     */
    private final GiftManager.DiamondsListener silverUpdateListener = new GiftManager.DiamondsListener() {
        @Override
        public void onDiamondsChanged() {
            if (silverChargeText != null) {
                silverChargeText.post(this::updateDiamonds);
            }
        }

        private void updateDiamonds() {
            if (getContext() == null) {
                return;
            }
            refreshSilverCount();
        }
    };

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Only giftListener and bagListener are read when a callback fires; presentListener is
     * captured by the page items in setupTabs, so call this before the view is created.
     */
    public void setListeners(GiftSendCallback giftListener, BaggageListener bagListener, GiftActionListener presentListener) {
        this.giftListener = giftListener;
        this.bagListener = bagListener;
        this.presentListener = presentListener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            hostId = getArguments().getString("hostId");
        }
        // Order matters: initViews builds the tabs and pages, loadActivity decides banner
        // visibility (checked just below), and refresh fills in the login-dependent areas.
        initViews(view);
        loadActivity();
        refresh();
        // onActiveShow is reported only when a banner was actually loaded.
        if (presentListener != null && activityView.getVisibility() == View.VISIBLE) {
            presentListener.onActiveShow();
        }
        GiftManager.getInstance().addCoinsListener(giftUpdateListener);
        GiftManager.getInstance().addDiamondsListener(silverUpdateListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.window_gift_layout, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The extra dismiss listener is run after the base dialog handling.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    protected void initViews(View root) {
        viewPager = root.findViewById(R.id.substance_view_pager);
        tabLayout = root.findViewById(R.id.substance_title);
        moneyText = root.findViewById(R.id.gift_money);
        topUpText = root.findViewById(R.id.gift_top_up);
        rightButton = root.findViewById(R.id.gift_right_btn);
        titleText = root.findViewById(R.id.gift_title);
        levelView = root.findViewById(R.id.gift_title_login);
        activityView = root.findViewById(R.id.present_activity_view);
        silverChargeText = root.findViewById(R.id.gift_silver_charge_up);
        rootLayout = root.findViewById(R.id.window);
        // Taps on the empty area outside the content dismiss the window.
        root.findViewById(R.id.empty_view).setOnClickListener(this::onCloseClick);
        // Swiping is off, so pages change only through the tabs.
        viewPager.setUserInputEnabled(false);
        initDescView(root);
        levelView.setClickInterface(this::onPrivilegeClick);
        setupTabs();
    }

    private void onCloseClick(View r) {
        dismiss();
    }

    private void onPrivilegeClick() {
        if (presentListener != null) {
            presentListener.onPrivilegeClick();
        }
    }

    /**
     * Builds the gift page and the baggage page, inserts any cached group pages between them, and
     * then attaches the adapter, tab listener, mediator and page callback. Does nothing when there
     * is no context.
     */
    private void setupTabs() {
        if (getContext() == null) {
            return;
        }
        tabLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.translate));
        tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), R.color.common_white_transparent_60), ContextCompat.getColor(getContext(), R.color.common_white_transparent_90));

        List<ListItem> items = new ArrayList<>();

        // In the gift page callbacks, onSkuSelected forwards to onGiftSendError with the host id
        // and closes the window when the item's coin value is above 50; for example 51 closes it
        // and 50 keeps it open.
        giftPagerAdapter = new GiftTextItem(new PViewPagerAdapter.GiftActionListener() {
            @Override
            public void onSkuSelected(LiveSku item, int count) {
                if (giftListener != null) {
                    giftListener.onGiftSendError(item, count, getHostId());
                }
                if (item != null && item.getCoins().intValue() > 50) {
                    dismiss();
                }
            }

            // Besides the callback, the description panel is shown for the item, or hidden when it
            // has no localized description.
            @Override
            public void onSkuDeselected(LiveSku item, int count) {
                if (giftListener != null) {
                    giftListener.onGiftSent(item, count);
                }
                showDescription(item);
            }

            @Override
            public void onSendFailed(LiveSku item, int count, GiftSendFailCode code) {
                if (giftListener != null) {
                    giftListener.onGiftSendFailed(item, count, code);
                }
            }

            // Only this fixed gift page reports empty-slot taps; the group pages ignore them.
            @Override
            public void onEmptySlotClick() {
                if (giftListener != null) {
                    giftListener.onGiftCleared();
                }
            }
        }, presentListener);
        // Forwards baggage page taps to bagListener; the host id is attached only when an item is
        // used.
        BagPageItem bagPageItem = new BagPageItem(new BViewPagerAdapter.BagItemActionListener() {
            @Override
            public void onItemUsed(BaggageItem item, int count) {

                if (bagListener != null) {
                    bagListener.onBaggageSent(item, count, getHostId());
                }
            }

            @Override
            public void onItemToggled(BaggageItem item, int count) {
                if (bagListener != null) {
                    bagListener.onBaggageClicked(item, count);
                }
                // Any item type other than the three listed hides the description panel.
                switch (item.getItemType()) {
                    // 礼物
                    case "liveGift":
                    // 坐骑
                    case "steed":
                    // 卡片
                    case "skinCard":
                        showDescription(item.getItemDetail());
                        break;
                    default:
                        descView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onItemExpired(BaggageItem item, int count) {
                if (bagListener != null) {
                    bagListener.onBaggageDeleted(item, count);
                }
            }

            @Override
            public void onItemUnavailable(BaggageItem item, int count) {
                if (bagListener != null) {
                    bagListener.onBaggageDetailShown(item, count);
                }
            }

            @Override
            public void onItemListChanged(List<BaggageItem> items, int pageIndex) {
                // Visibility of a page's items is reported only the first time that page index is
                // seen.
                if (selectedPages.add(pageIndex)) {
                    if (bagListener != null) {
                        bagListener.onBaggagesSelected(items, pageIndex);
                    }
                }
            }
        }, presentListener);
        items.add(giftPagerAdapter);
        items.add(bagPageItem);

        // The adapter keeps this list by reference, so loadSubstanceGifts inserts the group pages
        // into it between gift and baggage before the adapter is attached.
        pageAdapter.setItems(items);
        loadSubstanceGifts();
        viewPager.setAdapter(pageAdapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (presentListener != null) {
                    // Falls back to "gift" when a tab has no text yet.
                    String title = tab.getText() != null ? tab.getText().toString() : "gift";
                    presentListener.onTap(tab.getPosition(), title);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The mediator asks setTabTitle for every position, and it rebuilds the tabs whenever the
        // adapter reports range changes. This is how group tabs get their titles after
        // loadSubstanceGifts.
        new TabLayoutMediator(tabLayout, viewPager, this::setTabTitle).attach();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (presentListener != null) {
                    TabLayout.Tab tab = tabLayout.getTabAt(position);
                    // Same fallback title as the tab listener when the tab or its text is missing.
                    String title = tab != null && tab.getText() != null ? tab.getText().toString() : "gift";
                    presentListener.onPageItemShow(position, title);
                }
            }

        });
    }

    /**
     * Position rules: 0 is the gift title, the last page is the baggage title, and the pages
     * between take the group name at position-1. With 2 groups inserted, tabs 1 and 2 take group
     * names and tab 3 is baggage. Before the groups' pages are inserted, position 1 is baggage.
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        // Any position that is neither first, nor last, nor covered by a group keeps an empty
        // title.
        String title = "";
        List<GroupGiftsDto> groups = GiftGroupManager.getInstance().getGroups();
        int groupCount = 0;
        if (groups != null) {
            groupCount = groups.size();
            if (position > 0 && position <= groupCount) {
                title = groups.get(position - 1).getGroupName();
            }
        }
        // The first and last checks override a group name. Before insertion there are 2 pages, so
        // with 3 cached groups position 1 first takes groups.get(0) and is then retitled as
        // baggage.
        if (position == 0) {
            title = getContext().getString(R.string.live_gift_dialog_title);
        } else if (position == pageAdapter.getItemCount() - 1) {
            title = getContext().getString(R.string.live_dialog_Baggage);
        }
        tab.setText(title);
    }

    /**
     * With no login, it shows the title and login button, hides level, top-up and diamonds, and
     * shows "——" for coins. When logged in, it shows the cached balances, asks GiftManager to
     * refresh assets and requests the level detail.
     */
    public void refresh() {
        if (getContext() == null) {
            return;
        }
        if (!AccountManager.isLoggedIn()) {
            titleText.setVisibility(View.VISIBLE);
            levelView.setVisibility(View.GONE);
            topUpText.setVisibility(View.GONE);
            silverChargeText.setVisibility(View.GONE);
            moneyText.setText("——");
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(this::onLoginClick);
        } else {
            titleText.setVisibility(View.GONE);
            levelView.setVisibility(View.VISIBLE);
            topUpText.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.GONE);
            silverChargeText.setVisibility(View.VISIBLE);
            moneyText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffd23d));
            moneyText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_icon_gold, 0, 0, 0);
            refreshGoldCount();
            refreshSilverCount();
            GiftManager.getInstance().refreshAssets();
            loadLevel();
        }
        // Set in both states; the top-up view is hidden when logged out.
        topUpText.setOnClickListener(this::onTopUpClick);
    }

    private void onLoginClick(View r) {
        // 跳到登录界面
        if (presentListener != null) {
            presentListener.onNeedLogin(false);
        }
    }

    private void onTopUpClick(View v) {
        // 充值逻辑
        if (presentListener != null) {
            // The fixed value "top_c" is passed through to the listener.
            presentListener.onTopUp("top_c");
        }
    }

    /**
     * Registers the group listener and starts bag and group requests before the view exists;
     * setupTabs later builds pages from whatever groups are cached by then.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GiftGroupManager.getInstance().addListener(bagUpdateListener);
        BaggageManager.getInstance().requestBagInfo();
        GiftGroupManager.getInstance().requestGroups();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the next view report each baggage page once again.
        selectedPages.clear();
        // Detaches the long-lived adapter from the pager of the destroyed view.
        viewPager.setAdapter(null);
        GiftManager.getInstance().removeCoinsListener(giftUpdateListener);
        GiftManager.getInstance().removeDiamondsListener(silverUpdateListener);
    }

    private void loadActivity() {
        if (getContext() == null) {
            return;
        }
        // Hands the host id to the fixed gift page.
        giftPagerAdapter.setText(hostId);
        try {
            // A missing or empty config value leaves activityInfo null. Parse failures are printed
            // and also leave it unset.
            String activityJson = LiveConfig.getString(getContext(), "live_gift_activity_h5");
            if (!TextUtils.isEmpty(activityJson)) {
                activityInfo = new Gson().fromJson(activityJson, BannerInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Without a session a SessionEmptyException is thrown; it is printed and no level
            // pushes are received.
            LiveSessionManager.getInstance().getSession().addShareListener(levelUpdateListener);
        } catch (SessionEmptyException e) {
            e.printStackTrace();
        }
        if (activityInfo != null) {
            activityView.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadImage(getContext(), activityInfo.imageUrl, activityView);
            activityView.setOnClickListener(this::onActivityClick);
        }
    }

    private void onActivityClick(View v) {
        if (presentListener != null) {
            // This click handler is installed only when activityInfo is non-null.
            presentListener.onActiveJumpUrl(activityInfo.jumpUrl);
        }
    }

    /**
     * Requests the level detail once and posts it to levelView on success. Unlike pushed details,
     * this result is not stored in AppConfig. Non-success codes, bad bodies and errors leave the
     * level view unchanged.
     */
    public void loadLevel() {
        ChatFlagStore.requestLevelDetail(new ApiResultCallback() {
            @Override
            public void onResult(ApiKey apiKey, int seq, RspMsg rsp) {
                // A result arriving after the fragment is detached is ignored.
                if (isDetached()) {
                    return;
                }
                // show level number and progress.
                if (rsp.getRspCode() == RspCode.RSP_SUCCESS) {
                    try {
                        LevelDetail levelDetail = LevelDetail.parseFrom(rsp.getBody());
                        levelView.post(() -> showLevel(levelDetail));
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }
            }

            private void showLevel(LevelDetail detail) {
                if (getContext() == null) {
                    return;
                }
                levelView.updateLevel(detail);
            }

            @Override
            public void onError(ApiKey apiKey, int seq, IMError error) {
            }
        });
    }

    /**
     * Rebuilds the group pages between the fixed gift and baggage pages. Null groups leave the
     * pages untouched, and an empty list only removes the old group pages. For example, with
     * [gift, g0, g1, bag] and 3 new groups, oldGroupPages is 2: indices 1 and 2 are removed, then
     * 3 pages are inserted at 1, giving 5 pages.
     */
    private void loadSubstanceGifts() {
        List<GroupGiftsDto> groups = GiftGroupManager.getInstance().getGroups();
        List<ListItem> items = new ArrayList<>();

        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                GiftPageItem adapter = new GiftPageItem(new PViewPagerAdapter.GiftActionListener() {
                    @Override
                    public void onSkuSelected(LiveSku item, int count) {
                        if (giftListener != null) {
                            giftListener.onGiftSendError(item, count, getHostId());
                        }
                        if (item != null && item.getCoins().intValue() > 50) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onSkuDeselected(LiveSku item, int count) {
                        if (giftListener != null) {
                            giftListener.onGiftSent(item, count);
                        }
                        showDescription(item);
                    }

                    @Override
                    public void onSendFailed(LiveSku item, int count, GiftSendFailCode code) {
                        if (giftListener != null) {
                            giftListener.onGiftSendFailed(item, count, code);
                        }
                    }

                    @Override
                    public void onEmptySlotClick() {
                        // ignored.
                    }
                }, presentListener);
                // Tells each page item which group index it shows.
                adapter.setCount(i);
                items.add(adapter);
            }

            // This is the adapter's own list, so clearing the subList changes the adapter data
            // directly; the notify calls that follow keep the pager and tabs in step.
            List<ListItem> current = pageAdapter.getItems();
            // Assumes exactly two fixed pages; the first call from setupTabs sees 2 items and
            // removes nothing.
            int oldGroupPages = current.size() - 2;
            if (oldGroupPages > 0) {
                current.subList(1, 1 + oldGroupPages).clear();
                pageAdapter.notifyItemRangeRemoved(1, oldGroupPages);
            }

            if (!items.isEmpty()) {
                pageAdapter.getItems().addAll(1, items);
                pageAdapter.notifyItemRangeInserted(1, items.size());
            }
        }
    }

    private void refreshGoldCount() {
        moneyText.setText(String.valueOf(GiftManager.getInstance().getCoins()));
    }

    private void refreshSilverCount() {
        silverChargeText.setText(String.valueOf(GiftManager.getInstance().getDiamonds()));
    }

    private void initDescView(View root) {
        descView = root.findViewById(R.id.gift_desc);
        descView.setOnClickListener(this::onDescClick);
        descIcon = root.findViewById(R.id.gift_desc_icon);
        descTitle = root.findViewById(R.id.desc_title);
        descDesc = root.findViewById(R.id.desc_desc);
    }

    /**
     * The tag holds the H5 url set by showDescription; a missing or empty tag makes the tap do
     * nothing.
     */
    private void onDescClick(View v) {
        String tag = (String) v.getTag(R.id.gift_desc);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        DensityUtils.openUrl(getContext(), tag);
    }

    /**
     * Fills the description panel for a gift. A null item, or one with no localized description,
     * hides the panel instead.
     */
    private void showDescription(LiveSku item) {
        if (getContext() == null) {
            return;
        }
        if (descView == null) {
            return;
        }

        if (item == null || item.getDescI18n() == null
                || item.getDescI18n().isEmpty()) {
            descView.setVisibility(View.INVISIBLE);
            return;
        }

        descView.setVisibility(View.VISIBLE);
        // Image load failures are ignored so the texts below are still set.
        try {
            ImageLoadHelper.loadImage(getContext(), item.getShowUrl(), descIcon);
        } catch (Exception ignored) {
        }
        descTitle.setText(I18nTextResolver.getSkuTitle(item));
        descDesc.setText(I18nTextResolver.getSkuDescription(item));
        // The selected state is what lets a TextView set to marquee ellipsizing scroll.
        descDesc.setSelected(true);
        // Stores the url that onDescClick opens.
        descView.setTag(R.id.gift_desc, item.getH5Url());
    }

    public String getHostId() {
        return hostId;
    }

    /**
     * Removes the group listener added in onCreate and the session level listener added in
     * loadActivity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GiftGroupManager.getInstance().removeListener(bagUpdateListener);
        try {
            LiveSessionManager.getInstance().getSession().removeShareListener(levelUpdateListener);
        } catch (SessionEmptyException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false and shows nothing when a fragment with the same tag is already in the manager.
     * A null manager goes straight to the base implementation.
     */
    @Override
    public boolean safeShow(FragmentManager manager, String tag) {
        Fragment fragment = manager != null ? manager.findFragmentByTag(tag) : null;
        if (fragment != null) {
            Logger.info("PresentWindow", "PresentWindow is added!");
            return false;
        }
        return super.safeShow(manager, tag);
    }

    /**
     * Gives 0 before initViews has run, and also until the root has been laid out.
     */
    public int getContentHeight() {
        return rootLayout != null ? rootLayout.getHeight() : 0;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener l) {
        dismissListener = l;
    }

    public static PresentWindow newInstance(String hostId) {
        Bundle args = new Bundle();
        PresentWindow fragment = new PresentWindow();
        args.putString("hostId", hostId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Does nothing unless dialogFragment is a PresentWindow. Otherwise it wires all listeners and
     * the dismiss listener, and records the window in fragment.mPresentDialog.
     */
    public static void attachTo(@NonNull LiveBaseFragment fragment, @NonNull Fragment dialogFragment,
                                @NonNull GiftSendCallback giftListener,
                                @NonNull BaggageListener bagListener,
                                @NonNull GiftActionListener presentListener,
                                @NonNull DialogInterface.OnDismissListener l) {
        if (!(dialogFragment instanceof PresentWindow)) {
            return;
        }
        PresentWindow window = (PresentWindow) dialogFragment;
        window.setListeners(giftListener, bagListener, presentListener);
        window.setOnDismissListener(l);
        fragment.mPresentDialog = window;

    }
}
