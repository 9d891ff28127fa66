/*
 * Shows one gift-packet group as a nested vertical list and turns taps into a single selection.
 * bind stores the group as the model and gives the list a fresh PacketGiftAdapter over the group's
 * packets. The tap handler later reads that same model, so a tap refers to the group bound most
 * recently. A tap updates the select flags held in the packet objects, tells the group's listener,
 * and rebinds every row so the adapter repaints backgrounds from those flags.
 */
package com.talnero.livesdk.live.redpacket.send.gift;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.GiftPacketGroup;
import com.lenovo.anyshare.ListItem;
import com.lenovo.anyshare.RedPacketItemClickListener;
import com.star.live.R;
import com.talnero.livesdk.live.present.viewholder.BaseViewHolder;
import com.talnero.livesdk.remote.data.RedPacketConfig;
import com.talnero.livesdk.utils.RecyclerViewClickListener;
import com.talnero.livesdk.utils.VerticalSpaceItemDecoration;

import java.util.List;

public final class GiftViewHolder extends BaseViewHolder {
    /**
     * Set only by bind and null until the first bind; while null, a tap selects nothing and
     * notifies no one.
     */
    private GiftPacketGroup model;
    private final RecyclerView listView;

    public GiftViewHolder(View view) {
        super(view);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.red_packet_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Ten dp of vertical space between rows, converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(DensityUtils.dpToPx(view.getContext(), 10.0f)));
        recyclerView.addOnItemTouchListener(new RecyclerViewClickListener(view.getContext(), recyclerView, new RecyclerViewClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int i) {
                // Select the tapped packet only, report it and redraw the list
                GiftPacketGroup giftPacketGroup = GiftViewHolder.this.model;
                List<RedPacketConfig.GiftPacket> giftPackets;
                RedPacketConfig.GiftPacket packet;
                if (giftPacketGroup != null && (giftPackets = giftPacketGroup.getGiftPackets()) != null) {
                    // i is the tapped adapter position, which matches the index into the group's
                    // list because the adapter was built over that same list.
                    packet = giftPackets.get(i);
                } else {
                    packet = null;
                }
                GiftPacketGroup groupToClear = GiftViewHolder.this.model;
                if (groupToClear != null) {
                    // Clearing runs before setSelect(true), so the tapped packet's flag is written
                    // last and stays set.
                    groupToClear.clearSelection();
                }
                if (packet != null) {
                    packet.setSelect(true);
                }
                if (packet != null) {
                    GiftPacketGroup groupToNotify = GiftViewHolder.this.model;
                    if (groupToNotify != null) {
                        RedPacketItemClickListener listener = groupToNotify.getItemClickListener();
                        if (listener != null) {
                            listener.onGiftPacketClicked(i, packet);
                        }
                    }
                }
                RecyclerView.Adapter adapter = GiftViewHolder.this.listView.getAdapter();
                if (adapter != null) {
                    // A full redraw is needed because both the old and the new selected rows
                    // change background; it also runs when no packet was found.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View v, int i) {
            }
        }));
        // Assigned after the touch listener is built; the listener reads listView only when a tap
        // arrives, by which time this field is set.
        this.listView = recyclerView;
    }

    @Override
    public void bind(ListItem listItem) {
        PacketGiftAdapter packetGiftAdapter;
        List<RedPacketConfig.GiftPacket> giftPackets;
        this.model = (GiftPacketGroup) listItem;
        GiftPacketGroup giftPacketGroup = this.model;
        // A null group or a null list leaves the list with no adapter, so it shows no rows; a
        // ListItem of another type has already thrown ClassCastException on the cast above.
        if (giftPacketGroup == null || (giftPackets = giftPacketGroup.getGiftPackets()) == null) {
            packetGiftAdapter = null;
        } else {
            packetGiftAdapter = new PacketGiftAdapter(giftPackets);
        }
        RecyclerView recyclerView = this.listView;
        recyclerView.setAdapter(packetGiftAdapter);
    }
}
