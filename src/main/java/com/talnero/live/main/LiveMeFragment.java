/*
 * Builds the user's profile page. It binds the layout's views and fills them from the shared user
 * info, account state and gift balances. Each tappable area leads to web pages, wallets, medals,
 * avatar frames, family screens or settings. Listeners for user info, coin and diamond balances
 * and the family red dot are added in onCreate and removed in onDestroy, so they live longer than
 * any one view. Logout, the family lookup and the star total run through AsyncTaskRunner, and
 * their results are applied in its callback.
 */
package com.talnero.live.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.AvatarListener;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.BaseListView;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.LiveH5Urls;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.RedDotManager;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.UserInfoHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telrevan.live.proto.LevelDetail;
import com.star.live.R;
import com.talnero.live.info.AboutActivity;
import com.talnero.live.info.AccountSettingActivity;
import com.talnero.livesdk.base.BaseStateFragment;
import com.talnero.livesdk.family.ui.activity.FamilyHomeActivity;
import com.talnero.livesdk.family.ui.activity.FamilyRankActivity;
import com.talnero.livesdk.live.medal.ui.activity.MedalMainActivity;
import com.talnero.livesdk.live.personinfo.avatar.AvatarFrameEditDialog;
import com.talnero.livesdk.manager.GiftManager;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.remote.data.AvatarItem;
import com.talnero.livesdk.remote.data.FamilyDetail;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Uses the generic base-list view and presenter types only to satisfy BaseStateFragment; this
 * class calls no presenter methods itself.
 */
public class LiveMeFragment extends BaseStateFragment<BaseListView, Presenter<BaseListView>> {
    /**
     * Kept so that setContributionViewsHidden can look up views outside bindViews; it is null
     * until onViewCreated runs.
     */
    private View rootView;
    private ImageView avatarView;
    private TextView toLoginView;
    private View nameContainer;
    private TextView nameView;
    private TextView starNumView;
    private TextView levelView;
    private TextView profileView;
    private TextView logoutView;
    private ImageView vipIconView;
    private TextView silverNumView;
    private TextView goldNumView;

    /**
     * Any change to the shared user info redraws the whole header; the argument is not used,
     * because refreshUserInfo reads the holder from AppConfig again.
     */
    private final AppConfig.UserInfoListener userInfoListener =
            userInfo -> onUserInfoChanged(userInfo);

    private String portal;
    /**
     * Shows GiftManager's coin balance in goldNumView. The null check skips updates that arrive
     * before bindViews has set the field. The post puts the text change on the view's message
     * queue.
     */
    private final GiftManager.CoinsListener giftGoldListener = new GiftManager.CoinsListener() {
        @Override
        public void onCoinsChanged() {
            if (null != goldNumView) {
                goldNumView.post(new Runnable() {
                    @Override
                    public void run() {
                        updateCoinsText();
                    }
                });
            }
        }

        private void updateCoinsText() {
            // The posted runnable may run after the fragment is detached, so the text is set only
            // while it is still added.
            if (isAdded()) {
                goldNumView.setText(String.valueOf(GiftManager.getInstance().getCoins()));
            }
        }
    };

    /**
     * Same pattern as the coin listener, but shows the diamond balance in silverNumView.
     */
    private final GiftManager.DiamondsListener giftSilverListener =
            new GiftManager.DiamondsListener() {
                @Override
                public void onDiamondsChanged() {
                    if (null != silverNumView) {
                        silverNumView.post(new Runnable() {
                            @Override
                            public void run() {
                                updateDiamondsText();
                            }
                        });
                    }
                }

                private void updateDiamondsText() {
                    if (isAdded()) {
                        silverNumView.setText(String.valueOf(GiftManager.getInstance()
                                .getDiamonds()));
                    }
                }
            };

    private void onUserInfoChanged(UserInfoHolder userInfo) {
        refreshUserInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per fragment instance rather than per view. These calls are paired one
        // for one with the removals in onDestroy.
        AppConfig.INSTANCE.addListener(userInfoListener);
        GiftManager.getInstance().addCoinsListener(giftGoldListener);
        GiftManager.getInstance().addDiamondsListener(giftSilverListener);
        RedDotManager.addListener(familyRedDotListener);
    }

    @Override
    public void onDestroy() {
        // Removing each listener lets the shared managers drop their references to this fragment
        // once it is destroyed.
        AppConfig.INSTANCE.removeListener(userInfoListener);
        super.onDestroy();
        GiftManager.getInstance().removeCoinsListener(giftGoldListener);
        GiftManager.getInstance().removeDiamondsListener(giftSilverListener);
        RedDotManager.removeListener(familyRedDotListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The portal extra comes from the hosting activity's intent and is only sent with click
        // events in trackClick; it is null when the extra is absent.
        portal = getActivity().getIntent().getStringExtra("portal");
        rootView = view;
        // bindViews must come after initBaseViews and before refreshAssets. It ends by calling
        // refreshUserInfo, which dereferences every view field.
        initBaseViews();
        bindViews(view);
        // Asks GiftManager to reload balances; any change then reaches the page through the coin
        // and diamond listeners registered in onCreate.
        GiftManager.getInstance().refreshAssets();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The star total has no listener, so it is fetched again each time the page resumes.
        refreshStarNum();
    }

    /**
     * Looks up every view field and wraps each click handler in ClickListenerWrapper. It then
     * fills the page once, because the listeners only report later changes.
     */
    private void bindViews(View view) {
        avatarView = view.findViewById(R.id.avatar);
        toLoginView = (TextView) view.findViewById(R.id.to_login);
        nameContainer = view.findViewById(R.id.name_container);
        nameView = (TextView) view.findViewById(R.id.name);
        levelView = (TextView) view.findViewById(R.id.level);
        profileView = (TextView) view.findViewById(R.id.profile);
        vipIconView = (ImageView) view.findViewById(R.id.iv_vip);
        goldNumView = (TextView) view.findViewById(R.id.wallet_gold_num);
        silverNumView = (TextView) view.findViewById(R.id.wallet_silver_num);
        starNumView = (TextView) view.findViewById(R.id.wallet_star_num);

        logoutView = (TextView) view.findViewById(R.id.logout);
        logoutView.setOnClickListener(new ClickListenerWrapper(v -> clickLogout(v)));
        view.findViewById(R.id.click_mask).setOnClickListener(new ClickListenerWrapper(v -> clickProfileMore(v)));
        view.findViewById(R.id.level_click_area).setOnClickListener(new ClickListenerWrapper(v -> clickLevel(v)));
        view.findViewById(R.id.ranking_click_area).setOnClickListener(new ClickListenerWrapper(v -> clickRank(v)));
        view.findViewById(R.id.vip_click_area).setOnClickListener(new ClickListenerWrapper(v -> clickVip(v)));
        view.findViewById(R.id.creator_click_area).setOnClickListener(new ClickListenerWrapper(v -> clickStreamer(v)));
        view.findViewById(R.id.feedback_click_area).setOnClickListener(new ClickListenerWrapper(v -> clickFeedBack(v)));
        view.findViewById(R.id.rate_click_area).setOnClickListener(new ClickListenerWrapper(v -> clickRate(v)));
        view.findViewById(R.id.about_click_area).setOnClickListener(new ClickListenerWrapper(v -> clickAbout(v)));
        view.findViewById(R.id.contribution_click_area).setOnClickListener(new ClickListenerWrapper(v -> clickContribution(v)));
        view.findViewById(R.id.contribution_click_area).setOnClickListener(new ClickListenerWrapper(v -> clickContribution(v)));
        view.findViewById(R.id.medal_click_area).setOnClickListener(new ClickListenerWrapper(v -> clickMedal(v)));
        view.findViewById(R.id.frame_click_area).setOnClickListener(new ClickListenerWrapper(v -> clickFrame(v)));
        view.findViewById(R.id.store_click_area).setOnClickListener(new ClickListenerWrapper(v -> clickStore(v)));
        view.findViewById(R.id.family_click_area).setOnClickListener(new ClickListenerWrapper(v -> clickFamily(v)));
        view.findViewById(R.id.wallet_gold_click_area).setOnClickListener(new ClickListenerWrapper(v -> clickWalletGold(v)));
        view.findViewById(R.id.wallet_silver_click_area).setOnClickListener(new ClickListenerWrapper(v -> clickWalletSilver(v)));
        view.findViewById(R.id.wallet_star_click_area).setOnClickListener(new ClickListenerWrapper(v -> clickWalletStar(v)));
        refreshUserInfo();
        refreshFamilyRedDot();
    }

    // Wallet tab positions: 0 gold, 1 silver, 2 star
    private void clickWalletGold(View view) {
        clickWallet(view, 0);
    }

    private void clickWalletSilver(View view) {
        clickWallet(view, 1);
    }

    private void clickWalletStar(View view) {
        clickWallet(view, 2);
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_me;
    }

    /**
     * Shows the loading indicator and runs AccountManager.logout in the runner's execute step. The
     * callback always dismisses the indicator, whether or not logout threw.
     */
    private void clickLogout(View v) {
        showLoading();
        AsyncTaskRunner.AsyncTaskCallback callback = new AsyncTaskRunner.AsyncTaskCallback() {

            @Override
            public void execute() throws Exception {
                AccountManager.logout();
            }

            @Override
            public void callback(Exception e) {
                dismissLoading();
                // logout told the sign-out listeners (AppConfig among them, which then redraws
                // this page through userInfoListener); a failure is told here.
                if (e != null) {
                    AccountManager.notifySignOut(false);
                }
                if (e != null) {
                    // The error is always printed, but a toast appears only when the exception
                    // carries a message.
                    e.printStackTrace();
                    if (e.getMessage() != null) {
                        ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }
        };
        AsyncTaskRunner.execute(callback);
    }

    /**
     * A signed-in user opens their own full homepage. Each missing holder field falls back to null
     * and the level to 0, so the page still opens with only the account id.
     */
    private void clickProfileMore(View v) {
        if (AccountManager.isLoggedIn()) {
            final UserInfoHolder userInfo = AppConfig.INSTANCE.getUserInfoHolder();
            LevelDetail levelDetail = userInfo != null ? userInfo.levelDetail : null;
            LivePersonalHomepageActivity.launchFull(getActivity(),
                    AccountManager.getUserId(),
                    userInfo != null ? userInfo.avatarUrl : null,
                    null, userInfo != null ? userInfo.nickname : null,
                    levelDetail != null ? levelDetail.getLevel() : 0,
                    userInfo != null ? userInfo.profile : null, true, 1);
        } else {
            // A signed-out tap only shows a toast and opens nothing.
            showToast("");
        }
    }

    private void clickLevel(View v) {
        // When interceptIfNotLoggedIn returns true the handler stops before navigating. The level,
        // rank, VIP, wallet, creator, medal, frame, store and family handlers use the same guard.
        if (interceptIfNotLoggedIn("")) {
            return;
        }
        DensityUtils.openUrl(getActivity(), LiveH5Urls.getLiveStandardLevelUrl());
    }

    private void clickRank(View v) {
        if (interceptIfNotLoggedIn("")) {
            return;
        }

        DensityUtils.openUrl(getActivity(), LiveH5Urls.getLiveStandardRankUrl());
    }

    private void clickVip(View v) {
        if (interceptIfNotLoggedIn("")) {
            return;
        }
        // A click event with area "other" and an empty policy value is reported before the VIP
        // page opens.
        String id = "other";
        String objectId = "";
        trackClick("/livepage_appbar/vip/x", null, id, objectId);

        DensityUtils.openVip(getActivity());
    }

    /**
     * Passes the tab index straight to the wallet screen; the three wallet handlers above supply
     * 0, 1 or 2.
     */
    private void clickWallet(View v, int position) {
        if (interceptIfNotLoggedIn("")) {
            return;
        }
        StandardWalletActivity.start(getActivity(), position);
    }

    /**
     * The creator area opens the account settings screen.
     */
    private void clickStreamer(View v) {
        if (interceptIfNotLoggedIn("")) {
            return;
        }
        Intent intent = new Intent(getActivity(), AccountSettingActivity.class);
        startActivity(intent);
    }

    private void clickFeedBack(View v) {
        String[] email = {"feedback@mail.example"};
        // The message/rfc822 type limits the chooser to mail apps, and the recipient array is
        // pre-filled into the To field.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, email);
        startActivity(intent);
    }

    private void clickRate(View v) {
        // Opens this app's store listing through a market URI pinned to one store package. Any
        // exception, such as no app handling the intent, is printed and swallowed.
        try {
            Uri uri = Uri.parse("market://details?id=com.star.live");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clickAbout(View v) {
        Intent intent = new Intent(getActivity(), AboutActivity.class);
        startActivity(intent);
    }

    private void clickContribution(View v) {
        // Opens the configured contribution page; updateContributionVisibility hides this entry
        // when the same config value is empty.
        String url = LiveConfig.getString(getContext(), "live_contribution_h5");
        DensityUtils.openUrl(getActivity(), url);
    }

    /**
     * Besides the login guard, the medal screen needs both a user-info holder and an SDK token;
     * without either the tap silently does nothing.
     */
    private void clickMedal(View v) {
        if (interceptIfNotLoggedIn("")) {
            return;
        }
        final UserInfoHolder userInfo = AppConfig.INSTANCE.getUserInfoHolder();
        if (userInfo == null || LiveSdk.getToken() == null) {
            return;
        }

        int level = userInfo.levelDetail != null ? userInfo.levelDetail.getLevel() : 0;
        MedalMainActivity.start(getActivity(),
                LiveSdk.getToken(),
                userInfo.avatarUrl,
                userInfo.frameUrl,
                userInfo.nickname, level);
    }

    /**
     * Opens the avatar frame dialog. Of its three callbacks, only the download one acts: it copies
     * the new frame URL into the shared holder, and it does not call refreshUserInfo.
     */
    private void clickFrame(View v) {
        if (interceptIfNotLoggedIn("")) {
            return;
        }
        AvatarFrameEditDialog avatarFrameEditDialog=new AvatarFrameEditDialog();
        avatarFrameEditDialog.setCallback(new AvatarListener() {
            @Override
            public void onAvatarClicked(AvatarItem avatarItem) {
            }
            @Override
            public void onAvatarDownloaded(AvatarItem avatarItem) {
                // After the fragment detaches there is no activity, so a late download result is
                // dropped.
                if(getActivity()==null){
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(AppConfig.INSTANCE.getUserInfoHolder()!=null){
                            AppConfig.INSTANCE.getUserInfoHolder().frameUrl =avatarItem.getFrameUrl();
                        }
                    }
                });
            }
            @Override
            public void onAvatarSelected(AvatarItem avatarItem) {
            }
        });
        // The dialog is shown in the child fragment manager, tagged with this class's simple name.
        avatarFrameEditDialog.safeShow(getChildFragmentManager(),getClass().getSimpleName());
    }

    private void clickStore(View v) {
        if (interceptIfNotLoggedIn("")) {
            return;
        }
        String h5Url = "live_shop";
        // The shop URL comes from the "live_shop" config key; a built-in address is used when that
        // key is empty or missing.
        String url = LiveConfig.getString(getContext(), h5Url);
        if (TextUtils.isEmpty(url)) {
            url = "https://h5.live.example/shop2/index.html?cache=open&titlebar=hide";
        }

        DensityUtils.openUrl(getActivity(), url);
    }

    private void clickFamily(View v) {
        // The family red dot is cleared before the login check, so even a signed-out tap dismisses
        // it.
        RedDotManager.clearNewFeatureFamily();
        if (interceptIfNotLoggedIn("")) {
            return;
        }
        showLoading();
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // Written in execute and read in callback; volatile makes the fetched value visible
            // across those two steps.
            private volatile FamilyDetail family;

            @Override
            public void execute() throws Exception {
                family = LiveApiFacade.LiveRmiClient.getFamilyDetail(0L);
            }

            @Override
            public void callback(Exception e) {
                // Once the fragment is no longer added, the callback returns without dismissing the
                // loading indicator or navigating.
                if (!isAdded()) {
                    return;
                }
                dismissLoading();
                if (e != null) {
                    e.printStackTrace();
                    String errorMsg = e.getMessage();
                    // For MobileClientException the server's errorMsg replaces the generic
                    // exception message in the toast.
                    if (e instanceof MobileClientException) {
                        errorMsg = ((MobileClientException) e).errorMsg;
                    }
                    ToastUtils.show(errorMsg, Toast.LENGTH_SHORT);
                    return;
                }
                // A found family is stored as summary info in AppConfig and its home screen opens;
                // a null result opens the family ranking instead.
                if (family != null) {
                    AppConfig.INSTANCE.setFamilyInfo(family.toFamilyInfo());
                    FamilyHomeActivity.startWithDetail(requireContext(), family);
                } else {
                    FamilyRankActivity.start(requireContext());
                }
            }
        });
    }

    /**
     * Hides the four contribution views when the user is signed out or no contribution URL is
     * configured. For example, signed in with an empty URL gives isHidden true, and all four
     * become GONE.
     */
    public void updateContributionVisibility() {
        String url = LiveConfig.getString(getContext(), "live_contribution_h5");
        boolean isHidden = !AccountManager.isLoggedIn() || TextUtils.isEmpty(url);
        int[] contributionViewIds = new int[]{R.id.contribution_icon, R.id.contribution_text, R.id.contribution_more, R.id.contribution_click_area};
        setContributionViewsHidden(contributionViewIds, isHidden);
    }

    /**
     * Relies on rootView, so it may run only after onViewCreated; GONE also removes the views from
     * the layout.
     */
    private void setContributionViewsHidden(int[] viewIds, boolean isHidden) {
        for (int viewId : viewIds) {
            View targetView = rootView.findViewById(viewId);
            targetView.setVisibility(isHidden ? View.GONE : View.VISIBLE);
        }

    }

    void refreshStarNum() {
        // Runs off the view; num keeps 0 until execute stores the fetched total.
        AsyncTaskRunner.AsyncTaskCallback callback = new AsyncTaskRunner.AsyncTaskCallback() {
            // If execute throws, the error is logged and the view keeps its previous value.
            long num = 0;

            @Override
            public void execute() throws Exception {
                num = LiveApiFacade.LiveRmiClient.getLongTotal();
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                    return;
                }
                // Reached only on success, so starNumView shows the value execute fetched.
                starNumView.setText(String.valueOf(num));
            }
        };
        AsyncTaskRunner.execute(callback);
    }

    /**
     * Declared after the methods, but field initializers run when the fragment is constructed, so
     * the listener exists before onCreate registers it.
     */
    private final RedDotManager.RedDotListener familyRedDotListener =
            (featureKey, enabled) -> onFeatureChanged(featureKey, enabled);

    /**
     * Draws one of three states. Signed in with a holder gives the full header and logout. Signed
     * in without a holder shows the name area with a default avatar. Signed out shows the login
     * prompt, zeroes the coin and diamond balances and hides logout. Every path ends by updating
     * contribution visibility.
     */
    public void refreshUserInfo() {
        if (AccountManager.isLoggedIn()) {
            final UserInfoHolder userInfo = AppConfig.INSTANCE.getUserInfoHolder();
            if (userInfo != null) {
                nameContainer.setVisibility(View.VISIBLE);
                toLoginView.setVisibility(View.GONE);
                // A null avatar URL leaves the current image. Otherwise Glide loads it cropped to
                // a circle, using the default avatar while loading, on error and for a null model.
                if (userInfo.avatarUrl != null) {
                    Glide.with(this).load(userInfo.avatarUrl)
                            .placeholder(R.drawable.live_default_avatar)
                            .error(R.drawable.live_default_avatar)
                            .fallback(R.drawable.live_default_avatar)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(avatarView);
                }

                nameView.setText(userInfo.nickname);

                if (userInfo.levelDetail != null) {
                    int level = userInfo.levelDetail.getLevel();
                    levelView.setVisibility(View.VISIBLE);
                    levelView.setText(String.valueOf(level));
                    // The badge background is looked up by level number from LevelBadgeFactory.
                    levelView.setBackground(LevelBadgeFactory.getInstance().getLevelBackground(level));
                } else {
                    levelView.setVisibility(View.GONE);
                }

                if (userInfo.vipInfo != null) {
                    String vipType = userInfo.vipInfo.getVipType();
                    // The VIP icon shows only when the VIP type is non-empty; a missing vipInfo
                    // also hides it.
                    vipIconView.setVisibility(!TextUtils.isEmpty(vipType) ? View.VISIBLE : View.GONE);
                } else {
                    vipIconView.setVisibility(View.GONE);
                }

                String profile = userInfo.profile;
                if (TextUtils.isEmpty(profile)) {
                    // INVISIBLE rather than GONE keeps the profile line's space, so the layout
                    // does not shift when the text is empty.
                    profileView.setVisibility(View.INVISIBLE);
                } else {
                    profileView.setText(profile);
                    profileView.setVisibility(View.VISIBLE);
                }
                logoutView.setVisibility(View.VISIBLE);
            } else {
                nameContainer.setVisibility(View.VISIBLE);
                profileView.setVisibility(View.INVISIBLE);
                toLoginView.setVisibility(View.GONE);

                avatarView.setImageResource(R.drawable.default_avatar);
            }
        } else {
            nameContainer.setVisibility(View.INVISIBLE);
            toLoginView.setVisibility(View.VISIBLE);
            profileView.setVisibility(View.INVISIBLE);
            avatarView.setImageResource(R.drawable.default_avatar);
            // Only the coin and diamond balances are reset here; the star total keeps its last
            // value until refreshStarNum runs.
            silverNumView.setText(String.valueOf(0));
            goldNumView.setText(String.valueOf(0));
            logoutView.setVisibility(View.GONE);
        }
        updateContributionVisibility();
    }

    private void refreshFamilyRedDot() {
        // Reads the current flag once so the dot is right when views are bound; later changes
        // arrive through onFeatureChanged.
        setFamilyRedDotVisible(RedDotManager.isNewFeatureFamilyEnabled());
    }

    private void onFeatureChanged(String featureKey, boolean enabled) {
        // Only the "new_feature_family" key affects this page; events for other feature keys are
        // ignored.
        if ("new_feature_family".equals(featureKey)) {
            setFamilyRedDotVisible(enabled);
        }
    }

    private void setFamilyRedDotVisible(boolean visible) {
        // Without a view there is nothing to update; bindViews refreshes the dot when it is created.
        View view = getView();
        if (view == null) {
            return;
        }
        view.findViewById(R.id.family_red_dot).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the event's string map. The item entry is added only when props is non-null, and
     * portal may be null when the intent had no portal extra.
     */
    private void trackClick(String viewPageExpo, JSONObject props, String clickArea, String ObjectId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pve_cur", viewPageExpo);
        if (props != null) {
            map.put("item", props.toString());
        }

        map.put("click_area", clickArea);
        map.put("portal", portal);
        map.put("app_portal", AppPortal.getInstance().toString());
        map.put("policy", ObjectId);
        StatsReporter.onEvent(getActivity(), "click_live", map);
    }

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads its
     * arguments.
     */
    public static LiveMeFragment newInstance() {
        Bundle args = new Bundle();
        LiveMeFragment fragment = new LiveMeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
