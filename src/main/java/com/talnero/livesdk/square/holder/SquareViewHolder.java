/*
 * Binds one live stream entry into a list card. The card shows the cover image, title, hot count
 * and host name, plus a badge from the first label, feature icons and an optional frame. That
 * frame is either a static image or an animated SVGA. The constructor looks up every view once and
 * rounds the cover and player container to 5dp corners. `bind` resets each view's state on every
 * call, so recycled holders show nothing from a previous entry. Taps on the click area go to the
 * listener with the bound position and stream info.
 */
package com.talnero.livesdk.square.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.DensityUtils;
import com.bumptech.glide.Glide;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.LiveCardItem;
import com.lenovo.anyshare.LiveInfoHelper;
import com.lenovo.anyshare.LiveItemListener;
import com.lenovo.anyshare.SvgaDrawable;
import com.lenovo.anyshare.SvgaLoader;
import com.lenovo.anyshare.SvgaVideoEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.livesdk.widget.RoundImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class SquareViewHolder extends RecyclerView.ViewHolder {
    /**
     * Exposed so adapters can inflate the matching layout for this holder.
     */
    public static final int layoutRes = R.layout.live_square_item;
    private final TextView titleText;
    private final TextView viewNum;
    private final TextView hostName;
    private final ImageView coverFrame;
    private final ImageView pkLabel;
    private final ImageView redPacketLabel;
    private final SVGAImageView coverSvga;
    private final ImageView gameLabel;
    private final RoundImageView cover;
    private final View clickArea;
    private final TextView labelName;
    private final ImageView labelMark;
    private final LinearLayout labelLayout;
    private final ImageView questionLabel;
    /**
     * Public for callers; `bind` leaves it invisible on every call.
     */
    public final FrameLayout playerContainer;

    public SquareViewHolder(@NonNull View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.live_title);
        hostName = itemView.findViewById(R.id.host_name);
        viewNum = itemView.findViewById(R.id.view_num);
        cover = itemView.findViewById(R.id.cover);
        labelLayout = itemView.findViewById(R.id.label_layout);
        labelName = itemView.findViewById(R.id.label_name);
        labelMark = itemView.findViewById(R.id.label_mark);
        pkLabel = itemView.findViewById(R.id.pk_label);
        redPacketLabel = itemView.findViewById(R.id.red_packet_label);
        gameLabel = itemView.findViewById(R.id.game_label);
        questionLabel = itemView.findViewById(R.id.question_label);
        coverFrame = itemView.findViewById(R.id.cover_frame);
        coverSvga = itemView.findViewById(R.id.cover_svga_frame);
        playerContainer = itemView.findViewById(R.id.list_player_container);
        clickArea = itemView.findViewById(R.id.click_area_item);

        cover.setCornerRadius(DensityUtils.dpToPx(5));
        // Light grey shown behind the cover while the image loads or where it is transparent.
        cover.setBackgroundColor(Color.parseColor("#ffe9eaec"));

        // Outline clipping exists from API 21 on; older devices show the container unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            playerContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Uses the view's size at the moment the outline is requested, so the rounding
                    // follows later resizes.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dpToPx(5));
                }
            });
            playerContainer.setClipToOutline(true);
        }
    }

    public void bind(final int position, LiveCardItem item, LiveItemListener listener) {
        // `liveInfo` and its `image` are dereferenced without checks, so both must be non-null.
        final LiveInfoBean liveInfo = item.liveInfo;

        Context context = itemView.getContext();

        String imageUrl = liveInfo.image.defaultUrl;
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(context.getResources().getIdentifier("live_square_item_loading", "drawable", context.getPackageName()))
                    .error(context.getResources().getIdentifier("live_square_item_fail", "drawable", context.getPackageName()))
                    .into(cover);
        } else {
            // Clearing cancels any pending load, so a recycled holder does not show the previous
            // stream's cover.
            Glide.with(context).clear(cover);
        }

        String title = (liveInfo.title != null) ? liveInfo.title : "";
        titleText.setText(title);

        playerContainer.setVisibility(View.INVISIBLE);

        viewNum.setText(String.valueOf(liveInfo.hot));

        // Refreshes the subscription state before reading it, so the host name reflects the
        // current state.
        LiveInfoHelper.updateSubscriptionState(liveInfo);
        LiveInfoBean.Subscription subscription = LiveInfoHelper.getSubscription(liveInfo);
        String name = (subscription != null && subscription.name != null) ? subscription.name : "";
        hostName.setText(name);
        // Only `questionType` 1 shows the question icon.
        questionLabel.setVisibility((liveInfo.questionType == 1) ? View.VISIBLE : View.GONE);

        // The listener captures this bind's position and stream info; each rebind replaces it.
        clickArea.setOnClickListener(v -> {
            onItemClick(listener, position, liveInfo, v);
        });
        String labelTxt = "";


        // Only the first label is shown; the rest are ignored.
        if (liveInfo.extraProperties != null && liveInfo.extraProperties.labels != null && !liveInfo.extraProperties.labels.isEmpty()) {
            LiveInfoBean.Label label = liveInfo.extraProperties.labels.get(0);
            int labelType = label.type;
            // Padding is reset first because only type 4 sets it, and a recycled holder would
            // otherwise keep it.
            labelName.setPadding(0, 0, 0, 0);
            int bgRes;

            // label type decides the badge background; the "top" badge also gets a left padding
            switch (labelType) {
                case 1:
                    bgRes = R.drawable.live_square_label_hot_bg;
                    break;
                case 2:
                    bgRes = R.drawable.live_square_label_popular_bg;
                    break;
                case 4:
                    bgRes = R.drawable.live_square_label_top_bg;
                    labelName.setPadding(DensityUtils.dpToPx(6), 0, 0, 0);
                    break;
                default:
                    bgRes = R.drawable.live_square_label_normal_bg;
                    break;
            }

            labelLayout.setBackgroundResource(bgRes);

            labelTxt = (label.title != null) ? label.title : "";
            // Example: a title "Hot" looks up the string "live_square_lable_name_hot". If that
            // string is missing, the id is 0 and the raw title is kept. `Locale.ROOT` keeps the
            // lowercase form independent of the device language.
            int nameId = context.getResources().getIdentifier("live_square_lable_name_" + labelTxt.toLowerCase(Locale.ROOT), "string", context.getPackageName());
            if (nameId != 0) {
                labelTxt = context.getResources().getString(nameId);
            }
            labelLayout.setVisibility(View.VISIBLE);
            labelName.setText(labelTxt);
            ImageLoadHelper.loadImageWithSize(context, label.icon, labelMark, R.drawable.live_label_loading);

        } else {
            // Invisible rather than gone, so the badge keeps its space in the layout.
            labelLayout.setVisibility(View.INVISIBLE);
        }

        if (liveInfo.extraProperties != null) {
            // The PK icon shows for a non-empty pkId, the red packet icon for a positive
            // redEnvelope, and the game icon only when gameMode is 2.
            pkLabel.setVisibility(TextUtils.isEmpty(liveInfo.extraProperties.pkId) ? View.GONE : View.VISIBLE);
            redPacketLabel.setVisibility((liveInfo.extraProperties.redEnvelope > 0) ? View.VISIBLE : View.GONE);
            gameLabel.setVisibility((liveInfo.extraProperties.gameMode == 2) ? View.VISIBLE : View.GONE);
            String framImg = liveInfo.extraProperties.listFrame;
            if (TextUtils.isEmpty(framImg)) {
                coverFrame.setVisibility(View.GONE);
                coverSvga.setVisibility(View.GONE);
            } else if (framImg.endsWith(".svga")) {
                coverFrame.setVisibility(View.GONE);
                coverSvga.setVisibility(View.VISIBLE);
                SvgaLoader svgaLoader = new SvgaLoader(itemView.getContext());
                // The tag records the frame URL this bind expects. `onLoaded` compares against it,
                // so a load finishing after the holder was rebound cannot replace the newer frame.
                coverSvga.setTag(framImg);
                try {
                    // An invalid URL string throws `MalformedURLException` here; it is printed and
                    // no animation starts.
                    svgaLoader.load(new URL(framImg), new SvgaLoader.LoadCallback() {
                        @Override
                        public void onLoaded(@NonNull SvgaVideoEntity svgaVideoEntity) {
                            if (!framImg.equals(coverSvga.getTag())) {
                                return;
                            }
                            SvgaDrawable drawable = new SvgaDrawable(svgaVideoEntity);
                            coverSvga.setImageDrawable(drawable);
                            coverSvga.startAnimation();
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

            } else {
                coverSvga.setVisibility(View.GONE);
                coverFrame.setVisibility(View.VISIBLE);
                // Static frames load into the plain image view, which is visible only on this
                // path.
                ImageLoadHelper.loadImage(context, framImg, coverFrame);
            }
        } else {
            // Without extra properties, every icon and frame is hidden, so nothing carries over
            // from a recycled bind.
            pkLabel.setVisibility(View.GONE);
            redPacketLabel.setVisibility(View.GONE);
            gameLabel.setVisibility(View.GONE);
            coverFrame.setVisibility(View.GONE);
            coverSvga.setVisibility(View.GONE);
        }
    }

    private static void onItemClick(LiveItemListener listener, final int position, LiveInfoBean liveInfo, View view) {
        // With no listener, the tap is ignored.
        if (listener != null) {
            listener.onItemClick(position, liveInfo);
        }
    }


}
