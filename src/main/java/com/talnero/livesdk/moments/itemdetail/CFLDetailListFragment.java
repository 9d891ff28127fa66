/*
 * Shows a pull-to-refresh, load-more list of interaction items for one message type, backed by an
 * InteractPresenter. onViewCreated hands the "key" argument to the presenter as the channel id.
 * initViews then wires the list, the dividers, the refresh header and footer and the child-click
 * handlers, and starts an automatic refresh. Refresh and load-more both go through requestData to
 * the presenter's setLoading. The presenter answers through showLoadResult, showMoreResult and
 * showPosition, which redraw from the presenter's interact list. The click handlers index that
 * same list by adapter position, so the adapter and the presenter must stay in step.
 */
package com.talnero.livesdk.moments.itemdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.ItemClickBinder;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.InteractListContract;
import com.lenovo.anyshare.InteractPresenter;
import com.lenovo.anyshare.LoadMoreFooter;
import com.lenovo.anyshare.LoadingHeader;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.star.live.R;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.moments.MomentsDetailActivity;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.utils.HorExchangeDecoration;

@SuppressLint("ModuleApiLint")
public class CFLDetailListFragment extends BaseFragment implements InteractListContract.View {
    /**
     * Holds the presenter's list by reference from showLoadResult. showMoreResult only notifies
     * and does not set items again, so new pages show up only through that same list object.
     */
    private final ChannelListAdapter adapter = new ChannelListAdapter();
    private final ItemClickBinder.OnItemClickListener headClickListener = this::openProfile;
    private final ItemClickBinder.OnItemClickListener followClickListener = this::followUser;
    private final ItemClickBinder.OnItemClickListener likeClickListener = this::openFeed;
    private View emptyView;
    private TextView emptyText;
    private SmartRefreshLayout refreshLayout;

    @Override
    public BasePresenter onPresenterCreate() {
        return newPresenter();
    }

    @Override
    public Presenter providePresenter() {
        return newPresenter();
    }

    public CFLDetailListFragment() {
    }

    /**
     * The type is stored under "key", and onViewCreated reads it back into the presenter.
     */
    public static CFLDetailListFragment newInstance(String messageType) {
        CFLDetailListFragment fragment = new CFLDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", messageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each call builds a fresh InteractPresenter. Both onPresenterCreate and providePresenter
     * return the result of this method.
     */
    public InteractListContract.Presenter newPresenter() {
        return new InteractPresenter();
    }

    private void openProfile(RecyclerView recyclerView, int position, View view) {
        // Opens the profile of the user at the tapped position in the presenter's list.
        LivePersonalHomepageActivity.launch(getContext(), ((InteractListContract.Presenter) getPresenter()).getInteracts().get(position).getUser().getUserId());
    }

    private void followUser(RecyclerView recyclerView, int position, View view) {
        // Only for users not yet followed: the tap removes that item through the presenter. A tap
        // on a followed user's button does nothing here.
        if (!((InteractListContract.Presenter) getPresenter()).getInteracts().get(position).getUser().getFollowed()) {
            ((InteractListContract.Presenter) getPresenter()).removeInteract(position);
        }
    }

    private void openFeed(RecyclerView recyclerView, int position, View view) {
        // A deleted post shows a long toast instead of opening the detail screen.
        if (((InteractListContract.Presenter) getPresenter()).getInteracts().get(position).getFeedDeleted()) {
            ToastUtils.show(getString(R.string.live_message_item_post_delete), Toast.LENGTH_LONG);
        } else {
            MomentsDetailActivity.startDetail(requireActivity(), ((InteractListContract.Presenter) getPresenter()).getInteracts().get(position).getFeedId().longValue());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the presenter's channel id is left as it was.
        if (getArguments() != null) {
            ((InteractListContract.Presenter) getPresenter()).setChannelId(getArguments().getString("key"));
        }
        initViews(view);
    }

    private void initViews(View view) {
        Context context = getContext();
        // With no context, every step below is skipped, including the automatic first load.
        if (context == null) {
            return;
        }
        emptyView = view.findViewById(R.id.empty_view);
        emptyText = view.findViewById(R.id.empty_text);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Dividers are inset 70dp from the left edge and drawn in color_e9e9e9.
        HorExchangeDecoration detailItemDecoration = new HorExchangeDecoration().setLeftOffset((float) DensityUtils.dpToPx(70.0F)).setSpacing(1.0F).setColor(ContextCompat.getColor(context, R.color.color_e9e9e9));
        list.addItemDecoration(detailItemDecoration);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // The footer is 20dp high and the header below is 40dp high; -1 makes each one match the
        // parent width.
        refreshLayout.setRefreshFooter(new LoadMoreFooter(context), -1, DensityUtils.dpToPx(20.0F));
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this::onLoadMore);
        refreshLayout.setRefreshHeader(new LoadingHeader(context), -1, DensityUtils.dpToPx(40.0F));
        refreshLayout.setOnRefreshListener((OnRefreshListener) this::onRefresh);
        // autoRefresh fires onRefresh, which calls requestData(true), so the first load takes the
        // same path as a pull-down.
        refreshLayout.autoRefresh();
        // The avatar ids from all three row layouts open the profile. follow_btn goes to
        // followUser. The tips and covers of like and comment rows open the post.
        ItemClickBinder.instance.bind(list).setOnChildClick(headClickListener, R.id.follow_head, R.id.like_head, R.id.comment_head)
                .setOnChildClick(R.id.follow_btn, followClickListener)
                .setOnChildClick(likeClickListener, R.id.like_tip, R.id.like_cover, R.id.comment_tip, R.id.comment_cover);
    }

    private void onLoadMore(RefreshLayout refreshEvent) {
        requestData(false);
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        requestData(true);
    }

    @Override
    public void showLoadResult(boolean hasItem, boolean hasMore) {
        // A non-empty list with hasItem rebinds the list, hides the empty view and scrolls to the
        // top. A non-empty list without hasItem changes nothing here. A null or empty list clears
        // the rows and shows the no-items text.
        if (((InteractListContract.Presenter) getPresenter()).getInteracts() != null
                && ((InteractListContract.Presenter) getPresenter()).getInteracts().size() > 0) {
            if (hasItem) {
                emptyView.setVisibility(View.GONE);
                adapter.setItems(((InteractListContract.Presenter) getPresenter()).getInteracts());
                adapter.notifyDataSetChanged();
                refreshLayout.scrollTo(0, 0);
                refreshLayout.setEnableLoadMore(true);
            }
        } else {
            adapter.setItems(((InteractListContract.Presenter) getPresenter()).getInteracts());
            adapter.notifyDataSetChanged();
            emptyText.setText(R.string.live_square_no_items);
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        }
        // This overrides the load-more flag set in either branch above. For example, an empty list
        // with hasMore true still leaves load-more on.
        refreshLayout.setEnableLoadMore(hasMore);
        // Ends the header animation started by a pull or by autoRefresh.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showMoreResult(boolean hasItem, boolean hasMore) {
        if (hasItem) {
            adapter.notifyDataSetChanged();
        }
        refreshLayout.setEnableLoadMore(hasMore);
        // Ends the footer animation and applies hasMore even when no new items came.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showPosition(int position) {
        // Redraws a single row after the presenter changes that item in place.
        adapter.notifyItemChanged(position);
    }

    /**
     * true means a refresh from the top and false means the next page.
     */
    private void requestData(boolean isRefresh) {
        ((InteractListContract.Presenter) getPresenter()).setLoading(isRefresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_cfl_layout;
    }
}
