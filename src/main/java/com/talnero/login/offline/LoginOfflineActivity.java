/*
 * Shows a screen with two choices: skip, which switches the app to a fresh visitor identity in a
 * background task, and try again, which clears user data and starts a new login with source
 * "fm_kicked". A login listener is added in onCreate and removed in onDestroy. It closes the
 * screen when login succeeds and clears login state when login fails or is cancelled. The
 * backEnabled flag blocks key handling while the visitor switch runs, and every finish() marks
 * LoginManager as no longer busy.
 */
package com.talnero.login.offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lenovo.anyshare.PreferenceStore;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.LoginListener;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.VisitorStateStore;
import com.lenovo.anyshare.LoginManager;
import com.lenovo.anyshare.LoginStatsReporter;
import com.lenovo.anyshare.LoginServiceProvider;
import com.lenovo.anyshare.UserChangeBroadcaster;
import com.lenovo.anyshare.UserManager;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.StatusBarHelper;
import com.star.live.R;
import com.talnero.base.activity.BaseActivity;
import com.talnero.component.login.config.LoginConfig;

public class LoginOfflineActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag used only when the visitor switch fails.
     */
    private final String tag = "LoginOfflineActivity";

    private String portal;
    private View progressContainer;
    /**
     * False only between the start of loginAsVisitor and its callback.
     */
    private boolean backEnabled = true;

    /**
     * Only success closes the screen, so after a failed or cancelled retry the user stays here to
     * choose again.
     */
    private LoginListener loginListener = new LoginListener() {
        @Override
        public void onLogined(LoginConfig config) { }

        @Override
        public void onLoginSuccess(LoginConfig config) {
            finish();
        }

        @Override
        public void onLoginFailed(LoginConfig config) {
            UserManager.getInstance().clearLoginState();
        }

        @Override
        public void onLoginCancel(LoginConfig config) {
            UserManager.getInstance().clearLoginState();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.setStatusBarColor(this, R.color.transparent);

        setContentView(R.layout.sz_user_login_fb_offline_fragment);
        progressContainer = findViewById(R.id.login_progress_container);
        findViewById(R.id.tv_fb_offline_skip).setOnClickListener(this);
        findViewById(R.id.tv_fb_offline_again).setOnClickListener(this);

        // Sent with every stats report; it is null if the launching intent has no "portal" extra.
        portal = getIntent().getStringExtra("portal");
        // Must be matched by removeLoginListener in onDestroy, or the registry keeps a reference
        // to this destroyed activity.
        AccountManager.addLoginListener(loginListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a visitor switch runs, every key is consumed, not just back, and super is never
        // called.
        if (!backEnabled) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back behaves the same as tapping skip.
            loginAsVisitor();

            return true;
        }

        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every close path: listener success, a successful visitor switch, or any other
        // finish call.
        LoginManager.getInstance().setBusy(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_fb_offline_skip) {
            loginAsVisitor();
        } else if (v.getId() == R.id.tv_fb_offline_again) {
            // Drops the stored user data before the new login starts, so the next account does not
            // inherit it.
            UserManager.getInstance().clearUserData();

            LoginConfig.Builder builder = new LoginConfig.Builder();
            builder.setSource("fm_kicked");
            AccountManager.login(this, builder.build());

            LoginStatsReporter.report(portal, "login");
        }
    }

    /**
     * Moves to visitor mode: resets the current user, creates and stores a new visitor id with
     * login type 1, logs out, and broadcasts the user change.
     */
    private void loginAsVisitor() {
        // Set before the task starts so back presses cannot launch a second switch; the skip
        // button is not blocked by this flag.
        backEnabled = false;
        progressContainer.setVisibility(View.VISIBLE);

        // execute does the work, and callback receives whatever exception it threw, or null on
        // success.
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LoginStatsReporter.report(portal, "skip");

                // Clear the current user data first.
                UserManager.getInstance().setUser(null);
                UserManager.getInstance().clearUserData();
                UserManager.getInstance().clearCache();

                // The same new id is used both for the stored preference and for the visitor
                // session state below.
                String visitorId = PreferenceStore.newVisitorId();
                PreferenceStore.saveVisitorId(visitorId);
                PreferenceStore.setLoginType(1);
                ImageLoader.setCacheEnabled(false);

                // Visitor session state is written only when a login service is registered;
                // otherwise this step is skipped.
                if (LoginServiceProvider.getLoginService() != null) {
                    VisitorStateStore.setSessionId(visitorId);
                    VisitorStateStore.setType(1);
                    VisitorStateStore.setSessionIdAndType(visitorId, 1);
                }

                UserManager.getInstance().setLoginType("visitor", "");
                LiveSessionManager.getInstance().clear();

                // Logout and the broadcast come last, after the visitor identity is fully in
                // place.
                AccountManager.logout();
                UserChangeBroadcaster.sendUserChanged();
            }

            @Override
            public void callback(Exception exception) {
                // Key handling and the spinner are restored on both success and failure.
                backEnabled = true;
                progressContainer.setVisibility(View.GONE);

                // On failure the screen stays open so the user can retry; only success closes it.
                if (exception != null) {
                    UserManager.getInstance().clearLoginState();
                    Logger.error(tag, "login offline, visitor login ", exception);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy so no login callback can reach an activity that is being
        // torn down.
        AccountManager.removeLoginListener(loginListener);
        super.onDestroy();
    }

    @Override
    public String getFeatureId() {
        return "LOGIN";
    }
}
