/*
 * Holds the views of one online-audience row and fills them from a User: nickname, a level number
 * on a level-specific badge, avatar with frame, a label icon and a VIP mark. Views are looked up
 * once in the constructor and reused on each bind.
 */
package com.talnero.livesdk.live.leaderboard.online;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.LevelBadgeFactory;
import com.telrevan.live.proto.User;
import com.star.live.R;
import com.talnero.livesdk.live.personinfo.LiveNormalHeadView;

public class OnlineListItemViewHolder extends RecyclerView.ViewHolder{

    private final TextView nameView;
    private final LiveNormalHeadView headView;
    private final TextView levelView;
    private final ImageView labelView;
    private ImageView vipView;

    public OnlineListItemViewHolder(@NonNull View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.board_item_name);
        headView = itemView.findViewById(R.id.board_item_head);
        levelView = itemView.findViewById(R.id.board_item_level_num);
        labelView = itemView.findViewById(R.id.online_label);
        vipView = itemView.findViewById(R.id.iv_vip);
    }

    public void bind(User user) {
        nameView.setText(user.getNickName());
        // Level text, badge background and avatar share one try block, so a failure in any of them
        // skips the rest of that block while name, label and VIP icon are still set.
        try {
            levelView.setText(String.valueOf(user.getLevelDetail().getLevel()));
            levelView.setBackground(LevelBadgeFactory.getInstance().getLevelBackground(user.getLevelDetail().getLevel()));
            headView.updateHeadWithFrame(user.getAvatar(), user.getFrameUrl());
        } catch (Exception e) {
            
        }
        labelView.setImageResource(LevelBadgeFactory.getUserLabelRes(user));
        vipView.setVisibility(isVip(user) ? View.VISIBLE : View.GONE);
    }

    /**
     * A user counts as VIP only when vip info is present and its type string is non-empty, so vip
     * info with an empty type hides the icon.
     */
    private boolean isVip(User user) {
        if (!user.hasVipInfo()) {
            return false;
        }

        return !TextUtils.isEmpty(user.getVipInfo().getVipType());
    }

}
