/*
 * Feeds a RecyclerView of board rows from a list of UserCoinsTuple given through setItems. It
 * inflates one row layout per holder and hands each entry, with its position, to
 * PKBoardItemViewHolder.bind. The list is held by reference, and setItems does not refresh the
 * view, so the dialogs here call notifyDataSetChanged after it.
 */
package com.talnero.livesdk.live.pk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.telrevan.live.proto.UserCoinsTuple;
import com.star.live.R;

import java.util.List;

public final class PKBoardAdapter extends RecyclerView.Adapter<PKBoardItemViewHolder> {

    /**
     * Null until setItems is called; getItemCount then reports 0, so no row is bound.
     */
    private List<UserCoinsTuple> items;

    @Override
    public void onBindViewHolder(@NonNull PKBoardItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public PKBoardItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    @NonNull
    public PKBoardItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_board_list_item_layout, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…em_layout, parent, false)");
        return new PKBoardItemViewHolder(view);
    }

    public void bindItem(PKBoardItemViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        List<UserCoinsTuple> list = items;
        // A null list throws NullPointerException instead of binding an empty row.
        if (list == null) {
            Intrinsics.throwNpe();
        }
        // The position also sets the displayed rank, so index 0 is shown as rank 1.
        holder.bind(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        List<UserCoinsTuple> list = items;
        if (list != null) {
            if (list == null) {
                Intrinsics.throwNpe();
            }
            return list.size();
        }
        return 0;
    }

    /**
     * Keeps the caller's reference as given; passing null empties the board.
     */
    public final void setItems(@Nullable List<UserCoinsTuple> items) {
        this.items = items;
    }
}
