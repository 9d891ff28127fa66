/*
 * One row of the gift feed: the sender's avatar with frame, nickname, a send hint, quantity and
 * gift icon, all filled from a RewardNotice by setData.
 */
package com.talnero.livesdk.live.present.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.I18nTextResolver;
import com.lenovo.anyshare.ImageLoadHelper;
import com.telrevan.live.proto.RewardNotice;
import com.star.live.R;
import com.talnero.livesdk.live.personinfo.LiveNormalHeadView;

@SuppressLint({"ModuleApiLint"})
public class PresentShowItemView extends ConstraintLayout {
    private LiveNormalHeadView headView;


    private TextView userName;
    private TextView hintView;
    private TextView numberView;
    private ImageView iconView;
    private RewardNotice notice;

    public PresentShowItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Six dp of top and bottom padding, converted to pixels before the layout is inflated.
        int pd = DensityUtils.dpToPx(6.0F);
        setPadding(0, pd, 0, pd);
        LayoutInflater.from(getContext()).inflate(R.layout.live_view_gift_show_layout, this);
        headView = findViewById(R.id.live_gift_show_head);
        userName = findViewById(R.id.gift_user_name);
        hintView = findViewById(R.id.gift_send_hint);
        numberView = findViewById(R.id.gift_number);
        iconView = findViewById(R.id.gift_icon_icon);
    }

    // Reads showType, so setShowType must be called first. Type 0 appends the resolved notice
    // title to the tip, type 1 appends the recipient's nickname, and any other value shows the
    // bare tip.
    public void setData(RewardNotice n) {
        this.notice = n;
        headView.updateHeadWithFrame(n.getUser().getAvatar(), n.getUser().getFrameUrl());
        userName.setText(n.getUser().getNickName());

        String model = getContext().getString(R.string.live_gift_send_tip);
        if (showType == 0) {
            model = model + " " + I18nTextResolver.getRewardNoticeTitle(n);
        } else if (showType == 1) {
            model = model + " " + n.getToUser().getNickName();
        }

        hintView.setText(model);
        numberView.setText(String.valueOf(n.getSinkQuantity()));
        // A failure while starting the icon load is swallowed, so the row still shows its text.
        try {
            ImageLoadHelper.loadImage(getContext(), n.getGift().getShowUrl(), iconView);
        } catch (Exception ignored) {

        }

    }

    public RewardNotice getRewardNotice() {
        return notice;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, getRewardNotice returns null; PresentShowView checks for this before
        // comparing quantities.
        notice = null;
    }

    private int showType = 0;

    public void setShowType(int type) {
        this.showType = type;
    }
}
