/*
 * Fills one board row with a rank number, nickname, coin count, avatar with an optional rank tag
 * and frame, and a level badge. Positions 0 to 2 get their own rank color and a tag icon, and
 * later positions are grey with no tag. The avatar and the level are bound in separate try blocks,
 * so a failure in one leaves the other and the text fields in place.
 */
package com.talnero.livesdk.live.pk;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LiveResIds;
import kotlin.jvm.internal.Intrinsics;
import com.telrevan.live.proto.User;
import com.telrevan.live.proto.UserCoinsTuple;
import com.star.live.R;
import com.talnero.livesdk.live.personinfo.LiveNormalHeadView;

public final class PKBoardItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Rank text colors indexed by position 0 to 2; bind reads only these indexes.
     */
    private final int rankColors[] = new int[] {
            R.color.color_BA961C,
            R.color.color_5C72A2,
            R.color.color_CC7C3A
    };

    private TextView rank;
    private TextView name;
    private TextView value;
    private TextView levelNum;
    private LiveNormalHeadView head;

    /**
     * Finds all five child views once per holder; each check fails fast if the row layout lacks
     * that id.
     */
    public PKBoardItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        rank = (TextView) itemView.findViewById(R.id.board_item_rank);
        Intrinsics.checkExpressionValueIsNotNull(rank, "itemView.findViewById(R.id.board_item_rank)");
        name = (TextView) itemView.findViewById(R.id.board_item_name);
        Intrinsics.checkExpressionValueIsNotNull(name, "itemView.findViewById(R.id.board_item_name)");
        value = (TextView) itemView.findViewById(R.id.board_item_value);
        Intrinsics.checkExpressionValueIsNotNull(value, "itemView.findViewById(R.id.board_item_value)");
        head = (LiveNormalHeadView) itemView.findViewById(R.id.board_item_head);
        Intrinsics.checkExpressionValueIsNotNull(head, "itemView.findViewById(R.id.board_item_head)");
        levelNum = (TextView) itemView.findViewById(R.id.board_item_level_num);
        Intrinsics.checkExpressionValueIsNotNull(levelNum, "itemView.findViewById(R.id.board_item_level_num)");
    }

    public final void bind(@NonNull UserCoinsTuple data,
                           int position) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Zero means no rank tag on the avatar, and it stays zero for positions outside 0 to 2.
        int rankIcon = 0;
        // Example: position 1 gives rankColors[1], tag liveTagIds[1] and text "2", while position
        // 5 gives grey, tag 0 and text "6".
        if (position < 0 || 2 < position) {
            rank.setTextColor(ContextCompat.getColor(rank.getContext(), R.color.color_999999));
        } else {
            rankIcon = LiveResIds.liveTagIds[position];
            rank.setTextColor(ContextCompat.getColor(rank.getContext(), rankColors[position]));
        }
        rank.setText(String.valueOf(position + 1));

        name.setText(data.getUser().getNickName());
        value.setText(String.valueOf(data.getCoins()));
        // Removes any compound drawables left on the coin view.
        value.setCompoundDrawablesRelative(null, null, null, null);

        // An exception from the level badge or the avatar is logged. Those views are cleared
        // first, so a reused row never shows a previous bind. Rank, name and coins are already set.
        levelNum.setText("");
        levelNum.setBackground(null);
        head.setVisibility(View.INVISIBLE);
        try {
            User user = data.getUser();
            Intrinsics.checkExpressionValueIsNotNull(user, "data.user");
            // If this throws, the head stays hidden.
            head.updateHeadWithRank(user.getAvatar(), rankIcon,data.getUser().getFrameUrl());
            head.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.w("PKBoardItemViewHolder", "avatar bind failed", e);
        }
        try {
            levelNum.setText(String.valueOf(data.getUser().getLevelDetail().getLevel()));
            levelNum.setBackground(LevelBadgeFactory.getInstance().getLevelBackground(data.getUser().getLevelDetail().getLevel()));
        } catch (Exception e) {
            // Reset again because setText may have succeeded before the badge lookup threw, which
            // would leave a level number without its background.
            levelNum.setText("");
            levelNum.setBackground(null);
            Log.w("PKBoardItemViewHolder", "level bind failed", e);
        }
    }


}
