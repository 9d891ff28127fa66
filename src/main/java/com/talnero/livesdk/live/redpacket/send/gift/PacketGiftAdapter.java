/*
 * Renders gift packets as rows. Each row shows a selected or plain background, a description built
 * from the packet's total count, its gold cost, and one small icon-and-count view per gift it
 * contains. The adapter keeps the list it is given rather than a copy, so select flags changed
 * elsewhere on those packet objects show up on the next bind, such as after notifyDataSetChanged.
 */
package com.talnero.livesdk.live.redpacket.send.gift;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ImageLoadHelper;
import com.star.live.R;
import com.talnero.livesdk.remote.data.RedPacketConfig;

import java.util.Iterator;
import java.util.List;

public final class PacketGiftAdapter extends RecyclerView.Adapter<PacketGiftAdapter.ViewHolder> {
    /**
     * Read on every bind and count; GiftViewHolder only builds the adapter with a non-null list.
     */
    private final List<RedPacketConfig.GiftPacket> packets;

    public PacketGiftAdapter(List<RedPacketConfig.GiftPacket> list) {
        this.packets = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_item_packet_gift_view, viewGroup, false);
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
        private final LinearLayout giftContainer;
        private final TextView goldNum;
        private final TextView descView;

        public ViewHolder(View view) {
            super(view);
            this.descView = (TextView) view.findViewById(R.id.packet_desc);
            this.goldNum = (TextView) view.findViewById(R.id.packet_cost_gold_num);
            this.giftContainer = (LinearLayout) view.findViewById(R.id.gift_container);
        }

        public final void bindPacket(RedPacketConfig.GiftPacket giftPacket) {
            // Both branches set the background because recycled holders may still carry the
            // previous row's selected look.
            if (giftPacket.isSelect()) {
                this.itemView.setBackground(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.live_shape_packet_item_select));
            } else {
                this.itemView.setBackground(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.live_packet_item_background));
            }
            // totalNum fills the format argument of the description string resource.
            this.descView.setText(this.itemView.getContext().getString(R.string.live_red_packet_desc, giftPacket.getTotalNum()));
            this.goldNum.setText(String.valueOf(giftPacket.getGoldNum()));
            if (giftPacket.getGiftList() != null) {
                // A recycled holder still has the sub views of its previous packet; clearing first
                // keeps them from piling up.
                this.giftContainer.removeAllViews();
                List<RedPacketConfig.GiftPacket.Gift> giftList = giftPacket.getGiftList();
                Iterator<RedPacketConfig.GiftPacket.Gift> it = giftList.iterator();
                while (it.hasNext()) {
                    RedPacketConfig.GiftPacket.Gift gift = it.next();
                    // Inflated against the container for its layout params but not attached, then
                    // added on the next line.
                    View giftView = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.live_item_packet_gift_sub_view, this.giftContainer, false);
                    this.giftContainer.addView(giftView);
                    ImageView imageView = (ImageView) giftView.findViewById(R.id.packet_image);
                    TextView numView = (TextView) giftView.findViewById(R.id.packet_num);
                    // Icon loading is handed to ImageLoadHelper with the row's context; the count
                    // is shown as plain text, so 3 becomes "3".
                    ImageLoadHelper.loadImage(this.itemView.getContext(), gift.getGiftIcon(), imageView);
                    numView.setText(String.valueOf(gift.getGiftNum()));
                }
            }
        }
    }
}
