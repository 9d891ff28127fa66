package com.lenovo.anyshare;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.remote.data.UserProfileBasic;
import com.telrevan.live.proto.FamilyInfo;
import com.telrevan.live.proto.LevelDetail;
import com.telrevan.live.proto.RankInfo;
import com.telrevan.live.proto.User;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live SDK's state of the current user: one {@link UserInfoHolder} for the account's user id
 * (the visitor id when logged out). A holder of another id is never handed out, so a logout or a
 * new login starts a fresh one from the login state; a logged-in user's holder is then filled from
 * the user profile the API gives. Users that the screens receive pass through {@link #setUser},
 * which keeps only the current user's. Listeners hear of every change on the main thread.
 */
public class AppConfig {

    private static final String TAG = "AppConfig";

    public static final AppConfig INSTANCE = new AppConfig();

    /** Told, on the main thread, when the current user's holder changed or was replaced. */
    public interface UserInfoListener {
        void onUserInfoChanged(UserInfoHolder userInfo);
    }

    private final List<UserInfoListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UserInfoHolder holder;

    private AppConfig() {
    }

    /** Follows logins and logouts, and loads the logged-in user's profile. */
    public void init(Application application) {
        AccountManager.addLoginResultListener(new LoginResultListener() {
            @Override
            public void onLoginSuccess() {
                notifyChanged();
                refreshUserInfo(false);
            }

            @Override
            public void onLogout() {
                notifyChanged();
            }
        });
        refreshUserInfo(false);
    }

    public synchronized UserInfoHolder getUserInfoHolder() {
        String userId = AccountManager.getUserId();
        if (holder == null || !TextUtils.equals(holder.userId, userId)) {
            holder = new UserInfoHolder(userId);
            holder.nickname = AccountManager.getUserName();
            holder.avatarUrl = AccountManager.getDefaultAvatar();
        }
        return holder;
    }

    /**
     * Loads the logged-in user's profile from the API into the holder. Without force, a holder that
     * has the server's data already is kept.
     */
    public void refreshUserInfo(boolean force) {
        if (!AccountManager.isLoggedIn()) {
            return;
        }
        final UserInfoHolder current = getUserInfoHolder();
        if (current.loaded && !force) {
            return;
        }
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            private UserProfileBasic basic;

            @Override
            public void execute() throws Exception {
                basic = LiveApiFacade.LiveRmiClient.getUserProfile(current.userId);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    Logger.warn(TAG, "refresh user info failed", e);
                    return;
                }
                cacheUserProfile(basic);
            }
        });
    }

    /** Takes over the current user's profile; another user's is ignored. */
    public void cacheUserProfile(UserProfileBasic basic) {
        if (basic == null) {
            return;
        }
        UserInfoHolder current = getUserInfoHolder();
        if (basic.userProfile != null && !TextUtils.equals(basic.userProfile.userId, current.userId)) {
            return;
        }
        current.update(basic);
        notifyChanged();
    }

    /** Takes over the user when it is the current one; other users are ignored. */
    public void setUser(User user) {
        if (user == null) {
            return;
        }
        UserInfoHolder current = getUserInfoHolder();
        if (!TextUtils.equals(user.getUid(), current.userId)) {
            return;
        }
        current.update(user);
        notifyChanged();
    }

    public void setLevelDetail(LevelDetail levelDetail) {
        if (levelDetail == null) {
            return;
        }
        getUserInfoHolder().levelDetail = levelDetail;
        notifyChanged();
    }

    public void setRankInfo(RankInfo rankInfo) {
        if (rankInfo == null) {
            return;
        }
        getUserInfoHolder().rankInfo = rankInfo;
        notifyChanged();
    }

    public void setFamilyInfo(FamilyInfo familyInfo) {
        if (familyInfo == null) {
            return;
        }
        getUserInfoHolder().family = familyInfo;
        notifyChanged();
    }

    /** The own microphone on a voice seat was silenced (true) or opened again (false). */
    public void setAnchorMode(boolean silent) {
        getUserInfoHolder().micStatus = silent ? 0 : 1;
    }

    /** The voice-room seat the user now holds, -1 for none. */
    public void setStatus(int seatIndex) {
        getUserInfoHolder().seatIndex = seatIndex;
    }

    public boolean hasJoinedFamily() {
        return getUserInfoHolder().family.getId() != 0L;
    }

    /** A member of a family cannot found another one. */
    public boolean isFamilyCreateHidden() {
        return hasJoinedFamily();
    }

    public void addListener(UserInfoListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(UserInfoListener listener) {
        listeners.remove(listener);
    }

    private void notifyChanged() {
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                UserInfoHolder current = getUserInfoHolder();
                for (UserInfoListener listener : listeners) {
                    listener.onUserInfoChanged(current);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            mainHandler.post(notify);
        }
    }

    /** The application id of this app. */
    public static String getAppId() {
        Context context = ObjectStore.getContext();
        return context == null ? null : context.getPackageName();
    }

    /** The key this app signs its API requests with. */
    public static String getAppSecret() {
        return RequestSigner.APP_KEY;
    }
}
