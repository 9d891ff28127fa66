/*
 * Lists who opened a red packet and what each person received, with one row per OpenRecord in the
 * supplied list. onCreateViewHolder and onBindViewHolder delegate to createHolder and bindHolder.
 * These inflate a row and pass the record at that position to ViewHolder.bind, which fills in the
 * name, icon and amount.
 */
package com.talnero.livesdk.live.redpacket.receive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ImageLoadHelper;
import com.telrevan.live.proto.LiveGift;
import com.telrevan.live.proto.RedPacket;
import com.telrevan.live.proto.User;
import com.star.live.R;

import java.util.List;

public final class OpenRecordListAdapter extends RecyclerView.Adapter {

    /**
     * The list passed in is kept as is. The item count and the rows read it on each call, so
     * changes must be followed by an adapter notify.
     */
    private final List<RedPacket.OpenRecord> openRecords;

    public OpenRecordListAdapter(List<RedPacket.OpenRecord> openRecords) {
        this.openRecords = openRecords;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders in this adapter.
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_open_record_item_layout, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder holder, int position) {
        holder.bind(this.openRecords.get(position));
    }

    @Override
    public int getItemCount() {
        return openRecords.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final ImageView giftIcon;
        private final TextView numberView;

        public ViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.user_name);

            giftIcon = (ImageView) itemView.findViewById(R.id.gift_icon);

            numberView = (TextView) itemView.findViewById(R.id.number);
        }

        @SuppressLint("SetTextI18n")
        public final void bind(RedPacket.OpenRecord openRecord) {
            User user = openRecord.getUser();
            nameView.setText(user.getNickName());
            // A gold count of zero marks a gift record: the gift's icon is loaded from its URL and
            // the quantity is fixed at one. Otherwise the gold icon is shown with the count, so 50
            // gold reads "x 50". Both branches set the icon and the text for the new record.
            if (openRecord.getGoldNum() == 0) {
                Context context = itemView.getContext();
                LiveGift gift = openRecord.getGift();
                ImageLoadHelper.loadImage(context, gift.getIconUrl(), giftIcon);
                numberView.setText("x 1");
            } else {
                giftIcon.setImageResource(R.mipmap.live_icon_gold);
                numberView.setText("x " + openRecord.getGoldNum());
            }
        }
    }
}
