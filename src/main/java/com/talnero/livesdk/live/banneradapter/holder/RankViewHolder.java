/*
 * Binds a ranking activity item: a rounded cover image from its base data and a rank line
 * formatted from its dynamic data. The views come from the holder's LAYOUT and are found once in
 * the constructor.
 */
package com.talnero.livesdk.live.banneradapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.LivePubItemType2;
import com.star.live.R;
import com.talnero.livesdk.live.recommend.adapter.AbstractViewHolder;
import com.talnero.livesdk.widget.RoundImageView;

public class RankViewHolder extends AbstractViewHolder<LivePubItemType2> {

    public static final int LAYOUT = R.layout.live_item_rank_layout;

    private final RoundImageView image;
    private final TextView text;

    public RankViewHolder(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.item_rank_image);
        text = itemView.findViewById(R.id.item_rank_text);
        // The 8 dp corner radius is set once here and kept across rebinds of the reused view.
        image.setCornerRadius(DensityUtils.dpToPx(8));
    }

    @Override
    public void bind(LivePubItemType2 item) {
        // Exceptions are printed and swallowed. The image and text are reset first, so a failed
        // bind shows the placeholder and an empty text.
        image.setImageResource(R.drawable.live_square_item_loading);
        text.setText("");
        try {
            ImageLoadHelper.loadImageWithSize(itemView.getContext(), item.getData().getBaseData().getImg(), image, R.drawable.live_square_item_loading);
            // The rank fills the live_room_activity_rank string resource as text: rank 4 passes
            // "4", and -1 passes "--" in place of a number.
            String rankString = itemView.getContext().getString(R.string.live_room_activity_rank,
                    item.getData().getDynamicData().getRank() == -1 ? "--" : String.valueOf(item.getData().getDynamicData().getRank()));
            text.setText(rankString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
