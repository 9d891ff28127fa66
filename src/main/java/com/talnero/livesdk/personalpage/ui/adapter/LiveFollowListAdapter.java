/*
 * Shows a list of followed users as RecyclerView rows, each with avatar, frame, nickname, level
 * badge, VIP and live badges, bio and a follow button. The host replaces or extends the list
 * through setFollows and appendFollows, and reads back the last user id of the latest batch with
 * getLastUserId. Avatar taps go to the shared itemClickListener, which opens the user's live room
 * when they are live and their homepage otherwise. Follow-button taps go to the listener passed
 * in, which reads the row's Follow and position from the button's tags. After a follow request
 * returns, the host calls acceptRelation or rejectRelation to update that row's relation and
 * redraw it.
 */
package com.talnero.livesdk.personalpage.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.widget.CircleImageView;
import com.star.live.R;
import com.talnero.livesdk.LiveEntryActivity;
import com.talnero.livesdk.personalpage.data.Follow;
import com.talnero.livesdk.personalpage.ui.activity.LiveFollowListActivity;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * onBindViewHolder casts every holder to LiveFollowItemViewHolder; the cast holds because
 * onCreateViewHolder always builds holders through createHolder.
 */
public class LiveFollowListAdapter extends RecyclerView.Adapter {
    private final LiveFollowListActivity activity;
    /**
     * Read once in the constructor, together with currentUserId, and used only to hide the follow
     * button on the viewer's own row.
     */
    private boolean loggedIn;
    private final String currentUserId;
    private final LayoutInflater inflater;

    /**
     * Filled in place by setFollows and appendFollows, so the callers' lists are copied into it
     * rather than kept.
     */
    private final List<Follow> follows = new ArrayList<>();
    /**
     * User id of the last Follow in the most recent non-empty batch; it is null after setFollows
     * with an empty list.
     */
    private String lastUserId;

    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // bindAvatar stores the Follow under this key and rebinds it on every bind, so a
            // recycled row always opens the user it currently shows.
            Follow follow = (Follow) v.getTag(R.id.live_follow_list_item_avatar_click);
            if(follow.isLiving()) {
                // The page name with "/x/x" appended is passed as the source path for the live
                // room.
                LiveEntryActivity.startLiveRoom(activity, follow.roomId, follow.streamId, activity.getPageName() + "/x/x");
            }
            else {
                LivePersonalHomepageActivity.launchWithBio(activity, follow.userId, follow.avatar, follow.frameUrl, follow.nickname, follow.level, follow.description);
            }
        }
    };

    public LiveFollowListAdapter(LiveFollowListActivity activity, View.OnClickListener clickListener) {
        this.activity = activity;
        currentUserId = AccountManager.getUserId();
        loggedIn = AccountManager.isLoggedIn();
        this.clickListener = clickListener;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((LiveFollowItemViewHolder) holder, position);
    }

    @NonNull
    public LiveFollowItemViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.live_follow_list_item, parent, false);
        return new LiveFollowItemViewHolder(itemView);
    }

    /**
     * Every view is set on each bind, because rows are recycled and any view left untouched would
     * keep the previous user's data.
     */
    public void bindHolder(@NonNull LiveFollowItemViewHolder holder, int position) {
        Follow follow = this.follows.get(position);
        bindAvatar(holder, follow);
        ImageLoadHelper.loadImage(this.activity, follow.frameUrl, holder.frameView);
        holder.nicknameView.setText(follow.nickname);
        holder.levelView.setText(String.valueOf(follow.level));
        holder.levelView.setBackground(LevelBadgeFactory.getInstance().getLevelBackground(follow.level));

        // A null or empty vipType hides the VIP badge.
        holder.vipBadge.setVisibility(TextUtils.isEmpty(follow.vipType) ? View.GONE : View.VISIBLE);
        holder.livingBadge.setVisibility(follow.isLiving() ? View.VISIBLE : View.GONE);

        bindBio(holder, follow.description);
        bindFollowButton(holder, follow, position);
    }

    /**
     * The fragment's follow click reads the row's Follow and position back from these tags. The
     * current user's own row has no button.
     */
    private void bindFollowButton(LiveFollowItemViewHolder holder, Follow follow, int position) {
        if (holder.followButton == null) {
            return;
        }
        // Both conditions must hold; when logged out, no id is compared and every row keeps its
        // button.
        if (loggedIn && TextUtils.equals(currentUserId, follow.userId)) {
            holder.followButton.setVisibility(View.GONE);
            return;
        }
        holder.followButton.setVisibility(View.VISIBLE);
        // Only bit 0 of relation picks the label: relation 1 or 3 shows the following text, and 0
        // or 2 shows the follow text.
        holder.followButton.setText((follow.relation & 1) != 0 ? R.string.live_following : R.string.live_follow);
        holder.followButton.setTag(R.id.live_follow_list_item_follow, follow);
        // The plain tag holds the adapter position at bind time. It can drift after list changes,
        // which is why acceptRelation and rejectRelation recheck the user id.
        holder.followButton.setTag(position);
        holder.followButton.setOnClickListener(clickListener);
    }

    private final View.OnClickListener clickListener;

    private void bindAvatar(LiveFollowItemViewHolder holder, Follow item) {
        ImageLoader.load(holder.avatarView, item.avatar, R.drawable.live_default_avatar);
        holder.avatarClickArea.setTag(R.id.live_follow_list_item_avatar_click, item);
        holder.avatarClickArea.setOnClickListener(itemClickListener);
    }

    private void bindBio(LiveFollowItemViewHolder holder, String bio) {
        if(TextUtils.isEmpty(bio)) {
            holder.bioView.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so a recycled row keeps no earlier bio.
            holder.bioView.setText("");
        }
        else {
            holder.bioView.setVisibility(View.VISIBLE);
            holder.bioView.setText(bio);
        }
    }

    @Override
    public int getItemCount() {
        return this.follows.size();
    }

    /**
     * Replaces the whole list. lastUserId is reset first so that an empty batch leaves it null
     * instead of keeping the old list's value.
     */
    public void setFollows(List<Follow> follows) {
        this.follows.clear();
        this.follows.addAll(follows);
        this.lastUserId = null;
        updateLastUserId(follows);

        notifyDataSetChanged();
    }

    /**
     * An empty batch leaves lastUserId unchanged, so it still names the last user of the previous
     * batch.
     */
    public void appendFollows(List<Follow> follows) {
        this.follows.addAll(follows);
        updateLastUserId(follows);

        notifyDataSetChanged();
    }

    private void updateLastUserId(List<Follow> follows) {
        if(!follows.isEmpty()) {
            Follow last = follows.get(follows.size() - 1);
            this.lastUserId = last.userId;
        }
    }

    /**
     * userId must be non-null, since equals is called on it. Nothing happens when the position is
     * out of range, the row there now holds another user, or the relation is unchanged. With
     * needLogin the value is mapped rather than copied: 2 becomes 3 and anything else becomes 1,
     * so bit 0 ends up set and the following label shows.
     */
    public void acceptRelation(int position, String userId, int relation, boolean needLogin) {
        Follow follow = getFollow(position);
        if (follow != null && userId.equals(follow.userId) && relation != follow.relation) {
            if(needLogin) {
                if (relation == 2) {
                    follow.relation = 3;
                } else {
                    follow.relation = 1;
                }
            }
            else {
                follow.relation = relation;
            }
            notifyItemChanged(position);
        }
    }

    /**
     * Mirrors acceptRelation. With needLogin, 3 becomes 2 and anything else becomes 0, which
     * clears bit 0 so the follow label shows; without it, the relation is copied as given.
     */
    public void rejectRelation(int position, String userId, int relation, boolean needLogin) {
        Follow follow = getFollow(position);
        if (follow != null && userId.equals(follow.userId) && relation != follow.relation) {
            if(needLogin) {
                if (relation == 3) {
                    follow.relation = 2;
                } else {
                    follow.relation = 0;
                }
            }
            else {
                follow.relation = relation;
            }

            notifyItemChanged(position);
        }
    }

    /**
     * Returns null instead of throwing for a position outside 0 to size minus 1.
     */
    public Follow getFollow(int position) {
        if (position >= 0 && position < getItemCount()) {
            return this.follows.get(position);
        }

        return null;
    }

    public String getLastUserId() {
        return this.lastUserId;
    }

    /**
     * Looks up each child view once per inflated row; bindFollowButton tolerates a null
     * followButton.
     */
    public static class LiveFollowItemViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public View livingBadge;
        public CircleImageView avatarView;
        public View avatarClickArea;
        public ImageView frameView;
        public TextView nicknameView;
        public TextView bioView;

        public ImageView vipBadge;
        public TextView levelView;

        public TextView followButton;

        public LiveFollowItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView;

            this.livingBadge = itemView.findViewById(R.id.live_follow_list_item_living);
            this.avatarView = (CircleImageView) itemView.findViewById(R.id.live_follow_list_item_avatar);
            this.avatarClickArea = itemView.findViewById(R.id.live_follow_list_item_avatar_click);
            this.frameView = (ImageView) itemView.findViewById(R.id.live_follow_list_item_frame);
            this.nicknameView = (TextView) itemView.findViewById(R.id.live_follow_list_item_nickname);
            this.bioView = (TextView) itemView.findViewById(R.id.live_follow_list_item_bio);

            this.vipBadge = (ImageView) itemView.findViewById(R.id.live_follow_list_item_vip);
            this.levelView = (TextView) itemView.findViewById(R.id.live_follow_list_item_level);

            this.followButton = (TextView) itemView.findViewById(R.id.live_follow_list_item_follow);
        }
    }

    public static final int livingColor = Color.parseColor("#FA3E3C");
}
