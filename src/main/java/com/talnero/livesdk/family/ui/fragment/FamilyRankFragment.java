/*
 * Shows a ranked list of families and lets the user open a family, apply to join one, create one
 * or read the rules. `onViewCreated` wires the buttons and adapter, then asks the presenter for
 * the ranking, which comes back through `onRankLoaded` and fills the adapter. A join tap shows a
 * loading state and sends the family to the presenter's `showFamilyDetail`. The answer arrives in
 * `onFamilyLoaded`, which hides loading, reports stats, shows a toast and reloads the ranking on
 * success. Creating a family needs login and level 20 or more. A successful create result finishes
 * this screen and opens the family home.
 */
package com.talnero.livesdk.family.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.FamilyRankContract;
import com.lenovo.anyshare.FamilyRankPresenter;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.NavigationCallback;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.star.live.R;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.family.ui.activity.FamilyCreateOrModifyActivity;
import com.talnero.livesdk.family.ui.activity.FamilyHomeActivity;
import com.talnero.livesdk.family.ui.adapter.FamilyRankAdapter;
import com.talnero.livesdk.remote.data.FamilyRank;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  家族排行
 *
 */
@SuppressLint("ModuleApiLint")
public class FamilyRankFragment extends BaseFragment implements FamilyRankContract.View {

    /**
     * The three views of the bottom create area, always shown or hidden together from the
     * `isFamilyCreateHidden` config flag.
     */
    private static final int[] bottomViewIds = {
            R.id.live_family_rank_bottom_bg,
            R.id.live_family_rank_bottom_line,
            R.id.live_family_rank_bottom_create,
    };


    /**
     * Built in `initViews`; `onRankLoaded` writes into it, so the ranking must only be requested
     * after `initViews` has run.
     */
    private FamilyRankAdapter adapter;

    @Nullable
    @Override
    public BasePresenter onPresenterCreate() {
        // Each call builds a new `FamilyRankPresenter` bound to this fragment as its view.
        return createPresenter();
    }

    @Nullable
    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }

    public FamilyRankContract.Presenter createPresenter() {
        return new FamilyRankPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_family_rank_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Runs after `initViews` so the adapter exists when the presenter answers in
        // `onRankLoaded`.
        loadRankList();
    }

    private void initViews(final @NonNull View contentView) {
        // 返回按钮
        View backBtn = contentView.findViewById(R.id.live_family_rank_back);
        backBtn.setOnClickListener(new ClickListenerWrapper(this::finishActivity));
        //创建家族 按钮
        contentView.findViewById(R.id.live_family_rank_bottom_create)
                .setOnClickListener(new ClickListenerWrapper(this::onCreateClick));
        //帮助 按钮
        contentView.findViewById(R.id.live_family_rank_help).setOnClickListener(new ClickListenerWrapper(this::onHelpClick));


        RecyclerView recyclerView = contentView.findViewById(R.id.live_family_rank_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new FamilyRankAdapter(requireContext());
        // A row tap opens that family's home, while a tap on a child view inside the row is
        // treated as a join request.
        adapter.setItemClickListener(this::onRankItemClick);
        adapter.setItemChildClickListener(this::onRankItemJoin);
        recyclerView.setAdapter(adapter);

        // 直接从配置里面读是否显示
        setIdsVisibility(contentView, bottomViewIds, AppConfig.INSTANCE.isFamilyCreateHidden() ? View.GONE : View.VISIBLE);

    }

    private void finishActivity(View view) {
        requireActivity().finish();
    }


    private void onCreateClick(View view) {
        // `checkLoggedIn` returns true when it had to launch login, so the create flow stops here
        // until the user is signed in.
        if (checkLoggedIn()) return;
        openCreateFamily();
    }

    private void onHelpClick(View view) {
        openRulePage();
    }

    private void onRankItemClick(FamilyRankAdapter adapter, int position) {
        // The adapter may give null for a position it cannot resolve, and such taps are ignored.
        FamilyRank.Family family = adapter.getFamily(position);
        if (family == null) {
            return;
        }
        openFamilyHome(family);
    }

    private void onRankItemJoin(FamilyRankAdapter adapter, View view, int position) {
        // Same order as the create button: login first, then a null check on the row, then the
        // presenter request.
        if (checkLoggedIn()) return;
        FamilyRank.Family family = adapter.getFamily(position);
        if (family == null) {
            return;
        }
        applyToFamily(family);
    }

    /**
     * Every id must exist in `contentView`, because the result of `findViewById` is used without a
     * null check.
     */
    private void setIdsVisibility(@NonNull View contentView, int[] bottomViewIds, int visibility) {
        for (int id : bottomViewIds) {
            contentView.findViewById(id).setVisibility(visibility);
        }
    }

    private void openCreateFamily() {
        // A user at level 19 gets a toast built with "20", while level 20 or higher opens the
        // create screen.
        int requiredLv = 20;
        if (AppConfig.INSTANCE.getUserInfoHolder().levelDetail.getLevel() < requiredLv) {
            String tips = getString(R.string.live_family_toast_level_limit_format, String.valueOf(requiredLv));
            ToastUtils.show(tips, Toast.LENGTH_SHORT);
        } else {
            // The request code 1000 passed here must match the one checked in `onResult` below.
            FamilyCreateOrModifyActivity.startForResult(requireContext(), 1000, new NavigationCallback() {
                @Override
                public void onResult(int requestCode, int resultCode, @Nullable Intent data) {
                    // Only on RESULT_OK does this screen close and the new family's home open.
                    if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
                        requireActivity().finish();
                        FamilyHomeActivity.start(requireActivity());
                    }
                }
            });
        }
    }

    private void openRulePage() {
        // Opens the rules page through `DensityUtils` using the host activity.
        DensityUtils.openUrl(requireActivity(),"https://h5.family-live.example/frule/index.html");
    }

    private void openFamilyHome(FamilyRank.Family team) {
        FamilyHomeActivity.startWithFamilyId(requireContext(), team.id);
    }

    private void applyToFamily(FamilyRank.Family family) {
        // Paired with `hideLoading` in `onFamilyLoaded`, which receives the presenter's answer.
        showLoading();
        ((FamilyRankContract.Presenter) getPresenter()).showFamilyDetail(family);
    }

    /**
     * The result is delivered asynchronously to `onRankLoaded`, both on first load and after a
     * successful join.
     */
    private void loadRankList() {
        ((FamilyRankContract.Presenter) getPresenter()).loadFamilyRank();
    }

    @Override
    public void onRankLoaded(int code, String message, FamilyRank familyRank) {
        // A null ranking means the load failed, so only the message is shown and the current list
        // stays as it is.
        if (familyRank == null) {
            ToastUtils.show(message, Toast.LENGTH_SHORT);
            return;
        }
        adapter.setFamilies(familyRank.familyList);
        // Reapplies the config check after each successful load, using `requireView`, so the view
        // must still exist when the result arrives.
        setIdsVisibility(requireView(), bottomViewIds, AppConfig.INSTANCE.isFamilyCreateHidden() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFamilyLoaded(int code, String message, FamilyRank.Family family) {
        hideLoading();
        // Code 200 is success. A failure reports the server's code as the status, while success
        // reports 1 rather than 200, so a code of 403 is tracked as 403 and a 200 is tracked as 1.
        if (code != 200) {
            trackApplyResult(code, family.id);
            ToastUtils.show(message, Toast.LENGTH_SHORT);
        } else {
            trackApplyResult(1, family.id);
            ToastUtils.show(R.string.live_family_toast_join_successfully, Toast.LENGTH_SHORT);
            // Reloads the ranking so the list reflects the join.
            loadRankList();
        }
    }

    /**
     * Returns false when already logged in. Otherwise it starts the login flow with an empty
     * argument and returns true, so callers treat true as "stop".
     */
    private boolean checkLoggedIn() {
        if (AccountManager.isLoggedIn()) {
            return false;
        } else {
            LoginContract.startLogin(getActivity(), "");
            return true;
        }
    }

    /**
     * Builds one map with the page path, the app portal and an `item` JSON string holding
     * `family_id` and `result_status`. The same map is sent under two event names. If `put`
     * throws, the exception is only printed and `item` holds whatever was added before the
     * failure.
     */
    private void trackApplyResult(int code, long id) {
        HashMap<String, String> info = new HashMap<>();
        info.put("pve_cur", "/live_family_list/x/apply_family");
        info.put("app_portal", AppPortal.getInstance().toString());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("family_id", id);
            jsonObject.put("result_status", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        info.put("item", jsonObject.toString());
        StatsReporter.onEvent(this.context, "show_live", info);
        StatsReporter.onEvent(this.context, "click_live", info);
    }

    /**
     * Arguments are empty; the fragment loads everything itself after its view is created.
     */
    public static FamilyRankFragment newInstance() {
        Bundle args = new Bundle();
        FamilyRankFragment fragment = new FamilyRankFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
