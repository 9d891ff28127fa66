/*
 * Single-line bar that shows the latest live-room message, such as a comment, gift, follow or host
 * notice. showMsg makes the bar visible, stores the message and hands it to a
 * LevelBadgeFactory.bindContent overload chosen by message type. For types whose text has
 * clickable users, it also passes the presenter. setShow gates later calls, and getCurShowMsg
 * returns the last message accepted.
 */
package com.talnero.livesdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.LivePresenter;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LiveMessage;
import com.lenovo.anyshare.CommentMessage;
import com.lenovo.anyshare.UserMessage;
import com.lenovo.anyshare.FirstLikeMessage;
import com.lenovo.anyshare.FollowMessage;
import com.lenovo.anyshare.GiftMessage;
import com.lenovo.anyshare.HostNoticeMessage;
import com.lenovo.anyshare.SystemMessage;
import com.lenovo.anyshare.JoinMessage;
import com.lenovo.anyshare.LikeMilestoneMessage;
import com.lenovo.anyshare.LiveMilestoneMessage;
import com.lenovo.anyshare.NoticeMessage;
import com.lenovo.anyshare.ShareMessage;
import com.star.live.R;

public class FixBottomMsg extends LinearLayout {
    private ImageView labelIcon;
    private ImageView vipIcon;
    private TextView contentText;
    private ImageView poteIcon;
    private LinearLayout badgeLayout;
    private LivePresenter userClickListener;
    private TextView badgeText;
    private int textSize;
    private int highlightColor;
    /**
     * The last message passed to showMsg while showing was enabled; it is kept even when its type
     * is not bound.
     */
    private LiveMessage curMsg;
    /**
     * When false, showMsg ignores new messages, and the bar's current content and visibility stay
     * as they are.
     */
    private boolean showEnabled = true;

    public FixBottomMsg(Context context) {
        super(context);
        initView();
    }

    public FixBottomMsg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FixBottomMsg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fix_bottom_item, this);
        poteIcon = view.findViewById(R.id.iv_pote);
        vipIcon = view.findViewById(R.id.iv_vip);
        labelIcon = view.findViewById(R.id.iv_label);
        contentText = view.findViewById(R.id.msg_comment_content);
        badgeLayout = view.findViewById(R.id.badge_layout);
        badgeText = view.findViewById(R.id.badge_text);
        textSize = getResources().getDimensionPixelSize(R.dimen.common_text_size_13sp);
        highlightColor = ContextCompat.getColor(getContext(), R.color.color_FCEA88);
    }


    public void showMsg(LiveMessage msg, boolean isPortrait) {
        // A null message or a disabled bar leaves everything unchanged, including curMsg.
        if (msg == null || !showEnabled) {
            return;
        }
        Logger.debug("FixBottomMsg", "data:" + msg.getType() + " " + "style:" + msg.getStyle());
        setVisibility(View.VISIBLE);
        curMsg = msg;
        // bind the content text according to the message type
        switch (msg.getType()) {
            // Each cast relies on the message type matching its class; a mismatch throws
            // ClassCastException.
            case COMMENT:
                LevelBadgeFactory.bindContent(contentText, (CommentMessage) msg,
                    userClickListener);
                break;
            case NOTICE:
                LevelBadgeFactory.bindContent(contentText, (NoticeMessage) msg);
                break;
            case HOST_NOTICE:
                LevelBadgeFactory.bindContent(contentText, (HostNoticeMessage) msg);
                break;
            case INFORM_FOLLOW:
                LevelBadgeFactory.bindContent(contentText, (FollowMessage) msg,
                    userClickListener);
                break;
            case INFORM_SHARE:
                LevelBadgeFactory.bindContent(contentText, (ShareMessage) msg,
                    userClickListener);
                break;
            // Live informs and live milestones use the same LiveMilestoneMessage overload.
            case INFORM_LIVE:
                LevelBadgeFactory.bindContent(contentText, (LiveMilestoneMessage) msg);
                break;
            case INFORM_JOIN:
                // Joins are bound the same way in both orientations.
                if (isPortrait) {
                    LevelBadgeFactory.bindContent(contentText, (JoinMessage) msg,
                        userClickListener);
                } else {
                    LevelBadgeFactory.bindContent(contentText, (JoinMessage) msg,
                        userClickListener);
                }
                break;
            case INFORM_EXIT:
                LevelBadgeFactory.bindContent(contentText, (UserMessage) msg,
                    userClickListener);
                break;
            // The three host-state events share the SystemMessage overload and differ only in the
            // string resource passed as text.
            case INFORM_HOST_CONNECT:
                LevelBadgeFactory.bindContent(contentText, (SystemMessage) msg,
                    getResources().getString(R.string.live_inform_host_connect));
                break;
            case INFORM_HOST_DISCONNECT:
                LevelBadgeFactory.bindContent(contentText, (SystemMessage) msg,
                    getResources().getString(R.string.live_inform_host_disconnect));
                break;
            case INFORM_HOST_EXCEPTION:
                LevelBadgeFactory.bindContent(contentText, (SystemMessage) msg,
                    getResources().getString(R.string.live_inform_host_exception));
                break;
            case GIFT:
                LevelBadgeFactory.bindContent(contentText, (GiftMessage) msg,
                    userClickListener);
                break;
            case INFORM_FIRST_LIKE:
                LevelBadgeFactory.bindContent(contentText, (FirstLikeMessage) msg,
                    userClickListener);
                break;
            case INFORM_LIKE_MILESTONE:
                LevelBadgeFactory.bindContent(contentText, (LikeMilestoneMessage) msg);
                break;
            case INFORM_LIVE_MILESTONE:
                LevelBadgeFactory.bindContent(contentText, (LiveMilestoneMessage) msg);
                break;
            // Unhandled types still make the bar visible and become curMsg, but the text keeps
            // whatever was bound last.
            default:
                break;
        }
    }

    public LiveMessage getCurShowMsg() {
        return curMsg;
    }

    public void setShow(boolean show) {
        this.showEnabled = show;
    }

    /**
     * The presenter is handed over at bind time, so messages shown before this call were bound
     * with the earlier value.
     */
    public void setOnUserClickListener(LivePresenter presenter) {
        userClickListener = presenter;
    }
}
