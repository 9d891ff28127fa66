package im.chat.list.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.anyshare.ChatConfig;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.LiveFormatUtils;
import com.lenovo.anyshare.PrefsStore;
import com.norlanix.api.enums.SMEMsgStatus;
import com.star.live.R;
import com.talnero.base.holder.BaseRecyclerViewHolder;
import com.talnero.core.lang.ObjectStore;
import com.talnero.core.utils.BuildType;
import com.talnero.livesdk.remote.data.ChatUser;

import im.chat.SessionItem;
import im.chat.SessionType;

/**
 * Row for one chat session. Items of any other type return early and keep whatever the row showed
 * before.
 */
public class Session2Holder extends BaseRecyclerViewHolder<SessionItem> {

    public String officialAccountId = "6WQ3E";

    private ImageView avatarView;
    private ImageView officialIcon;
    private TextView nameView;
    private ImageView statusIcon;
    private TextView digestView;
    private TextView levelView;
    private ImageView lockIcon;
    private TextView timeView;
    private TextView unreadView;
    private TextView uidView;
    BuildType buildType;

    public Session2Holder(ViewGroup parent) {
        super(parent, R.layout.live_single_session_holder);
        // The official account id comes from config and falls back to the same default as the
        // field.
        officialAccountId = LiveConfig.getString(getContext(), "live_official_account", "6WQ3E");

        avatarView = getView(R.id.user_icon);
        officialIcon = getView(R.id.iv_official);
        nameView = getView(R.id.user_name);
        statusIcon = getView(R.id.msg_hint);
        digestView = getView(R.id.msg_content);
        levelView = getView(R.id.badge_icon);
        lockIcon = getView(R.id.lock_icon);
        timeView = getView(R.id.msg_time);
        unreadView = getView(R.id.unread_text);
        uidView = getView(R.id.user_id);

        // An unknown stored build type falls back to release, which hides the uid row.
        String appVersionName = new PrefsStore(ObjectStore.getContext()).getString("override_build_type", "release");
        buildType = BuildType.fromString(appVersionName);
        if (buildType == null) {
            buildType = BuildType.fromString("release");
        }
    }

    @Override
    public void onBindViewHolder(SessionItem item) {
        super.onBindViewHolder(item);
        if (getContext() == null) {
            return;
        }
        if (item.getItemType() != SessionType.SESSION) {
            return;
        }
        final ChatUser user = item.getUser();
        // Matches when the configured value contains the user id as a substring.
        if (!TextUtils.isEmpty(officialAccountId) && user != null && officialAccountId.contains(user.getUserId())) {
            nameView.setTextColor(getContext().getResources().getColor(R.color.color_FF3A3A));
            officialIcon.setVisibility(View.VISIBLE);
        } else {
            officialIcon.setVisibility(View.GONE);
            nameView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        }
        if (user != null && !TextUtils.isEmpty(user.getNickname())) {
            nameView.setText(user.getNickname());
        } else {
            nameView.setText("");
        }

        if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
            ImageLoader.load(avatarView, user.getAvatar(), R.drawable.live_default_avatar);
        } else {
            avatarView.setImageResource(R.drawable.live_default_avatar);
        }

        // Assumes every non-null user has a non-null level detail.
        int newLevel = user != null ? user.getLevelDetail().getLevel() : 0;
        if (newLevel > 0) {
            levelView.setVisibility(View.VISIBLE);
            levelView.setText(newLevel + "");
            levelView.setBackground(LevelBadgeFactory.getInstance().getLevelBackground(newLevel));
        } else {
            levelView.setVisibility(View.GONE);
        }

        // Fields below are cleared while user is null, so a recycled row shows nothing from
        // another session.
        if (user != null && ChatConfig.INSTANCE.getStickyIds().contains(item.getId())) {
            lockIcon.setVisibility(View.VISIBLE);
        } else {
            lockIcon.setVisibility(View.GONE);
        }

        if (user != null) {
            timeView.setText(" \u00b7 " + LiveFormatUtils.formatChatTime(getContext(), item.getSMESession().getSessionTime()));
        } else {
            timeView.setText("");
        }

        if (user != null && !TextUtils.isEmpty(item.getSMESession().getDigest())) {
            digestView.setText(item.getSMESession().getDigest());
        } else {
            digestView.setText("");
        }

        if (user != null && item.getSMESession().getMsgStatus() == SMEMsgStatus.FAILED) {
            statusIcon.setVisibility(View.VISIBLE);
        } else {
            statusIcon.setVisibility(View.GONE);
        }
        final int unreadCount = item.getSMESession().getUnreadCount();
        if (user != null && unreadCount > 0) {
            unreadView.setVisibility(View.VISIBLE);
            unreadView.setText("" + unreadCount);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
            // shift.
            unreadView.setVisibility(View.INVISIBLE);
        }

        // The talker id is shown only in builds other than release.
        if (buildType == BuildType.RELEASE) {
            uidView.setVisibility(View.GONE);
        } else {
            uidView.setVisibility(View.VISIBLE);
            uidView.setText("uid:" + item.getSMESession().getTalkerId());
        }
    }
}
