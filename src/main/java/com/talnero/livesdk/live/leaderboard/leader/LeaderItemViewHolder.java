/*
 * Renders one leaderboard row: position marker, nickname, coin count, user labels, level badge and
 * avatar. The first three positions get a medal image and a matching rank icon on the avatar, and
 * later positions show a grey 1-based number. Labels come from UserLabelUtil for the current
 * session's room.
 */
package com.talnero.livesdk.live.leaderboard.leader;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LiveResIds;
import com.lenovo.anyshare.LiveSessionManager;
import com.telrevan.live.proto.UserCoinsTuple;
import com.star.live.R;
import com.talnero.livesdk.live.personinfo.LiveNormalHeadView;
import com.talnero.livesdk.utils.UserLabelUtil;

import im.SessionEmptyException;

import java.util.List;

public class LeaderItemViewHolder extends RecyclerView.ViewHolder {
    private final TextView rankView;
    private final TextView nameView;
    private final TextView valueView;
    private final LiveNormalHeadView headView;
    private final TextView levelView;
    private final ImageView rankCoverView;
    /**
     * Indexed by positions 0 to 2, in step with LiveResIds.liveIconIds, which supplies the
     * avatar's rank icon for the same position.
     */
    private final int[] rankIcons = new int[] {R.mipmap.live_icon_first, R.mipmap.live_icon_second,
                                                      R.mipmap.live_icon_third};
    private final TextView labelView;


    public LeaderItemViewHolder(@NonNull View itemView) {
        super(itemView);
        rankView = itemView.findViewById(R.id.board_item_rank);
        nameView = itemView.findViewById(R.id.board_item_name);
        valueView = itemView.findViewById(R.id.board_item_value);
        headView = itemView.findViewById(R.id.board_item_head);
        levelView = itemView.findViewById(R.id.board_item_level_num);
        rankCoverView = itemView.findViewById(R.id.board_item_cover_rank);
        labelView = itemView.findViewById(R.id.board_item_label);
    }

    /**
     * index is the zero-based adapter position; it picks both the medal and the displayed rank.
     */
    public void bindItem(UserCoinsTuple data, int index) {
        // Stays 0 for positions after the third, so those avatars get no rank icon.
        int rankIcon = 0;
        // Index 1 shows the second medal and hides the number; index 5 hides the medal and shows
        // "6".
        if (index >= 0 && index <= 2) {
            rankCoverView.setVisibility(View.VISIBLE);
            rankCoverView.setImageResource(rankIcons[index]);
            rankIcon = LiveResIds.liveIconIds[index];
            this.rankView.setVisibility(View.GONE);
        } else {
            rankCoverView.setVisibility(View.GONE);
            this.rankView.setVisibility(View.VISIBLE);
            // Visibility and colour are set on both branches because rows are recycled between
            // medal and plain positions.
            this.rankView.setTextColor(ContextCompat.getColor(this.rankView.getContext(), R.color.color_999999));
            this.rankView.setText(String.valueOf(index + 1));
        }
        nameView.setText(data.getUser().getNickName());
        valueView.setText(String.valueOf(data.getCoins()));
        // Hidden first so a recycled row drops the previous user's labels; it is shown again only
        // when a listed label type is found.
        labelView.setVisibility(View.GONE);
        try {
            // The session's room id is passed as the owner id string for label lookup; with no
            // session the exception is logged and labels stay hidden.
            int ownerId = LiveSessionManager.getInstance().getSession().getRoomId();
            List<UserLabelUtil.UserLabel> labelList = UserLabelUtil.loadLabelImages( data.getUser(), String.valueOf(ownerId),labelView);
            if(labelList.size()>0){
                // Each matching label is followed by a space, and the text is reset after each
                // append, so the view ends with every matching label; other types are skipped.
                SpannableStringBuilder labels = new SpannableStringBuilder();
                for (UserLabelUtil.UserLabel label : labelList) {
                    switch (label.type) {
                        case SuperAdmin: //超级管理员
                        case RoomAdmin://房间管理员
                        case Vip: //VIP
                        case Rank://等级标签
                        case Potential:
                        case New://新人标签
                            labels.append(label.spanned);
                            labels.append(" ");
                            labelView.setText(labels);
                            labelView.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (SessionEmptyException e) {
            e.printStackTrace();
        }
        // Level and avatar share one try, so an exception while setting the level also skips the
        // avatar update, which is only logged.
        try {
            levelView.setText(String.valueOf(data.getUser().getLevelDetail().getLevel()));
            levelView.setBackground(LevelBadgeFactory.getInstance().getLevelBackground(data.getUser().getLevelDetail().getLevel()));

            headView.updateHeadWithRank(data.getUser().getAvatar(), rankIcon, data.getUser().getFrameUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
