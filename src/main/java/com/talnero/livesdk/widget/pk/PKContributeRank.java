/*
 * Shows the top three contributors of each PK side as two rows of three header views, left and
 * right. initViews inflates the layout, collects the six headers into two ordered lists with rank
 * 1 first, and gives each side its background. setRankData then binds users into those slots by
 * position and blanks the rest. Taps on any header, and on the container, go to the single
 * listener passed to setOnClickListener.
 */
package com.talnero.livesdk.widget.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrevan.live.proto.UserCoinsTuple;
import com.star.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * pk 贡献榜，直播间pk贡献榜的封装view
 */
public class PKContributeRank extends ConstraintLayout {

    /**
     * Index 0 holds the rank-1 header and index 2 the rank-3 one; setRankData relies on this order
     * to map list position to rank.
     */
    private List<TopContributeHeader> leftHeaders;
    private List<TopContributeHeader> rightHeaders;

    public PKContributeRank(Context context) {
        super(context);
        initViews();
    }

    public PKContributeRank(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PKContributeRank(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.live_layout_pk_contribute_rank, this);
        setBackgroundResource(R.mipmap.live_contribute_rank_bg);

        leftHeaders = new ArrayList<>();
        rightHeaders = new ArrayList<>();

        leftHeaders.add(findViewById(R.id.left_rank_1));
        leftHeaders.add(findViewById(R.id.left_rank_2));
        leftHeaders.add(findViewById(R.id.left_rank_3));
        rightHeaders.add(findViewById(R.id.right_rank_1));
        rightHeaders.add(findViewById(R.id.right_rank_2));
        rightHeaders.add(findViewById(R.id.right_rank_3));

        // The boolean marks the side: true for left, false for right, the same flag bindUser later
        // receives in setRankData.
        for (TopContributeHeader header : leftHeaders) {
            header.setDefaultBg(true);
        }
        for (TopContributeHeader header : rightHeaders) {
            header.setDefaultBg(false);
        }
    }

    /** 设置贡献榜数据，根据leftList和rightList的长度也会修改header的状态 */
    public void setRankData(List<UserCoinsTuple> leftList, List<UserCoinsTuple> rightList) {
        // A null list leaves that side's headers untouched, while an empty one blanks all three.
        // Each list may hold at most three entries, because every position is looked up in the
        // three-header list. Example: a left list of two binds its users at indexes 0 and 1, then
        // the second loop carries on from index 2 and binds null with rank -1, clearing the third
        // slot.
        if (leftList != null) {
            int len = leftList.size();
            int index = 0;
            for (index = 0; index < len; index++) {
                UserCoinsTuple tuple = leftList.get(index);
                leftHeaders.get(index).bindUser(tuple.getUser(), index, true);
            }
            for (; index < leftHeaders.size(); index++) {
                leftHeaders.get(index).bindUser(null, -1, true);
            }
        }

        if (rightList != null) {
            int len = rightList.size();
            int index = 0;
            for (index = 0; index < len; index++) {
                UserCoinsTuple tuple = rightList.get(index);
                rightHeaders.get(index).bindUser(tuple.getUser(), index, false);
            }
            for (; index < rightHeaders.size(); index++) {
                rightHeaders.get(index).bindUser(null, -1, false);
            }
        }
    }

    /**
     * Fans the listener out to all six headers, so a tap on a rank slot reaches it with that
     * header as the view, letting the receiver tell sides apart by id. The lists are null until
     * initViews has run, hence the checks.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        if (leftHeaders != null) {
            for (View view : leftHeaders) {
                view.setOnClickListener(l);
            }
        }
        if (rightHeaders != null) {
            for (View view : rightHeaders) {
                view.setOnClickListener(l);
            }
        }
        super.setOnClickListener(l);
    }
}
