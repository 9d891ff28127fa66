/*
 * Static entry point that sets up the live module once per process and then exposes app identity,
 * locale, login and navigation helpers. init stores the Application, starts many subsystems in a
 * fixed sequence, picks a video player, resolves appId from the package name, records country and
 * language, installs a 50 MiB HTTP cache, starts a background check for a deferred module and
 * registers login listeners. The static fields set there (application, appId, country, language)
 * are what the getters and openMainTab later read, so those return null or fall to defaults until
 * init has run.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.http.HttpResponseCache;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.telrevan.live.proto.AppId;
import com.telrevan.live.proto.LevelDetail;
import com.telrevan.live.proto.User;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.livesdk.live.charge.BillingManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LiveSdk {

    public static Application application;
    /**
     * Volatile so a value written by resolveAppId during init is seen by getAppId callers on other
     * threads.
     */
    public static volatile AppId appId;

    /**
     * When true before init, resolveAppId ignores the package name and always picks AppId.ANCHOR.
     */
    public static boolean forceAnchor = false;
    public static String country;
    public static String language; //lan_code

    public static void init(Application application) {
        // A second call returns at once, so later Application arguments are ignored and the
        // subsystems below start only once.
        if (LiveSdk.application != null) {
            return;
        }
        // Set before anything else so the deferred-module task and the login listeners, which read
        // this static field, have a non-null Application.
        LiveSdk.application = application;
        ApplicationHolder.setApplication(application);
        initPlayer(application);
        CommonSdkInitializer.init(application);
        LiveComponentManager.getInstance().init(application);
        LiveSettings.init();
        LiveServiceManager.getInstance().init(application);

        PayTypeManager.loadPayType();

        LiveEnvironment.init("", "", "");
        DebugSwitch.enabled = false;
        // 解析 APP Id
        resolveAppId(application);
        // Runs after resolveAppId, so appId is already set when AppConfig and LiveStartup start.
        AppConfig.INSTANCE.init(application);
        LiveStartup.INSTANCE.start();
        initLocale(application);
        initHttpCache(application);
        initDeferredModules();
        registerLoginListeners();

        LiveResources.init();
        LiveModuleRegistry.INSTANCE.init(application);
        LiveFeatureInit.INSTANCE.init(application);

        LiveExtensionInit.INSTANCE.init(application);

        // 初始化内购插件
        BillingManager.instance.init(application);

        // Uses the TAG constant declared at the bottom of the class.
        Logger.debug(TAG, "LiveSdk init");
    }

    @SuppressWarnings("all")
    private static void initPlayer(final Application application) {
        // The config flag defaults to false, so LiveTxPlayer is used unless "live_use_new_ijk" is
        // set to true.
        if (LiveConfig.getBoolean(application, "live_use_new_ijk", false)) {
            LiveIjkPlayer.initialize(application);
        } else {
            LiveTxPlayer.initialize(application);
        }
    }

    private static void resolveAppId(Application application) {
        String appPackage = application.getPackageName();
        // Maps known package names to their AppId; any other package, or forceAnchor, gives
        // ANCHOR, so appId is never left null after init. For example, package "video.likeit"
        // yields AppId.LIKEIT.
        if (forceAnchor) {
            appId = AppId.ANCHOR;
        } else {
            if (TextUtils.equals("com.lenovo.anyshare.gps", appPackage)) {
                appId = AppId.SHAREIT;
            } else if (TextUtils.equals("com.funu", appPackage)) {
                appId = AppId.FUNU;
            } else if (TextUtils.equals("video.watchit", appPackage)) {
                appId = AppId.WATCHIT;
            } else if (TextUtils.equals("video.likeit", appPackage)) {
                appId = AppId.LIKEIT;
            } else {
                appId = AppId.ANCHOR;
            }
        }
    }

    private static void initLocale(Application application) {
        // Reads the default locale of the app's resources once at init; later locale changes are
        // not picked up.
        country = application.getResources().getConfiguration().locale.getCountry();
        language = application.getResources().getConfiguration().locale.getLanguage();
        // Java's Locale reports Indonesian with the old code "in"; it is rewritten to "id", so a
        // device set to Indonesian stores language "id".
        if ("in".equals(language)) {
            language = "id";
        }
    }

    @SuppressWarnings("all")
    private static void initHttpCache(Application application) {
        try {
            // 50*1024*1024 = 52,428,800 bytes in the cache folder "http_live_svg"; if install
            // fails with IOException the error is printed and init continues without the cache.
            HttpResponseCache.install(new File(application.getCacheDir(), "http_live_svg"),
                    50*1024*1024L);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void initDeferredModules() {
        // Runs off the calling thread, so init returns before the bundle check or any install
        // request finishes.
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // The setting defaults to 1, so the check runs unless "live_deferred_enable" is
                // set to some other value.
                boolean findBundleIsEnable = LiveConfig.getInt(application, "live_deferred_enable", 1) == 1;
                if(!findBundleIsEnable) {
                    return;
                }
                boolean findBundleResult = LiveBundleFinder.isInstalled(application);
                Logger.debug("LiveSDK", "findLiveBundle:" + findBundleResult);
                // Only when the bundle is not found is installation of the single module
                // "ModuleLiveDyanmicFeature" requested.
                if (!findBundleResult) {
                    InstallManager installManager = InstallManagerFactory.create(application);

                    List<String> toInstall = new ArrayList<>();
                    toInstall.add("ModuleLiveDyanmicFeature");

                    installManager.installModules(toInstall);
                }
            }
        });
    }

    private static void registerLoginListeners() {
        AccountManager.addLoginListener(new LoginListener() {
            @Override
            public void onLoginSuccess(LoginConfig config) {
                // On a successful login, all of the app's notifications are cleared and the live
                // state is reset; the other callbacks deliberately do nothing.
                NotificationManagerCompat.from(application).cancelAll();
                LiveStateManager.getInstance().reset(application);
            }

            @Override
            public void onLoginCancel(LoginConfig config) {

            }

            @Override
            public void onLoginFailed(LoginConfig config) {

            }

            @Override
            public void onLogined(LoginConfig config) {

            }
        });
        // The second listener type repeats the same success handling, so both login paths clear
        // notifications and reset state.
        AccountManager.addLoginResultListener(new LoginResultListener() {
            @Override
            public void onLoginSuccess() {
                NotificationManagerCompat.from(application).cancelAll();
                LiveStateManager.getInstance().reset(application);
            }

            @Override
            public void onLoginCancel() { }
        });
    }

    public static boolean isValidUser(User user) {
        // A user counts as valid only if it is non-null and has a non-empty uid.
        return user != null && !TextUtils.isEmpty(user.getUid());
    }
    public static AppId getAppId() {
        return appId;
    }

    public static String getUserId() {
        return AccountManager.getUserId();
    }

    public static String getToken() {
        return AccountManager.getUserId();
    }

    @Deprecated
    public static User getCurrentUser() {
        User user;
        UserInfoHolder holder = AppConfig.INSTANCE.getUserInfoHolder();
        // Returns null when AppConfig has no UserInfoHolder yet, instead of throwing.
        if (holder == null) {
            user = null;
        } else {
            user = holder.getUser();
        }
        return user;
    }

    /**
     * Returns false without a user id or token; otherwise it asks AppConfig to refresh user info
     * with false and returns true at once, not after the refresh completes.
     */
    public static boolean refreshLogin() {
        if (TextUtils.isEmpty(AccountManager.getUserId())) {
            return false;
        }
        if (TextUtils.isEmpty(AccountManager.getToken())) {
            return false;
        }
        AppConfig.INSTANCE.refreshUserInfo(false);
        return true;

    }

    public static UserInfoHolder getUserInfoHolder() {
        return AppConfig.INSTANCE.getUserInfoHolder();
    }
    public static String getCountry() {
        return country;
    }

    @Deprecated
    public static String getLanguageCode() {
        return language;
    }

    public static String getLanguage(){
        return language;
    }

    @Deprecated
    public static void setLevelDetail(LevelDetail value) {
        AppConfig.INSTANCE.setLevelDetail(value);
    }

    @Deprecated
    public static void setAnchorMode(boolean value) {
        AppConfig.INSTANCE.setAnchorMode(value);
    }

    @Deprecated
    public static void setStatus(int value) {
        AppConfig.INSTANCE.setStatus(value);
    }

    public static void releaseResources() {
        LivePrefs.getPrefs();
    }

    public static void openHome(Activity activity) {
        openMainTab(activity, "m_home");
    }

    /**
     * Does nothing for a null activity, and starts the main screen only when the intent marks a
     * cold boot or the activity is the root of its task.
     */
    public static void openMainTab(Activity activity, String tab){
        if (activity == null) {
            return;
        }
        try {
            boolean isColdBoot = activity.getIntent() != null && activity.getIntent().getBooleanExtra("isColdBoot", false);
            if (isColdBoot || activity.isTaskRoot()){
                Intent intent = new Intent();
                intent.putExtra("main_tab_name", tab);
                intent.putExtra("PortalType", "live");
                String className = "com.lenovo.anyshare.main.MainActivity";
                // The target activity class depends on appId; SHAREIT, or an appId not yet set,
                // keeps the default class name.
                if(getAppId() == AppId.WATCHIT || getAppId() == AppId.FUNU){
                    className = "com.funu.main.MainActivity";
                }else if (getAppId() == AppId.LIKEIT){
                    className = "com.hlaki.biz.main.MainActivity";
                } else if (getAppId() == AppId.ANCHOR) {
                    className = "com.talnero.live.main.LiveMain2Activity";
                }
                intent.setComponent(new ComponentName(activity, className));
                activity.startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static final String TAG = "bhx";
}
