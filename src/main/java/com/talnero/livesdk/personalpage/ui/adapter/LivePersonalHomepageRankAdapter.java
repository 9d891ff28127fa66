/*
 * Shows a ranking list in a RecyclerView. Each row shows the rank number tinted by rank, the
 * user's avatar, a medal image for the top three, the nickname, a level badge and the coin total.
 * The list is used as passed to the constructor, and a null list shows no rows. Tapping a row
 * opens that user's personal homepage, filled in with only the fields the rank item carries.
 */
package com.talnero.livesdk.personalpage.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.widget.CircleImageView;
import com.star.live.R;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.remote.data.UserProfileRank;

import java.util.List;

public class LivePersonalHomepageRankAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Kept as passed, not copied, so changes the caller makes to the list show up only after the
     * adapter is notified.
     */
    private final List<UserProfileRank.Item> items;

    public LivePersonalHomepageRankAdapter(Context context, List<UserProfileRank.Item> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds holders through createHolder.
        bindHolder((RankItemViewHolder) holder, position);
    }

    @NonNull
    public RankItemViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.live_personal_homepage_rank_item, parent, false);
        return new RankItemViewHolder(view);
    }

    /**
     * Every view is set on each bind, so recycled rows keep nothing from an earlier rank. For
     * example, rank 5 shows "5" in the default color, and rankIcon returns 0, which clears a medal
     * left by a recycled top-three row.
     */
    public void bindHolder(@NonNull RankItemViewHolder holder, int position) {
        UserProfileRank.Item item = items.get(position);
        holder.rankView.setText(String.valueOf(item.rank));
        holder.rankView.setTextColor(rankColor(item.rank));
        ImageLoader.load(holder.avatarView, item.baseUser.avatar, R.drawable.live_default_avatar);
        holder.frameView.setImageResource(rankIcon(item.rank));
        holder.nicknameView.setText(item.baseUser.nickname);
        holder.levelView.setText(String.valueOf(item.baseUser.level));
        holder.levelView.setBackground(LevelBadgeFactory.getInstance().getLevelBackground(item.baseUser.level));
        holder.valueView.setText(String.valueOf(item.coins));

        // A new lambda on each bind captures this row's item, so a recycled view opens the user it
        // currently shows.
        holder.rootView.setOnClickListener(v -> openHomepage(item, v));
    }

    private void openHomepage(UserProfileRank.Item item, View v) {
        // The frame URL and bio are passed as null because the rank item carries neither.
        LivePersonalHomepageActivity.launchWithBio(context, item.baseUser.userId, item.baseUser.avatar, null, item.baseUser.nickname, item.baseUser.level, null);
    }

    /**
     * Only ranks 1, 2 and 3 get their own colors; any other value, including 0 or a negative
     * number, gets the default color.
     */
    private int rankColor(int rank) {
        if(rank == 1) {
            return rankGoldColor;
        }
        else if(rank == 2) {
            return rankSilverColor;
        }
        else if(rank == 3) {
            return rankBronzeColor;
        }
        else {
            return rankDefaultColor;
        }
    }

    private int rankIcon(int rank) {
        if(rank == 1) {
            return R.mipmap.live_rank_1;
        }
        else if(rank == 2) {
            return R.mipmap.live_rank_2;
        }
        else if(rank == 3) {
            return R.mipmap.live_rank_3;
        }
        else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * Finds each child view once per inflated row.
     */
    public static class RankItemViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView rankView;
        public CircleImageView avatarView;
        public ImageView frameView;
        public TextView nicknameView;
        public TextView levelView;
        public TextView valueView;

        public RankItemViewHolder(@NonNull View itemView) {
            super(itemView);

            this.rootView = itemView;
            this.rankView = itemView.findViewById(R.id.live_personal_homepage_rank_item_num);
            this.avatarView = itemView.findViewById(R.id.live_personal_homepage_rank_item_avatar);
            this.frameView = itemView.findViewById(R.id.live_personal_homepage_rank_item_frame);
            this.nicknameView = itemView.findViewById(R.id.live_personal_homepage_rank_item_nickname);
            this.levelView = itemView.findViewById(R.id.live_personal_homepage_rank_item_level);
            this.valueView = itemView.findViewById(R.id.live_personal_homepage_rank_item_value);
        }
    }

    public static final int rankGoldColor = Color.parseColor("#BA961C");
    public static final int rankSilverColor = Color.parseColor("#5C72A2");
    public static final int rankBronzeColor = Color.parseColor("#CC7C3A");
    public static final int rankDefaultColor = Color.parseColor("#999999");
}
