/*
 * Renders gold packets as rows that each show a selected or plain background, a description from
 * the packet's total count, the number of packets and the gold cost. It keeps the caller's list by
 * reference, so select flags changed by GoldViewHolder appear when rows are rebound.
 */
package com.talnero.livesdk.live.redpacket.send.gold;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.star.live.R;
import com.talnero.livesdk.remote.data.RedPacketConfig;

import java.util.List;

public final class PacketGoldAdapter extends RecyclerView.Adapter<PacketGoldAdapter.ViewHolder> {
    /**
     * GoldViewHolder passes only non-null lists; size and get are read from it directly.
     */
    private final List<RedPacketConfig.GoldPacket> packets;

    public PacketGoldAdapter(List<RedPacketConfig.GoldPacket> list) {
        this.packets = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_item_packet_gold_view, viewGroup, false);
        return new ViewHolder(view);
    }

    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bindPacket(this.packets.get(i));
    }

    @Override
    public int getItemCount() {
        return this.packets.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView descView;
        private final TextView goldNum;
        private final TextView packetNum;

        public ViewHolder(View view) {
            super(view);
            this.packetNum = (TextView) view.findViewById(R.id.packet_num);
            this.descView = (TextView) view.findViewById(R.id.packet_desc);
            this.goldNum = (TextView) view.findViewById(R.id.packet_cost_gold_num);
        }

        public final void bindPacket(RedPacketConfig.GoldPacket goldPacket) {
            // Set in both branches because holders are recycled and would otherwise keep the last
            // row's background.
            if (goldPacket.isSelect()) {
                this.itemView.setBackground(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.live_shape_packet_item_select));
            } else {
                this.itemView.setBackground(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.live_packet_item_background));
            }
            // totalNum is passed as the format argument of the description resource.
            this.descView.setText(this.itemView.getContext().getString(R.string.live_red_packet_desc, goldPacket.getTotalNum()));
            // Numbers are shown as plain decimal text; a packetNum of 5 and a goldNum of 200 give
            // "5" and "200".
            this.packetNum.setText(String.valueOf(goldPacket.getPacketNum()));
            this.goldNum.setText(String.valueOf(goldPacket.getGoldNum()));
        }
    }
}
