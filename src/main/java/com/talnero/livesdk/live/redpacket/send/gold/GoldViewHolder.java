/*
 * Shows one gold-packet group as a nested vertical list and lets one packet at a time be chosen.
 * bind stores the group and gives the list a new PacketGoldAdapter over its gold packets. The tap
 * handler reads that stored group, marks the tapped packet, and reports it through the group's
 * listener with onGoldPacketClicked. It then asks the adapter to rebind every row so backgrounds
 * follow the select flags.
 */
package com.talnero.livesdk.live.redpacket.send.gold;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.GoldPacketGroup;
import com.lenovo.anyshare.ListItem;
import com.lenovo.anyshare.RedPacketItemClickListener;
import com.star.live.R;
import com.talnero.livesdk.live.present.viewholder.BaseViewHolder;
import com.talnero.livesdk.remote.data.RedPacketConfig;
import com.talnero.livesdk.utils.RecyclerViewClickListener;
import com.talnero.livesdk.utils.VerticalSpaceItemDecoration;

import java.util.List;

public final class GoldViewHolder extends BaseViewHolder {
    /**
     * Null before the first bind; while null, a tap finds no packet and there is no adapter to
     * redraw, so nothing changes.
     */
    private GoldPacketGroup model;
    private final RecyclerView listView;

    public GoldViewHolder(View view) {
        super(view);
        // Assigned before the touch listener is attached; the listener reads this field on each
        // tap to reach the current adapter.
        this.listView = (RecyclerView) view.findViewById(R.id.red_packet_list);
        RecyclerView recyclerView = this.listView;
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(DensityUtils.dpToPx(view.getContext(), 10.0f)));
        recyclerView.addOnItemTouchListener(new RecyclerViewClickListener(view.getContext(), recyclerView, new RecyclerViewClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int i) {
                // Select the tapped packet only, report it and redraw the list
                GoldPacketGroup goldPacketGroup = GoldViewHolder.this.model;
                List<RedPacketConfig.GoldPacket> goldPackets;
                RedPacketConfig.GoldPacket packet;
                if (goldPacketGroup != null && (goldPackets = goldPacketGroup.getGoldPackets()) != null) {
                    // The adapter position i indexes the group's list directly because
                    // PacketGoldAdapter wraps that same list.
                    packet = goldPackets.get(i);
                } else {
                    packet = null;
                }
                GoldPacketGroup groupToClear = GoldViewHolder.this.model;
                if (groupToClear != null) {
                    // Cleared before the tapped packet is flagged, so the tapped packet's flag is
                    // set last.
                    groupToClear.clearSelection();
                }
                if (packet != null) {
                    packet.setSelect(true);
                }
                if (packet != null) {
                    GoldPacketGroup groupToNotify = GoldViewHolder.this.model;
                    if (groupToNotify != null) {
                        RedPacketItemClickListener listener = groupToNotify.getItemClickListener();
                        if (listener != null) {
                            listener.onGoldPacketClicked(i, packet);
                        }
                    }
                }
                RecyclerView.Adapter adapter = GoldViewHolder.this.listView.getAdapter();
                if (adapter != null) {
                    // Rebinds all rows, since the previous and the new selection both change
                    // background.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View v, int i) {
            }
        }));
    }

    @Override
    public void bind(ListItem listItem) {
        PacketGoldAdapter packetGoldAdapter;
        List<RedPacketConfig.GoldPacket> goldPackets;
        this.model = (GoldPacketGroup) listItem;
        GoldPacketGroup goldPacketGroup = this.model;
        // With no group or no list, the RecyclerView gets a null adapter and shows nothing; an
        // item that is not a GoldPacketGroup has already thrown ClassCastException on the cast
        // above.
        if (goldPacketGroup == null || (goldPackets = goldPacketGroup.getGoldPackets()) == null) {
            packetGoldAdapter = null;
        } else {
            packetGoldAdapter = new PacketGoldAdapter(goldPackets);
        }
        this.listView.setAdapter(packetGoldAdapter);
    }
}
