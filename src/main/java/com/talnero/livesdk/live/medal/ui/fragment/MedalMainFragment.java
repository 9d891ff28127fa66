/*
 * Shows a user's medals in a three-column grid, with one full-width info row built from the
 * profile values passed in the fragment arguments. newInstance packs the user id, avatar, frame,
 * nickname and level into a Bundle, and onViewCreated reads them back, builds the adapter and
 * grid, then asks the presenter to load medals for that user id. Results arrive through
 * showMedals, the MedalView callback, which hands the list to the adapter and redraws it. Tapping
 * a medal opens its detail screen, and the back control delegates to the hosting Activity.
 */
package com.talnero.livesdk.live.medal.ui.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.MedalContract;
import com.lenovo.anyshare.MedalPresenterImpl;
import com.lenovo.anyshare.Presenter;
import com.star.live.R;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.live.medal.ui.activity.MedalMainItemActivity;
import com.talnero.livesdk.live.medal.ui.adapter.MedalAdapter;
import com.talnero.livesdk.remote.data.MedalList;

public class MedalMainFragment extends BaseFragment implements MedalContract.MedalView {

    private MedalAdapter adapter;

    /**
     * Read from the arguments; it decides the self flag and is the id sent with the load request.
     */
    private String userId;
    /**
     * True when the shown user id equals the SDK token, i.e. the grid is the viewer's own; the
     * adapter receives this flag.
     */
    private boolean self;

    /**
     * Both presenter hooks go through newPresenter, so each call builds a fresh MedalPresenterImpl
     * bound to this view rather than returning a shared one.
     */
    @Override
    public BasePresenter onPresenterCreate() {
        return newPresenter();
    }

    @Override
    public Presenter providePresenter() {
        return newPresenter();
    }

    public MedalContract.MedalPresenter newPresenter() {
        return new MedalPresenterImpl(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no user id, so no views are wired and nothing is requested.
        if (getArguments() == null) {
            return;
        }
        userId = getArguments().getString("bundle_user_id");
        // equals is called on the token, so the token must be non-null; a missing user id simply
        // gives false.
        self = LiveSdk.getToken().equals(userId);
        initViews(view);
        // initViews runs first so the adapter exists before any result reaches showMedals.
        loadMedals();
    }

    private void initViews(View view) {
        // title
        view.findViewById(R.id.medal_main_back).setOnClickListener(this::onBackClick);

        // recycler view
        RecyclerView recyclerView = view.findViewById(R.id.medal_main_recycler_view);
        // Missing string keys come back as null and a missing level as 0; the null checks on
        // getArguments always pass here because onViewCreated has already returned when there are
        // none.
        adapter = new MedalAdapter(
                context,
                self,
                context.getString(R.string.live_medal_obtained_label),
                getArguments() != null ? getArguments().getString("bundle_avatar") : "",
                getArguments() != null ? getArguments().getString("bundle_frame") : "",
                getArguments() != null ? getArguments().getString("bundle_nickname") : "",
                getArguments() != null ? getArguments().getInt("bundle_level") : 0
        );
        adapter.setOnItemClickListener(this::onItemClick);
        // Three spans per row: the info position takes all 3 so it fills its own row, and each
        // medal takes 1, giving three medals per row below it.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter != null && adapter.isInfoPosition(position) ? 3 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Pixel sizes are computed once, when the decoration is created, from the fragment's
            // context.
            private final int itemSpacing = DensityUtils.dpToPx(context, 8f); // 8dp
            private final int headerSpacing = DensityUtils.dpToPx(context, 12f); // 12dp

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (adapter == null) {
                    return;
                }

                // The info row gets no side inset, 12dp above and 8dp below; medal cells get 8dp
                // on every side, so two neighbouring cells end up 16dp apart.
                if (adapter.isInfoPosition(parent.getChildAdapterPosition(view))) {
                    outRect.left = 0;
                    outRect.top = headerSpacing;
                    outRect.right = 0;
                    outRect.bottom = itemSpacing;
                } else {
                    outRect.left = itemSpacing;
                    outRect.top = itemSpacing;
                    outRect.right = itemSpacing;
                    outRect.bottom = itemSpacing;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void onBackClick(View view) {
        ((Activity) context).onBackPressed();
    }

    private void onItemClick(androidx.recyclerview.widget.RecyclerView.Adapter adapter, View itemView, int position) {
        // The adapter passed to the listener is cast to MedalAdapter and the position is resolved
        // to its medal.
        MedalList.Medal medal = ((MedalAdapter) adapter).getMedal(position);
        MedalMainItemActivity.start(context, medal);
    }

    private void loadMedals() {
        ((MedalContract.MedalPresenter) getPresenter()).loadMedals(userId);
    }

    @Override
    public void showMedals(MedalList medalList) {
        // A full data-set change redraws every row, the info row included.
        adapter.setMedalList(medalList);
        adapter.notifyDataSetChanged();
    }

    /**
     * The keys written here must match the ones read in onViewCreated and initViews.
     */
    public static MedalMainFragment newInstance(String userId, String avatar, String frame, String nickname, int level) {
        Bundle args = new Bundle();
        args.putString("bundle_user_id", userId);
        args.putString("bundle_avatar", avatar);
        args.putString("bundle_frame", frame);
        args.putString("bundle_nickname", nickname);
        args.putInt("bundle_level", level);
        MedalMainFragment fragment = new MedalMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_medal_main_fragment;
    }
}
