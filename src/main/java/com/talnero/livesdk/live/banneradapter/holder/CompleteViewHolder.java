/*
 * Binds a progress-style activity item: a rounded cover image, a separately loaded icon, and a
 * text of current over needed value. The views come from the holder's own LAYOUT and are looked up
 * once in the constructor.
 */
package com.talnero.livesdk.live.banneradapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.LivePubItemType1;
import com.star.live.R;
import com.talnero.livesdk.live.recommend.adapter.AbstractViewHolder;
import com.talnero.livesdk.remote.data.LivePublicDynamicData;
import com.talnero.livesdk.widget.RoundImageView;

public class CompleteViewHolder extends AbstractViewHolder<LivePubItemType1> {

    public static final int LAYOUT = R.layout.live_item_complete_layout;

    private final ImageView icon;
    private final RoundImageView image;
    private final TextView text;

    public CompleteViewHolder(@NonNull View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.act_complete_icon);
        image = itemView.findViewById(R.id.item_rank_image);
        text = itemView.findViewById(R.id.item_rank_text);
        // Rounding is set once here because the same image view is reused for every item bound to
        // this holder.
        image.setCornerRadius(DensityUtils.dpToPx(8));
    }

    @Override
    public void bind(LivePubItemType1 item) {
        // Any failure during bind, including null data, is printed and swallowed. The views are
        // cleared first, so a failed bind does not show the previous item's content.
        image.setImageResource(R.drawable.live_square_item_loading);
        icon.setImageDrawable(null);
        text.setText("");
        try {
            // Dynamic data supplies the icon and the counts, while the cover image comes from the
            // base data.
            LivePublicDynamicData data = item.getData().getDynamicData();
            ImageLoadHelper.loadImageWithSize(itemView.getContext(), item.getData().getBaseData().getImg(), image, R.drawable.live_square_item_loading);
            ImageLoadHelper.loadImage(itemView.getContext(), data.getIcon(), icon);

            // A value of -1 shows as "--", others print as numbers: current 3 and need 10 give
            // "3/10", current -1 and need 10 give "--/10".
            String completeText = (data.getCurrentValue() == -1 ? "--" : data.getCurrentValue() + "") + "/" + (data.getNeedValue() == -1 ? "--" : data.getNeedValue());
            text.setText(completeText);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
