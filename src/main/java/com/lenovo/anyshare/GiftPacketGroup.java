/*
 * Groups the gift red packet options with their click listener as one list item of view type 1.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.RedPacketConfig;

import java.util.List;

public final class GiftPacketGroup implements ListItem{
    public static final Companion Companion = new Companion();
    private final List<RedPacketConfig.GiftPacket> giftPackets;
    private final RedPacketItemClickListener itemClickListener;

    public  final List<RedPacketConfig.GiftPacket> getGiftPackets() {
        return this.giftPackets;
    }

    public  final RedPacketItemClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    /**
     * Resets the select flag on each packet in place, so the objects in the caller's list see the
     * change; a null list is a no-op.
     */
    public  final void clearSelection() {
        List<RedPacketConfig.GiftPacket> packets = this.giftPackets;
        if (packets != null) {
            for (RedPacketConfig.GiftPacket packet : packets) {
                packet.setSelect(false);
            }
        }
    }

    public GiftPacketGroup(List<RedPacketConfig.GiftPacket> giftPackets, RedPacketItemClickListener onItemClickListener) {
        this.giftPackets = giftPackets;
        this.itemClickListener = onItemClickListener;
    }

    /**
     * GoldPacketGroup returns 0, so the two group kinds report distinct view types.
     */
    @Override
    public int getType() {
        return 1;
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
