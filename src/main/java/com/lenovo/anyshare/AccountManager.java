package com.lenovo.anyshare;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talnero.component.login.config.LoginConfig;
import com.talnero.entity.user.SZUser;
import com.talnero.net.rmframework.client.MobileClientException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The account of this app: whether it is logged in, who it is and its session token, and the
 * listeners told about logins and sign-outs.
 * <p>
 * A login goes: the login request ({@link LoginRemote}) keeps the session it opened (token, user
 * id and the user as JSON) in the default preferences, so it survives a restart; then the login
 * screen calls {@link #saveConfig(LoginConfig)}, which hands the user to the config and tells the
 * listeners. Logged out, the user id is the visitor id.
 */
public class AccountManager {

    private static final String TAG = "AccountManager";


    private static final AccountManager instance = new AccountManager();

    private static final List<LoginListener> loginListeners = new CopyOnWriteArrayList<>();
    private static final List<LoginResultListener> resultListeners = new CopyOnWriteArrayList<>();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return instance;
    }

    public String getTermsOfServiceUrl() {
        return LiveH5Urls.getServiceUrl();
    }

    public String getPrivacyPolicyUrl() {
        return LiveH5Urls.getPrivacyPolicyUrl();
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(PreferenceStore.getString(LoginRemote.KEY_USER_ID))
                && !TextUtils.isEmpty(getToken());
    }

    /** The logged-in user's id; logged out, the visitor id (made on first use). */
    public static String getUserId() {
        if (isLoggedIn()) {
            return PreferenceStore.getString(LoginRemote.KEY_USER_ID);
        }
        String visitorId = PreferenceStore.getVisitorId();
        if (TextUtils.isEmpty(visitorId)) {
            visitorId = PreferenceStore.newVisitorId();
            PreferenceStore.saveVisitorId(visitorId);
        }
        return visitorId;
    }

    /** The session token, "" when logged out. */
    public static String getToken() {
        return PreferenceStore.getString(LoginRemote.KEY_TOKEN);
    }

    public static String getUserName() {
        return PreferenceStore.getNickname();
    }

    /** The avatar the account came with, "" when logged out. */
    public static String getDefaultAvatar() {
        JSONObject user = getLoginUser();
        return user == null ? "" : user.optString("avatar");
    }

    /** The user of the open session as the login request kept it, or null. */
    private static JSONObject getLoginUser() {
        String json = PreferenceStore.getString(LoginRemote.KEY_USER);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            Logger.warn(TAG, "bad login user", e);
            return null;
        }
    }

    /** The user of the open session, or null when logged out. */
    static SZUser getUser() {
        JSONObject json = getLoginUser();
        if (json == null) {
            return null;
        }
        SZUser user = new SZUser();
        user.mUserId = json.optString("userId");
        user.mUserType = json.optString("userType");
        user.mNickname = json.optString("nickname");
        user.mPhoneUser = new SZUser.PhoneUser(getToken(), json.optString("avatar"));
        return user;
    }

    /**
     * Ends a successful login request: hands the signed-in user to config, takes over its nickname
     * and tells the listeners.
     */
    public static void saveConfig(LoginConfig config) {
        SZUser user = getUser();
        if (user != null) {
            PreferenceStore.setNickname(user.mNickname);
        }
        if (config != null) {
            config.setUser(user);
        }
        LoginStateHolder.setLoggedIn(true);
        Logger.info(TAG, "login saved, user " + getUserId());
        notifyLogin(config, true);
    }

    /**
     * Opens the login screen for config; when the account is logged in already, the listeners'
     * onLogined is called instead.
     */
    public static void login(Activity activity, LoginConfig config) {
        if (isLoggedIn()) {
            notifyLogin(config, false);
            return;
        }
        // Without a login type the user first chooses how to sign in.
        boolean typed = config != null && !TextUtils.isEmpty(config.getLoginType());
        Router.getInstance().build(typed ? "/login/activity/login" : "/login/activity/chooseLogin")
                .putParcelableExtra("login_config", config)
                .launch(activity);
    }

    /** Renews the session of the saved token. */
    public static void autoLogin() throws MobileClientException {
        LoginRemote.INSTANCE.autoLogin();
    }

    /**
     * Replaces the session token of the logged-in account with a new one. Holds the class lock
     * while it runs, so that {@link #isTokenReplaced} waits for it.
     */
    public static synchronized void refreshToken() throws MobileClientException {
        if (!isLoggedIn()) {
            return;
        }
        LoginRemote.INSTANCE.refreshToken();
    }

    /** Whether a refresh (waited for while one runs) has replaced token with the one held now. */
    static synchronized boolean isTokenReplaced(String token) {
        return !TextUtils.isEmpty(getToken()) && !getToken().equals(token);
    }

    /** refreshToken in the background; a failure is only logged. */
    public static void refresh() {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    refreshToken();
                } catch (MobileClientException e) {
                    Logger.warn(TAG, "refresh token failed", e);
                }
            }
        });
    }

    /** Logs the account out: its session and nickname are removed, and the listeners told. */
    public static void logout() {
        PreferenceStore.putString(LoginRemote.KEY_TOKEN, "");
        PreferenceStore.putString(LoginRemote.KEY_USER_ID, "");
        PreferenceStore.putString(LoginRemote.KEY_USER, "");
        PreferenceStore.setNickname("");
        Logger.info(TAG, "logged out");
        notifySignOut(true);
    }

    /** Tells the result listeners whether a sign-out worked. */
    public static void notifySignOut(final boolean success) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (LoginResultListener listener : resultListeners) {
                    if (success) {
                        listener.onLogout();
                    } else {
                        listener.onLogoutFailed();
                    }
                }
            }
        });
    }

    /** Tells the listeners that the login of config failed. */
    public static void notifyLoginFailed(final LoginConfig config) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (LoginListener listener : loginListeners) {
                    listener.onLoginFailed(config);
                }
            }
        });
    }

    public static void addLoginListener(LoginListener listener) {
        if (listener != null && !loginListeners.contains(listener)) {
            loginListeners.add(listener);
        }
    }

    public static void removeLoginListener(LoginListener listener) {
        loginListeners.remove(listener);
    }

    public static void addLoginResultListener(LoginResultListener listener) {
        if (listener != null && !resultListeners.contains(listener)) {
            resultListeners.add(listener);
        }
    }

    public static void removeLoginResultListener(LoginResultListener listener) {
        resultListeners.remove(listener);
    }

    private static void notifyLogin(final LoginConfig config, final boolean success) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (LoginListener listener : loginListeners) {
                    if (success) {
                        listener.onLoginSuccess(config);
                    } else {
                        listener.onLogined(config);
                    }
                }
                if (success) {
                    for (LoginResultListener listener : resultListeners) {
                        listener.onLoginSuccess();
                    }
                }
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
