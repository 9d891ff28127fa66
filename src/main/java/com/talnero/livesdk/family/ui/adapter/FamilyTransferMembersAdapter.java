/*
 * Lists the members of one FamilyDetail as tappable rows showing avatar, nickname, level badge, an
 * honor mark for the chief, and combat points. setDetail replaces the detail and refreshes every
 * row, and the count and getMember treat a null detail or null member list as empty. Each holder
 * captures one click listener when it is created, and it reports the tapped row's position, which
 * callers can map to a member with getMember. The listener must therefore be set before rows are
 * made.
 */
package com.talnero.livesdk.family.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.widget.CircleImageView;
import com.star.live.R;
import com.talnero.livesdk.remote.data.FamilyDetail;

public class FamilyTransferMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private RecyclerView recyclerView;
    private FamilyDetail detail;
    private ItemClickListener itemClickListener;

    public FamilyTransferMembersAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setDetail(FamilyDetail detail) {
        this.detail = detail;
        // Every row is redrawn, and the count is read again from the new detail.
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Returns null when nothing is loaded or the position is past the end.
     */
    public FamilyDetail.FamilyMember getMember(int position) {
        if (detail != null && detail.members != null && position < detail.members.size()) {
            return detail.members.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return detail == null || detail.members == null ? 0 : detail.members.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is read from the field here, so only holders created after
        // setItemClickListener see a new one.
        return new MemberViewHolder(inflater.inflate(R.layout.live_family_transfer_members_item, parent, false), this, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Bound positions come from getItemCount, which counts the same member list getMember
        // reads.
        FamilyDetail.FamilyMember member = getMember(position);
        MemberViewHolder viewHolder = (MemberViewHolder) holder;
        ImageLoader.load(viewHolder.avatarView, member.avatar, R.drawable.live_default_avatar);
        viewHolder.nicknameView.setText(member.nickname);
        // A level of 0 or below hides the badge. A positive level shows its number on
        // LevelBadgeFactory's background for that level.
        if (member.level > 0) {
            viewHolder.levelView.setVisibility(View.VISIBLE);
            viewHolder.levelView.setText(String.valueOf(member.level));
            viewHolder.levelView.setBackground(LevelBadgeFactory.getInstance().getLevelBackground(member.level));
        } else {
            viewHolder.levelView.setVisibility(View.GONE);
        }
        // The chief is found by matching userId against detail.chief with TextUtils.equals, which
        // also counts two nulls as equal.
        boolean isFamilyChief = TextUtils.equals(member.userId, detail.chief);
        viewHolder.honorView.setVisibility(isFamilyChief ? View.VISIBLE : View.GONE);
        // Combat power uses this screen's own format string, separate from the home screen's.
        viewHolder.pointsView.setText(context.getString(R.string.live_family_transfer_combat_points_format, String.valueOf(member.combatPower)));
    }

    static class MemberViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatarView;
        public TextView nicknameView;
        public TextView levelView;
        public View honorView;
        public TextView pointsView;

        public MemberViewHolder(@NonNull View itemView,
                                @NonNull FamilyTransferMembersAdapter adapter,
                                ItemClickListener itemClickListener) {
            super(itemView);
            // The position is read with getLayoutPosition when the click happens.
            itemView.setOnClickListener(new ClickListenerWrapper(v -> {
                notifyItemClick(itemClickListener, adapter, v);
            }));

            avatarView = itemView.findViewById(R.id.live_family_transfer_members_item_avatar);
            nicknameView = itemView.findViewById(R.id.live_family_transfer_members_item_nickname);
            levelView = itemView.findViewById(R.id.live_family_transfer_members_item_level);
            honorView = itemView.findViewById(R.id.live_family_transfer_members_item_honer);
            pointsView = itemView.findViewById(R.id.live_family_transfer_members_item_points);
        }

        private void notifyItemClick(ItemClickListener listener, FamilyTransferMembersAdapter adapter, View v) {
            if (listener != null) {
                listener.onItemClick(adapter,getLayoutPosition());
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(FamilyTransferMembersAdapter adapter, int position);
    }
}
