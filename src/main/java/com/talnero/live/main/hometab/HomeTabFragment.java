/*
 * Shows a two-column grid of live rooms loaded by a presenter chosen from the tab position, with
 * pull-to-refresh and an empty view. When a card is bound, it waits two seconds, and if the card
 * still holds adapter focus, the shared activity player is attached to that card's container and
 * plays the room's FLV URL on a worker task. Player events come back through two listeners. SEI
 * payloads switch the render view between a plain 9:16 layout and an enlarged, shifted PK layout,
 * and report bundles get portal, policy and PK id added before being sent. Player listeners live
 * from onResume to onPause, while login listeners and the local broadcast receiver live from
 * onViewCreated to onDestroyView.
 */
package com.talnero.live.main.hometab;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kk.taurus.playerbase.entity.DataSource;
import com.lenovo.anyshare.PlayerEventListener;
import com.lenovo.anyshare.PlayerStopListener;
import com.lenovo.anyshare.AppPortal;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.LoginListener;
import com.lenovo.anyshare.LoginResultListener;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.SquarePresenter;
import com.lenovo.anyshare.LiveMainContract;
import com.lenovo.anyshare.FeaturedSquarePresenter;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.ActivityPlayerController;
import com.lenovo.anyshare.LiveItemListener;
import com.lenovo.anyshare.LiveCardItem;
import com.lenovo.anyshare.LiveBundleFinder;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LoadingHeader;
import com.lenovo.anyshare.LogEvent;
import com.lenovo.anyshare.StatReporter;
import com.lenovo.anyshare.PushUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.live.main.LiveHomeFragment;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.data.sei.AppSeiData;
import com.talnero.livesdk.data.sei.PkSeiInfo;
import com.talnero.livesdk.square.SquareAdapter;
import com.talnero.livesdk.square.SquareItemDecoration;
import com.talnero.livesdk.square.holder.SquareViewHolder;
import com.talnero.livesdk.widget.LiveRecycleView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ModuleApiLint")
public class HomeTabFragment extends BaseFragment implements LiveMainContract.View {

    private LiveRecycleView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private View mEmptyView;
    private TextView mEmptyText;
    private SquareAdapter mAdapter;

    /**
     * True until the first non-empty load result; while true, each onResume starts an auto-refresh
     * and a login instead of calling notifyShown.
     */
    private boolean mIsFirstCreat = true;

    /**
     * Card currently hosting the player, held weakly so the reference does not keep a recycled
     * holder alive; set in playItem and read by the render-layout and stop code.
     */
    private WeakReference<SquareViewHolder> mRenderHolderRef;
    /**
     * Width of the playing card's container, captured in onRenderReady; both render layouts are
     * sized from it.
     */
    private int mRenderWidth;
    /**
     * Room set when playback starts; its portal, abtest and pkId feed the player reports.
     */
    private LiveInfoBean mRoom;
    /**
     * Last PK status read from SEI; the render layout is recomputed only when this changes, and
     * onRenderReady resets it to 0.
     */
    private int pk_status = 0;

    /**
     * Each call builds a new presenter through createPresenter.
     */
    @Override
    public BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }

    /**
     * The position is stored under "position", which createPresenter reads to pick the presenter
     * type.
     */
    public static HomeTabFragment newInstance(int pos) {
        HomeTabFragment fragment = new HomeTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Although typed PlayerStopListener, this callback is the one registered with
     * addPlayerEventListener and routes every player event to handlePlayerEvent.
     */
    private final PlayerStopListener mVideoEventCallback = (event, extra) -> handlePlayerEvent(event, extra);

    private void handlePlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // When the holder is still reachable, its container width is measured and the layout
            // applied; otherwise no card can show the video, so playback stops.
            case -99015:
                if (mRenderHolderRef != null && mRenderHolderRef.get() != null) {
                    onRenderReady(mRenderHolderRef.get());
                } else {
                    stopPlayback();
                }
                break;
            // Here the SEI info is a JSON wrapper whose "app_data" string holds the PK JSON; a
            // missing field yields an empty string, which parsePkInfo ignores.
            case -200:
                if (isDetached()) {
                    return;
                }
                Serializable serializable = bundle.getSerializable("play_sei_info");
                if (serializable == null) {
                    return;
                }
                // SEI payload carries the PK data under "app_data"
                try {
                    JSONObject jsonObject = new JSONObject(serializable.toString());
                    parsePkInfo(jsonObject.optString("app_data", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Here the SEI info itself is the PK JSON, so it is passed straight through.
            case -201:
                if (isDetached()) {
                    return;
                }
                Serializable s = bundle.getSerializable("play_sei_info");
                if (s == null) {
                    return;
                }
                parsePkInfo(s.toString());
                break;
            // Report bundles are enriched and forwarded by reportPlayerEvents.
            case -300:
                reportPlayerEvents(bundle);
                break;
            default:
                break;
        }

    }


    /**
     * Any error from the player stops playback and hides the card's container.
     */
    private final PlayerEventListener mVideoStopCallback = (eventCode, extra) -> onPlayerStop(eventCode, extra);

    private void onPlayerStop(int i, Bundle bundle) {
        stopPlayback();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Until a non-empty result arrives, each resume reloads and starts login; afterwards it
        // only restores focus.
        if (mIsFirstCreat) {
            mRefreshLayout.autoRefresh();
            LoginContract.startLogin(getContext(), "");
        } else {
            notifyShown();
        }

        // Registered on every resume and removed on pause, so only a resumed tab receives events
        // from the shared player.
        ActivityPlayerController.bindPlayerListeners().addPlayerEventListener(mVideoEventCallback);
        ActivityPlayerController.bindPlayerListeners().addErrorEventListener(mVideoStopCallback);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops before the listeners are removed, so the player is not left running on a
        // paused page.
        stopPlayback();
        ActivityPlayerController.bindPlayerListeners().removePlayerEventListener(mVideoEventCallback);
        ActivityPlayerController.bindPlayerListeners().removeErrorEventListener(mVideoStopCallback);

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerPortalReceiver();

        AccountManager.addLoginListener(mLoginListener);
        AccountManager.addLoginResultListener(mStateListener);
        initViews(view);
    }

    protected void initViews(View view) {
        if (getActivity() == null || getContext() == null) {
            return;
        }

        // The activity's "portal" extra becomes the source tag passed to openPage and to the
        // adapter.
        String pushPortal = getActivity().getIntent().getStringExtra("portal");
        // The click is reported only when the app portal string does not start with "push_".
        if (!isPushPortal(String.valueOf(AppPortal.getInstance()))) {
            PushUtils.reportClick(getActivity(), "share_fm_launcher");
        }

        ((LiveMainContract.Presenter) getPresenter()).openPage(pushPortal);

        SquareItemDecoration itemDecoration = new SquareItemDecoration(DensityUtils.dpToPx(6.0f), DensityUtils.dpToPx(3.0f), DensityUtils.dpToPx(3.0f));
        mEmptyView = view.findViewById(R.id.empty_view);
        mEmptyText = view.findViewById(R.id.empty_text);
        mRecyclerView = view.findViewById(R.id.list);

        // Shares the host home fragment's scroll listener so that fragment sees this list scroll;
        // it is skipped when no fragment is tagged "tag_home".
        LiveHomeFragment fragment = (LiveHomeFragment) requireActivity().getSupportFragmentManager().findFragmentByTag("tag_home");
        if (fragment != null)
            mRecyclerView.addOnScrollListener(fragment.scrollListener);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled, with a 40dp loading header.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setRefreshHeader(new LoadingHeader(getContext()), -1, DensityUtils.dpToPx(40.0f));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        mAdapter = new SquareAdapter(getPagePath());
        mAdapter.setSourceTag(pushPortal);
        // Starts with an empty list so getItems is non-null before the first load.
        mAdapter.setItems(new ArrayList<>(0));
        mAdapter.attachScrollListener(mRecyclerView);

        mAdapter.setCallback(mItemListener);
        // Two columns: a selectable item spans the whole row and any other item spans one column.
        // For example, items [selectable, plain, plain] give one full row and then two cards side
        // by side. Positions past the list get span 1.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (null != mAdapter.getItems()
                        && mAdapter.getItems().size() > position)
                    return mAdapter.getItems().get(position).isSelectable() ? 2 : 1;
                return 1;
            }

        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        // The player is stopped first so it is not left on a card that the reload is about to
        // replace.
        stopPlayback();
        ((LiveMainContract.Presenter) getPresenter()).refresh();
        ((LiveMainContract.Presenter) getPresenter()).reportEventWithSource(getPagePath() + "/x/refresh", null, "other", null);
    }

    @Override
    public void onDestroyView() {
        // Removed here because onViewCreated adds them again whenever the view is recreated.
        AccountManager.removeLoginListener(mLoginListener);
        AccountManager.removeLoginResultListener(mStateListener);
        unregisterPortalReceiver();
        super.onDestroyView();
    }

    private void notifyShown() {
        // A hidden tab does nothing; otherwise it refocuses the first visible card unless the
        // presenter reports it is loading.
        if (isHidden()) {
            return;
        }
        Logger.info("LiveHomeFragment", "onShowFragment");
        if (!hasCachedData()) {
            mAdapter.focusFirstVisible(mRecyclerView);
        }

    }

    private boolean hasCachedData() {
        // False before the view exists; otherwise it returns the presenter's isLoading state.
        if (mRefreshLayout == null) {
            return false;
        }
        return ((LiveMainContract.Presenter) getPresenter()).isLoading();
    }

    protected boolean isPushPortal(String portal) {
        // Null or empty gives false; the match ignores case, so "PUSH_x" gives true.
        return !TextUtils.isEmpty(portal) && portal.toLowerCase().startsWith("push_");
    }

    private final LiveItemListener mItemListener = new LiveItemListener() {
        @Override
        public void onItemExposed(int index, LiveInfoBean item) {
            // Index 3 gives "/livehome_square/card/3". The follow fields are null when there is no
            // subscription, and "auto" is false when extraProperties is null.
            String portal = getPagePath() + "/card/" + index;
            JSONObject extra = new JSONObject();
            try {
                extra.put("room_id", item.roomId);
                extra.put("stream_id", item.streamId);
                extra.put("subscription_id", item.subscription == null ? null : item.subscription.subscriptionId);
                extra.put("has_follow", item.subscription == null ? null : item.subscription.followed);
                extra.put("auto", item.extraProperties == null ? false : item.extraProperties.autoPlay);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((LiveMainContract.Presenter) getPresenter()).reportEvent(portal, extra, item.abtest);
            ((LiveMainContract.Presenter) getPresenter()).enterLive(item, "show", portal, extra, null);
        }

        @Override
        public void onItemClick(int index, LiveInfoBean item) {
            // The same extras as for an exposure, but reported with the "detail" source and
            // entered as a click.
            String portal = getPagePath() + "/card/" + index;
            JSONObject extra = new JSONObject();
            try {
                extra.put("room_id", item.roomId);
                extra.put("stream_id", item.streamId);
                extra.put("subscription_id", item.subscription == null ? null : item.subscription.subscriptionId);
                extra.put("has_follow", item.subscription == null ? null : item.subscription.followed);
                extra.put("auto", item.extraProperties == null ? false : item.extraProperties.autoPlay);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((LiveMainContract.Presenter) getPresenter()).reportEventWithSource(portal, extra, "detail", item.abtest);
            ((LiveMainContract.Presenter) getPresenter()).enterLive(item, "click", portal, extra, "detail");

            // The card's portal is written onto the item before the live room opens.
            item.portal = portal;
            LiveBundleFinder.openLiveRoom(getActivity(), item, null);
        }

        @Override
        public void bindItem(SquareViewHolder holder, LiveInfoBean bean, int position) {
            // Playback is delayed 2000 ms; playItem then checks focus, so only the card still
            // focused after the delay starts playing.
            holder.playerContainer.postDelayed(() -> playItem(position, bean, holder), 2000L);
        }


        private void playItem(int pos, LiveInfoBean bean, SquareViewHolder holder) {

            // Focus has moved to another card, or was reset, since this card was bound.
            if (mAdapter.getFocusedPosition() != pos) {
                return;
            }
            // The room and holder are recorded before the stream starts, so event handlers can see
            // them.
            mRoom = bean;
            mRenderHolderRef = new WeakReference<>(holder);
            // The player view is attached on this thread, the data source is opened in the
            // worker's execute, and the callback shows the container whether or not an exception
            // was passed.
            ActivityPlayerController.bindPlayerListeners().attachTo(holder.playerContainer);

            AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
                @Override
                public void execute() throws Exception {
                    ActivityPlayerController.bindPlayerListeners().playDataSource(new DataSource(bean.pullStream.flvStream.originalUrl));
                }

                @Override
                public void callback(Exception e) {
                    holder.playerContainer.setVisibility(View.VISIBLE);
                }
            });
        }
    };

    /**
     * Only a successful login reloads the list; the refresh layout is touched on the UI thread.
     */
    private final LoginListener mLoginListener = new LoginListener() {

        @Override
        public void onLogined(LoginConfig loginConfig) {

        }

        @Override
        public void onLoginSuccess(LoginConfig loginConfig) {
            requireActivity().runOnUiThread(() -> refreshList());
        }

        @Override
        public void onLoginFailed(LoginConfig loginConfig) {

        }

        @Override
        public void onLoginCancel(LoginConfig loginConfig) {

        }

        private void refreshList() {
            // The view may be gone when the login callback arrives.
            if (mRefreshLayout == null) {
                return;
            }
            mRefreshLayout.autoRefresh();
        }
    };
    /**
     * Mirrors mLoginListener for the result callback: a success reloads the list if the view
     * exists.
     */
    private final LoginResultListener mStateListener = new LoginResultListener() {
        @Override
        public void onLoginSuccess() {
            requireActivity().runOnUiThread(() -> refreshList());
        }

        @Override
        public void onLoginCancel() {

        }

        private void refreshList() {
            if (mRefreshLayout == null) {
                return;
            }
            mRefreshLayout.autoRefresh();
        }
    };

    public LiveMainContract.Presenter createPresenter() {

        // Position 1 gets FeaturedSquarePresenter(1) and every other position gets
        // SquarePresenter(pos); a fragment with no arguments falls back to
        // FeaturedSquarePresenter(0).
        if (null != getArguments()) {
            final int pos = getArguments().getInt("position");
            if (1 == pos)
                return new FeaturedSquarePresenter(pos);
            else
                return new SquarePresenter(pos);
        }
        return new FeaturedSquarePresenter(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_square_page_item_layout;
    }

    public String getPagePath() {
        // Base path for every event portal built in this fragment.
        return "/livehome_square";
    }

    @Override
    public void onLoadStart() {
        // Posted to the refresh layout's queue; refreshIfIdle then skips when there is no
        // activity, no view, or a refresh already running, so repeated load starts do not restart
        // the spinner.
        mRefreshLayout.post(() -> refreshIfIdle());
    }

    private void refreshIfIdle() {
        if (getActivity() == null) {
            return;
        }
        if (mRefreshLayout == null) {
            return;
        }
        if (mRefreshLayout.isRefreshing()) {
            return;
        }
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onLoadResult(Exception e, List<LiveCardItem> beans) {
        if (isDetached()) {
            return;
        }
        // The exception argument is not checked; only the list size decides between the empty view
        // and clearing the first-create flag.
        if (beans.size() <= 0) {
            mEmptyText.setText(R.string.live_square_no_items);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            if (mIsFirstCreat) {
                mIsFirstCreat = false;
            }
            mEmptyView.setVisibility(View.GONE);
        }
        // Scrolls back to the top, ends the refresh animation and replaces all items.
        mRefreshLayout.scrollTo(0, 0);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.finishRefresh();
        mAdapter.setItems(beans);
        mAdapter.notifyDataSetChanged();
        // Posted so focus is picked after the RecyclerView has laid out the new items.
        mRecyclerView.post(() -> refreshVisibleItems());
    }

    private void refreshVisibleItems() {
        mAdapter.focusFirstVisible(mRecyclerView);
    }

    /**
     * Created in onViewCreated and cleared in onDestroyView; being non-null means the receiver is
     * registered.
     */
    private BroadcastReceiver portalReceiver;

    private void registerPortalReceiver() {
        if (getActivity() == null) {
            return;
        }
        // Guards against registering a second receiver.
        if (portalReceiver != null) {
            return;
        }
        portalReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (getActivity() == null) {
                    return;
                }
                if (mRefreshLayout == null) {
                    return;
                }
                // A local "INTENT_FILTER_REPORT_RESULT" broadcast triggers the same reload as a
                // presenter load start.
                onLoadStart();
            }
        };
        IntentFilter intentFilter = new IntentFilter("INTENT_FILTER_REPORT_RESULT");
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(portalReceiver, intentFilter);
    }

    private void unregisterPortalReceiver() {
        if (getActivity() == null) {
            return;
        }
        if (portalReceiver == null) {
            return;
        }
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(portalReceiver);
        // Cleared so a later onViewCreated can register a new receiver.
        portalReceiver = null;
    }

    private void parsePkInfo(String pkData) {
        // Empty input is ignored, and any parse error is caught and printed.
        if (TextUtils.isEmpty(pkData)) {
            return;
        }
        try {
            Gson g = new Gson();
            AppSeiData appSeiData = g.fromJson(pkData, AppSeiData.class);
            if (appSeiData != null) {
                PkSeiInfo pkSeiInfo = appSeiData.getPk();
                if (pkSeiInfo != null) {
                    int status = pkSeiInfo.getStatus();
                    // Only a change triggers layout work. For example, statuses 0, 1, 1 apply the
                    // PK layout once, and a later 0 restores the plain layout.
                    if (pk_status != status) {
                        pk_status = status;
                        updateRenderLayout();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onRenderReady(SquareViewHolder holder) {
        // A new render always starts from the plain layout, sized from the current container
        // width.
        mRenderWidth = holder.playerContainer.getWidth();
        pk_status = 0;
        updateRenderLayout();
    }

    private void updateRenderLayout() {
        // Posted so the layout change runs on the main thread after the current list pass.
        mRecyclerView.post(() -> {
            applyRenderLayout();
        });
    }

    private void applyRenderLayout() {
        if (mRenderHolderRef.get() == null) {
            return;
        }
        // For a 360px container: w = 405 and h = 720, and topMargin = 720/4 - 720*0.325/2 = 180 -
        // 117 = 63.
        if (pk_status == 1) {
            // PK mode: enlarge the render view and shift it up
            View renderView = ActivityPlayerController.bindPlayerListeners().getPlayerView().getRenderView();

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) renderView.getLayoutParams();
            float ratio = 1.125f;
            int w = (int) (mRenderWidth * ratio);
            int h = (int) (mRenderWidth * ratio * 16.0f / 9.0f);
            params.width = w;
            params.height = h;
            params.topMargin = (int) (h / 4 - (h * 0.325 / 2));
            renderView.setLayoutParams(params);
            mRenderHolderRef.get().playerContainer.requestLayout();
            Bundle bundle = new Bundle();
            bundle.putInt("width", w);
            bundle.putInt("height", h);
            // The new render size is passed to the player with command -700.
            ActivityPlayerController.bindPlayerListeners().sendCommand(-700, bundle);
        } else {

            View renderView = ActivityPlayerController.bindPlayerListeners().getPlayerView().getRenderView();

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) renderView.getLayoutParams();
            // For a 360px container the plain layout is 360x640 with no top margin.
            int w = mRenderWidth, h = mRenderWidth * 16 / 9;
            params.width = w;
            params.height = h;
            params.topMargin = 0;
            renderView.setLayoutParams(params);
            mRenderHolderRef.get().playerContainer.requestLayout();

            Bundle bundle = new Bundle();
            bundle.putInt("width", w);
            bundle.putInt("height", h);
            ActivityPlayerController.bindPlayerListeners().sendCommand(-700, bundle);
        }
    }

    /**
     * Each of the two report kinds is handled only when present and a room is playing; both get
     * the room's portal and policy.
     */
    private void reportPlayerEvents(Bundle bundle) {
        Serializable s = bundle.getSerializable("play_event_report");
        if (s != null && mRoom != null) {
            HashMap<String, Object> reportData = (HashMap<String, Object>) s;
            reportData.put("portal", mRoom.portal);
            reportData.put("app_portal", AppPortal.getInstance().toString());
            reportData.put("policy", getPolicy());

            if (getPkId() != null) {
                // "qzav_item" is a JSON string here: it is parsed, given live_pk_id and written
                // back as a string, and invalid JSON leaves it unchanged.
                String item = (String) reportData.get("qzav_item");
                try {
                    if (!TextUtils.isEmpty(item)) {
                        JSONObject itemObj = new JSONObject(item);

                        reportData.put("qzav_item", appendPkId(itemObj).toString());
                    }


                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

            }


            StatsReporter.onEvent(getContext(), "video_live_event", reportData);
        }

        s = bundle.getSerializable("play_event_metis_report");
        if (s != null && mRoom != null) {
            HashMap<String, Object> reportData = (HashMap<String, Object>) s;
            reportData.put("portal", mRoom.portal);
            reportData.put("policy", getPolicy());

            if (getPkId() != null) {
                // Here the item is changed in place only if it is a JSONObject or a Gson
                // JsonObject.
                Object item = reportData.get("qzav_item");
                appendPkId(item);
            }
            // Sent as a "live"/"stat" log event, while the first report goes out as
            // "video_live_event".
            LogEvent event = new LogEvent.Builder()
                    .setParams("live", "stat", reportData)
                    .build();
            StatReporter.report(event);
        }
    }

    /**
     * Adds live_pk_id to the given object in place and returns that same object; objects of other
     * types pass through unchanged.
     */
    private Object appendPkId(Object o) {
        if (getPkId() != null) {
            try {
                if (o instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) o;
                    try {
                        jsonObject.put("live_pk_id", getPkId());
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                } else if (o instanceof JsonObject) {
                    JsonObject jsonObject = (JsonObject) o;
                    jsonObject.addProperty("live_pk_id", getPkId());
                }
            } catch (Exception e) {

            }

        }
        return o;
    }

    private String getPkId() {
        // Null when no room is playing or the room has no extra properties.
        if (mRoom != null && mRoom.extraProperties != null) {
            return mRoom.extraProperties.pkId;
        }
        return null;
    }

    public String getPolicy() {
        if (mRoom != null) {
            // The policy reported is the room's abtest value.
            return mRoom.abtest;
        }
        return null;
    }

    private void stopPlayback() {
        // Stops the shared player and clears the adapter's focus, so pending delayed plays are
        // dropped; INVISIBLE keeps the card's space until playItem shows it again.
        ActivityPlayerController.bindPlayerListeners().stop();
        mAdapter.resetFocus();
        if (mRenderHolderRef != null && mRenderHolderRef.get() != null) {
            mRenderHolderRef.get().playerContainer.setVisibility(View.INVISIBLE);
        }
    }

}
