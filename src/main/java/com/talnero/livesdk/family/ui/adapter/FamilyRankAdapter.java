/*
 * Binds a ranked list of families to RecyclerView rows showing rank number, name, cover, code with
 * level, combat power, member count and an apply button. setFamilies replaces the list and reads
 * from AppConfig whether the user has already joined a family. That flag, together with whether a
 * family is full, decides the apply button on each row. Row clicks and apply-button clicks go to
 * two separate listeners, each wrapped in ClickListenerWrapper. As in the member adapter, each
 * holder captures the listeners when it is created, so they must be set before rows are made.
 */
package com.talnero.livesdk.family.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ImageLoadHelper;
import com.star.live.R;
import com.talnero.livesdk.family.ui.view.FamilyRankNumberView;
import com.talnero.livesdk.family.ui.view.FamilySignLevelView;
import com.talnero.livesdk.remote.data.FamilyRank;
import com.talnero.livesdk.widget.RoundImageView;

import java.util.List;

public class FamilyRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private RecyclerView recyclerView;
    private ItemClickListener itemClickListener;
    private ItemChildClickListener itemChildClickListener;
    /**
     * The list is kept as given and its order is the displayed rank order.
     */
    private List<FamilyRank.Family> families;
    // When set, the apply button is hidden for every family.
    private boolean hideApply;

    public FamilyRankAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemChildClickListener(ItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return families == null ? 0 : families.size();
    }

    public void setFamilies(List<FamilyRank.Family> families) {
        this.families = families;
        // The flag is read only here, so joining a family later shows no change until setFamilies
        // runs again.
        hideApply = AppConfig.INSTANCE.hasJoinedFamily();
        notifyDataSetChanged();
    }

    public FamilyRank.Family getFamily(int position) {
        // Returns null when no list is set or the position is past the end, and onBindViewHolder
        // then leaves the row untouched.
        if (families == null || position >= families.size()) {
            return null;
        } else {
            return families.get(position);
        }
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
        return new FamilyRankViewHolder(inflater.inflate(R.layout.live_family_rank_item, parent, false),
                this,
                itemClickListener,
                itemChildClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FamilyRank.Family family = getFamily(position);
        if (family == null) {
            return;
        }
        FamilyRankViewHolder viewHolder = (FamilyRankViewHolder) holder;
        // The rank is the position plus one, so the first family shows 1 and the tenth shows 10.
        viewHolder.numberView.setNumber(position + 1);
        viewHolder.nameView.setText(family.name);
        ImageLoadHelper.loadImage(context, family.poster, viewHolder.coverView);
        // The sign/level view gets the family code and level together.
        viewHolder.signLevelView.setSignLevel(family.code, family.level);
        viewHolder.pointsView.setText(String.valueOf(family.combatPower));
        viewHolder.countView.setText(String.valueOf(family.memberCnt));
        // A family counts as full only when its count equals the limit exactly. For example, 50 of
        // 50 is full, while 49 of 50 is not.
        boolean isFull = family.memberCnt == family.maxMemberLimit;
        // The button shows only for a user with no family on a family that is not full. INVISIBLE
        // rather than GONE keeps its space, so row layouts match either way.
        viewHolder.applyView.setVisibility(!hideApply && !isFull ? View.VISIBLE : View.INVISIBLE);
    }

    static class FamilyRankViewHolder extends RecyclerView.ViewHolder {

        public FamilyRankNumberView numberView;
        public RoundImageView coverView;
        public TextView nameView;
        public FamilySignLevelView signLevelView;
        public TextView pointsView;
        public TextView countView;
        public View applyView;

        public FamilyRankViewHolder(@NonNull View itemView,
                                    @NonNull FamilyRankAdapter adapter,
                                    ItemClickListener itemClickListener,
                                    ItemChildClickListener itemChildClickListener) {
            super(itemView);
            itemView.setOnClickListener(new ClickListenerWrapper(v -> {
                notifyItemClick(itemClickListener, adapter, v);
            }));

            numberView = itemView.findViewById(R.id.live_family_rank_item_number);
            coverView = itemView.findViewById(R.id.live_family_rank_item_cover);
            // A 7dp corner radius, converted to pixels for the current screen density.
            coverView.setCornerRadius(DensityUtils.dpToPx(7f));
            nameView = itemView.findViewById(R.id.live_family_rank_item_name);
            signLevelView = itemView.findViewById(R.id.live_family_rank_item_family_sign_level);
            pointsView = itemView.findViewById(R.id.live_family_rank_item_points);
            countView = itemView.findViewById(R.id.live_family_rank_item_count);
            applyView = itemView.findViewById(R.id.live_family_rank_item_apply);
            // Apply clicks go to the child listener along with the button view itself, so one
            // listener can tell which child was tapped.
            applyView.setOnClickListener(new ClickListenerWrapper(v -> {
                notifyItemChildClick(itemChildClickListener, adapter, v);
            }));
        }

        private void notifyItemClick(ItemClickListener listener, FamilyRankAdapter adapter, View v) {
            if (listener != null) {
                // The position is read with getLayoutPosition at click time, and callers can
                // resolve it with getFamily.
                listener.onItemClick(adapter, getLayoutPosition());
            }
        }

        private void notifyItemChildClick(ItemChildClickListener listener, FamilyRankAdapter adapter, View v) {
            if (listener != null) {
                listener.onItemChildClick(adapter, v, getLayoutPosition());
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(FamilyRankAdapter adapter, int position);
    }

    public interface ItemChildClickListener {
        void onItemChildClick(FamilyRankAdapter adapter, View view, int position);
    }
}
