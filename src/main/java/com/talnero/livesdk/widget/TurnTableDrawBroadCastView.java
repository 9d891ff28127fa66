/*
 * Shows one turntable-draw reward notice as a banner and tells the live session when it is done.
 * show makes the view visible and hands the notice to bindNotice, which sets the background, the
 * colored text, the prize icon and the go button, then calls startAnimation. The banner slides in,
 * holds for six seconds through the slideOutHold runnable, then slides out, and the end of the
 * slide-out calls onNoticeFinished. A null notice, or a failure while starting, also calls it.
 * Window attach and detach remove and re-post the pending hold.
 */
package com.talnero.livesdk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.I18nTextResolver;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.Logger;
import com.telrevan.live.proto.TurnTableDrawRewardNotice;
import com.star.live.R;

import im.SessionEmptyException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TurnTableDrawBroadCastView extends ConstraintLayout {

    /**
     * Full screen width in pixels, read once at inflation. It is the distance the banner travels
     * when sliding in from the right and out to the left.
     */
    private int screenWidth;
    private LiveMarqueeTextView marqueeText;
    private View rootView;
    private ImageView giftIcon;
    private View goView;

    private String logTag = "BroadCastView";
    /**
     * The pending six-second hold before the slide-out. It is non-null only between the end of the
     * slide-in and the moment the hold runs, which lets onAttachedToWindow re-post it after a
     * detach.
     */
    private Runnable slideOutHold;

    public TurnTableDrawBroadCastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        screenWidth = DensityUtils.getScreenWidth(getContext());

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_turn_broad_view, this);
        marqueeText = inflate.findViewById(R.id.tv_turn_notice);
        rootView = inflate.findViewById(R.id.cl_turn_root);
        giftIcon = inflate.findViewById(R.id.iv_turn_gift);
        goView = inflate.findViewById(R.id.ll_turn_go);
    }

    public void show(TurnTableDrawRewardNotice notice) {
        if (notice == null) {
            return;
        }
        setVisibility(View.VISIBLE);

        bindNotice(notice);

    }

    private void bindNotice(TurnTableDrawRewardNotice notice) {

        // A null notice draws nothing and is reported to the session as finished at once.
        if(notice == null){
            try {
                LiveSessionManager.getInstance().getSession().onNoticeFinished();
            } catch (SessionEmptyException e) {
                e.printStackTrace();
            }
            return;
        }

        // Flag 2 selects type 2 and every other flag leaves type 1. For example, flag 2 gives the
        // big background at the 30dp height, and flag 0 gives the small background at the same
        // height.
        int type = 1;
        if(notice.getNoticeFlag() == 2){
            type = 2;
        }

        if(notice.getNoticeFlag() == 1) {
            type = 1;
        }

        String userName = notice.getUser().getNickName();
        String itemName = I18nTextResolver.getPrizeText(notice.getTitleI18NMap());
        String coins = notice.getWorthCoins() + "";

        int whiteColor = getResources().getColor(R.color.color_ffffff);
        int yellowColor = getResources().getColor(R.color.color_FFE500);

        int backGroundHeight = getContext().getResources().getDimensionPixelSize(R.dimen.common_dimens_30dp);
        int backGroundRes = R.drawable.live_turn_small_bg;
        switch (type) {
            default: {
                backGroundHeight = getContext().getResources().getDimensionPixelSize(R.dimen.common_dimens_26dp);
                break;
            }
            case 1: {
                backGroundHeight = getContext().getResources().getDimensionPixelSize(R.dimen.common_dimens_30dp);
                break;
            }
            case 2: {
                backGroundHeight = getContext().getResources().getDimensionPixelSize(R.dimen.common_dimens_30dp);
                backGroundRes = R.drawable.live_turn_big_bg;
                break;
            }
        }

        // Read once per bind and captured by the click listener, so a config change takes effect
        // only on the next notice.
        final String turnJson = LiveConfig.getString(getContext(), "live_lucky_turning_json");

        // The config is a JSON array of objects with id and url. The first object whose id equals
        // the notice's turntable id supplies the URL; no match, an empty URL or a malformed entry
        // opens nothing.
        goView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(turnJson)) {
                    return;
                }
                try {
                    JSONArray jsonArray = new JSONArray(turnJson);
                    String url = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String id = jsonObject.getString("id");
                        if (notice.getTurnTableId().equals(id)) {
                            url = jsonObject.getString("url");
                            break;
                        }
                    }
                    if(!TextUtils.isEmpty(url)) {
                        DensityUtils.openUrl(getContext(), url);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        ImageLoadHelper.loadImage(getContext(), notice.getIcon(), giftIcon);

        // Sources 0 and 1 use the draw wording, and any other source uses the broadcast wording.
        int resId = R.string.live_turn_broad;
        if(notice.getSource() == 0 || notice.getSource() == 1){
            resId = R.string.live_turn_draw;
        }

        if(notice.getSource() == 2){
            resId = R.string.live_turn_broad;
        }

        // The chosen string is formatted with user name, prize name and coin count as its first
        // three arguments.
        String allString = String.format(getResources().getString(resId), userName, itemName, coins);

        // Three span objects are needed because setting one span instance again moves it instead
        // of adding a second range.
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(whiteColor);
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(yellowColor);
        ForegroundColorSpan yellowSpan1 = new ForegroundColorSpan(yellowColor);

        SpannableString allSpan = new SpannableString(allString);

        // userName start
        int userNameStart = allString.indexOf(userName);
        // If the user name does not appear in the formatted text, binding stops here: no text is
        // set, the background is unchanged and no animation starts.
        if (userNameStart < 0) {
            return;
        }

        //itemName start
        int itemNameStart = allString.indexOf(itemName, userNameStart + userName.length());
        // The prize and coin searches start after the previous match, so text that also occurs
        // inside the user name is colored at its own place. For example, user "Gold 5" with prize
        // "Gold" colors the second "Gold". If nothing is found after the previous match, the first
        // occurrence anywhere is used.
        if (itemNameStart < 0) {
            itemNameStart = allString.indexOf(itemName);
        }

        //coins start
        int coinsStart = allString.indexOf(coins, itemNameStart + itemName.length());
        if (coinsStart < 0) {
            coinsStart = allString.indexOf(coins);
        }

        // userName
        allSpan.setSpan(whiteSpan, userNameStart, userNameStart + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //itemName
        allSpan.setSpan(yellowSpan, itemNameStart, itemName.length() + itemNameStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //coins
        allSpan.setSpan(yellowSpan1, coinsStart, coins.length() + coinsStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        marqueeText.setText(allSpan);
        rootView.setBackgroundResource(backGroundRes);
        ConstraintLayout.LayoutParams params = (LayoutParams) rootView.getLayoutParams();
        params.height = backGroundHeight;
        rootView.setLayoutParams(params);

        try {

            // The go button shows only when the turntable config is non-empty and the source is 0
            // or 1, the same sources that use the draw wording.
            if(TextUtils.isEmpty(turnJson) || !(notice.getSource() == 0 || notice.getSource() == 1)){
                goView.setVisibility(GONE);
            }else {
                goView.setVisibility(VISIBLE);
            }

            startAnimation();
        }catch (Exception e) {
            // A failure while setting the button or starting the animation is logged and reported
            // to the session as finished, because the slide-out listener that normally reports it
            // may not run.
            try {
                Logger.debug("DRAW_REWARD ", e.getLocalizedMessage());
                LiveSessionManager.getInstance().getSession().onNoticeFinished();
            } catch (SessionEmptyException ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }

    }

    /**
     * Slides the banner in from past the right edge to the margin inset over 500ms, with the text
     * selected during a six-second hold. It then slides out past the left edge over 500ms.
     */
    private void startAnimation() {


        setVisibility(VISIBLE);
        int margin = getResources().getDimensionPixelSize(R.dimen.common_dimens_9dp);

        // The slide-out animator is built first so the slide-in listener can capture it as a final
        // local.
        final ObjectAnimator backAnimator = ObjectAnimator.ofFloat(this, "translationX", margin, -screenWidth);

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", screenWidth + margin, margin);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                marqueeText.setSelected(true);

                postDelayed(slideOutHold = new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the slide-out starts, so a later attach does not post a
                        // hold that has already run.
                        slideOutHold = null;
                        backAnimator.start();
                    }
                }, 6000);//show 6s
            }
        });

        backAnimator.setDuration(500);
        backAnimator.setInterpolator(new AccelerateInterpolator());
        backAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);

                marqueeText.setSelected(false);

                try {
                    LiveSessionManager.getInstance().getSession().onNoticeFinished();
                } catch (SessionEmptyException e) {
                    e.printStackTrace();
                }
            }
        });

        animator.start();
    }


    @Override
    protected void detachViewFromParent(int index) {
        super.detachViewFromParent(index);

        removeCallbacks(null);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A hold cut short by a detach starts again, so the notice still slides out.
        if (slideOutHold != null) {
            // Removing first keeps a single copy queued, and the hold restarts at the full six
            // seconds rather than its remaining time.
            removeCallbacks(slideOutHold);
            postDelayed(slideOutHold, 6000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Only the queued callback is dropped; the field is kept so onAttachedToWindow can re-post
        // it.
        removeCallbacks(slideOutHold);

    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }
}
