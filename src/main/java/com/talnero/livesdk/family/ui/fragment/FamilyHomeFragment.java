/*
 * Shows one family's home page: header details, a combat-power progress bar, a member list and,
 * for the viewer's own family, a privilege tab. The page is either handed a ready FamilyDetail and
 * rendered at once, or given only an id and loaded through the presenter. Each load goes through
 * onFamilyDetailLoaded, which sets the shared isChief and isMyFamily flags before any view is
 * bound, because every visibility choice and click rule reads them. Join, quit, transfer, edit and
 * remove actions show a loading state and call the presenter. Its result callbacks dismiss that
 * state, show a toast and usually request the family again so the page redraws.
 */
package com.talnero.livesdk.family.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.FamilyDetailContract;
import com.lenovo.anyshare.FamilyDetailPresenter;
import com.lenovo.anyshare.ConfirmDialog;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.OptionListDialog;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.NavigationCallback;
import com.star.live.R;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.family.ui.activity.FamilyCreateOrModifyActivity;
import com.talnero.livesdk.family.ui.activity.FamilyRankActivity;
import com.talnero.livesdk.family.ui.activity.FamilyTransferMembersActivity;
import com.talnero.livesdk.family.ui.adapter.FamilyHomeAdapter;
import com.talnero.livesdk.family.ui.view.FamilyExpProgressBar;
import com.talnero.livesdk.family.ui.view.FamilySignLevelView;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.remote.data.FamilyDetail;
import com.talnero.livesdk.widget.RoundImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ModuleApiLint")
// 家族主页
public class FamilyHomeFragment extends BaseFragment implements FamilyDetailContract.View {

    /**
     * These three views are always shown or hidden together as the join bar, through
     * setIdsVisibility in bindDetail.
     */
    private static final int[] BOTTOM_VIEW_IDS = {
        R.id.live_family_home_bottom_bg,
        R.id.live_family_home_bottom_line,
        R.id.live_family_home_bottom_join
    };

    // 是否是我的家族
    private boolean isMyFamily;
    // 是否是族长
    private boolean isChief;

    /**
     * Set from the arguments in onViewCreated and replaced on every successful load. Most actions
     * read its id, so they assume a detail has been loaded first.
     */
    private FamilyDetail familyDetail;

    // 顶部
    private ImageView coverImage;
    private View helpView;
    private View moreView;

    private RoundImageView squareCover;
    private View avatarBorder;
    private TextView nameView;
    // 签章、等级
    private FamilySignLevelView signLevelView;
    // 宣言
    private TextView sloganView;
    // 战斗力
    private TextView powerView;
    // 家族ID
    private TextView familyIdView;
    // 当前等级
    private TextView currentLevelView;
    // 下一等级
    private TextView nextLevelView;
    // 进度条
    private FamilyExpProgressBar expProgressBar;
    // 战斗力，当前最大战斗力
    private TextView expValueView;

    // 家族排名成员数目
    private View memberHeaderItem;
    // 家族排名/家族成员
    private TextView memberRankingCountView;
    /**
     * The tab strip is shown only for the viewer's own family. Otherwise the plain member header
     * item is shown instead, and the pager has a single page.
     */
    private TabLayout tabLayout;
    private ViewPager viewPager;

    // 家族成员
    private View membersPage;
    // 家族特权
    private View privilegePage;

    // 家族成员列表
    private FamilyHomeAdapter membersAdapter;
    /**
     * Overlay on the member list, visible only when viewing another family's page.
     */
    private View recyclerShade;

    /**
     * The index is the position in the chief's options array chosen by showOperationDialog: 0
     * edits the family, 1 quits. Any other index does nothing, so the array order must match these
     * cases.
     */
    private final DialogInterface.OnClickListener honorOperationListener = (dialog, which) -> {
        switch (which) {
            case 0:
                //编辑信息
                startFamilyEdit();
                break;
            case 1:
                //退出家族
                onQuitClick();
                break;
            default:
                break;
        }
    };

    /**
     * Used for ordinary members, whose options array has quit as its only action at position 0.
     */
    private final DialogInterface.OnClickListener memberOperationListener = (dialog, which) -> {
        switch (which) {
            case 0:
                //退出家族
                onQuitClick();
                break;
            default:
                break;
        }
    };

    /**
     * Opens the edit screen prefilled with the current detail, under request code 1000. Only a
     * result for that same code with RESULT_OK reloads the family. Cancelling leaves the page as
     * it is.
     */
    private void startFamilyEdit() {
        FamilyCreateOrModifyActivity.startWithDetails(requireContext(), familyDetail.id,
                familyDetail.poster, familyDetail.name, familyDetail.code, familyDetail.level,
                familyDetail.joinLevelThreshold, familyDetail.slogan,
                1000, new NavigationCallback() {
                    @Override
                    public void onResult(int requestCode, int resultCode, Intent data) {
                        if (requestCode == 1000 &&
                            resultCode == Activity.RESULT_OK) {
                            requestFamily(familyDetail.id);
                        }
                    }
                });
    }

    /**
     * 退出家族
     */
    private void onQuitClick() {
        // A chief cannot simply leave a family that still has other members. With memberCnt of 2
        // or more the chief is sent to transfer leadership. With 1 (or fewer) the confirm dialog
        // passes isDelete as true, and the family is dissolved.
        if (isChief) {
            //如果是最后一个人，并且具备荣耀团长特权身份，则解散家族；
            //如果不是最后一个人，具备荣耀团长特权身份点退出，则会弹出转让团队的接口；
            if (familyDetail.memberCnt >= 2) {
                showTransferDialog();
            } else {
                showConfirmDialog(getString(R.string.live_family_home_dialog_quit_honer_title), true);
            }
        } else {
            //普通成员时退出家族
            showConfirmDialog(getString(R.string.live_family_home_dialog_quit_title), false);
        }
    }

    /**
     * Only the positive button leads anywhere; see onTransferConfirm.
     */
    private void showTransferDialog() {
        new ConfirmDialog(requireContext(),
                getString(R.string.live_family_home_dialog_quit_transfer_title),
                getString(R.string.live_family_home_transfer),
                getString(R.string.common_operate_cancel),
                this::onTransferConfirm).show();
    }

    /**
     * Opens the member picker for the transfer under request code 1001 and reloads the family only
     * when that screen returns RESULT_OK for this code.
     */
    private void onTransferConfirm(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            FamilyTransferMembersActivity.start(requireContext(), familyDetail.id, familyDetail,
                    1001, new NavigationCallback() {
                        @Override
                        public void onResult(int requestCode, int resultCode, Intent data) {
                            if (requestCode == 1001 &&
                                resultCode == Activity.RESULT_OK) {
                                requestFamily(familyDetail.id);
                            }
                        }
                    });
        }
    }

    /**
     * The isDelete flag is captured by the lambda and forwarded unchanged to onConfirmAction when
     * the user confirms.
     */
    private void showConfirmDialog(String message, boolean isDelete) {
        new ConfirmDialog(requireContext(), message, getString(R.string.common_operate_ok),
                getString(R.string.common_operate_cancel),
                (dialog, which) -> onConfirmAction(isDelete, dialog, which)).show();
    }

    /**
     * Only the positive button acts. The presenter reports back through onFamilyVisibilityChanged,
     * which also dismisses the loading state shown here.
     */
    private void onConfirmAction(boolean isDelete, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            showLoading();
            ((FamilyDetailContract.Presenter) getPresenter()).setFamilyDetailVisible(familyDetail,
                    isDelete);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_family_home_fragment;
    }

    @Override
    public BasePresenter onPresenterCreate() {
        return newPresenter();
    }

    @Override
    public Presenter providePresenter() {
        return newPresenter();
    }

    /**
     * Both presenter hooks above call this, so each call builds a new presenter bound to this
     * view.
     */
    public FamilyDetailContract.Presenter newPresenter() {
        return new FamilyDetailPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views must be bound before either branch below, because both lead to calls that write
        // into them.
        super.onViewCreated(view, savedInstanceState);
        // 家族详细信息
        familyDetail =
                (FamilyDetail) requireArguments().getSerializable("bundle_family_detail");

        // 初始化：view
        bindViews(view);

        // The id key is read only when no serialized detail was given. With a detail, the page
        // renders straight away with a synthetic 200 code, and no request is made. The detail's
        // own id is passed as ownerFamilyId, so it is compared against the user's family.
        if (familyDetail == null) {
            // 家族ID
            long familyId = requireArguments().getLong("bundle_family_id");
            requestFamily(familyId);
        } else {
            onFamilyDetailLoaded(200, null, familyDetail.id, familyDetail);
        }
    }

    /**
     * Finds every view that the bind methods write to and wires the header buttons. It ends with
     * setupTabs, which builds the two pager pages before any detail is bound.
     */
    private void bindViews(View view) {
        view.findViewById(R.id.live_family_home_back).setOnClickListener(new ClickListenerWrapper(this::onBackClick));
        view.findViewById(R.id.live_family_home_bottom_join).setOnClickListener(new ClickListenerWrapper(this::onJoinClick));
        view.findViewById(R.id.live_family_home_header_item_rank).setOnClickListener(new ClickListenerWrapper(this::onRankClick));
        moreView = view.findViewById(R.id.live_family_home_more);
        moreView.setOnClickListener(new ClickListenerWrapper(this::onMoreClick));
        helpView = view.findViewById(R.id.live_family_home_help);
        helpView.setOnClickListener(new ClickListenerWrapper(this::onHelpClick));

        coverImage = view.findViewById(R.id.live_family_home_top_cover);
        // The square cover gets a fixed 12dp corner radius, converted to pixels for the current
        // screen density.
        squareCover = view.findViewById(R.id.live_family_home_header_item_square_cover);
        // 圆角
        squareCover.setCornerRadius(DensityUtils.dpToPx(12.0f));
        avatarBorder = view.findViewById(R.id.live_family_home_header_item_avatar_border);
        nameView = view.findViewById(R.id.live_family_home_header_item_name);
        signLevelView = view.findViewById(R.id.live_family_home_header_item_sign_level);
        sloganView = view.findViewById(R.id.live_family_home_header_item_slogan);
        powerView = view.findViewById(R.id.live_family_home_header_item_power);
        familyIdView = view.findViewById(R.id.live_family_home_header_item_family_id);
        currentLevelView = view.findViewById(R.id.live_family_home_header_item_current_level);
        nextLevelView = view.findViewById(R.id.live_family_home_header_item_next_level);
        expProgressBar = view.findViewById(R.id.live_family_home_header_item_exp_progress);
        expValueView = view.findViewById(R.id.live_family_home_header_item_exp_value);
        memberHeaderItem = view.findViewById(R.id.live_family_home_member_header_item);
        memberRankingCountView =
                view.findViewById(R.id.live_family_home_item_member_ranking_count);

        setupTabs(view);
    }

    private void onBackClick(View v) {
        //返回
        requireActivity().finish();
    }

    private void onJoinClick(View v) {
        //加入家族
        if (checkLoginBeforeJoin()) {
            // Not logged in: the login screen has already been started, so the join request is
            // skipped.
            return;
        }
        joinFamily();
    }

    private void onRankClick(View v) {
        //家族入口-家族排行榜
        openRank();
    }

    private void onMoreClick(View v) {
        //更多： 编辑信息 或 退出家族
        showOperationDialog();
    }

    private void onHelpClick(View v) {
        //帮助
        openRules();
    }

    /**
     * The option list and its listener are picked by the same isChief flag, so the positions in
     * each string array line up with the matching listener's cases.
     */
    private void showOperationDialog() {
        OptionListDialog operationDialog = new OptionListDialog(requireContext());
        String[] items = requireContext().getResources().getStringArray(
                isChief ? R.array.live_family_home_operations_honer :
                        R.array.live_family_home_operations_member);
        operationDialog.setItems(Arrays.asList(items));
        operationDialog.setOnItemClickListener(isChief ? honorOperationListener : memberOperationListener);
        operationDialog.show();
    }

    /**
     * The confirm text is formatted with the member's nickname. The member is captured so the
     * confirm step knows whom to remove.
     */
    private void showRemoveDialog(FamilyDetail.FamilyMember member) {
        new ConfirmDialog(requireContext(),
                getString(R.string.live_family_home_dialog_remove_title, member.nickname),
                getString(R.string.common_operate_ok), getString(R.string.common_operate_cancel),
                (dialog, which) -> onRemoveConfirm(member, dialog, which)).show();
    }

    /**
     * Passes the chosen member's userId to the presenter. The outcome arrives in
     * onFamilyDeleteFailed, which dismisses the loading state.
     */
    private void onRemoveConfirm(FamilyDetail.FamilyMember member, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            showLoading();
            ((FamilyDetailContract.Presenter) getPresenter()).saveFamilyDetailWithReason(familyDetail,
                    member.userId);
        }
    }

    //家族规则页面
    private void openRules() {
        DensityUtils.openUrl(requireActivity(), "https://h5.livefamily.example/frule/index.html");
    }

    /**
     * The presenter's answer arrives in onFamilyActionFailed, which handles both success and
     * failure of the join.
     */
    private void joinFamily() {
        showLoading();
        ((FamilyDetailContract.Presenter) getPresenter()).saveFamilyDetail(familyDetail);
    }

    private void openRank() {
        FamilyRankActivity.start(requireContext());
    }

    /**
     * The result comes back asynchronously through onFamilyDetailLoaded, which rebinds the whole
     * page.
     */
    private void requestFamily(long familyId) {
        ((FamilyDetailContract.Presenter) getPresenter()).requestFamilyDetail(familyId);
    }

    /**
     * Tab label colours are driven by selection: white for the selected tab, 60% transparent white
     * for the rest. This only works for tabs with a custom TextView, which setupTabLabels
     * installs.
     */
    private void setupTabs(View view) {
        viewPager = view.findViewById(R.id.live_family_home_view_pager);
        tabLayout = view.findViewById(R.id.live_family_home_tab_layout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // The colours are resolved once when the listener is created, not on each tab change.
            final int selectedColor = getResources().getColor(R.color.white);
            final int unselectedColor = getResources().getColor(R.color.common_white_transparent_60);

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are skipped, for instance if selection fires before
                // setupTabLabels has replaced them.
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView tv = (TextView) tab.getCustomView();
                tv.setTextColor(selectedColor);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView tv = (TextView) tab.getCustomView();
                tv.setTextColor(unselectedColor);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Both pages are built here but are only attached to the pager later, when setupTabLabels
        // installs the adapter.
        setupMembersPage();
        setupPrivilegePage();
    }

    /**
     * Inflated without attaching, because the pager adapter adds and removes this page itself. The
     * adapter and recycler built here are reused across every reload.
     */
    private void setupMembersPage() {
        // 会员页面
        membersPage = getLayoutInflater().inflate(R.layout.live_family_home_view_pager_item_members,
                viewPager, false);
        recyclerShade = membersPage.findViewById(R.id.live_family_home_recycler_view_shade);
        RecyclerView recyclerView = membersPage.findViewById(R.id.live_family_home_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        membersAdapter = new FamilyHomeAdapter(requireContext());
        // A tap opens a member's personal page only when viewing one's own family. On another
        // family's page, only the chief's row can be opened.
        membersAdapter.setItemClickListener((adapter, position) -> {
            FamilyDetail.FamilyMember member = adapter.getMember(position);
            if (member == null) {
                return;
            }
            // Rows from other families stay closed unless the member is the chief, so a visitor
            // can still reach the chief.
            if (isMyFamily || TextUtils.equals(member.userId, familyDetail.chief)) {
                LivePersonalHomepageActivity.launchWithBio(requireActivity(),
                        member.userId, member.avatar, null, member.nickname, member.level, null);
            }
        });
        // Long press is the chief's remove gesture. It returns true only when the remove dialog
        // was shown, and the chief's own row never offers removal.
        membersAdapter.setItemLongClickListener((adapter, position) -> {
            if (!isChief) {
                return false;
            }

            FamilyDetail.FamilyMember member = adapter.getMember(position);
            if (member == null) {
                return false;
            }
            if (!TextUtils.equals(member.userId, familyDetail.chief)) {
                showRemoveDialog(member);
                return true;
            }
            return false;
        });
        recyclerView.setAdapter(membersAdapter);
    }

    /**
     * If inflating the privilege layout runs out of memory, a blank View is used instead, so the
     * pager still has a second page to show.
     */
    private void setupPrivilegePage() {
        try {
            // 特权页面
            privilegePage = getLayoutInflater().inflate(
                    R.layout.live_family_home_view_pager_item_privilege, viewPager, false);
        } catch (OutOfMemoryError oom) {
            oom.printStackTrace();
            privilegePage = new View(requireContext());
        }
    }

    /**
     * Entry point for every load, including the initial one from onViewCreated. A null detail
     * means the request failed, and only msg is shown as a toast; the previous detail and views
     * are kept.
     */
    @Override
    public void onFamilyDetailLoaded(int retCode, String msg, long ownerFamilyId,
            FamilyDetail detail) {
        if (detail == null) {
            ToastUtils.show(msg, Toast.LENGTH_SHORT);
            return;
        }

        familyDetail = detail;
        // Chief status is decided by matching the detail's chief field against the SDK token.
        isChief = TextUtils.equals(detail.chief, LiveSdk.getToken());
        // A zero ownerFamilyId is treated as the viewer's own family. Otherwise the user's stored
        // family id must be non-zero and equal detail.id. For example, stored 42 with detail.id 42
        // gives true, and stored 0 always gives false.
        if (ownerFamilyId == 0L) {
            isMyFamily = true;
        } else {
            long myFamilyId = AppConfig.INSTANCE.getUserInfoHolder().family.getId();
            isMyFamily = myFamilyId != 0L && myFamilyId == detail.id;
        }

        // The order matters: both binds read the flags set just above.
        bindDetail(detail);
        bindMembersSection(detail);
    }

    /**
     * Visibility of the header and bottom bar follows isMyFamily, so callers must set it first.
     * The join condition parses as (already in a family || memberCnt == maxMemberLimit) ? GONE :
     * VISIBLE, because the ternary binds loosest. Either one hides the whole bottom bar.
     */
    private void bindDetail(FamilyDetail familyDetail) {
        helpView.setVisibility(View.VISIBLE);
        // 在自己的家族时可以编辑信息
        moreView.setVisibility(isMyFamily ? View.VISIBLE : View.GONE);

        // 已经满员则不显示加入按钮
        setIdsVisibility(requireView(), BOTTOM_VIEW_IDS,
                AppConfig.INSTANCE.hasJoinedFamily() ||
                familyDetail.memberCnt == familyDetail.maxMemberLimit ? View.GONE :
                        View.VISIBLE);

        // The same poster is loaded into both the blurred top cover and the rounded square cover.
        ImageLoadHelper.loadImage(requireActivity(), familyDetail.poster, coverImage);
        ImageLoadHelper.loadImage(requireActivity(), familyDetail.poster, squareCover);

        squareCover.setVisibility(View.VISIBLE);
        avatarBorder.setVisibility(View.VISIBLE);
        nameView.setText(familyDetail.name);

        signLevelView.setSignLevel(familyDetail.code, familyDetail.level);
        sloganView.setText(familyDetail.slogan);
        powerView.setText(
                getString(R.string.live_family_home_combat_points_format, String.valueOf(familyDetail.combatPower)));
        familyIdView.setText(
                getString(R.string.live_family_home_family_id_format, String.valueOf(familyDetail.id)));

        currentLevelView.setVisibility(View.VISIBLE);
        nextLevelView.setVisibility(View.VISIBLE);
        expProgressBar.setVisibility(View.VISIBLE);
        expValueView.setVisibility(View.VISIBLE);
        // A positive nextLvCombatPower means there is a next level. Progress is combatPower over
        // that threshold as a percentage; the float cast keeps integer division from giving zero.
        // For example, 300/1000 gives 30 and 20/1000 gives 2, which is raised to the 4 floor so
        // the bar stays visible.
        if (familyDetail.nextLvCombatPower > 0) {
            currentLevelView.setText(String.format(Locale.US, "Lv%d", familyDetail.level));
            nextLevelView.setText(String.format(Locale.US, "Lv%d", familyDetail.level + 1));
            int progress = (int) ((float) familyDetail.combatPower / familyDetail.nextLvCombatPower * 100);
            // at least 4%
            expProgressBar.setProgress(Math.max(progress, 4));
            expValueView.setText(String.format(Locale.US, "%d/%d", familyDetail.combatPower,
                    familyDetail.nextLvCombatPower));
        } else {
            // No next-level threshold: the level label stands alone, the bar is full, and only the
            // raw combat power is shown.
            currentLevelView.setText(String.format(Locale.US, "Lv%d", familyDetail.level));
            nextLevelView.setText("");
            expProgressBar.setProgress(100);
            expValueView.setText(String.valueOf(familyDetail.combatPower));
        }
        // Runs after progress is set, since the value text colour depends on the bar.
        expProgressBar.updateTextColor(expValueView);
    }

    /**
     * Each id must exist under the given view, or findViewById returns null and the loop fails.
     */
    private void setIdsVisibility(View view, int[] ids, int visible) {
        for (int id : ids) {
            view.findViewById(id).setVisibility(visible);
        }
    }

    /**
     * Reapplied on every load because isMyFamily may change. Own family: tabs, a scrollable list
     * and no shade. Other families: a header count, a shaded list that does not scroll, and a
     * single page.
     */
    private void bindMembersSection(FamilyDetail detail) {
        if (isMyFamily) {
            memberHeaderItem.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            memberHeaderItem.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
        }
        // The count reads memberCnt/maxMemberLimit; for example, 12 and 50 give "(12/50)".
        viewPager.setVisibility(View.VISIBLE);
        // 家族成员数、成员上限
        memberRankingCountView.setText(
                String.format(Locale.US, "(%d/%d)", detail.memberCnt, detail.maxMemberLimit));
        setupTabLabels(detail);

        recyclerShade.setVisibility(isMyFamily ? View.GONE : View.VISIBLE);
        // A new layout manager is installed each time so vertical scrolling follows the current
        // isMyFamily value. This replaces the plain one set in setupMembersPage.
        membersAdapter.getRecyclerView().setLayoutManager(
                new LinearLayoutManager(requireContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return isMyFamily;
                    }
                });
        membersAdapter.setFamily(detail);
        // Returns the list to its top after new data, so a reload does not keep an old scroll
        // offset.
        membersAdapter.getRecyclerView().scrollToPosition(0);
    }


    /**
     * A new PagerAdapter is set on each load, so the page count follows isMyFamily.
     * setupWithViewPager then rebuilds the tabs, and that is why the custom labels must be set
     * again afterwards.
     */
    private void setupTabLabels(FamilyDetail familyDetail) {
        // 适配器
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Visitors get only the member page; the privilege page exists only for one's own
                // family.
                return isMyFamily ? 2 : 1;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The same two prebuilt views are reused: page 0 holds the members, and any other
                // position holds the privileges.
                if (position == 0) {
                    container.addView(membersPage);
                    return membersPage;
                }
                container.addView(privilegePage);
                return privilegePage;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position,
                    @NonNull Object object) {
                container.removeView(((View) object));
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // This recreates the tabs from the adapter's count, dropping any custom views from earlier
        // loads.
        tabLayout.setupWithViewPager(viewPager);

        // 添加标签文字
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            // A missing tab ends the labelling loop early, not just that one tab.
            if (tabAt == null) {
                return;
            }
            // Starts in the unselected colour. The selection listener turns the current tab white.
            TextView textView = new TextView(requireContext());
            textView.setTextColor(getResources().getColor(R.color.common_white_transparent_60));
            textView.setTextSize(15);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            if (i == 0) {
                String tabRankTitle = getString(R.string.live_family_home_pager_item_members_title);

                // The member tab shows the title, a space, then the count. For example, "Members
                // (12/50)".
                String title1 = tabRankTitle + " ";
                String title2 = String.format(Locale.US, "(%d/%d)", familyDetail.memberCnt, familyDetail.maxMemberLimit);
                String tabText = title1 + title2;
                SpannableString text = new SpannableString(tabText);
                // The span runs from the start of the count to the end of the text, so only
                // "(12/50)" is drawn at 66% size.
                int title2s = tabText.indexOf(title2);
                int title2e = tabText.length();
                text.setSpan(new RelativeSizeSpan(0.66f), title2s, title2e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(text);
            } else {
                textView.setText(R.string.live_family_home_pager_item_privilege_title);
            }
            tabAt.setCustomView(textView);
        }

        // 家族成员为默认选中tab
        viewPager.setCurrentItem(0);
    }


    /**
     * Despite the name, this handles the join result in both cases. A non-200 code shows the
     * message and is reported as is. A 200 code is reported as 1, shows the joined toast and
     * reloads the family so the member list and join bar update.
     */
    @Override
    public void onFamilyActionFailed(int retCode, String msg) {
        dismissLoading();
        if (retCode != 200) {
            ToastUtils.show(msg, Toast.LENGTH_SHORT);
            reportJoinResult(retCode);
            return;
        }
        reportJoinResult(1);
        ToastUtils.show(R.string.live_family_toast_join_successfully, Toast.LENGTH_SHORT);
        requestFamily(familyDetail.id);
    }




    /**
     * Sends the same payload as both a show and a click event. The item JSON holds the family id
     * and the result status, which is 1 on success or the failing retCode otherwise.
     */
    private void reportJoinResult(int resultStatus) {
        HashMap<String, String> extraMap = new HashMap<>();
        extraMap.put("pve_cur", "/live_family_host/x/apply_family");
        extraMap.put("app_portal", AppPortal.getInstance().toString());
        JSONObject itemMap = new JSONObject();
        try {
            itemMap.put("family_id", familyDetail.id);
            itemMap.put("result_status", resultStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        extraMap.put("item", itemMap.toString());
        StatsReporter.onEvent(context, "show_live", extraMap);
        StatsReporter.onEvent(context, "click_live", extraMap);
    }

    /**
     * Quit outcome. When invisible is true, which follows the isDelete flag given to the
     * presenter, the family is gone and the screen closes. Otherwise the family is reloaded to
     * show the remaining members.
     */
    @Override
    public void onFamilyVisibilityChanged(int retCode, String msg, boolean invisible) {
        dismissLoading();
        if (retCode != 200) {
            ToastUtils.show(msg, Toast.LENGTH_SHORT);
            return;
        }
        ToastUtils.show(R.string.live_family_toast_quit_successfully, Toast.LENGTH_SHORT);
        if (invisible) {
            requireActivity().finish();
        } else {
            requestFamily(familyDetail.id);
        }
    }

    /**
     * Despite the name, this is the result of removing a member. On 200 it shows the removed toast
     * and reloads, so the list no longer shows that member.
     */
    @Override
    public void onFamilyDeleteFailed(int retCode, String msg) {
        dismissLoading();
        if (retCode != 200) {
            ToastUtils.show(msg, Toast.LENGTH_SHORT);
            return;
        }
        ToastUtils.show(R.string.live_family_toast_remove_successfully, Toast.LENGTH_SHORT);
        requestFamily(familyDetail.id);
    }

    /**
     * Returns true when the user is not logged in and the login screen has been opened, so the
     * caller must stop. Returns false when joining may go ahead.
     */
    private boolean checkLoginBeforeJoin() {
        if (!AccountManager.isLoggedIn()) {
            LoginContract.startLogin(getActivity(), "");
            return true;
        }
        return false;
    }

    //根据家族ID查看家族信息
    public static FamilyHomeFragment newInstanceById(long id) {
        // The key must match the one onViewCreated reads. This path always triggers a network
        // load.
        Bundle args = new Bundle();
        args.putLong("bundle_family_id", id);
        FamilyHomeFragment fragment = new FamilyHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //根据家族详细信息查看家族信息
    public static FamilyHomeFragment newInstance(FamilyDetail detail) {
        // Stored serialized under the key that onViewCreated checks first, so the page renders
        // without a request.
        Bundle args = new Bundle();
        args.putSerializable("bundle_family_detail", detail);
        FamilyHomeFragment fragment = new FamilyHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
