/*
 * Binds one feed entry into a list row and lets the user report it. The constructor looks up every
 * child view once and styles the four image views. bind() then sets the creator header, texts,
 * counts, like icon and an image layout chosen by how many images the feed has. The report button
 * opens a single-choice dialog. A valid pick is mapped to a reason key and passed to
 * onReportSubmitted, which subclasses may override.
 */
package com.talnero.livesdk.moments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.ConfirmDialog;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LiveFormatUtils;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.livesdk.live.personinfo.LiveNormalHeadView;
import com.talnero.livesdk.remote.data.FeedListRsp;
import com.talnero.livesdk.widget.RoundImageView;
import com.talnero.widget.dialog.base.SIDialogFragment;
import com.talnero.widget.dialog.list.RadioDialogFragment;

public class MomentsHolder extends RecyclerView.ViewHolder {
    /**
     * Layout the adapter inflates for each row; its ids must match every findViewById call in the
     * constructor.
     */
    public static final int layoutRes = R.layout.live_moments_holder_layout;
    /**
     * Reason keys, indexed by the position the user picks in the dialog. "wrong" and "incomplete"
     * are two separate entries, so there are seven keys: index 0 is "sexual", index 4 "wrong",
     * index 5 "incomplete", index 6 "incorrect_category".
     */
    final String[] reportReasons = new String[]{
            "sexual",
            "violent_or_repulsive",
            "spam_or_misleading",
            "infringe_rights",
            "wrong","incomplete",
            "incorrect_category"
    };
    private final View moreContainer;
    private final RoundImageView picture1;
    private final RoundImageView picture2;
    private final RoundImageView picture3;
    private final RoundImageView singlePicture;
    private final Space bottomSpace;
    private final LinearLayout sayHiButton;
    private View rootView;
    private final LiveNormalHeadView headView;
    private final TextView nickNameView;
    private final TextView levelView;
    private final TextView timeView;
    private final TextView descriptionView;
    private final TextView likeView;
    private final TextView commentView;
    private final TextView shareView;
    private final ImageView moreButton;
    private TextView reportButton;
    /**
     * Holds the most recently shown report dialog; each call to showReportDialog replaces it.
     */
    protected SIDialogFragment reportDialog;

    public MomentsHolder(@NonNull View itemView) {
        super(itemView);
        this.rootView = itemView;

        headView = rootView.findViewById(R.id.live_head_icon);
        nickNameView = rootView.findViewById(R.id.holder_nick_name);
        levelView = rootView.findViewById(R.id.holder_level);
        timeView = rootView.findViewById(R.id.holder_time_line);
        descriptionView = rootView.findViewById(R.id.holder_item_message);
        likeView = rootView.findViewById(R.id.item_btn_like);
        commentView = rootView.findViewById(R.id.item_btn_comment);
        shareView = rootView.findViewById(R.id.item_btn_share);
        moreContainer = rootView.findViewById(R.id.more_picture_container);
        picture1 = rootView.findViewById(R.id.picture1);
        picture2 = rootView.findViewById(R.id.picture2);
        picture3 = rootView.findViewById(R.id.picture3);
        singlePicture = rootView.findViewById(R.id.one_picture_container);
        moreButton = rootView.findViewById(R.id.holder_item_more);
        bottomSpace = rootView.findViewById(R.id.bottom_space);
        sayHiButton = rootView.findViewById(R.id.say_hi_btn);
        reportButton = rootView.findViewById(R.id.item_btn_report);

        // All four image views get the same 4dp corner radius and grey background, whichever
        // layout bind later shows.
        picture1.setCornerRadius(DensityUtils.dpToPx(4.0F));
        picture2.setCornerRadius(DensityUtils.dpToPx(4.0F));
        picture3.setCornerRadius(DensityUtils.dpToPx(4.0F));
        singlePicture.setCornerRadius(DensityUtils.dpToPx(4.0F));
        picture1.setBackgroundColor(Color.parseColor("#ffe9eaec"));
        picture2.setBackgroundColor(Color.parseColor("#ffe9eaec"));
        picture3.setBackgroundColor(Color.parseColor("#ffe9eaec"));
        singlePicture.setBackgroundColor(Color.parseColor("#ffe9eaec"));

        // Registered once per holder and kept across recycling; the dialog carries no feed data,
        // so it does not depend on which item was bound last.
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportDialog();
            }
        });
    }

    private void showReportDialog() {
        // The visible options come from this resource array, and its length limits which picked
        // indices lead to a submit.
        String[] reportOptions = rootView.getContext().getResources().getStringArray(R.array.sz_media_detail_report_options);

        // Style keys handed to the dialog as its arguments: button colours and the radio-button
        // drawable.
        Bundle bundle = new Bundle();
        bundle.putInt("btn_color", R.color.live_base_color);
        bundle.putInt("btn_ok_color", R.color.live_base_color);
        bundle.putInt("checkbox_img_res", R.drawable.live_common_radio_btn);
        // setSelectedIndex(-1) opens the dialog with no option chosen, which is why the listener
        // treats -1 as "nothing selected".
        reportDialog = RadioDialogFragment.newBuilder()
                .setTitle(rootView.getContext().getString(R.string.common_operate_report))
                .setOkButton(rootView.getContext().getString(R.string.common_operate_submit_caps))
                .setArguments(bundle)
                .setCancelButton(rootView.getContext().getString(R.string.common_operate_cancel_caps))
                .setSelectedIndex(-1)
                .setItems(reportOptions)
                .setOperateListener(new ConfirmDialog.OperateListener() {
                    @Override
                    public void onOk(Object o) {
                        // The value from onOk is cast to Integer; any other type would throw
                        // ClassCastException here.
                        onOptionSelected((Integer) o);
                    }

                    public void onOptionSelected(Integer o) {
                        // -1 means nothing was selected
                        if (o == -1) {
                            return;
                        }

                        String reason;
                        // Indices past the key table fall back to "report_error"; with seven keys,
                        // index 7 gives "report_error".
                        if (o >= reportReasons.length) {
                            reason = "report_error";
                        } else {
                            reason = reportReasons[o];
                        }

                        // Only indices inside the options array submit. For example, with eight
                        // options, index 7 submits "report_error" and index 8 submits nothing.
                        if (o <= reportOptions.length - 1) {
                            onReportSubmitted(reason);
                        }
                    }
                })
                .show(rootView.getContext());
    }

    /**
     * By default it ignores the reason and only shows a long confirmation toast.
     */
    protected void onReportSubmitted(String reason) {
        String text = rootView.getContext().getString(R.string.live_report_message);
        ToastUtils.show(text, Toast.LENGTH_LONG);
    }

    /**
     * Called for every bound position. Each view's state is set on every path so a recycled holder
     * shows nothing from its previous feed. The creator and the three count objects must be
     * non-null, because they are dereferenced without checks.
     */
    public void bind(FeedListRsp.FeedDto feed, boolean isPersonal) {
        headView.bindUser(feed.getCreator());
        nickNameView.setText(feed.getCreator().getNickname());
        levelView.setText(String.valueOf(feed.getCreator().getLevel()));
        // The level number and its badge background both come from the same creator level.
        levelView.setBackground(LevelBadgeFactory.getInstance().getLevelBackground(feed.getCreator().getLevel()));
        timeView.setText(LiveFormatUtils.formatRelativeTime(feed.getCreateTsp()));
        // TextUtils.isEmpty treats null and "" alike, so a missing description hides the view.
        descriptionView.setVisibility(TextUtils.isEmpty(feed.getDescription()) ? View.GONE : View.VISIBLE);
        descriptionView.setText(feed.getDescription());
        // A zero count shows as blank text instead of "0": a like count of 0 gives "", and 12
        // gives "12".
        String likeStr = feed.getLikeNum().intValue() == 0 ? "" : String.valueOf(feed.getLikeNum());
        String commentStr = feed.getCommentNum().intValue() == 0 ? "" : String.valueOf(feed.getCommentNum());
        String shareStr = feed.getShareNum().intValue() == 0 ? "" : String.valueOf(feed.getShareNum());
        likeView.setText(likeStr);
        commentView.setText(commentStr);
        shareView.setText(shareStr);
        // Sets the start drawable to the liked or unliked icon; the other three sides stay empty.
        likeView.setCompoundDrawablesRelativeWithIntrinsicBounds(feed.getLikedFeed() ? R.drawable.live_square_item_like : R.drawable.live_square_item_unlike, 0, 0, 0);
        // The more button is shown only when the adapter is in personal mode.
        moreButton.setVisibility(isPersonal ? View.VISIBLE : View.GONE);

        // Hides the say-hi button on the current user's own posts. equals is called on the creator
        // id, so that id must not be null.
        if (feed.getCreator().getUserId().equals(AppConfig.INSTANCE.getUserInfoHolder().userId)) {
            sayHiButton.setVisibility(View.GONE);
        } else {
            sayHiButton.setVisibility(View.VISIBLE);
        }

        // Picks the image layout by count. No images or a null list hides both containers and
        // shows the bottom space. One image uses the single view. Two fill picture1 and picture2.
        // Three or more fill all three slots, and images beyond the third are not shown.
        if (feed.getImageList() == null || feed.getImageList().size() == 0) {
            moreContainer.setVisibility(View.GONE);
            singlePicture.setVisibility(View.GONE);
            bottomSpace.setVisibility(View.VISIBLE);
        } else {
            if (feed.getImageList().size() == 1) {
                moreContainer.setVisibility(View.GONE);
                singlePicture.setVisibility(View.VISIBLE);
                // A failed load is printed and swallowed, so the rest of the row stays bound.
                try {
                    ImageLoadHelper.loadImage(rootView.getContext(), feed.getImageList().get(0).getSourceUrl(), singlePicture);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                moreContainer.setVisibility(View.VISIBLE);
                singlePicture.setVisibility(View.GONE);
                try {
                    ImageLoadHelper.loadImage(rootView.getContext(), feed.getImageList().get(0).getSourceUrl(), picture1);
                    ImageLoadHelper.loadImage(rootView.getContext(), feed.getImageList().get(1).getSourceUrl(), picture2);
                    if (feed.getImageList().size() >= 3) {
                        picture3.setVisibility(View.VISIBLE);
                        ImageLoadHelper.loadImage(rootView.getContext(), feed.getImageList().get(2).getSourceUrl(), picture3);
                    } else {
                        // INVISIBLE instead of GONE keeps the third slot's space in the layout
                        // when there are exactly two images.
                        picture3.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Whenever at least one image is present, the bottom space is removed.
            bottomSpace.setVisibility(View.GONE);
        }
    }
}
