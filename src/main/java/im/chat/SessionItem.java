/*
 * Chat session list item pairing a SMESession with the ChatUser on the other side, with the
 * session's talker id or the user's id as item id. The static covert methods build a user-only
 * item from other profile shapes, copying id, avatar, nickname and level into a new ChatUser.
 * Parcelling writes only the session and the user, and equality and hashing look only at the user,
 * so the user is what identifies an item in collections.
 */
package im.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.telrevan.live.proto.User;
import com.telrevan.live.proto.UserDetailRsp;
import com.privoro.liveapi.LiveInfoBean;
import com.norlanix.api.model.SMESession;
import com.talnero.livesdk.remote.data.BaseUser;
import com.talnero.livesdk.remote.data.ChatUser;
import com.talnero.livesdk.remote.data.UserProfileBasic;

public class SessionItem extends BaseItem implements Parcelable {

    /**
     * Volatile so a session or user set after construction on one thread is visible to readers on
     * another.
     */
    private volatile ChatUser mUser;
    private volatile SMESession mSMESession;

    /**
     * The read order must match writeToParcel: session first, then user. The id is not parcelled,
     * so it is restored from the session's talker id, or else from the user id.
     */
    protected SessionItem(Parcel in) {
        // BaseItem's no-argument constructor runs implicitly and sets EMPTY first, so the type is
        // overwritten here.
        mSessionType = SessionType.SESSION;
        mSMESession = in.readParcelable(SMESession.class.getClassLoader());
        mUser = in.readParcelable(ChatUser.class.getClassLoader());
        if (mSMESession != null) {
            mId = mSMESession.getTalkerId();
        } else if (mUser != null) {
            mId = mUser.getUserId();
        }
    }

    /**
     * session must not be null, since its talker id is read at once; the user stays null until
     * setUser.
     */
    public SessionItem(SMESession session) {
        mId = session.getTalkerId();
        mSessionType = SessionType.SESSION;
        mSMESession = session;
    }

    public SessionItem(SMESession session, ChatUser user) {
        mId = session.getTalkerId();
        mSessionType = SessionType.SESSION;
        mSMESession = session;
        mUser = user;
    }

    /**
     * Leaves the id and both fields unset; the covert methods fill in the id and the user.
     */
    public SessionItem() {
        mSessionType = SessionType.SESSION;
    }

    /**
     * Does not call super, so the id is never written; this order must stay in step with the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mSMESession, flags);
        dest.writeParcelable(mUser, flags);
    }

    public void setSMESession(SMESession session) {
        mSMESession = session;
    }

    public SMESession getSMESession() {
        return mSMESession;
    }

    public ChatUser getUser() {
        return mUser;
    }

    public void setUser(ChatUser user) {
        mUser = user;
    }

    /**
     * Only this converter copies experience and goal experience; the item id, base data and level
     * detail all use the proto user's uid.
     */
    public static SessionItem covertUserDetailRsp(UserDetailRsp userDetailRsp) {
        SessionItem sessionItem = new SessionItem();
        User user = userDetailRsp.getUser();
        sessionItem.setId(user.getUid());

        ChatUser.BaseData baseData = new ChatUser.BaseData();
        baseData.setUserId(user.getUid());
        baseData.setAvatar(user.getAvatar());
        baseData.setNickname(user.getNickName());

        ChatUser.LevelDetail levelDetail = new ChatUser.LevelDetail();
        levelDetail.setExp(user.getLevelDetail().getExp());
        levelDetail.setGoalExp(user.getLevelDetail().getGoalExp());
        levelDetail.setLevel(user.getLevelDetail().getLevel());
        levelDetail.setUserId(user.getUid());

        sessionItem.setUser(new ChatUser(baseData, levelDetail));
        return sessionItem;
    }

    /**
     * The subscription id serves as item id and user id; only the level is copied into the level
     * detail.
     */
    public static SessionItem covertLiveInfoBean(LiveInfoBean.Subscription subscription) {
        SessionItem sessionItem = new SessionItem();
        sessionItem.setId(subscription.subscriptionId);

        ChatUser.BaseData baseData = new ChatUser.BaseData();
        baseData.setUserId(subscription.subscriptionId);
        baseData.setAvatar(subscription.avatar);
        baseData.setNickname(subscription.name);

        ChatUser.LevelDetail levelDetail = new ChatUser.LevelDetail();
        levelDetail.setLevel(subscription.level);
        levelDetail.setUserId(subscription.subscriptionId);

        sessionItem.setUser(new ChatUser(baseData, levelDetail));
        return sessionItem;
    }

    /**
     * The level detail's user id comes from levelDetail.userId, not from userProfile.userId as the
     * item id does.
     */
    public static SessionItem covertLiveInfoBean(UserProfileBasic userProfileBasic) {
        SessionItem sessionItem = new SessionItem();
        sessionItem.setId(userProfileBasic.userProfile.userId);

        ChatUser.BaseData baseData = new ChatUser.BaseData();
        baseData.setUserId(userProfileBasic.userProfile.userId);
        baseData.setAvatar(userProfileBasic.userProfile.avatar);
        baseData.setNickname(userProfileBasic.userProfile.nickname);

        ChatUser.LevelDetail levelDetail = new ChatUser.LevelDetail();
        levelDetail.setLevel(userProfileBasic.levelDetail.level);
        levelDetail.setUserId(userProfileBasic.levelDetail.userId);

        sessionItem.setUser(new ChatUser(baseData, levelDetail));
        return sessionItem;
    }

    /**
     * Copies id, avatar, nickname and level from the BaseUser getters.
     */
    public static SessionItem covertLiveInfoBean(BaseUser baseUser) {
        SessionItem sessionItem = new SessionItem();
        sessionItem.setId(baseUser.getUserId());

        ChatUser.BaseData baseData = new ChatUser.BaseData();
        baseData.setUserId(baseUser.getUserId());
        baseData.setAvatar(baseUser.getAvatar());
        baseData.setNickname(baseUser.getNickname());

        ChatUser.LevelDetail levelDetail = new ChatUser.LevelDetail();
        levelDetail.setLevel(baseUser.getLevel());
        levelDetail.setUserId(baseUser.getUserId());

        sessionItem.setUser(new ChatUser(baseData, levelDetail));
        return sessionItem;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild parcelled items through the Parcel constructor.
     */
    public static final Creator<SessionItem> CREATOR = new Creator<SessionItem>() {
        @Override
        public SessionItem createFromParcel(Parcel in) {
            return createItem(in);
        }

        @Override
        public SessionItem[] newArray(int size) {
            return newItemArray(size);
        }

        public SessionItem createItem(Parcel in) {
            return new SessionItem(in);
        }

        public SessionItem[] newItemArray(int size) {
            return new SessionItem[size];
        }
    };

    /**
     * Two distinct items are equal only if both have a user and the user ids match by
     * TextUtils.equals, so items with the same user but different sessions are equal, and an item
     * without a user equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SessionItem that = (SessionItem) o;
        if (mUser == null || that.getUser() == null) {
            return false;
        }
        return TextUtils.equals(mUser.getUserId(), that.getUser().getUserId());
    }

    /**
     * Hashes through the user only, so a user must be set before the item goes into a hash-based
     * collection.
     */
    @Override
    public int hashCode() {
        return mUser.hashCode();
    }
}
