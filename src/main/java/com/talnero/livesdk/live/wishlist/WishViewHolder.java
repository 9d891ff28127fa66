/*
 * Holds one row of the rank list. The constructor finds the row's rank number, avatar, name, coin
 * and follow views once. Each time the adapter binds a position, bindRank fills them from a
 * BaseRankRsp. The follow button shows one of two styles depending on followFlag, and is made
 * invisible on the viewer's own row.
 */
package com.talnero.livesdk.live.wishlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ImageLoadHelper;
import kotlin.jvm.internal.Intrinsics;
import com.lenovo.anyshare.LiveSdk;
import com.star.live.R;
import com.talnero.livesdk.remote.data.BaseRankRsp;
import com.talnero.livesdk.remote.data.BaseUser;

public final class WishViewHolder extends RecyclerView.ViewHolder {
    private final TextView followView;
    private final TextView goldView;
    private final ImageView headView;
    private final TextView nameView;
    private final TextView rankNumView;

    public WishViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        // These lookups are not checked here. The checks in bindRank throw on the first bind if an
        // id is missing from the row layout.
        this.rankNumView = (TextView) itemView.findViewById(R.id.rank_num);
        this.headView = (ImageView) itemView.findViewById(R.id.support_head);
        this.nameView = (TextView) itemView.findViewById(R.id.support_item_name);
        this.goldView = (TextView) itemView.findViewById(R.id.support_item_gold);
        this.followView = (TextView) itemView.findViewById(R.id.follow_support_item);
    }

    public final void bindRank(BaseRankRsp baseRankRsp) {
        Intrinsics.checkParameterIsNotNull(baseRankRsp, "rankRsp");
        Intrinsics.checkExpressionValueIsNotNull(this.rankNumView, "rankNum");
        // Shows the rank reported in the data, not the adapter position, so the list order does
        // not affect the number shown.
        this.rankNumView.setText(String.valueOf(baseRankRsp.getRank()));
        Intrinsics.checkExpressionValueIsNotNull(this.nameView, "nickName");
        BaseUser baseUser = baseRankRsp.getBaseUser();
        this.nameView.setText(baseUser != null ? baseUser.getNickname() : null);
        Intrinsics.checkExpressionValueIsNotNull(this.goldView, "itemGold");
        this.goldView.setText(String.valueOf(baseRankRsp.getCoin()));
        // Both branches set the text, background and color, so a recycled row does not keep the
        // follow style from its previous data.
        if (baseRankRsp.getFollowFlag() == 0) {
            Intrinsics.checkExpressionValueIsNotNull(this.followView, "followView");
            Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
            this.followView.setText("+ " + this.itemView.getContext().getString(R.string.live_follow));
            this.followView.setBackgroundResource(R.drawable.live_bg_shape_red_line_support_follow);
            Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
            this.followView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.color_fa3e3c));
        } else {
            Intrinsics.checkExpressionValueIsNotNull(this.followView, "followView");
            Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
            this.followView.setText(this.itemView.getContext().getString(R.string.live_following));
            this.followView.setBackgroundResource(R.drawable.live_shape_normal_btn);
            Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
            this.followView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.color_white));
        }
        // Uses INVISIBLE, not GONE, so the button keeps its space and the row layout does not
        // shift.
        if (Intrinsics.areEqual(baseRankRsp.getUserId(), LiveSdk.getToken())) {
            Intrinsics.checkExpressionValueIsNotNull(this.followView, "followView");
            this.followView.setVisibility(View.INVISIBLE);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(this.followView, "followView");
            // Set back to VISIBLE on every bind, because a recycled row may have been made
            // invisible for the viewer's own entry.
            this.followView.setVisibility(View.VISIBLE);
        }
        // An image load failure only prints a stack trace, and the text fields set above stay as
        // they are.
        try {
            Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
            ImageLoadHelper.loadImage(this.itemView.getContext(), baseRankRsp.getBaseUser() != null ? baseRankRsp.getBaseUser().getAvatar() : null, this.headView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
