/*
 * Shows the PK opponent as a round avatar image with a nickname underneath or beside it, inflated
 * from one layout in every constructor; callers push a User through setAccount, which fills both
 * views.
 */
package com.talnero.livesdk.widget.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.widget.CircleImageView;
import com.telrevan.live.proto.User;
import com.star.live.R;

/**
 * 显示PK对手头像和昵称的视图
 */
public class ChallengerAvatar extends LinearLayout {

    private CircleImageView avatarView;
    private TextView nameView;
    private User user;

    public ChallengerAvatar(Context context) {
        super(context);
        initView();
    }

    public ChallengerAvatar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChallengerAvatar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates with this view as root so the layout's children attach directly, then looks up the
     * two views that setAccount fills; every constructor runs this first, so the views exist
     * before any setAccount call.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.live_challenger_info, this);
        avatarView = findViewById(R.id.head_icon);
        nameView = findViewById(R.id.live_user_name);
    }

    /**
     * A null user is ignored, so whatever was shown before stays. Otherwise the nickname is set
     * first, and any exception thrown by the image load is printed and swallowed, so a failed
     * avatar load still leaves the name in place; a default head drawable is passed along to the
     * loader.
     */
    public void setAccount(User u) {
        if (u == null)
            return;
        user = u;

        nameView.setText(user.getNickName());
        try {
            ImageLoadHelper.loadImageWithSize(getContext(), user.getAvatar(), avatarView, R.drawable.live_icon_head_default);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
