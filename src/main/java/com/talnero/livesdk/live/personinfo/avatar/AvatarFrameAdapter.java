/*
 * Feeds the avatar-frame grid. Position 0 is always a header row, and each later position p shows
 * items[p-1] through an AvatarHolder. With no list set, the grid holds only the header. setItems
 * replaces the list wholesale and does not notify, so callers must call a notify method
 * afterwards.
 */
package com.talnero.livesdk.live.personinfo.avatar;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.star.live.R;
import com.talnero.livesdk.remote.data.AvatarItem;

import java.util.List;

public final class AvatarFrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list; null means nothing is loaded yet. Each entry appears one position after its
     * index.
     */
    private List<AvatarItem> items;

    public AvatarFrameAdapter() {
    }

    public final List<AvatarItem> getItems() {
        return items;
    }

    public final void setItems(List<AvatarItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // View type 0 inflates the header layout and 1 inflates a frame cell. Any other type gets
        // an empty FrameLayout, though getItemViewType only yields 0 or 1.
        if (viewType != 0) {
            return viewType != 1 ? new EmptyHolder(new FrameLayout(parent.getContext())) :
                    new AvatarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_avatar_item_layout, parent, false));
        }
        return new EmptyHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_avatar_head_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Header rows carry no data and are left unbound.
        if (holder.getItemViewType() == 1) {
            AvatarItem avatarItem;
            List<AvatarItem> list = this.items;
            if (list != null) {
                // position 0 is the header, so items are shifted by one
                avatarItem = list.get(position - 1);
            } else {
                avatarItem = null;
            }
            if (avatarItem == null) {
                return;
            }
            ((AvatarHolder) holder).bind(avatarItem);
        }
    }

    @Override
    public int getItemCount() {
        // The count is one more than the list size because of the header, so 4 frames give 5 rows;
        // it is 1 when nothing is loaded.
        if (this.items == null) {
            return 1;
        } else {
            List<AvatarItem> itemsSnapshot = this.items;
            return itemsSnapshot == null ? 1 : (itemsSnapshot.size() + 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }
}
