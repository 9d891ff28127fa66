/*
 * Container for a media item's like, share and download controls, wired up from its inflated
 * children. After inflation it looks up the child views and makes only the like button clickable.
 * It then passes the negative of a 4dp pixel value to the margin setters for the like count.
 * Callers then attach one click listener to all three buttons.
 */
package com.talnero.listplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.anyshare.ClickDebouncer;
import com.star.live.R;

/**
 * Media item operations for 'Like', 'Share'
 */
public class MediaItemOperationsView extends RelativeLayout {
    protected PraiseImageView likeImage;
    private View likeButton, downloadButton;
    private ImageView shareButton;
    private int padding;
    private int shareIconRes = R.drawable.media_item_btn_share;
    private TextView likeCount;

    public MediaItemOperationsView(Context context) {
        this(context, null);
    }

    public MediaItemOperationsView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MediaItemOperationsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimens(context);
    }

    private void initDimens(Context context) {
        // Resolved in the constructor so that onFinishInflate, which runs later, can use it for
        // the like count margins.
        padding = context.getResources().getDimensionPixelSize(R.dimen.common_dimens_4dp);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every id looked up here must exist in the inflated layout; a missing like button, like
        // image or like count makes the calls below throw.
        likeButton = findViewById(R.id.operate_like_btn);
        shareButton = findViewById(R.id.operate_share_btn);
        downloadButton = findViewById(R.id.operate_download_btn);
        likeImage = findViewById(R.id.media_like_img);
        likeCount = findViewById(R.id.media_like_count);
        likeButton.setClickable(true);
        likeImage.setClickable(false);
        likeCount.setClickable(false);

        ClickDebouncer.setMarginLeft(likeCount, -padding);
        ClickDebouncer.setMarginRight(likeCount, -padding);
    }

    /**
     * Only valid after onFinishInflate; the same listener receives the clicks of all three buttons
     * and has to tell them apart by the view it is given.
     */
    public void setViewClickListener(OnClickListener listener) {
        likeButton.setOnClickListener(listener);
        shareButton.setOnClickListener(listener);
        downloadButton.setOnClickListener(listener);
    }
}
