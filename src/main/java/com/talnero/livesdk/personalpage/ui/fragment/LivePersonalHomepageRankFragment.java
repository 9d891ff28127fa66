/*
 * Shows a full ranking page with a title picked by rank type, a top value, and the rank entries in
 * a vertical RecyclerView. newInstance attaches the rank to the instance and writes it, the value
 * and the type into the arguments. onViewCreated prefers the attached rank and falls back to the
 * serialized copy, then builds the title bar and the list.
 */
package com.talnero.livesdk.personalpage.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.BaseListView;
import com.star.live.R;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.personalpage.ui.adapter.LivePersonalHomepageRankAdapter;
import com.talnero.livesdk.personalpage.ui.enums.RankType;
import com.talnero.livesdk.remote.data.UserProfileRank;

public class LivePersonalHomepageRankFragment extends BaseFragment<BaseListView, Presenter<BaseListView>> {

    /**
     * The rank is set by setter and also kept in the arguments, so a fragment recreated by the
     * system reads it back from there.
     */
    private UserProfileRank rank;
    /**
     * Number shown in the top value text, read from bundle_value; it is 0 if the key is missing.
     */
    private int value;
    /**
     * Rebuilt from the stored int in onViewCreated; FANS selects the fans title, and any other
     * type selects the likes title.
     */
    private RankType type;

    @Override
    public int getLayoutId() {
        return R.layout.live_personal_homepage_rank_fragment;
    }

    public void setRank(UserProfileRank rank) {
        this.rank = rank;
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        if (getArguments() == null) {
            return;
        }

        // The attached rank wins; the serialized copy is the fallback when the instance was
        // recreated without the setter being called.
        if (rank == null) {
            rank = (UserProfileRank) getArguments().getSerializable("bundle_data");
        }
        // With no rank from either source the page stays unbound, with no back handler, title or
        // list.
        if (rank == null) {
            return;
        }

        this.value = getArguments().getInt("bundle_value");
        // Both fields must be set before initTitleBar and initRankList, which read them.
        this.type = RankType.valueOf(getArguments().getInt("bundle_type"));

        initTitleBar(contentView);
        initRankList(contentView);
    }

    private void initTitleBar(View contentView) {
        contentView.findViewById(R.id.live_personal_homepage_rank_back).setOnClickListener(view -> onBackClick(view));
        ((TextView) contentView.findViewById(R.id.live_personal_homepage_rank_title)).setText
                (type == RankType.FANS ? R.string.live_personal_homepage_rank_top_fans :
                        R.string.live_personal_homepage_rank_top_likes);
    }

    private void onBackClick(View view) {
        ((Activity) context).finish();
    }

    /**
     * Shows the value as plain text, so 1200 becomes "1200", and hands the whole rank to the
     * adapter for a single vertical list.
     */
    private void initRankList(View contentView) {
        ((TextView) contentView.findViewById(R.id.live_personal_homepage_rank_top_value)).setText(String.valueOf(value));

        RecyclerView recyclerView = contentView.findViewById(R.id.live_personal_homepage_rank_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LivePersonalHomepageRankAdapter rankAdapter = new LivePersonalHomepageRankAdapter(context, rank);
        recyclerView.setAdapter(rankAdapter);
    }

    /**
     * The rank is attached directly to the instance and, with value and type, goes into the bundle.
     */
    public static LivePersonalHomepageRankFragment newInstance(UserProfileRank rank, int value, RankType type) {
        LivePersonalHomepageRankFragment fragment = new LivePersonalHomepageRankFragment();
        fragment.setRank(rank);

        Bundle data = new Bundle();
        data.putInt("bundle_value", value);
        // Stores type.value, which onViewCreated turns back into a type with RankType.valueOf; a
        // null type throws here.
        data.putInt("bundle_type", type.value);
        data.putSerializable("bundle_data", rank);
        fragment.setArguments(data);

        return fragment;
    }

}
