/*
 * Lets the viewer send gold rewards to a user from that user's homepage, in a dialog with three
 * amount choices, the current balance, the top three senders, and send and top-up actions. The
 * reward settings come from a remote config string parsed into LiveRewardConfig, with a built-in
 * default when that string is missing or invalid. Data flows through LiveRewardPresenter: the
 * dialog asks it to load the balance and the rank, and it calls back showLoading with the balance,
 * showOffLiveReward with the rank, and showOffLiveSummary after a send. A billing success
 * listener, registered in onCreate and removed in onDestroy, reloads the balance.
 */
package com.talnero.livesdk.personalpage.ui.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ImageListJson;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.OffLiveContract;
import com.lenovo.anyshare.LiveRewardPresenter;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.Router;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.base.BaseMvpAnimDialogFragment;
import com.talnero.livesdk.live.charge.BillingManager;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.personalpage.ui.view.LivePersonalHomepageRewardRankItemView;
import com.talnero.livesdk.personalpage.ui.widget.DrawableCenterRadioButton;
import com.talnero.livesdk.remote.data.OffLiveReward;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be created through newInstance and hosted by a LivePersonalHomepageActivity, because
 * onViewCreated reads the user id from the arguments and casts mContext to that activity.
 */
public class LivePersonalHomepageRewardDialog extends BaseMvpAnimDialogFragment implements OffLiveContract.OffLiveView {
    private TextView sendView;
    private TextView balanceView;
    private DrawableCenterRadioButton rewardButton1;
    private DrawableCenterRadioButton rewardButton2;
    private DrawableCenterRadioButton rewardButton3;
    private LivePersonalHomepageRewardRankItemView firstRankView;
    private LivePersonalHomepageRewardRankItemView secondRankView;
    private LivePersonalHomepageRewardRankItemView thirdRankView;

    /**
     * Number of items chosen, not gold; the cost is this value times rewardConfig.gold. It is
     * overwritten when bindViews checks the first button.
     */
    private int selectedAmount = 1;
    private String userId;
    private LiveRewardPresenter presenter;

    private LivePersonalHomepageRewardDialog.LiveRewardConfig rewardConfig;
    private LivePersonalHomepageActivity homepageActivity;

    @Override
    public BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    /**
     * Keeps the presenter in a field so the dialog can call its load and consume methods directly.
     */
    public OffLiveContract.OffLivePresenter createPresenter() {
        this.presenter = new LiveRewardPresenter(this);
        return this.presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate to pair with the removal in onDestroy.
        BillingManager.instance.addSuccessListener(this.billingListener);
    }

    private final BillingManager.SuccessListener billingListener = new BillingManager.SuccessListener() {
        @Override
        public void onSuccess() {
            onBillingChanged();
        }
    };

    private void onBillingChanged() {
        // A billing success reloads only the balance; the rank stays as loaded.
        this.presenter.loadRewardCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_personal_homepage_reward_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the views are never bound and no data is loaded.
        if (getArguments() == null) {
            return;
        }
        this.homepageActivity = (LivePersonalHomepageActivity) mContext;

        this.userId = getArguments().getString("bundle_user_id");

        // Null config text, a parse exception or a config that fails isValid all fall back to
        // createDefault, so rewardConfig is set before bindViews runs.
        String configText = LiveConfig.getString(getContext(), "live_user_reward_json");
        try {
            if(configText != null) {
                this.rewardConfig = ImageListJson.fromJson(configText, LivePersonalHomepageRewardDialog.LiveRewardConfig.class);
            }
            if(this.rewardConfig == null || !this.rewardConfig.isValid()) {
                this.rewardConfig = LivePersonalHomepageRewardDialog.LiveRewardConfig.createDefault();
            }
        } catch (Exception e) {
            this.rewardConfig = LivePersonalHomepageRewardDialog.LiveRewardConfig.createDefault();
            e.printStackTrace();
        }

        // bindViews needs rewardConfig already set, because it reads nums for the button labels.
        bindViews(view);
        refreshData();
        trackShow();
    }

    @Override
    public void onDestroy() {
        BillingManager.instance.removeSuccessListener(this.billingListener);
        super.onDestroy();
    }

    private void bindViews(View view) {
        firstRankView = (LivePersonalHomepageRewardRankItemView) view.findViewById(R.id.live_personal_homepage_gift_dialog_top_rank_1st);
        firstRankView.setRankType(LivePersonalHomepageRewardRankItemView.RankType.FIRST);

        secondRankView = (LivePersonalHomepageRewardRankItemView) view.findViewById(R.id.live_personal_homepage_gift_dialog_top_rank_2nd);
        secondRankView.setRankType(LivePersonalHomepageRewardRankItemView.RankType.SECOND);

        thirdRankView = (LivePersonalHomepageRewardRankItemView) view.findViewById(R.id.live_personal_homepage_gift_dialog_top_rank_3rd);
        thirdRankView.setRankType(LivePersonalHomepageRewardRankItemView.RankType.THIRD);

        RadioGroup chooseRadioGroup = (RadioGroup) view.findViewById(R.id.live_personal_homepage_gift_dialog_choose_rg);
        // The listener is set before the check() call below, so the initial check runs
        // onRewardChecked and fills the send label; sendView is found before that call for the
        // same reason.
        chooseRadioGroup.setOnCheckedChangeListener(this::onRewardChecked);

        rewardButton1 = (DrawableCenterRadioButton) view.findViewById(R.id.live_personal_homepage_gift_dialog_choose_rbt_1);
        rewardButton1.setText(String.format(Locale.getDefault(), "×%d", this.rewardConfig.nums[0]));
        rewardButton2 = (DrawableCenterRadioButton) view.findViewById(R.id.live_personal_homepage_gift_dialog_choose_rbt_2);
        rewardButton2.setText(String.format(Locale.getDefault(), "×%d", this.rewardConfig.nums[1]));
        rewardButton3 = (DrawableCenterRadioButton) view.findViewById(R.id.live_personal_homepage_gift_dialog_choose_rbt_3);
        rewardButton3.setText(String.format(Locale.getDefault(), "×%d", this.rewardConfig.nums[2]));

        balanceView = (TextView) view.findViewById(R.id.live_personal_homepage_gift_dialog_balance_value);
        // Stays hidden until showLoading receives a balance that is not negative.
        balanceView.setVisibility(View.INVISIBLE);

        View topUpView = view.findViewById(R.id.live_personal_homepage_gift_dialog_top_up);
        topUpView.setOnClickListener(this::onTopUpClick);

        sendView = (TextView) view.findViewById(R.id.live_personal_homepage_gift_dialog_send);
        sendView.setOnClickListener(this::onSendClick);

        chooseRadioGroup.check(R.id.live_personal_homepage_gift_dialog_choose_rbt_1);
        loadGoldIcon(this.rewardConfig.icon);

        // Shows whatever rank and balance the presenter already holds, while refreshData requests
        // fresh ones.
        this.showOffLiveReward(this.presenter.getReward(this.userId));
        this.showLoading(this.presenter.getRewardCount());
    }

    /**
     * With the default config (nums 1, 100, 1000 and gold 1), checking the second button sets
     * selectedAmount to 100 and the send label shows 100. Any other checked id, including -1 when
     * the group is cleared, falls back to the first amount.
     */
    private void onRewardChecked(RadioGroup group, int checkedId) {
        if(checkedId == R.id.live_personal_homepage_gift_dialog_choose_rbt_1) {
            this.selectedAmount = this.rewardConfig.nums[0];
        }
        else if(checkedId == R.id.live_personal_homepage_gift_dialog_choose_rbt_2) {
            this.selectedAmount = this.rewardConfig.nums[1];
        }
        else if(checkedId == R.id.live_personal_homepage_gift_dialog_choose_rbt_3) {
            this.selectedAmount = this.rewardConfig.nums[2];
        }
        else {
            this.selectedAmount = this.rewardConfig.nums[0];
        }

        sendView.setText(getResources().getString(R.string.live_personal_homepage_reward_dialog_send_format_string, (this.selectedAmount * this.rewardConfig.gold)));
    }

    private void onTopUpClick(View view) {
        Router.getInstance().build("/live/activity/standard_wallet").launch(getContext());
    }

    private void onSendClick(View view) {
        // For example, 100 items at gold 1 cost 100. The balance must be at least the cost; a
        // lower balance takes the failure branch and is tracked with status 0.
        int cost = this.selectedAmount * this.rewardConfig.gold;

        // Compares against the presenter's current balance. The loading state shown on the
        // activity here is dismissed in showOffLiveSummary.
        if(this.presenter.getRewardCount() >= cost) {
            this.homepageActivity.showLoading();
            this.presenter.consumeReward(this.userId, this.rewardConfig.id, this.selectedAmount, cost);
        }
        else {
            trackSend(this.selectedAmount, 0);

            ToastUtils.show(view.getContext().getString(R.string.live_send_gift_fail), Toast.LENGTH_LONG);
        }
    }

    private void refreshData() {
        this.presenter.loadRewardCount();
        this.presenter.loadReward(this.userId);
    }

    private void loadGoldIcon(String icon) {
        // Loads the icon as a 36dp square; the bundled gold icon shows while it loads and if the
        // load fails.
        int playSize = DensityUtils.dpToPx(getContext(), 36.0F);
        Glide.with(getContext()).load(icon).placeholder(R.drawable.live_icon_gold).error(R.drawable.live_icon_gold).override(playSize, playSize).centerCrop().into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Each button is null-checked before the icon is set on its start side.
                if(rewardButton1 != null) {
                    rewardButton1.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, null, null, null);
                }

                if(rewardButton2 != null) {
                    rewardButton2.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, null, null, null);
                }

                if(rewardButton3 != null) {
                    rewardButton3.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, null, null, null);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    public void showLoading(int goldCount) {
        // A negative count leaves the balance view as it was.
        if(goldCount >= 0) {
            balanceView.setText(String.valueOf(goldCount));
            balanceView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOffLiveReward(OffLiveReward offLiveReward) {
        if(offLiveReward == null) {
            return;
        }

        // Only the first three ranks are shown and any later entries are skipped. With fewer than
        // three, the remaining rank views keep what they showed before.
        if(offLiveReward.ranks != null) {
            for (int i = 0; i < offLiveReward.ranks.size(); i++) {
                OffLiveReward.Rank rank = offLiveReward.ranks.get(i);

                if(i == 0) {
                    this.firstRankView.bindItem(rank.user.avatar, rank.user.nickname, rank.coins);
                }
                else if(i == 1) {
                    this.secondRankView.bindItem(rank.user.avatar, rank.user.nickname, rank.coins);
                }
                else if(i == 2) {
                    this.thirdRankView.bindItem(rank.user.avatar, rank.user.nickname, rank.coins);
                }
            }
        }
    }

    @Override
    public void showOffLiveSummary(String goldBalance, String giftBalance, int giftCost, boolean success) {
        // Reached after consumeReward, and dismisses the loading state that onSendClick showed.
        this.homepageActivity.dismissLoading();
        if(success) {
            // On success, both the balance and the rank reload.
            refreshData();

            ToastUtils.show("success", Toast.LENGTH_SHORT);
        }
        else {
            ToastUtils.show("failure", Toast.LENGTH_SHORT);
        }

        // Reports status 1 on success and 3 on failure, while onSendClick reports 0 when the
        // balance is too low. The amount reported here is the giftCost passed in, not
        // selectedAmount.
        this.trackSend(giftCost, success ? 1 : 3);
    }

    public static class LiveRewardConfig {
        @SerializedName("id")
        public String id;

        @SerializedName("icon")
        public String icon;

        @SerializedName("gold")
        public int gold;

        @SerializedName("nums")
        public int[] nums;

        /**
         * Exactly three nums are required because the three buttons read indexes 0 to 2, and gold
         * must be above zero.
         */
        public boolean isValid() {
            if(TextUtils.isEmpty(this.id) || TextUtils.isEmpty(this.icon) || this.gold <= 0 || this.nums == null || this.nums.length != 3) {
                return false;
            }

            return true;
        }

        /**
         * Used when the remote config is missing, cannot be parsed or fails isValid; the default
         * itself passes isValid.
         */
        public static LiveRewardConfig createDefault() {
            LiveRewardConfig config = new LiveRewardConfig();
            config.id = "32";
            config.icon = "http://cdn.example/file/live_reward_icon.jpg";
            config.gold = 1;
            config.nums = new int[]{1,100, 1000};
            return config;
        }
    }


    public static LivePersonalHomepageRewardDialog newInstance(String userId) {
        LivePersonalHomepageRewardDialog dialog = new LivePersonalHomepageRewardDialog();
        Bundle bundle = new Bundle();
        // This key must match the one read in onViewCreated.
        bundle.putString("bundle_user_id", userId);
        dialog.setArguments(bundle);

        return dialog;
    }

    private void trackShow() {
        // Casts mContext to BaseActivity to build the page path for the event.
        String curContentUrl = ((BaseActivity) mContext).getPageName() + "/send_gift/x";

        HashMap<String, String> extra = new HashMap<>();
        extra.put("pve_cur", curContentUrl);
        extra.put("account_id", this.userId);
        extra.put("is_login", String.valueOf(AccountManager.isLoggedIn()));

        StatsReporter.onEvent(this.mContext, "show_live", extra);
    }

    /**
     * The same extra map is sent as both a show_live event and a click_live event. Its item field
     * carries the account id, amount, result status and login flag as a JSON string.
     */
    private void trackSend(int gift_num, int result_status) {
        String curContentUrl = ((BaseActivity) mContext).getPageName() + "/send_gift/send";
        HashMap<String, String> extra = new HashMap<>();
        extra.put("pve_cur", curContentUrl);
        extra.put("app_portal", AppPortal.getInstance().toString());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account_id", this.userId);
            jsonObject.put("amount", gift_num);
            jsonObject.put("result_status", result_status);
            jsonObject.put("is_login", AccountManager.isLoggedIn());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        extra.put("item", jsonObject.toString());

        StatsReporter.onEvent(this.mContext, "show_live", extra);
        StatsReporter.onEvent(this.mContext, "click_live", extra);
    }
}
