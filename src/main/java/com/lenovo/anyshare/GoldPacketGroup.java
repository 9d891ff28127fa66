/*
 * Groups the gold red packet options with their click listener as one list item of view type 0.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.RedPacketConfig;

import java.util.List;

public final class GoldPacketGroup implements ListItem{
    public static final Companion Companion = new Companion();
    private final List<RedPacketConfig.GoldPacket> goldPackets;
    private final RedPacketItemClickListener itemClickListener;

    public  final List<RedPacketConfig.GoldPacket> getGoldPackets() {
        return this.goldPackets;
    }

    public  final RedPacketItemClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    /**
     * Clears the select flag on each packet in place, changing the objects held in the caller's
     * list; does nothing for a null list.
     */
    public  final void clearSelection() {
        List<RedPacketConfig.GoldPacket> packets = this.goldPackets;
        if (packets != null) {
            for (RedPacketConfig.GoldPacket packet : packets) {
                packet.setSelect(false);
            }
        }
    }

    public GoldPacketGroup(List<RedPacketConfig.GoldPacket> goldPackets, RedPacketItemClickListener onItemClickListener) {
        this.goldPackets = goldPackets;
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Differs from the 1 that GiftPacketGroup returns, so the two group kinds report distinct view
     * types.
     */
    @Override
    public int getType() {
        return 0;
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
