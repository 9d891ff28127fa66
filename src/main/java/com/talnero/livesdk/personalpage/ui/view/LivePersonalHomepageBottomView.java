/*
 * Shows the bottom action bar on someone else's personal homepage, with gift, chat and follow
 * buttons. Each tap first sends a "click_live" stats event. A logged-out user is then sent to
 * login; otherwise the tap opens the reward dialog, routes to the chat screen, or toggles follow.
 * bind must run before any tap can succeed, because it supplies the profile and the starting
 * follow state. followState is shared by the click handler, the unfollow confirmation and
 * updateFollowButton, which redraws the button from it.
 */
package com.talnero.livesdk.personalpage.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.ConfirmDialogHelper;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.StatsReporter;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.personalpage.ui.dialog.LivePersonalHomepageRewardDialog;
import com.talnero.livesdk.remote.data.UserProfileBasic;
import com.talnero.livesdk.remote.data.UserProfileDynamic;

import im.chat.SessionItem;

import java.util.HashMap;

public class LivePersonalHomepageBottomView extends ConstraintLayout {

    /**
     * Set by casting the constructor's Context, so this view can only be inflated inside a
     * LivePersonalHomepageActivity; any other host throws ClassCastException in init.
     */
    private LivePersonalHomepageActivity activity;

    private View followView;
    private ImageView followImage;
    private TextView followText;
    // 0: not followed, 1: followed, any other value hides the follow button
    private int followState = 2;
    /**
     * Told about follow and unfollow after the local state has already changed; may be null, in
     * which case only the button changes.
     */
    private FollowStateListener followListener;

    private UserProfileBasic profile;
    private UserProfileDynamic dynamicProfile;

    private LivePersonalHomepageRewardDialog rewardDialog;

    public LivePersonalHomepageBottomView(Context context) {
        super(context);
        init(context);
    }

    public LivePersonalHomepageBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LivePersonalHomepageBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        activity = (LivePersonalHomepageActivity) context;
        View.inflate(context, R.layout.live_personal_homepage_bottom_view, this);

        // Gift and chat buttons are not kept in fields because only their click listeners are
        // needed.
        findViewById(R.id.live_personal_homepage_gift).setOnClickListener(this::onGiftClick);
        findViewById(R.id.live_personal_homepage_chat).setOnClickListener(this::onChatClick);
        followView = findViewById(R.id.live_personal_homepage_follow);
        followView.setOnClickListener(this::onFollowClick);
        followImage = findViewById(R.id.live_personal_homepage_follow_img);
        followText = findViewById(R.id.live_personal_homepage_follow_text);
    }

    private void onGiftClick(View target) {
        // Reporting runs before the login check, so taps by logged-out users are counted too.
        reportGiftClick();
        // 没有登录跳转登录界面
        if (!AccountManager.isLoggedIn()) {
            // The login source path is the page name plus "/x/x", shared by all three buttons.
            LoginContract.startLogin(
                    getContext(), activity.getPageName() + "/x/x");
            return;
        }
        // 弹出礼物打赏对话框
        showRewardDialog();
    }

    private void onChatClick(View target) {
        reportChatClick();
        // 没有登录跳转登录界面
        if (!AccountManager.isLoggedIn()) {
            LoginContract.startLogin(
                    getContext(), activity.getPageName() + "/x/x");
            return;
        }
        // 打开聊天界面
        openChat();
    }

    private void onFollowClick(View target) {
        reportFollowClick();
        // 没有登录跳转登录界面
        if (!AccountManager.isLoggedIn()) {
            LoginContract.startLogin(
                    getContext(), activity.getPageName() + "/x/x");
            return;
        }
        // 处理关注和取消关注
        handleFollowToggle();
    }

    public void showRewardDialog() {
        // Needs a non-null profile from bind; on the user's own page bind returns early and leaves
        // profile null.
        rewardDialog = LivePersonalHomepageRewardDialog.newInstance(profile.userProfile.userId);
        // Casts the context to BaseActivity to reach its fragment manager; the simple class name
        // serves as the fragment tag.
        rewardDialog.safeShow(((BaseActivity) getContext()).getSupportFragmentManager(), getClass().getSimpleName());
    }

    private void openChat() {
        // The profile is converted to a chat session and handed to the routed chat screen as the
        // parcelable extra "live_chat_session".
        SessionItem session = SessionItem.covertLiveInfoBean(profile);
        Router.getInstance().build("/live/activity/live_chat_detail")
                .putParcelableExtra("live_chat_session", session).launch(getContext());
    }

    private void handleFollowToggle() {
        // Following is applied at once: the listener is called and the button switches to followed
        // with no confirmation. Unfollowing first asks through a dialog. Any other state does
        // nothing.
        if (followState == 0) {
            if (followListener != null) {
                followListener.onFollow();
            }
            followState = 1;
            updateFollowButton();
        } else if (followState == 1) {
            ConfirmDialogHelper.createBuilder()
                    .setMessage(getResources().getString(R.string.live_unfollow_confirm_tip))
                    .setOnOkListener(this::onUnfollowConfirmed)
                    .setOnCancelListener(LivePersonalHomepageBottomView::doNothing).setCancelable(true)
                    .show(getContext());
        }
    }

    /**
     * Runs only when OK is pressed in the unfollow dialog; cancelling leaves followState at 1.
     */
    private void onUnfollowConfirmed() {
        if (followListener != null) {
            followListener.onUnfollow();
        }
        followState = 0;
        updateFollowButton();
    }

    /**
     * Cancel callback that only lets the dialog close.
     */
    private static void doNothing() {
    }

    /**
     * Maps followState to the button's look: 0 shows the add-follow style, 1 shows the followed
     * style, and anything else, such as the initial 2, hides the button.
     */
    private void updateFollowButton() {
        if (followState == 0) {
            followView.setVisibility(VISIBLE);
            followView.setBackgroundResource(R.drawable.live_personal_homepage_follow_bg);
            followText.setText(R.string.live_personal_homepage_operator_add_follow);
            followText.setTextColor(getResources().getColor(R.color.color_white));
            followImage.setImageResource(R.mipmap.live_icon_add_follow);
        } else if (followState == 1) {
            followView.setVisibility(VISIBLE);
            followView.setBackgroundResource(R.drawable.live_personal_homepage_chat_bg);
            followText.setText(R.string.live_personal_homepage_operator_remove_follow);
            followText.setTextColor(getResources().getColor(R.color.color_333333));
            followImage.setImageResource(R.mipmap.live_icon_has_followed);
        } else {
            followView.setVisibility(GONE);
        }
    }

    ///// 上报事件 start /////

    private void reportGiftClick() {
        // For example, a page name "P" gives pve_cur "P/x/gift"; chat and follow differ only in
        // the last segment.
        String pveCur = ((LivePersonalHomepageActivity) getContext()).getPageName() + "/x/gift"
                ;
        HashMap<String, String> stats = new HashMap<>();
        stats.put("pve_cur", pveCur);
        stats.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(getContext(), "click_live", stats);
    }

    private void reportChatClick() {
        String pveCur = ((LivePersonalHomepageActivity) getContext()).getPageName() + "/x/chat"
                ;
        HashMap<String, String> stats = new HashMap<>();
        stats.put("pve_cur", pveCur);
        stats.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(getContext(), "click_live", stats);
    }

    private void reportFollowClick() {
        String pveCur = ((LivePersonalHomepageActivity) getContext()).getPageName() +
                "/x/follow";
        HashMap<String, String> stats = new HashMap<>();
        stats.put("pve_cur", pveCur);
        stats.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(getContext(), "click_live", stats);
    }

    ///// 上报事件 end /////

    public void bind(boolean isSelfPage, UserProfileBasic profile, UserProfileDynamic dynamicProfile,
                     FollowStateListener listener) {
        // On the user's own page the bar is hidden and nothing is stored, so profile and listener
        // keep their previous values.
        if (isSelfPage) {
            setVisibility(GONE);
            return;
        }
        this.profile = profile;
        this.dynamicProfile = dynamicProfile;
        // Without actionState, followState keeps its previous value; on first bind that is 2,
        // which hides the follow button.
        if (dynamicProfile != null && dynamicProfile.actionState != null) {
            this.followState = dynamicProfile.actionState.followFlag;
        }
        this.followListener = listener;
        setVisibility(VISIBLE);
        updateFollowButton();
    }

    /**
     * Called from the bar after the local follow state has already switched, so the receiver
     * carries out the change.
     */
    public interface FollowStateListener {
        void onFollow();

        void onUnfollow();
    }

}
