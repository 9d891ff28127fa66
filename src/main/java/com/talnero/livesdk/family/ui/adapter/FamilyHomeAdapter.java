/*
 * Binds the member list of one FamilyDetail to RecyclerView rows showing avatar, nickname, level
 * badge, combat points, and an honor mark on the member whose userId matches the family's chief.
 * setFamily swaps the whole detail and refreshes every row, and the item count and getMember both
 * treat a null family or null member list as empty. Each view holder captures the click and
 * long-click listeners when it is created, so they must be set before rows are first made. Rows
 * created earlier keep the listeners they got. The attached RecyclerView is kept so callers can
 * read it through getRecyclerView.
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

import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.widget.CircleImageView;
import com.star.live.R;
import com.talnero.livesdk.remote.data.FamilyDetail;

public class FamilyHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Holds the view while the adapter is attached and becomes null after detach.
     */
    private RecyclerView recyclerView;
    private FamilyDetail family;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public FamilyHomeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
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
        // The listeners are read from the fields here, once per holder. A later
        // setItemClickListener or setItemLongClickListener only affects holders created after it.
        return new FamilyMemberViewHolder(inflater.inflate(R.layout.live_family_home_member_item, parent, false), this, itemClickListener, itemLongClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These checks mirror getItemCount, so a bind for a position that no longer exists returns
        // and leaves the row's old contents.
        if (family == null) {
            return;
        }
        if (family.members == null || position >= family.members.size()) {
            return;
        }
        FamilyDetail.FamilyMember member = family.members.get(position);
        FamilyMemberViewHolder viewHolder = (FamilyMemberViewHolder) holder;
        ImageLoader.load(viewHolder.avatarView, member.avatar, R.drawable.live_default_avatar);
        viewHolder.nicknameView.setText(member.nickname);
        // A level of 0 or below hides the badge. For example, level 12 shows "12" on the
        // background LevelBadgeFactory returns for 12.
        if (member.level > 0) {
            viewHolder.levelView.setVisibility(View.VISIBLE);
            viewHolder.levelView.setText(String.valueOf(member.level));
            viewHolder.levelView.setBackground(LevelBadgeFactory.getInstance().getLevelBackground(member.level));
        } else {
            viewHolder.levelView.setVisibility(View.GONE);
        }
        // Combat power is inserted into a localized format string.
        viewHolder.pointsView.setText(context.getString(
                R.string.live_family_home_combat_points_format, String.valueOf(member.combatPower)));
        // TextUtils.equals also counts two nulls as equal, so a null userId matches a null chief.
        boolean isFamilyChief = TextUtils.equals(member.userId, family.chief);
        viewHolder.honorView.setVisibility(isFamilyChief ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return family == null || family.members == null ? 0 : family.members.size();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public FamilyDetail.FamilyMember getMember(int position) {
        // Returns null instead of throwing when nothing is loaded or the position is past the end.
        if (family == null || family.members == null || position >= family.members.size()) {
            return null;
        } else {
            return family.members.get(position);
        }
    }

    public void setFamily(FamilyDetail family) {
        this.family = family;
        // The entire list is redrawn, since the adapter has no finer change tracking.
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemLongClickListener(ItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    static class FamilyMemberViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatarView;
        public TextView nicknameView;
        public TextView levelView;
        public View honorView;
        public TextView pointsView;

        public FamilyMemberViewHolder(@NonNull View itemView,
                                      @NonNull FamilyHomeAdapter adapter,
                                      ItemClickListener itemClickListener,
                                      ItemLongClickListener itemLongClickListener) {
            super(itemView);
            // The position is read with getLayoutPosition when the click happens, not fixed at
            // bind time.
            itemView.setOnClickListener(v -> notifyItemClick(itemClickListener, adapter, v));
            itemView.setOnLongClickListener(v -> notifyItemLongClick(itemLongClickListener, adapter, v));

            avatarView = itemView.findViewById(R.id.live_family_home_item_avatar);
            nicknameView = itemView.findViewById(R.id.live_family_home_item_nickname);
            levelView = itemView.findViewById(R.id.live_family_home_item_level);
            honorView = itemView.findViewById(R.id.live_family_home_item_honer);
            pointsView = itemView.findViewById(R.id.live_family_home_item_points);
        }

        private void notifyItemClick(ItemClickListener listener, FamilyHomeAdapter adapter, View v) {
            if (listener != null) {
                listener.onItemClick(adapter, getLayoutPosition());
            }
        }

        /**
         * Without a listener it returns false, so the long click is reported as not handled.
         */
        private boolean notifyItemLongClick(ItemLongClickListener listener, FamilyHomeAdapter adapter, View v) {
            if (listener != null) {
                return listener.onItemLongClick(adapter, getLayoutPosition());
            }
            return false;
        }
    }

    public interface ItemClickListener {
        void onItemClick(FamilyHomeAdapter adapter, int position);
    }

    public interface ItemLongClickListener {
        /**
         * The returned boolean goes back to the view as the long-click handled result.
         */
        boolean onItemLongClick(FamilyHomeAdapter adapter, int position);
    }
}
