/*
 * Shows a paged list of follow entries for one user, in the following or follower mode given by
 * the fragment arguments. newInstance packs the mode and user id into the arguments, and
 * onViewCreated reads them back, builds the list and asks the presenter for the first page.
 * Reaching the end of the list asks for the next page, keyed by the adapter's last user id. The
 * presenter answers through the FollowView callbacks, which fill the adapter and tell the refresh
 * layout whether more data remains. Two login listeners are registered in onCreate and removed in
 * onDestroy; a login success on either reloads the list from scratch, and tapping an item's follow
 * control requires login.
 */
package com.talnero.livesdk.personalpage.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.FollowContract;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.FollowPresenterImpl;
import com.lenovo.anyshare.LoadMoreFooter;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.LoginListener;
import com.lenovo.anyshare.LoginResultListener;
import com.lenovo.anyshare.Presenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.star.live.R;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.livesdk.base.BaseTitleFragment;
import com.talnero.livesdk.personalpage.data.Follow;
import com.talnero.livesdk.personalpage.ui.activity.LiveFollowListActivity;
import com.talnero.livesdk.personalpage.ui.adapter.LiveFollowListAdapter;
import com.talnero.livesdk.personalpage.ui.enums.FollowType;

import java.util.Collections;
import java.util.List;

public class LiveFollowListFragment extends BaseTitleFragment implements FollowContract.FollowView {

    /**
     * Host activity, set from context in onViewCreated; back navigation, the footer, the adapter
     * and the login launch all use it.
     */
    private LiveFollowListActivity activity;

    /**
     * Null until initViews runs; refreshData checks it, so a login callback that arrives before
     * the view exists does nothing.
     */
    private SmartRefreshLayout refreshLayout;
    private LiveFollowListAdapter adapter;

    /**
     * Mode and profile owner read from the arguments; both are passed to every list request sent
     * to the presenter.
     */
    private FollowType followType;
    private String userId;

    /**
     * Each call here and in providePresenter builds a new FollowPresenterImpl instead of returning
     * a shared one.
     */
    @Override
    public BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.live_follow_list_fragment;
    }

    @Override
    public boolean isFitsSystem() {
        return true;
    }

    @Override
    public void onBackClicked() {
        activity.finish();
    }

    public FollowContract.FollowPresenter createPresenter() {
        return new FollowPresenterImpl(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AccountManager.addLoginListener(loginListener);
        AccountManager.addLoginResultListener(loginCallback);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Without arguments nothing is set up: no views, no adapter and no first load.
        if (getArguments() == null) {
            return;
        }

        // The host must be a LiveFollowListActivity; any other context throws ClassCastException
        // here.
        activity = (LiveFollowListActivity) context;

        // A missing type falls back to FOLLOWING (0), and an unknown stored int also maps to
        // FOLLOWING through valueOf.
        followType = FollowType.valueOf(getArguments().getInt("bundle_follow_type", FollowType.FOLLOWING.value));
        userId = getArguments().getString("bundle_user_id");

        initViews(rootView);
        refreshData();
    }

    /**
     * Restarts the list by emptying the adapter and then requesting the first page; the
     * refreshLayout check also guarantees the adapter exists, since initViews creates both.
     */
    private void refreshData() {
        if (refreshLayout != null) {
            adapter.setFollows(Collections.emptyList()); // clear list before refreshing

            FollowContract.FollowPresenter presenter = (FollowContract.FollowPresenter) getPresenter();
            presenter.loadFollowsByType(followType, userId);
        }
    }

    protected void initViews(View rootView) {
        setTitleRes(followType == FollowType.FOLLOWING ? R.string.live_follow_following_title
                : R.string.live_follow_followers_title);

        refreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
        // Pull-to-refresh is off, so new pages come only from load-more, which starts on its own
        // when the list end is reached.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(false);
        // The footer height is 20 dp converted to pixels for the activity's screen density.
        refreshLayout.setRefreshFooter(new LoadMoreFooter(activity), -1, DensityUtils.dpToPx(activity, 20f));
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this::onLoadMore);

        // The adapter routes every item's follow control click to onFollowClick.
        adapter = new LiveFollowListAdapter(activity, this::onFollowClick);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Asks for the page after the adapter's last user id, so paging depends on the last loaded
     * entry rather than on a count or offset.
     */
    private void onLoadMore(RefreshLayout refreshEvent) {
        FollowContract.FollowPresenter presenter = (FollowContract.FollowPresenter) getPresenter();
        presenter.searchFollows(followType, userId, adapter.getLastUserId());
    }

    /**
     * When logged out, login starts with the page name plus "/x/x" and nothing else happens; a
     * later login success reloads the whole list through the listeners below.
     */
    private void onFollowClick(View view) {
        if (!AccountManager.isLoggedIn()) {
            LoginContract.startLogin(activity, activity.getPageName() + "/x/x");

            return;
        }

        // The Follow object sits under a keyed tag and the adapter position under the plain tag; a
        // missing plain tag throws when it is unboxed to int.
        Follow follow = (Follow) view.getTag(R.id.live_follow_list_item_follow);
        int position = (int) view.getTag();

        // Relations 1 and 3 take the accept path, and 2 and every other value take the reject
        // path; each updates the row with success=true before calling the presenter. For example,
        // relation 3 at position 4 calls acceptRelation(4, id, 3, true) and then
        // loadMoreFollows(4, id, 3).
        if (follow.relation == 1) {
            adapter.acceptRelation(position, follow.userId, follow.relation, true);
            FollowContract.FollowPresenter presenter = (FollowContract.FollowPresenter) getPresenter();
            presenter.loadMoreFollows(position, follow.userId, follow.relation);
        } else if (follow.relation == 2) {
            adapter.rejectRelation(position, follow.userId, follow.relation, true);
            FollowContract.FollowPresenter presenter = (FollowContract.FollowPresenter) getPresenter();
            presenter.loadFollowList(position, follow.userId, follow.relation);
        } else if (follow.relation == 3) {
            adapter.acceptRelation(position, follow.userId, follow.relation, true);
            FollowContract.FollowPresenter presenter = (FollowContract.FollowPresenter) getPresenter();
            presenter.loadMoreFollows(position, follow.userId, follow.relation);
        } else {
            adapter.rejectRelation(position, follow.userId, follow.relation, true);
            FollowContract.FollowPresenter presenter = (FollowContract.FollowPresenter) getPresenter();
            presenter.loadFollowList(position, follow.userId, follow.relation);
        }
    }

    /**
     * A null list marks a failed load: the footer stops in its failure state and the current rows
     * stay. Otherwise the list replaces the adapter contents, and when isLoadMore is false no
     * further pages are requested.
     */
    @Override
    public void showFollowList(List<Follow> followList, int count, boolean isLoadMore, String content) {
        if (followList == null) {
            refreshLayout.finishLoadMore(false);

            return;
        }

        adapter.setFollows(followList);
        if (!isLoadMore) {
            refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * Adds a page after the current rows. With isLoadMore true the footer stops and paging stays
     * open; with false the list is marked complete, so auto load-more stops.
     */
    @Override
    public void appendFollowList(List<Follow> followList, int count, boolean isLoadMore, String content) {
        if (followList == null) {
            refreshLayout.finishLoadMore(false);

            return;
        }

        adapter.appendFollows(followList);
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Both result callbacks report the outcome through acceptRelation, whichever path started the
     * request, so a failure reaches the adapter with success=false after the row was already
     * updated with true.
     */
    @Override
    public void onFollowListLoaded(int position, String userId, int followStatus, boolean success, String content) {
        adapter.acceptRelation(position, userId, followStatus, success);
    }

    @Override
    public void onMoreFollowsLoaded(int position, String userId, int followStatus, boolean success, String content) {
        adapter.acceptRelation(position, userId, followStatus, success);
    }

    /**
     * Removes both listeners added in onCreate so login events stop reaching a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        AccountManager.removeLoginListener(loginListener);
        AccountManager.removeLoginResultListener(loginCallback);

        super.onDestroy();
    }

    /**
     * The argument keys must match the ones onViewCreated reads.
     */
    public static LiveFollowListFragment newInstance(FollowType followType, String userId) {
        LiveFollowListFragment fragment = new LiveFollowListFragment();

        Bundle args = new Bundle();
        args.putInt("bundle_follow_type", followType.value);
        args.putString("bundle_user_id", userId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A login success reloads the list from the first page; cancel, failure and onLogined are
     * ignored.
     */
    private final LoginListener loginListener = new LoginListener() {
        @Override
        public void onLoginSuccess(LoginConfig loginConfig) {
            refreshData();
        }

        @Override
        public void onLoginCancel(LoginConfig loginConfig) {

        }

        @Override
        public void onLoginFailed(LoginConfig loginConfig) {

        }

        @Override
        public void onLogined(LoginConfig loginConfig) {

        }
    };

    /**
     * Second login channel with the same reload on success; if both channels fire for one login,
     * refreshData runs twice, and each run clears the list and requests it again.
     */
    private final LoginResultListener loginCallback = new LoginResultListener() {
        @Override
        public void onLoginSuccess() {
            LiveFollowListFragment.this.refreshData();
        }

        @Override
        public void onLoginCancel() {

        }
    };
}
