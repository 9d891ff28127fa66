/*
 * onViewCreated reads the arguments, builds the grid, asks the presenter to load medals for the
 * user id and reports a show event. The list arrives later through showMedals, which hands it to
 * the adapter and redraws. Tapping an obtained medal opens MedalObtainedItemDialog as a child
 * dialog. Every input travels in the arguments Bundle built by newInstance, so without arguments
 * the dialog shows its layout but sets up and loads nothing.
 */
package com.talnero.livesdk.live.medal.ui.dialog;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.MedalContract;
import com.lenovo.anyshare.MedalPresenterImpl;
import com.lenovo.anyshare.StatsReporter;
import com.star.live.R;
import com.talnero.livesdk.base.BaseMvpAnimDialogFragment;
import com.talnero.livesdk.live.medal.ui.adapter.MedalAdapter;
import com.talnero.livesdk.remote.data.MedalList;

import java.util.HashMap;

/**
 * Dialog listing a user's obtained medals in a 3-column grid under a full-width info header. The
 * list is loaded through MedalPresenterImpl.
 */
public class MedalObtainedDialog extends BaseMvpAnimDialogFragment implements MedalContract.MedalView {

    /**
     * Assigned in createPresenter, and it must be non-null by the time loadData runs.
     */
    private MedalPresenterImpl presenter;
    /**
     * Created in setupViews, and showMedals uses it, so medals must arrive after the views are set
     * up.
     */
    private MedalAdapter adapter;
    private String userId;

    @Override
    public BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    /**
     * Keeps the presenter in a field as well as returning it, so loadData can call it directly.
     */
    public MedalPresenterImpl createPresenter() {
        presenter = new MedalPresenterImpl(this);
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_medal_obtained_dialog, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        userId = getArguments().getString("bundle_user_id");
        setupViews(view);
        loadData();
        reportShowStats();
    }

    private void setupViews(View view) {
        if (Build.VERSION.SDK_INT >= 21) {
            view.setClipToOutline(true);
            // The radius in pixels for 16dp, also used to push the outline's bottom edge below the
            // view.
            int radius = DensityUtils.dpToPx(mContext, 16.0F);
            // round only the top corners by extending the outline below the view
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + radius, radius);
                }
            });
        }
        RecyclerView recyclerView = view.findViewById(R.id.medal_obtained_recycler_view);
        // Passing false makes the grid list only obtained medals. The header label comes from
        // resources, and absent string arguments arrive as null.
        adapter = new MedalAdapter(
                mContext,
                false,
                mContext.getString(R.string.live_medal_obtained_label),
                getArguments() == null ? "" : getArguments().getString("bundle_avatar"),
                getArguments() == null ? "" : getArguments().getString("bundle_frame"),
                getArguments() == null ? "" : getArguments().getString("bundle_nickname"),
                getArguments() == null ? 0 : getArguments().getInt("bundle_level"));
        // Delegates to onMedalClicked, which receives a medal index, not an adapter position.
        adapter.setOnItemClickListener((adapter, view1, position) -> onMedalClicked(adapter, view1, position));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header takes all 3 spans, so it sits alone on the first row, and each medal
                // takes 1, giving three per row. For example, 7 obtained medals fill rows of 3, 3
                // and 1 below the header.
                return (adapter != null && adapter.isInfoPosition(position)) ? 3 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            private final int spacing = DensityUtils.dpToPx(mContext, 8.0F);
            private final int topSpacing = DensityUtils.dpToPx(mContext, 12.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (adapter == null) {
                    return;
                }
                // getChildAdapterPosition can return -1 for a view being removed, which fails the
                // header check and gets medal spacing.
                if (adapter.isInfoPosition(parent.getChildAdapterPosition(view))) {
                    // The header gets 12dp above and 8dp below, with no side padding.
                    outRect.top = topSpacing;
                    outRect.bottom = spacing;
                } else {
                    // Each medal gets 8dp on every side, so neighbouring medals end up 16dp apart
                    // and the outer ones 8dp from the list edges.
                    outRect.left = spacing;
                    outRect.top = spacing;
                    outRect.right = spacing;
                    outRect.bottom = spacing;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void onMedalClicked(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, View view, int position) {
        // The position is already a medal index because the adapter removed the header offset.
        MedalList.Medal medal = ((MedalAdapter) adapter).getMedal(position);
        // Unobtained medals open nothing.
        if (medal.has) {
            // Shown through the child fragment manager so that the detail dialog belongs to this
            // dialog.
            MedalObtainedItemDialog.newInstance(medal).safeShow(getChildFragmentManager(), "");
        }
    }

    private void loadData() {
        presenter.loadMedals(userId);
    }

    @Override
    public void showMedals(MedalList medalList) {
        // Replaces the whole list and redraws every row, including the header, so the obtained
        // total updates as well.
        adapter.setMedalList(medalList);
        adapter.notifyDataSetChanged();
    }

    private void reportShowStats() {
        if (getArguments() == null) {
            return;
        }
        // Expects the HashMap stored by newInstance, and the event is skipped when none was given.
        HashMap<String, String> stats = (HashMap<String, String>) getArguments().getSerializable("bundle_stats_params");
        if (stats == null) {
            return;
        }
        // Sends one "show_live" event with the caller's parameters each time the view is created.
        StatsReporter.onEvent(mContext, "show_live", stats);
    }

    /**
     * Every key written here is read back under the same name in onViewCreated, setupViews or
     * reportShowStats.
     */
    public static MedalObtainedDialog newInstance(String userId, String avatar, String frame, String nickname, int level, HashMap<String, String> statsParams) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_user_id", userId);
        bundle.putString("bundle_avatar", avatar);
        bundle.putString("bundle_frame", frame);
        bundle.putString("bundle_nickname", nickname);
        bundle.putInt("bundle_level", level);
        bundle.putSerializable("bundle_stats_params", statsParams);
        MedalObtainedDialog dialog = new MedalObtainedDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

}
