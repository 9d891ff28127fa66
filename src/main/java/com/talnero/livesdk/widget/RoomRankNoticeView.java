/*
 * Turns a rank-change notice into a banner that slides in from the right, rests for 8 s, then
 * slides out to the left. renderNotice picks the layout, background and colours from the rank
 * type. It builds the message with the nickname coloured, passes the plain text to the listener
 * and loads the avatar. It then calls slideNotice, which animates the whole view. When the
 * slide-out ends, the view hides and reports to the live session that the notice has finished.
 * Delayed slide-outs that have not yet run are tracked, so detaching the view cancels them.
 */
package com.talnero.livesdk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.LiveSessionManager;
import com.telrevan.live.proto.RankChangeNotice;
import com.telrevan.live.proto.User;
import com.star.live.R;

import im.SessionEmptyException;

import java.util.ArrayList;
import java.util.List;

public class RoomRankNoticeView extends FrameLayout {

    private ImageView userIconView, noticeIcon, top1UserIcon;
    private View rootLayout;
    private TextView noticeText, top1Text;
    private int screenWidth;
    private View normalLayout, top1Layout;
    private NoticeShowListener noticeListener;
    /**
     * Holds slide-out runnables that are posted but have not run yet. Each one removes itself when
     * it runs, and onDetachedFromWindow cancels whatever is left.
     */
    private final List<Runnable> pendingSlideOuts = new ArrayList<>();

    public RoomRankNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        screenWidth = DensityUtils.getScreenWidth(getContext());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.room_notice_layout, this);

        userIconView = view.findViewById(R.id.iv_user_icon);
        rootLayout = view.findViewById(R.id.cl_root);

        noticeIcon = view.findViewById(R.id.iv_notice);
        noticeText = view.findViewById(R.id.tv_notice);

        normalLayout = view.findViewById(R.id.c_normal);
        top1Layout = view.findViewById(R.id.c_top1);
        top1Text = view.findViewById(R.id.tv_top1_notice);
        top1UserIcon = view.findViewById(R.id.iv_top1_user_icon);
    }

    /**
     * The lock covers only the setup of the banner. The slide animations and the 8 s hold run
     * after the method returns.
     */
    public synchronized void showRankNotice(RankChangeNotice rankChangeNotice) {
        renderNotice(rankChangeNotice);
    }

    private void renderNotice(RankChangeNotice rankChangeNotice) {
        if (rankChangeNotice == null) {
            return;
        }
        User user = rankChangeNotice.getUser();
        if (user == null) {
            return;
        }
        String nickName = user.getNickName();
        int rank = rankChangeNotice.getRank();

        // Despite the "Id" names, both variables hold resolved colour ints. colorId colours the
        // nickname and normalColorId colours the rest of the text.
        int colorId;
        int normalColorId = 0;

        String timeMessage = "";

        // TODAY, THIS_WEEK and THIS_MONTH use the normal layout with a background for each period.
        // TOTAL uses the top1 layout with its own colours. Any other type returns before the
        // listener is called.
        switch (rankChangeNotice.getRankType()) {
            case TODAY:
                normalLayout.setBackgroundResource(R.drawable.live_notice_day_bg);
                normalLayout.setVisibility(VISIBLE);
                top1Layout.setVisibility(GONE);
                timeMessage = getResources().getString(R.string.live_daily);
                colorId = getResources().getColor(R.color.color_FFE500);
                normalColorId = getResources().getColor(R.color.color_ffffff);
                break;
            case THIS_WEEK:
                normalLayout.setBackgroundResource(R.drawable.live_notice_week_bg);
                timeMessage = getResources().getString(R.string.live_week);
                normalLayout.setVisibility(VISIBLE);
                top1Layout.setVisibility(GONE);
                colorId = getResources().getColor(R.color.color_FFE500);
                normalColorId = getResources().getColor(R.color.color_ffffff);
                break;
            case THIS_MONTH:
                normalLayout.setBackgroundResource(R.drawable.live_notice_month_bg);
                normalLayout.setVisibility(VISIBLE);
                top1Layout.setVisibility(GONE);
                timeMessage = getResources().getString(R.string.live_monthly);
                colorId = getResources().getColor(R.color.color_FFE500);
                normalColorId = getResources().getColor(R.color.color_ffffff);
                break;
            case TOTAL:
                top1Layout.setBackgroundResource(R.drawable.live_rop_rank_bg);
                normalLayout.setVisibility(GONE);
                top1Layout.setVisibility(VISIBLE);
                timeMessage = getResources().getString(R.string.live_totally);
                colorId = getResources().getColor(R.color.color_FF393B);
                normalColorId = getResources().getColor(R.color.color_884D00);
                break;
            default:
                //不支持其它类型的消息
                return;
        }
        // If the period string resource is empty, nothing is shown.
        if (TextUtils.isEmpty(timeMessage)) {
            return;
        }

        String format = getResources().getString(R.string.live_rank_notice) + "        ";
        // The format takes the nickname, the period text and the rank, in that order. The rank is
        // passed as text, so 3 becomes "3".
        String recordMsg = String.format(format, nickName, timeMessage, String.valueOf(rank));

        SpannableString spanString = new SpannableString(recordMsg);
        ForegroundColorSpan span = new ForegroundColorSpan(colorId);

        String specifiedStr = nickName;

        // Only the first occurrence of the nickname is coloured. If the nickname does not appear
        // in the message, the notice is dropped before the listener is called.
        int startIndex = recordMsg.indexOf(specifiedStr);
        if (startIndex < 0) {
            return;
        }
        spanString.setSpan(span, startIndex, startIndex + specifiedStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (noticeListener != null) {
            // The listener gets the plain message without the colour span, before the slide
            // starts.
            noticeListener.OnNoticeShow(recordMsg);
        }
        // The switch has just set exactly one of the two layouts VISIBLE, so exactly one of these
        // branches runs.
        if (normalLayout.getVisibility() == View.VISIBLE) {
            ImageLoader.load(userIconView, user.getAvatar(), R.drawable.live_default_avatar);

            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.common_dimens_9dp);
            // The normal banner comes to rest 9dp from the left.
            slideNotice(noticeText, dimensionPixelSize);

            noticeText.setTextColor(normalColorId);
            noticeText.setText(spanString);
        }

        if (top1Layout.getVisibility() == View.VISIBLE) {
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.live_top1_w);
            // Centres the top1 banner. For a screen of 1080 and a live_top1_w of 600, the offset
            // is 240, so the view slides from 1320 to 240.
            int offset = (screenWidth - dimensionPixelSize) / 2;

            ImageLoader.load(top1UserIcon, user.getAvatar(), R.drawable.live_default_avatar);

            slideNotice(top1Text, offset);

            top1Text.setTextColor(normalColorId);
            top1Text.setText(spanString);
        }
    }

    private void slideNotice(TextView view, int offset) {
        if (getContext() == null) {
            return;
        }
        setVisibility(VISIBLE);
        // Moves the whole notice view, not the passed text view, from screenWidth + offset to
        // offset over 500 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(RoomRankNoticeView.this, "translationX", screenWidth + offset, offset);
        anim.setDuration(500);
        anim.setInterpolator(new DecelerateInterpolator());

        // Built ahead of time and started only after the 8 s hold. It accelerates from offset to
        // -screenWidth.
        ObjectAnimator outAnim = ObjectAnimator.ofFloat(RoomRankNoticeView.this, "translationX", offset, - screenWidth);
        outAnim.setInterpolator(new AccelerateInterpolator());
        outAnim.setDuration(500);
        outAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (getContext() == null) {
                    return;
                }
                // The text view is selected only while the banner is at rest.
                view.setSelected(false);
                setVisibility(View.GONE);
                try {
                    // Reports to the current live session that the notice has finished. If there
                    // is no session, the SessionEmptyException is printed and ignored.
                    LiveSessionManager.getInstance().getSession().onNoticeFinished();
                } catch (SessionEmptyException e) {
                    e.printStackTrace();
                }
            }
        });

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setSelected(true);
                Runnable slideOut = new Runnable() {
                    @Override
                    public void run() {
                        // Here "this" is the runnable itself. It leaves the pending list before it
                        // runs, so a later detach does not try to cancel it.
                        pendingSlideOuts.remove(this);
                        if (getContext() == null) {
                            return;
                        }
                        outAnim.start();
                    }
                };
                pendingSlideOuts.add(slideOut);
                // Each banner rests for 8000 ms before it slides out.
                postDelayed(slideOut, 8000);
            }
        });
        anim.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling a held slide-out leaves that banner at rest, and onNoticeFinished is not
        // called for it.
        for (Runnable slideOut : pendingSlideOuts) {
            removeCallbacks(slideOut);
        }
        pendingSlideOuts.clear();
    }

    public void setNoticeShowListener(NoticeShowListener listener) {
        noticeListener = listener;
    }

    public interface NoticeShowListener {
        public void OnNoticeShow(String content);
    }
}
