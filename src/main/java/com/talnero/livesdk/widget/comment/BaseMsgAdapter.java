/*
 * A base adapter for live message lists that adds two bulk operations on top of
 * RecyclerView.Adapter: appending a batch of messages and removing a range of positions.
 */
package com.talnero.livesdk.widget.comment;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.LiveMessage;

import java.util.List;

public abstract class BaseMsgAdapter<M extends LiveMessage, VH extends BaseMsgViewHolder>
        extends RecyclerView.Adapter<VH> {
    public abstract void removeRange(int positionStart, int itemCount);

    public abstract void addItems(List<M> messages);
}
