/*
 * Shows a live user's personal homepage and routes its actions to a profile presenter. Once the
 * view is created, the fragment reads the peer id and preview fields from its arguments. It then
 * decides whether the page belongs to the logged-in user, fills the header from those fields and
 * fires six presenter loads. The presenter answers through the ProfileView callbacks, which bind
 * each section and tag views with the data that later click handlers read back. Header and
 * living-flag clicks report stats, open the edit screen, a report or block flow, or a live room. A
 * successful report closes the page and broadcasts the reported user id.
 */
package com.talnero.livesdk.personalpage.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.ReportedUserStore;
import com.lenovo.anyshare.ProfileContract;
import com.lenovo.anyshare.ProfilePresenterImpl;
import com.talnero.widget.dialog.list.RadioDialogFragment;
import com.lenovo.anyshare.ConfirmDialog;
import com.star.live.R;
import com.talnero.livesdk.LiveEntryActivity;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageEditActivity;
import com.talnero.livesdk.personalpage.ui.enums.RankType;
import com.talnero.livesdk.personalpage.ui.view.LivePersonalHomepageBasicView;
import com.talnero.livesdk.personalpage.ui.view.LivePersonalHomepageBottomView;
import com.talnero.livesdk.personalpage.ui.view.LivePersonalHomepageDynamicView;
import com.talnero.livesdk.personalpage.ui.view.LivePersonalHomepageFamilyView;
import com.talnero.livesdk.personalpage.ui.view.LivePersonalHomepageMedalView;
import com.talnero.livesdk.personalpage.ui.view.LivePersonalHomepagePostView;
import com.talnero.livesdk.personalpage.ui.view.LivePersonalHomepageRankView;
import com.talnero.livesdk.remote.data.FeedListPeerRsp;
import com.talnero.livesdk.remote.data.MedalList;
import com.talnero.livesdk.remote.data.UserProfileBasic;
import com.talnero.livesdk.remote.data.UserProfileDynamic;
import com.talnero.livesdk.remote.data.UserProfileRank;

import java.util.HashMap;

public class LivePersonalHomepageFragment extends BaseFragment implements ProfileContract.ProfileView {

    /**
     * Host activity, cast from context in onViewCreated; used for the page name, for starting the
     * live room and for finishing after a report.
     */
    private LivePersonalHomepageActivity activity;

    private String peerId;
    /**
     * True only when a user is logged in and their id equals peerId; it chooses edit versus report
     * in the header and is passed to the basic and bottom views.
     */
    private boolean isSelf;
    /**
     * Read from the arguments with a default of true; when false, the edit button is hidden on the
     * user's own page.
     */
    private boolean editableSelf;

    private LivePersonalHomepageBasicView basicView;
    private LivePersonalHomepageDynamicView dynamicView;
    private LivePersonalHomepageRankView topFansView;
    private LivePersonalHomepageRankView topLikesView;
    private LivePersonalHomepageMedalView medalView;
    private LivePersonalHomepageFamilyView familyView;
    private LivePersonalHomepagePostView postView;
    private LivePersonalHomepageBottomView bottomView;
    private View livingFlagView;
    private ImageView rightButton;

    /**
     * Forwards the bottom view's follow and unfollow taps to the presenter for peerId; the
     * matching result callbacks further down do nothing.
     */
    private final LivePersonalHomepageBottomView.FollowStateListener bottomListener =
            new LivePersonalHomepageBottomView.FollowStateListener() {
                @Override
                public void onFollow() {
                    ((ProfileContract.ProfilePresenter) getPresenter()).followUser(peerId);
                }

                @Override
                public void onUnfollow() {
                    ((ProfileContract.ProfilePresenter) getPresenter()).unfollowUser(peerId);
                }
            };

    // for new presenter create
    @Override
    public BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }

    /**
     * Both presenter hooks above call this, so each call builds a fresh ProfilePresenterImpl with
     * this fragment as its view.
     */
    public ProfileContract.ProfilePresenter createPresenter() {
        return new ProfilePresenterImpl(this);
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);

        // Without arguments nothing is bound and no data is requested, so every view field stays
        // null.
        if (getArguments() == null) {
            return;
        }

        // Throws ClassCastException if the fragment is hosted by any other activity.
        activity = (LivePersonalHomepageActivity) context;

        peerId = getArguments().getString("bundle_peer_id");
        // A bundle without this key gives an editable page.
        editableSelf = getArguments().getBoolean("bundle_editable_self", true);

        // Must run before initViews, because initHeaderButtons picks the right button from it; a
        // null peerId never matches, so the page is treated as someone else's.
        isSelf = AccountManager.isLoggedIn() && AccountManager.getUserId().equals(peerId);

        initViews(contentView);
        bindBasicInfo();
        loadData();
    }

    private void initViews(View contentView) {
        initHeaderButtons(contentView);

        basicView = contentView.findViewById(R.id.live_personal_homepage_basic);
        dynamicView = contentView.findViewById(R.id.live_personal_homepage_dynamic);
        // Every section except the basic header starts GONE; within this class only
        // livingFlagView's visibility is set again, in showBasicAndDynamic.
        dynamicView.setVisibility(View.GONE);
        topFansView = contentView.findViewById(R.id.live_personal_homepage_top_fans);
        topFansView.setVisibility(View.GONE);
        topLikesView = contentView.findViewById(R.id.live_personal_homepage_top_likes);
        topLikesView.setVisibility(View.GONE);
        medalView = contentView.findViewById(R.id.live_personal_homepage_medal);
        medalView.setVisibility(View.GONE);
        familyView = contentView.findViewById(R.id.live_personal_homepage_family);
        familyView.setVisibility(View.GONE);
        postView = contentView.findViewById(R.id.live_personal_homepage_moment);
        postView.setVisibility(View.GONE);

        bottomView = contentView.findViewById(R.id.live_personal_homepage_bottom_view);
        bottomView.setVisibility(View.GONE);

        livingFlagView = contentView.findViewById(R.id.live_personal_homepage_flag_living);
        livingFlagView.setVisibility(View.GONE);
        // The tag that enterLiveRoom reads is set in showBasicAndDynamic, which is also the only
        // place that can make this flag visible.
        livingFlagView.setOnClickListener(view -> {
            // 统计
            trackLivingClick();

            // 跳转
            enterLiveRoom(view);
        });
    }

    private void initHeaderButtons(View contentView) {
        contentView.findViewById(R.id.live_personal_homepage_left_btn).setOnClickListener(view -> onBackClick(view));

        rightButton = contentView.findViewById(R.id.live_personal_homepage_right_btn);
        // On the user's own page this is an edit button, hidden when editableSelf is false; on
        // anyone else's page it is a report button that is always visible.
        if (isSelf) {
            rightButton.setVisibility(editableSelf ? View.VISIBLE : View.GONE);
            rightButton.setImageResource(R.drawable.live_personal_homepage_edit);
            rightButton.setOnClickListener(view -> onEditClick(view));
        } else {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setImageResource(R.drawable.live_personal_homepage_report);
            rightButton.setOnClickListener(view -> onReportClick(view));
        }
    }

    private void onBackClick(View view) {
        ((Activity) context).finish();
    }
    private void onEditClick(View view) {
        trackClick("/edit");

        // The tag is the profile stored by showBasicInfo, so a tap before that callback passes
        // null to the edit screen.
        UserProfileBasic data = (UserProfileBasic) view.getTag();
        LivePersonalHomepageEditActivity.launchWithProfile(context, data, 1);
    }
    private void onReportClick(View view) {
        trackClick("/report");
        showReportDialog();
    }

    /**
     * Sends a click_live event whose pve_cur is the activity's page name, then "/x", then the
     * extra; for example, page name "home" with "/edit" gives "home/x/edit".
     */
    private void trackClick(String pve_extra) {
        // 统计
        String pveCur = ((LivePersonalHomepageActivity) context).getPageName()
                + "/x" + pve_extra;
        HashMap<String, String> properties = new HashMap<>();
        properties.put("pve_cur", pveCur);
        StatsReporter.onEvent(context, "click_live", properties);
    }

    private void showReportDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        String[] items = new String[]{
                requireContext().getResources().getString(R.string.common_operate_report),
                requireContext().getResources().getString(R.string.live_block)
        };
        // Index 0 is the report entry and index 1 the block entry, matching the order of items
        // above.
        builder.setItems(items, (dialog, which) -> {
            if (which == 0) {
                showReportOptions();
            } else if (which == 1) {
                showBlockDialog();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showBlockDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage(R.string.live_block_user_message);
        // Only the confirm button sends the block request; its outcome arrives in showBlockResult.
        builder.setPositiveButton(R.string.common_string_confirm_caps, (dialog, which) -> {
            ((ProfileContract.ProfilePresenter) getPresenter()).blockUser(peerId);
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.common_operate_cancel, (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showReportOptions() {
        String[] items = getResources().getStringArray(R.array.sz_media_detail_report_options);
        // These colors and the radio image are handed to the dialog as its arguments.
        Bundle properties = new Bundle();
        properties.putInt("btn_color", R.color.live_base_color);
        properties.putInt("btn_ok_color", R.color.live_base_color);
        properties.putInt("checkbox_img_res", R.drawable.live_common_radio_btn);
        RadioDialogFragment.newBuilder()
                .setTitle(getString(R.string.common_operate_report))
                .setOkButton(getString(R.string.common_operate_submit_caps))
                .setArguments(properties)
                .setCancelButton(getString(R.string.common_operate_cancel))
                .setSelectedIndex(-1)
                .setItems(items)
                .setOperateListener((ConfirmDialog.OperateListener<Integer>) item -> {
                    // -1 is the initial selection set above, so submitting with nothing chosen
                    // sends no report.
                    if (item == -1) {
                        return;
                    }

                    // The presenter gets a 1-based reason: picking the third option, index 2,
                    // sends 3 together with that option's text.
                    if (item <= items.length - 1) {
                        ((ProfileContract.ProfilePresenter) getPresenter()).reportUser(peerId, 1, item + 1, items[item]);
                    }
                }).show(getContext());
    }

    /**
     * Same event and key as trackClick, but with a fixed "/x/living" suffix.
     */
    private void trackLivingClick() {
        // 统计
        String pveCur = ((LivePersonalHomepageActivity) context).getPageName() + "/x/living";
        HashMap<String, String> properties = new HashMap<>();
        properties.put("pve_cur", pveCur);
        StatsReporter.onEvent(context, "click_live", properties);
    }

    private void enterLiveRoom(View view) {
        // The flag is only visible when actionState is non-null, so a click can only reach here
        // with room and stream ids present; the entry source is the page name plus "/x/x".
        UserProfileDynamic data = (UserProfileDynamic) view.getTag();
        LiveEntryActivity.startLiveRoom(activity, data.actionState.roomId,
                data.actionState.streamId, activity.getPageName() + "/x/x");
    }

    /**
     * Fills the header from the preview values that newInstance stored, before any network data
     * arrives. Missing keys give null strings and level 0, since newInstance leaves out nulls and
     * non-positive levels.
     */
    private void bindBasicInfo() {
        if (getArguments() != null) {
            basicView.setAvatar(getArguments().getString("bundle_avatar"));
            basicView.setFrameUrl(getArguments().getString("bundle_frame"));
            basicView.setNickname(getArguments().getString("bundle_nickname"));
            basicView.setLevel(getArguments().getInt("bundle_level"));
            basicView.setBio(getArguments().getString("bundle_bio"));
        }
    }


    /**
     * Issues all six requests back to back without waiting on any; isSelf goes only to the
     * basic-info request, and the others need just peerId.
     */
    private void loadData() {
        ProfileContract.ProfilePresenter presenter = (ProfileContract.ProfilePresenter) getPresenter();
        presenter.loadBasicInfo(isSelf, peerId);
        presenter.loadDynamicInfo(peerId);
        presenter.loadSecondaryRank(peerId);
        presenter.loadPrimaryRank(peerId);
        presenter.loadMedals(peerId);
        presenter.loadFeedList(peerId, null, 10);
    }

    /**
     * Public hook that reloads only the basic info, skipped once the host activity is gone or
     * finishing.
     */
    public void refreshData() {
        if(getActivity()!=null&&!getActivity().isFinishing()){
            ((ProfileContract.ProfilePresenter) getPresenter()).loadBasicInfo(isSelf, peerId);
        }
    }

    @Override
    public void showBasicInfo(UserProfileBasic data) {
        // The edit button keeps this profile as its tag, and onEditClick reads it back.
        rightButton.setTag(data);
        basicView.bindProfile(isSelf, data);
    }

    @Override
    public void showBasicAndDynamic(UserProfileBasic basic, UserProfileDynamic dynamic) {
        dynamicView.bind(basic, dynamic);

        // bottom
        bottomView.bind(isSelf, basic, dynamic, bottomListener);

        // update living info
        livingFlagView.setVisibility((dynamic.actionState != null && dynamic.actionState.livingFlag == 1) ? View.VISIBLE : View.GONE);
        // The basic profile is stored under the view's id key, while the default tag slot holds
        // the dynamic data that enterLiveRoom casts.
        livingFlagView.setTag(R.id.live_personal_homepage_flag_living, basic);
        livingFlagView.setTag(dynamic);

        familyView.setData(basic);
    }

    @Override
    public void showRank(UserProfileBasic userProfileBasic, UserProfileDynamic userProfileDynamic, UserProfileRank userProfileRank) {
        // The primary rank fills the fans section, and the secondary rank below fills the likes
        // section.
        topFansView.bindRank(userProfileBasic, userProfileDynamic, userProfileRank, RankType.FANS);
    }

    @Override
    public void showSecondaryRank(UserProfileBasic userProfileBasic, UserProfileDynamic userProfileDynamic, UserProfileRank userProfileRank) {
        topLikesView.bindRank(userProfileBasic, userProfileDynamic, userProfileRank, RankType.LIKES);
    }

    @Override
    public void showMedals(UserProfileBasic userProfileBasic, UserProfileDynamic userProfileDynamic, MedalList medalList) {
        // Only the basic profile and the medal list are used; the dynamic data is ignored, as it
        // is in showFeeds.
        medalView.bindMedals(userProfileBasic, medalList);
    }

    @Override
    public void showFeeds(UserProfileBasic userProfileBasic, UserProfileDynamic userProfileDynamic, FeedListPeerRsp feedListPeerRsp) {
        postView.bindPosts(userProfileBasic, feedListPeerRsp);
    }

    @Override
    public void showLoadResult(boolean success, String msg) {
        // Only success has an effect: it shows the report toast, records peerId in
        // ReportedUserStore, notifies local listeners and closes the page; a failure shows
        // nothing.
        if (success) {
            ToastUtils.show(getString(R.string.live_report_message), Toast.LENGTH_LONG);
            ReportedUserStore.INSTANCE.add(peerId);
            sendReportResultBroadcast(activity, peerId);
            activity.finish();
        }
    }

    /**
     * Local broadcast with action INTENT_FILTER_REPORT_RESULT and the user id under extra_user_id;
     * only receivers registered through LocalBroadcastManager in this process receive it.
     */
    public static void sendReportResultBroadcast(Context context, String userId) {
        Intent intent = new Intent("INTENT_FILTER_REPORT_RESULT");
        intent.putExtra("extra_user_id", userId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void showBlockResult(boolean success, String message) {
        // Success shows a fixed string; failure shows the message passed in, as it is.
        if (success) {
            ToastUtils.show(R.string.live_block_success, Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showFollowResult(boolean success, String msg) {
    }

    @Override
    public void showUnfollowResult(boolean success, String msg) {
    }
    public static LivePersonalHomepageFragment newInstance(
            @NonNull String peerId,
            @Nullable String avatar,
            @Nullable String frameUrl,
            @Nullable String nickname,
            @Nullable String level,
            @Nullable String bio,
            boolean editableSelf
    ) {
        // Nullable preview fields are stored only when present, so bindBasicInfo reads null for
        // the missing ones.
        Bundle data = new Bundle();
        data.putString("bundle_peer_id", peerId);
        data.putBoolean("bundle_editable_self", editableSelf);
        if (avatar != null) {
            data.putString("bundle_avatar", avatar);
        }
        if (frameUrl != null) {
            data.putString("bundle_frame", frameUrl);
        }
        if (nickname != null) {
            data.putString("bundle_nickname", nickname);
        }
        try {
            // Level comes in as text. "5" stores 5, while null, "0" or a negative number store
            // nothing. A non-numeric value such as "abc" throws NumberFormatException, which is
            // caught and printed, so bindBasicInfo reads 0 in each of these cases.
            int intLevel = (level != null ? Integer.parseInt(level) : 0);
            if (intLevel > 0) {
                data.putInt("bundle_level", intLevel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bio != null) {
            data.putString("bundle_bio", bio);
        }
        LivePersonalHomepageFragment fragment = new LivePersonalHomepageFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_personal_homepage_fragment;
    }
}
