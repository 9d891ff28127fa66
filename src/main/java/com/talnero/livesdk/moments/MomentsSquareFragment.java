/*
 * Shows one pull-to-refresh list of moment feeds whose data lives in a FeedListPresenter. Refresh
 * and load-more gestures are forwarded to the presenter, which answers through the
 * FeedListContract.View callbacks (showContent, hideLoading, setLoading, showError, showCount);
 * those callbacks update the adapter, the empty view and the refresh layout. Most row and child
 * clicks look the feed up by adapter position in the presenter's list, then open details, a
 * homepage or live room, an image gallery, chat, sharing or a delete option, and report stats
 * events along the way. Arguments read in onCreate configure the presenter and the stats path. A
 * change in the activity-scoped MomentsRefreshModel value, made by MomentsTabFragment, makes the
 * list refresh itself.
 */
package com.talnero.livesdk.moments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.BaseHostConfig;
import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.BaseShareHandler;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.FeedListContract;
import com.lenovo.anyshare.GalleryDialog;
import com.lenovo.anyshare.GalleryLoader;
import com.bumptech.glide.Glide;
import com.lenovo.anyshare.ItemClickBinder;
import com.lenovo.anyshare.ItemVisibilityTracker;
import com.lenovo.anyshare.OptionListDialog;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.LoadMoreFooter;
import com.lenovo.anyshare.LoadingHeader;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.NavigationCallback;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.ShareDialogHelper;
import com.lenovo.anyshare.ShareParams;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.FeedListPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.star.live.R;
import com.talnero.livesdk.LiveEntryActivity;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.moments.viewmodel.MomentsRefreshModel;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.remote.data.BaseUser;
import com.talnero.livesdk.remote.data.FeedListRsp;
import com.talnero.livesdk.utils.HorExchangeDecoration;

import im.chat.SessionItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ModuleApiLint")
public class MomentsSquareFragment extends BaseFragment implements FeedListContract.View {

    /**
     * Argument key for an int read in onCreate. A value of 1 makes every stats event use the
     * "/live_post_personal" path; any other value, or no value, uses the home-post path.
     */
    public static String PAGE_FROM_KEY = "page_from";

    /**
     * Argument key for a string that onCreate passes to the presenter's postComment.
     */
    public static String PEER_ID_KEY = "peer_id";

    /**
     * Argument key for the list type string, "follow" or "hot" when MomentsTabAdapter builds it,
     * which onCreate passes to the presenter's replyComment.
     */
    public static String LIST_TYPE_KEY = "list_type_key";

    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private TextView emptyText;

    /**
     * The gallery most recently built by showGalleryAt; the overlay's back button dismisses this
     * instance.
     */
    GalleryDialog<FeedListRsp.GroupUrl> galleryDialog;
    /**
     * Last value seen from the shared refresh model. Because it starts at -1, the first delivered
     * value other than -1 triggers a refresh.
     */
    private int selectedType = -1;

    /**
     * Lives as long as the fragment instance, not the view, so it survives view re-creation; its
     * rows come from the presenter's list via showContent.
     */
    private final MomentsListAdapter adapter = new MomentsListAdapter();

    // 1 means the list is shown on a personal page
    private int pageFrom;

    /**
     * Kept in a field so every view lifecycle observes the same instance and shares selectedType.
     */
    private final Observer<Integer> refreshObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            onSelectedTypeChanged(integer);
        }

        public void onSelectedTypeChanged(Integer integer) {
            // Only a changed value triggers refreshLayout.autoRefresh(). LiveData replays its latest value
            // to a newly attached observer, so a re-created view sees the old value and does not
            // refresh again.
            if (selectedType != integer) {
                selectedType = integer;
                refreshLayout.autoRefresh();
            }
        }
    };

    /**
     * With a null bundle no arguments are set, so onCreate skips the presenter setup and pageFrom
     * stays 0.
     */
    public static MomentsSquareFragment newInstance(Bundle bundle) {
        MomentsSquareFragment fragment = new MomentsSquareFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Each call builds a new FeedListPresenter; providePresenter and onPresenterCreate both
     * delegate here.
     */
    public FeedListContract.Presenter createPresenter() {
        return new FeedListPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The arguments are handed to the presenter before super.onCreate runs; a missing
        // PAGE_FROM_KEY gives 0.
        if (getArguments() != null) {
            ((FeedListContract.Presenter) getPresenter()).postComment(getArguments().getString(PEER_ID_KEY));
            ((FeedListContract.Presenter) getPresenter()).replyComment(getArguments().getString(LIST_TYPE_KEY));
            pageFrom = getArguments().getInt(PAGE_FROM_KEY, 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The observer calls refreshLayout.autoRefresh, and refreshLayout is assigned in
        // initViews, so this call stays after it.
        observeRefresh();
    }

    private void initViews(View root) {
        if (getContext() == null) {
            return;
        }
        // True for user role 1 or 3, or when the current filter equals the signed-in user id. An
        // empty filter skips the id comparison.
        boolean isMyHome;
        if (!TextUtils.isEmpty(((FeedListContract.Presenter) getPresenter()).getCurrentFilter())) {
            isMyHome = LiveSdk.getUserInfoHolder().userRole == 1L ||
                    LiveSdk.getUserInfoHolder().userRole == 3L ||
                    LiveSdk.getUserId().equals(((FeedListContract.Presenter) getPresenter()).getCurrentFilter());
        } else {
            isMyHome = LiveSdk.getUserInfoHolder().userRole == 1L ||
                    LiveSdk.getUserInfoHolder().userRole == 3L;
        }

        // Example: a user with role 2 whose id equals the filter gets true; the same user with an
        // empty filter gets false.
        adapter.setPersonal(isMyHome);

        emptyView = root.findViewById(R.id.empty_view);
        emptyText = root.findViewById(R.id.empty_text);
        refreshLayout = root.findViewById(R.id.refresh_layout);

        RecyclerView recyclerView = root.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HorExchangeDecoration().setSpacing(DensityUtils.dpToPx(2.0F)).setColor(
                ContextCompat.getColor(getContext(), R.color.color_f4f4f4)
        ));

        // image requests are paused while the list scrolls
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Dragging and settling both pause image loading; only the idle state resumes it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(MomentsSquareFragment.this.context).resumeRequests();
                } else {
                    Glide.with(MomentsSquareFragment.this.context).pauseRequests();
                }
            }
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Footer and header are added with width -1 and heights of 20 dp and 40 dp. Their
        // listeners only forward to the presenter through onLoadMore and onRefresh.
        refreshLayout.setRefreshFooter(new LoadMoreFooter(getContext()), -1, DensityUtils.dpToPx(20.0F));
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this::onLoadMore);
        refreshLayout.setRefreshHeader(new LoadingHeader(getContext()), -1, DensityUtils.dpToPx(40.0F));
        refreshLayout.setOnRefreshListener((OnRefreshListener) this::onRefresh);

        // Each handler gets the adapter position and looks the feed up in the presenter's list, so
        // that list and the adapter rows must stay in the same order; showContent hands the
        // presenter's list to the adapter.
        ItemClickBinder.instance.bind(recyclerView)
                .setOnItemClick(this::onItemClick)
                .setOnChildClick(R.id.holder_item_more, this::onMoreClick)
                .setOnChildClick(R.id.live_head_icon, this::onHeadIconClick)
                .setOnChildClick(R.id.item_btn_like, this::onLikeClick)
                .setOnChildClick(R.id.item_btn_comment, this::onCommentClick)
                .setOnChildClick(R.id.item_btn_share, this::onShareClick)
                .setOnChildClick(R.id.picture1, this::onPicture1Click)
                .setOnChildClick(R.id.picture2, this::onPicture2Click)
                .setOnChildClick(R.id.picture3, this::onPicture3Click)
                .setOnChildClick(R.id.one_picture_container, this::onOnePictureClick)
                .setOnChildClick(R.id.say_hi_btn, this::onSayHiClick);

        // The tracker calls onFollowResult with a visibility flag and a position; only the visible
        // case reports anything.
        new ItemVisibilityTracker().attach(recyclerView, this::onFollowResult);
    }

    private void onLoadMore(RefreshLayout refreshEvent) {
        loadMore();
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        ((FeedListContract.Presenter) getPresenter()).refreshFeeds();
    }

    /**
     * A null entry at the position opens nothing.
     */
    private void onItemClick(RecyclerView parent, int position, View view) {
        FeedListRsp.FeedDto feed = ((FeedListContract.Presenter) getPresenter()).getFeedList().get(position);
        if (feed == null) {
            return;
        }
        openDetail(feed, position);
    }

    /**
     * Logged-out users are sent to login instead of seeing the delete option.
     */
    private void onMoreClick(RecyclerView parent, int position, View view) {
        if (checkLogin("")) {
            return;
        }
        showDeleteDialog(position);
    }

    /**
     * A non-empty stream id means the creator is live: the click is reported with is_living 1 and
     * opens the live room. Otherwise it reports 0 and opens the creator's homepage.
     */
    private void onHeadIconClick(RecyclerView parent, int position, View view) {
        FeedListRsp.FeedDto feed = ((FeedListContract.Presenter) getPresenter()).getFeedList().get(position);
        BaseUser creator = feed.getCreator();
        boolean isLive = !TextUtils.isEmpty(creator.getStreamId());
        trackClickLiving(feed.getCreator().getUserId(), feed.getId(), "/frame", isLive ? 1 : 0);
        if (TextUtils.isEmpty(creator.getStreamId())) {
            openHomepage(creator);
        } else {
            LiveEntryActivity.startLiveRoom(getContext(), creator.getRoomId(), creator.getStreamId(), "");
        }

    }

    /**
     * The stat is sent before the login check, so logged-out clicks are still reported. An already
     * liked feed reports "/unlike", otherwise "/like". Only logged-in users reach the presenter's
     * selectTab.
     */
    private void onLikeClick(RecyclerView parent, int position, View view) {
        FeedListRsp.FeedDto feed = ((FeedListContract.Presenter) getPresenter()).getFeedList().get(position);
        trackClick(feed.getCreator().getUserId(), feed.getId(), feed.getLikedFeed() ? "/unlike" : "/like");
        if (checkLogin("")) {
            return;
        }
        ((FeedListContract.Presenter) getPresenter()).selectTab(position);
    }

    private void onCommentClick(RecyclerView parent, int position, View view) {
        FeedListRsp.FeedDto feed = ((FeedListContract.Presenter) getPresenter()).getFeedList().get(position);
        if (feed == null) {
            return;
        }
        openDetail(feed, position);
    }

    /**
     * Sharing has no login check; the stat is sent, then the share dialog opens.
     */
    private void onShareClick(RecyclerView parent, int position, View view) {
        FeedListRsp.FeedDto feed = ((FeedListContract.Presenter) getPresenter()).getFeedList().get(position);
        trackClick(feed.getCreator().getUserId(), feed.getId(), "/share");
        share(position);
    }

    /**
     * The three picture slots open the gallery at index 0, 1 and 2, and the single-picture
     * container opens it at 0. showGalleryAt ignores an index past the end, so slot 3 on a
     * two-image feed does nothing.
     */
    private void onPicture1Click(RecyclerView parent, int position, View view) {
        FeedListRsp.FeedDto feed = ((FeedListContract.Presenter) getPresenter()).getFeedList().get(position);
        showGallery(feed.getImageList(), 0);
    }

    private void onPicture2Click(RecyclerView parent, int position, View view) {
        FeedListRsp.FeedDto feed = ((FeedListContract.Presenter) getPresenter()).getFeedList().get(position);
        showGallery(feed.getImageList(), 1);
    }

    private void onPicture3Click(RecyclerView parent, int position, View view) {
        FeedListRsp.FeedDto feed = ((FeedListContract.Presenter) getPresenter()).getFeedList().get(position);
        showGallery(feed.getImageList(), 2);
    }

    private void onOnePictureClick(RecyclerView parent, int position, View view) {
        FeedListRsp.FeedDto feed = ((FeedListContract.Presenter) getPresenter()).getFeedList().get(position);
        showGallery(feed.getImageList(), 0);
    }

    /**
     * The stat is sent before openChat, which itself requires login.
     */
    private void onSayHiClick(RecyclerView parent, int position, View view) {
        FeedListRsp.FeedDto feed = ((FeedListContract.Presenter) getPresenter()).getFeedList().get(position);
        trackClick(feed.getCreator().getUserId(), feed.getId(), "/say_hi");
        openChat(feed.getCreator());
    }

    /**
     * For each item that becomes visible, reports a "/frame" show, with is_living 1 when the
     * creator has a stream id. It also reports a "/say_hi" show unless the creator is the
     * signed-in user.
     */
    private void onFollowResult(boolean isVisible, int position) {
        if (!isVisible) {
            return;
        }

        FeedListRsp.FeedDto feed = ((FeedListContract.Presenter) getPresenter()).getFeedList().get(position);
        boolean isLive = !TextUtils.isEmpty(feed.getCreator().getStreamId());
        trackShowLiving(feed.getCreator().getUserId(), feed.getId(), "/frame", isLive ? 1 : 0);

        if (!feed.getCreator().getUserId().equals(AppConfig.INSTANCE.getUserInfoHolder().userId)) {
            trackShow(feed.getCreator().getUserId(), feed.getId(), "/say_hi");
        }
    }

    /**
     * Returns true after starting the login flow when no account is signed in, and callers return
     * early on true. Every caller here passes an empty source page.
     */
    private boolean checkLogin(String sourcePage) {
        boolean isNotLogin = !AccountManager.isLoggedIn();
        if (isNotLogin) {
            LoginContract.startLogin(getActivity(), sourcePage);
            return true;
        }
        return false;
    }

    /**
     * The model is scoped to the activity, so MomentsTabFragment and every MomentsSquareFragment
     * in it share one counter. Observing with the view lifecycle owner removes the observer when
     * the view is destroyed.
     */
    private void observeRefresh() {
        MomentsRefreshModel refreshModel = new ViewModelProvider(requireActivity()).get(MomentsRefreshModel.class);
        refreshModel.getCount().observe(getViewLifecycleOwner(), refreshObserver);
    }


    /**
     * Always opens the non-draggable variant.
     */
    private void showGallery(List<FeedListRsp.GroupUrl> imageList, int initIndex) {
        showGalleryAt(imageList, initIndex, false);
    }

    /**
     * An index at or beyond the list size returns without showing anything. The overlay carries a
     * back button and an "n/total" counter that the page-change listener keeps current.
     */
    private void showGalleryAt(final List<FeedListRsp.GroupUrl> urlList, int index, boolean draggable) {
        if (index >= urlList.size()) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_gallery_cover_view, null);
        view.findViewById(R.id.detail_back).setOnClickListener(this::onGalleryClose);
        TextView pageBar = view.findViewById(R.id.index_bar_num);
        galleryDialog = new GalleryDialog.Builder<>(getContext(), urlList, new GalleryLoader())
                .setStartPosition(index)
                .setZoomEnabled(false)
                .setSwipeDismissEnabled(false)
                .setOverlayView(view)
                .setOnPageChangeListener(i -> updateGalleryIndex(urlList, pageBar, i))
                .build();

        // The starting index is 0-based, so index 0 of three images shows "1/3".
        pageBar.setText((index + 1) + "/" + urlList.size());
        galleryDialog.show(true);
    }

    private void onGalleryClose(View v) {
        galleryDialog.dismiss();
    }

    /**
     * Converts the 0-based page to a 1-based label; for example, page 2 of five images gives
     * "3/5".
     */
    private static void updateGalleryIndex(List list, TextView textView, int index) {
        textView.setText((index + 1) + "/" + list.size());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both presenter hooks return a fresh presenter from createPresenter on each call.
     */
    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }

    @Override
    public BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    private void loadMore() {
        ((FeedListContract.Presenter) getPresenter()).loadMoreFeeds();
    }

    /**
     * Redraws all rows, enables load-more only when loading is true, and stops the footer's
     * load-more animation.
     */
    @Override
    public void setLoading(boolean loading) {
        adapter.notifyDataSetChanged();
        refreshLayout.setEnableLoadMore(loading);
        refreshLayout.finishLoadMore();
    }

    /**
     * Ends the load-more animation and leaves load-more enabled; the empty view is not touched
     * here.
     */
    @Override
    public void showEmpty() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showContent() {
        // A detached fragment ignores the update.
        if (isDetached()) {
            return;
        }
        adapter.setFeeds(((FeedListContract.Presenter) getPresenter()).getFeedList());
        adapter.notifyDataSetChanged();

        // A non-empty list hides the empty view, scrolls the refresh layout back to the top and
        // allows load-more. A null or empty list shows the "no items" text and blocks load-more.
        // The refresh animation ends in both cases.
        if (((FeedListContract.Presenter) getPresenter()).getFeedList() != null && ((FeedListContract.Presenter) getPresenter()).getFeedList().size() > 0) {
            emptyView.setVisibility(View.GONE);
            refreshLayout.scrollTo(0, 0);
            refreshLayout.setEnableLoadMore(true);
        } else {
            emptyText.setText(R.string.live_square_no_items);
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        }
        refreshLayout.finishRefresh();
    }

    /**
     * Shows the empty state only when the presenter's list is null or empty, then ends the refresh
     * animation either way.
     */
    @Override
    public void hideLoading() {
        if (((FeedListContract.Presenter) getPresenter()).getFeedList() == null || ((FeedListContract.Presenter) getPresenter()).getFeedList().size() == 0) {
            emptyText.setText(R.string.live_square_no_items);
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        }
        refreshLayout.finishRefresh();
    }

    /**
     * Every presenter message is shown as a long toast.
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.show(message, Toast.LENGTH_LONG);
    }

    /**
     * Redraws the single row at position.
     */
    @Override
    public void showError(int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * Removes the row at position from the adapter's display.
     */
    @Override
    public void showCount(int position) {
        adapter.notifyItemRemoved(position);
    }

    /**
     * The link is BaseHostConfig.H5_HOST followed by "slivee/circle?feedId=" and the feed id, so
     * feed 42 gives H5_HOST + "slivee/circle?feedId=42". The chosen share handler is passed on to
     * onShareTarget.
     */
    private void share(int position) {
        ShareParams shareParams = new ShareParams.Builder()
                .setTitle(getString(R.string.live_share_title))
                .setUrl(BaseHostConfig.H5_HOST + "slivee/circle?feedId=" + ((FeedListContract.Presenter) getPresenter()).getFeedList().get(position).getId()
                )
                .build();
        ShareDialogHelper.showShareDialog("live", getContext(), getString(R.string.live_share_title), shareParams,
                (shareHandler) -> onShareTarget(position, shareHandler));
    }

    /**
     * Hands the feed position and the chosen share channel to the presenter's setFeedFilter.
     */
    private void onShareTarget(int position, BaseShareHandler shareHandler) {
        ((FeedListContract.Presenter) getPresenter()).setFeedFilter(position, shareHandler.getShareChannel());
    }

    /**
     * The dialog lists a single delete entry, so index 0 is the only choice.
     */
    private void showDeleteDialog(int position) {
        OptionListDialog dialog = new OptionListDialog(requireActivity());
        dialog.setItems(Collections.singletonList(getResources().getString(R.string.common_operate_delete)));
        dialog.setOnItemClickListener((dialogInterface, index) -> onDeleteConfirm(position, dialogInterface, index));
        dialog.show();
    }

    /**
     * Only index 0, the delete entry, removes the feed at position through the presenter.
     */
    private void onDeleteConfirm(int position, DialogInterface dialogInterface, int index) {
        if (index != 0) {
            return;
        }
        ((FeedListContract.Presenter) getPresenter()).removeFeed(position);
    }

    /**
     * Opens the creator's homepage with the avatar, frame, nickname and level taken from the
     * feed's creator.
     */
    private void openHomepage(BaseUser creator) {
        LivePersonalHomepageActivity.launchWithFrame(getContext(), creator.getUserId(), creator.getAvatar()
                , creator.getFrameUrl(), creator.getNickname(), creator.getLevel());
    }

    /**
     * Uses request code 111. On RESULT_OK with data, the "feed_dto" extra is merged into this feed
     * object with fill. The row at the position captured when the detail opened is then redrawn,
     * even when the extra is missing.
     */
    private void openDetail(FeedListRsp.FeedDto feed, int position) {
        MomentsDetailActivity.startDetailWithCallback(requireContext(), feed.getId(), 111, new NavigationCallback() {
            @Override
            public void onResult(int requestCode, int resultCode, Intent data) {
                if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        FeedListRsp.FeedDto resultFeedDto = (FeedListRsp.FeedDto) data.getSerializableExtra("feed_dto");
                        if (resultFeedDto != null) {
                            feed.fill(resultFeedDto);
                        }
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        });
    }

    /**
     * Requires login, then converts the creator to a chat session and routes to the chat detail
     * screen with it as the "live_chat_session" extra.
     */
    private void openChat(BaseUser creator) {
        if (checkLogin("")) {
            return;
        }
        SessionItem sessionItem = SessionItem.covertLiveInfoBean(creator);
        Router.getInstance().build("/live/activity/live_chat_detail").putParcelableExtra("live_chat_session", (Parcelable) sessionItem).launch(getContext());
    }

    /**
     * Builds the "click_live" event from pve_cur, app_portal, and an item JSON string with
     * account_id, post_id and is_login. The item suffix is only appended off the personal page:
     * pageFrom 0 with "/share" gives "/live_home_post/post/share", while pageFrom 1 gives
     * "/live_post_personal" for every item. A JSONException is printed, and the partly filled JSON
     * is still sent.
     */
    private void trackClick(String userId, long id, String item) {
        HashMap<String, String> obj = new HashMap<>();
        String pveCur = pageFrom == 1 ? "/live_post_personal" : "/live_home_post/post" + item;
        obj.put("pve_cur", pveCur);
        obj.put("app_portal", AppPortal.getInstance().toString());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account_id", userId);
            jsonObject.put("post_id", id);
            jsonObject.put("is_login", AccountManager.isLoggedIn());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obj.put("item", jsonObject.toString());
        StatsReporter.onEvent(requireContext(), "click_live", obj);
    }

    /**
     * Same as trackClick with an extra is_living field, 1 when the creator has a stream id, else
     * 0.
     */
    private void trackClickLiving(String userId, long id, String item, int isLiving) {
        HashMap<String, String> obj = new HashMap<>();

        String pveCur = pageFrom == 1 ? "/live_post_personal" : "/live_home_post/post" + item;
        obj.put("pve_cur", pveCur);
        obj.put("app_portal", AppPortal.getInstance().toString());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account_id", userId);
            jsonObject.put("post_id", id);
            jsonObject.put("is_login", AccountManager.isLoggedIn());
            jsonObject.put("is_living", isLiving);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obj.put("item", jsonObject.toString());
        StatsReporter.onEvent(requireContext(), "click_live", obj);
    }


    /**
     * Same fields and path rule as trackClick, sent as a "show_live" event.
     */
    private void trackShow(String userId, long id, String item) {
        HashMap<String, String> obj = new HashMap<>();
        String pveCur = pageFrom == 1 ? "/live_post_personal" : "/live_home_post/post" + item;
        obj.put("pve_cur", pveCur);
        obj.put("app_portal", AppPortal.getInstance().toString());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account_id", userId);
            jsonObject.put("post_id", id);
            jsonObject.put("is_login", AccountManager.isLoggedIn());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obj.put("item", jsonObject.toString());
        StatsReporter.onEvent(requireContext(), "show_live", obj);
    }


    /**
     * The "show_live" counterpart of trackClickLiving, with the is_living field.
     */
    private void trackShowLiving(String userId, long id, String item, int isLiving) {
        HashMap<String, String> obj = new HashMap<>();
        String pveCur = pageFrom == 1 ? "/live_post_personal" : "/live_home_post/post" + item;
        obj.put("pve_cur", pveCur);
        obj.put("app_portal", AppPortal.getInstance().toString());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account_id", userId);
            jsonObject.put("post_id", id);
            jsonObject.put("is_login", AccountManager.isLoggedIn());
            jsonObject.put("is_living", isLiving);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obj.put("item", jsonObject.toString());
        StatsReporter.onEvent(requireContext(), "show_live", obj);
    }


    /**
     * The layout must provide empty_view, empty_text, refresh_layout and list, which initViews
     * looks up by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_moments_square_layout;
    }


}
