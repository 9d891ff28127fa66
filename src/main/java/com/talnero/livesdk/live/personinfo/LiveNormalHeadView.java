/*
 * Custom ConstraintLayout that inflates an avatar layout into itself and keeps references to its
 * parts: the round avatar, a rank badge, a decorative frame, a top-rank label, and a live
 * indicator made of an SVGA background and a live-on icon. Every constructor calls initViews, so
 * the fields are set before any update method runs. The update methods then choose which parts are
 * visible from the data passed in. When a user has a stream id, bindUser shows the live indicator
 * and starts the SVGA animation, and onAttachedToWindow restarts it if the background is still
 * visible when the view returns to a window.
 */
package com.talnero.livesdk.live.personinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.SvgaDrawable;
import com.lenovo.anyshare.SvgaLoader;
import com.lenovo.anyshare.SvgaVideoEntity;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.widget.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.star.live.R;
import com.talnero.livesdk.remote.data.BaseUser;

@SuppressLint("ModuleApiLint")
public final class LiveNormalHeadView extends ConstraintLayout {
    /**
     * Value returned by inflate; since the layout is inflated with this view as the parent and
     * attached, this refers to the head view itself.
     */
    private View rootView;
    private CircleImageView iconView;
    private ImageView rankView;
    private ImageView frameView;
    private TextView tvTop;
    private SVGAImageView backGroundLiveGif;
    private LinearLayout liveOnContainer;
    private ImageView liveOnGif;

    public final View getView() {
        return rootView;
    }

    public final void setView(View rootView) {
        this.rootView = rootView;
    }

    public final CircleImageView getIconView() {
        return iconView;
    }

    public final void setIconView(CircleImageView iconView) {
        this.iconView = iconView;
    }

    public final ImageView getRankView() {
        return rankView;
    }

    public final void setRankView(ImageView rankView) {
        this.rankView = rankView;
    }

    public final ImageView getFrameView() {
        return frameView;
    }

    public final void setFrameView(ImageView frameView) {
        this.frameView = frameView;
    }

    public final TextView getTvTop() {
        return tvTop;
    }

    public final void setTvTop(TextView tvTop) {
        this.tvTop = tvTop;
    }

    public final SVGAImageView getBackGroundLiveGif() {
        return backGroundLiveGif;
    }

    public final void setBackGroundLiveGif(SVGAImageView backGroundLiveGif) {
        this.backGroundLiveGif = backGroundLiveGif;
    }

    public final LinearLayout getLiveOnContainer() {
        return liveOnContainer;
    }

    public final void setLiveOnContainer(LinearLayout liveOnContainer) {
        this.liveOnContainer = liveOnContainer;
    }

    public final ImageView getLiveOnGif() {
        return liveOnGif;
    }

    public final void setLiveOnGif(ImageView liveOnGif) {
        this.liveOnGif = liveOnGif;
    }

    public LiveNormalHeadView(Context context) {
        super(context);
        initViews();
    }

    public LiveNormalHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LiveNormalHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the layout into this view and looks up each child by id. Every constructor runs it,
     * and calling it again adds another copy of the layout to this view.
     */
    public final void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.live_head_normal_user_layout, this);

        iconView = rootView.findViewById(R.id.head_icon);
        rankView = rootView.findViewById(R.id.head_rank);
        frameView = rootView.findViewById(R.id.head_frame);
        tvTop = rootView.findViewById(R.id.tv_top);
        backGroundLiveGif = rootView.findViewById(R.id.live_sign_anim);
        liveOnContainer = rootView.findViewById(R.id.live_on_container);
        liveOnGif = rootView.findViewById(R.id.live_on_gif);
    }

    /**
     * Gives the avatar a 2-unit white border from the color resource, but only if the avatar child
     * was found.
     */
    public final void applyIconBorder(int size, int color) {
        if (iconView != null) {
            iconView.setBorderWidth(2);
            iconView.setBorderColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    /**
     * Sets the avatar, rank badge and frame in one pass. The avatar is loaded and shown only when
     * showAvatar is true; otherwise it is hidden. Any exception is swallowed, so the steps after
     * the failing one are not applied in that call.
     */
    public final void updateUserHead(final String icon, final int rankIcon, final String frameUrl, boolean showAvatar) {
        try {
            if (showAvatar) {
                ImageLoader.load(iconView, icon, R.drawable.live_icon_head_default);
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                }
            } else {
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }
            }
            // The badge and the frame are exclusive. For example, rankIcon set with frameUrl ""
            // shows the badge, while the same rankIcon with a frame URL hides it and shows the
            // frame. rankIcon 0 with no frame hides both.
            if (rankIcon != 0 && TextUtils.isEmpty(frameUrl)) {
                if (rankView != null) {
                    rankView.setVisibility(View.VISIBLE);
                    rankView.setImageResource(rankIcon);
                }
            } else {
                if (rankView != null) {
                    rankView.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(frameUrl)) {
                if (frameView != null) {
                    frameView.setVisibility(View.VISIBLE);
                }
                ImageLoadHelper.loadImage(getContext(), frameUrl, frameView);
            } else {
                if (frameView != null) {
                    frameView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Behaves like updateUserHead with showAvatar true, except that the avatar's visibility is
     * left unchanged, so an avatar hidden earlier stays hidden.
     */
    public final void updateHeadWithRank(final String icon, final int rankIcon, final String frameUrl) {
        try {
            ImageLoader.load(iconView, icon, R.drawable.live_icon_head_default);
            if (rankIcon != 0 && TextUtils.isEmpty(frameUrl)) {
                if (rankView != null) {
                    rankView.setVisibility(View.VISIBLE);
                    rankView.setImageResource(rankIcon);
                }
            } else {
                if (rankView != null) {
                    rankView.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(frameUrl)) {
                if (frameView != null) {
                    frameView.setVisibility(View.VISIBLE);
                }
                ImageLoadHelper.loadImage(getContext(), frameUrl, frameView);
            } else {
                if (frameView != null) {
                    frameView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Loads the avatar with a different placeholder than the rank variants and toggles only the
     * frame; the rank badge and its visibility are left as they were.
     */
    public final void updateHeadWithFrame(final String icon, final String frameUrl) {
        try {
            ImageLoader.load(iconView, icon, R.drawable.live_default_avatar);

            if (!TextUtils.isEmpty(frameUrl)) {
                if (frameView != null) {
                    frameView.setVisibility(View.VISIBLE);
                }
                ImageLoadHelper.loadImage(getContext(), frameUrl, frameView);
            } else {
                if (frameView != null) {
                    frameView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * A null user is treated as having no avatar, stream id or frame, so it ends in the not-live
     * branch with the frame and both live parts hidden.
     */
    public final void bindUser(final BaseUser user) {
        try {
            ImageLoader.load(iconView, user != null ? user.getAvatar() : null, R.drawable.live_default_avatar);

            // A non-empty stream id marks the user as live: the live background and icon are shown
            // and the frame is hidden, so the two never appear together from this method.
            if (!TextUtils.isEmpty(user != null ? user.getStreamId() : null)) {
                if (backGroundLiveGif != null) {
                    backGroundLiveGif.setVisibility(View.VISIBLE);
                }
                if (liveOnContainer != null) {
                    liveOnContainer.setVisibility(View.VISIBLE);
                }
                if (frameView != null) {
                    frameView.setVisibility(View.GONE);
                }

                ImageLoadHelper.loadImage(getContext(), R.drawable.live_icon_go_live_no_white, liveOnGif);
                // Each live bind starts a fresh SVGA load, so rebinding a live user repeats the
                // load and restarts the animation.
                playLiveOnAnimation();
            } else {
                // In the not-live branch, the frame follows the user's frame URL and both live
                // parts are hidden. This also clears a live state left by an earlier bind of the
                // same view.
                if (!TextUtils.isEmpty(user != null ? user.getFrameUrl() : null)) {
                    if (frameView != null) {
                        frameView.setVisibility(View.VISIBLE);
                    }
                    ImageLoadHelper.loadImage(getContext(), user != null ? user.getFrameUrl() : null, frameView);
                } else {
                    if (frameView != null) {
                        frameView.setVisibility(View.GONE);
                    }
                }
                if (backGroundLiveGif != null) {
                    backGroundLiveGif.setVisibility(View.GONE);
                }
                if (liveOnContainer != null) {
                    liveOnContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Toggles only the frame, without touching the rank badge; a null or empty string hides it.
     */
    public final void showFrame(String frame) {
        if (!TextUtils.isEmpty(frame)) {
            if (frameView != null) {
                frameView.setVisibility(View.VISIBLE);
            }
            ImageLoadHelper.loadImage(getContext(), frame, frameView);
        } else {
            if (frameView != null) {
                frameView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the label with the given background and text, such as "Top 3" for topNumber "3".
     * Nothing in this class hides the label again once shown.
     */
    public final void showTopRank(int topNumberResId, String topNumber) {
        if (tvTop != null) {
            tvTop.setVisibility(View.VISIBLE);
            tvTop.setBackgroundResource(topNumberResId);
            tvTop.setText("Top " + topNumber);
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop when the view is reattached while still in the live state; visibility
        // of the background is the only state consulted.
        if (backGroundLiveGif != null && backGroundLiveGif.getVisibility() == VISIBLE) {
            playLiveOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * Loads the named SVGA asset through a callback and, on success, wraps it in a drawable scaled
     * to fit and plays it on the live background. A failed load does nothing, so the background
     * keeps whatever drawable it already had.
     */
    private final void playLiveOnAnimation() {
        SvgaLoader svgaLoader = new SvgaLoader(getContext());
        svgaLoader.load("live_on_back.svga",
                new SvgaLoader.LoadCallback() {

                    @Override
                    public void onLoaded(SvgaVideoEntity videoItem) {
                        SvgaDrawable drawable = new SvgaDrawable(videoItem);
                        drawable.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        // Checked inside the callback because the field may have been replaced or
                        // nulled through setBackGroundLiveGif by the time loading finishes.
                        if (backGroundLiveGif != null) {
                            backGroundLiveGif.setImageDrawable(drawable);
                            // 0 loops: repeat forever
                            backGroundLiveGif.setLoops(0);
                            backGroundLiveGif.startAnimation();
                        }
                    }

                    @Override
                    public void onFailed() {

                    }
                });
    }
}
