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

/**
 * Row holder for WishSupportAdapter, built on the live_support_wish_item_view layout.
 */
public final class WishViewHolder extends RecyclerView.ViewHolder {
    private final TextView followView;
    private final TextView goldView;
    private final ImageView headView;
    private final TextView nameView;
    private final TextView rankNumView;

    /**
     * Views are looked up once per holder and reused on every bind. The layout must provide these
     * ids with these types.
     */
    public WishViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        View findViewById = itemView.findViewById(R.id.rank_num);
        this.rankNumView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.support_head);
        this.headView = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.support_item_name);
        this.nameView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.support_item_gold);
        this.goldView = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.follow_support_item);
        this.followView = (TextView) findViewById5;
    }

    /**
     * Rewrites every field because holders are recycled. A skipped field would keep the previous
     * row's value.
     */
    public final void bindRank(BaseRankRsp baseRankRsp) {
        Intrinsics.checkParameterIsNotNull(baseRankRsp, "rankRsp");
        TextView textView = this.rankNumView;
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "rankNum");
        // Shows the rank number carried by the data, not the adapter position.
        textView.setText(String.valueOf(baseRankRsp.getRank()));
        TextView textView2 = this.nameView;
        Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "nickName");
        BaseUser baseUser = baseRankRsp.getBaseUser();
        textView2.setText(baseUser != null ? baseUser.getNickname() : null);
        TextView textView3 = this.goldView;
        Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "itemGold");
        textView3.setText(String.valueOf(baseRankRsp.getCoin()));
        // Same rule as the top slots: a flag of 0 shows the "+ follow" style, and anything else
        // shows following.
        if (baseRankRsp.getFollowFlag() == 0) {
            TextView textView4 = this.followView;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView4, "followView");
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) itemView, "itemView");
            textView4.setText("+ " + itemView.getContext().getString(R.string.live_follow));
            this.followView.setBackgroundResource(R.drawable.live_bg_shape_red_line_support_follow);
            TextView textView5 = this.followView;
            View itemView2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) itemView2, "itemView");
            textView5.setTextColor(ContextCompat.getColor(itemView2.getContext(), R.color.color_fa3e3c));
        } else {
            TextView textView6 = this.followView;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView6, "followView");
            View itemView3 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) itemView3, "itemView");
            textView6.setText(itemView3.getContext().getString(R.string.live_following));
            this.followView.setBackgroundResource(R.drawable.live_shape_normal_btn);
            TextView textView7 = this.followView;
            View itemView4 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) itemView4, "itemView");
            textView7.setTextColor(ContextCompat.getColor(itemView4.getContext(), R.color.color_white));
        }
        // Uses INVISIBLE (4), not GONE, so the button keeps its space and the row layout does not
        // shift.
        if (Intrinsics.areEqual((Object) baseRankRsp.getUserId(), (Object) LiveSdk.getToken())) {
            TextView textView8 = this.followView;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView8, "followView");
            textView8.setVisibility(4);
        } else {
            TextView textView9 = this.followView;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView9, "followView");
            textView9.setVisibility(0);
        }
        // An avatar load failure is only logged, and the bound text stays shown.
        try {
            View itemView5 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object) itemView5, "itemView");
            ImageLoadHelper.loadImage(itemView5.getContext(), baseRankRsp.getBaseUser() != null ? baseRankRsp.getBaseUser().getAvatar() : null, this.headView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
