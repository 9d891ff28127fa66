/*
 * Binds a live-stream recommendation row: cover, title, subscription name, formatted view count,
 * and optional label, PK and red-packet badges read from extraProperties. On every path, bind sets
 * the text or visibility of each of these views, so a recycled holder does not keep the previous
 * item's badges or name.
 */
package com.talnero.livesdk.live.recommend.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Locale;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.LiveFormatUtils;
import com.lenovo.anyshare.LiveInfoHelper;
import com.lenovo.anyshare.LiveItem;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.livesdk.live.recommend.adapter.AbstractViewHolder;
import com.talnero.livesdk.widget.RoundImageView;

public class LiveViewHolder extends AbstractViewHolder<LiveItem> {

    /**
     * This is also the adapter's view type, and the adapter compares it to decide which rows get
     * the whole-row click listener.
     */
    public final static int layoutId = R.layout.live_layout_item_live;

    private RoundImageView cover;
    private TextView title;
    private TextView name;
    private TextView number;

    private LinearLayout labelLayout;
    private TextView labelName;
    private ImageView labelMark;

    private ImageView pkLabel;
    private ImageView redPacketLabel;

    public LiveViewHolder(@NonNull View itemView) {
        super(itemView);
        cover = itemView.findViewById(R.id.live_cover);
        title = itemView.findViewById(R.id.live_title);
        name = itemView.findViewById(R.id.live_name);
        number = itemView.findViewById(R.id.live_number);
        labelLayout = itemView.findViewById(R.id.label_layout);
        labelName = itemView.findViewById(R.id.label_name);
        labelMark = itemView.findViewById(R.id.label_mark);
        pkLabel = itemView.findViewById(R.id.pk_label);
        redPacketLabel = itemView.findViewById(R.id.red_packet_label);
        // The corner radius does not depend on the item, so it is set once here rather than in
        // bind.
        cover.setCornerRadius(8f);
    }

    @Override
    public void bind(LiveItem item) {
        LiveInfoBean liveInfo = item.getLiveInfo();
        // liveInfo.image must be non-null, because its defaultUrl is read without a check.
        ImageLoadHelper.loadImage(cover.getContext(), liveInfo.image.defaultUrl, cover);
        title.setText(liveInfo.title);
        LiveInfoBean.Subscription sub = LiveInfoHelper.getSubscription(liveInfo);
        // With no subscription the name is cleared, so a recycled holder does not keep the previous
        // item's name.
        if (sub != null) {
            name.setText(sub.name);
        } else {
            name.setText(null);
        }
        number.setText(LiveFormatUtils.formatCount(liveInfo.viewCount));
        // When extraProperties is null, the label, PK and red packet views are hidden.
        if (liveInfo.extraProperties != null) {
            if (liveInfo.extraProperties.labels == null
                    || liveInfo.extraProperties.labels.isEmpty()) {
                // INVISIBLE rather than GONE keeps the label's space, so rows with and without a
                // label keep the same layout.
                labelLayout.setVisibility(View.INVISIBLE);
            } else {
                // Only the first label is shown, even when several are present.
                LiveInfoBean.Label label = liveInfo.extraProperties.labels.get(0);
                int labelType = label.type;
                int labelResId;
                // The padding is reset first because only type 4 adds a left inset. Without the
                // reset, a recycled holder would keep the 6dp indent for other label types.
                labelName.setPadding(0, 0, 0, 0);
                // Type 1 gives the hot background, 2 gives popular, and 4 gives top with a 6dp
                // left padding. Any other value, for example 3, gives the normal background.
                switch (labelType) {
                    case 1:
                        labelResId = R.drawable.live_square_label_hot_bg;
                        break;
                    case 2:
                        labelResId = R.drawable.live_square_label_popular_bg;
                        break;
                    case 4:
                        labelResId = R.drawable.live_square_label_top_bg;
                        labelName.setPadding(DensityUtils.dpToPx(itemView.getContext(), 6f), 0, 0, 0);
                        break;
                    default:
                        labelResId = R.drawable.live_square_label_normal_bg;
                        break;
                }
                labelLayout.setBackgroundResource(labelResId);
                String labelTitle = label.title;
                // A localized string is found by name from the lowercased title. For example, the
                // title "Hot" looks up live_square_lable_name_hot. The title must be non-null.
                int labelStringId = itemView.getContext().getResources().getIdentifier(
                        "live_square_lable_name_" + labelTitle.toLowerCase(Locale.ROOT),
                        "string",
                        itemView.getContext().getPackageName()
                );
                // getIdentifier returns 0 when no such resource exists, and the raw server title
                // is then shown unchanged.
                if (labelStringId != 0) {
                    labelTitle = itemView.getContext().getResources().getString(labelStringId);
                }
                labelLayout.setVisibility(View.VISIBLE);
                labelName.setText(labelTitle);
                // The loading drawable stays in place until the label icon loads.
                ImageLoadHelper.loadImageWithSize(itemView.getContext(),
                        label.icon, labelMark, R.drawable.live_label_loading);
            }
            // The PK badge appears only with a non-empty pkId, and the red packet badge only when
            // the count is above 0.
            pkLabel.setVisibility(TextUtils.isEmpty(liveInfo.extraProperties.pkId)
                    ? View.GONE : View.VISIBLE);
            // A count of zero or less hides the red-packet badge.
            redPacketLabel.setVisibility(liveInfo.extraProperties.redEnvelope <= 0
                    ? View.GONE : View.VISIBLE);
        } else {
            labelLayout.setVisibility(View.INVISIBLE);
            pkLabel.setVisibility(View.GONE);
            redPacketLabel.setVisibility(View.GONE);
        }
    }
}
