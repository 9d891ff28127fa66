/*
 * Drives two login screens. LoginActivity, asked for a sign-in type this build cannot serve, shows
 * a toast and finishes. LoginOfflineActivity's skip button ends a stored session and leaves a new
 * visitor id, finishing only after background work, so that test idles the main looper in a loop
 * with a ten-second limit.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.star.live.R;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.core.lang.ObjectStore;
import com.talnero.login.offline.LoginOfflineActivity;
import com.talnero.login.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The sign-in screen with a service this build does not have, and the kicked-out screen's way
 * back to a visitor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginScreensTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ObjectStore.setContext(app);
    }

    @Test
    public void googleSignInReportsUnavailableAndCloses() {
        // The login type travels in a LoginConfig under the login_config extra.
        Intent intent = new Intent(app, LoginActivity.class)
                .putExtra("login_config", new LoginConfig.Builder().setLoginType("google").build());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The toast and the finish are posted, so the looper is idled before asserting.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.login_sign_in_unavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skippingWhenKickedOutLeavesAVisitor() throws Exception {
        // A user id and token in the default preferences are enough for isLoggedIn to be true,
        // without any server call.
        DefaultPrefs.putString(LoginRemote.KEY_USER_ID, "u1");
        DefaultPrefs.putString(LoginRemote.KEY_TOKEN, "t1");
        assertTrue(AccountManager.isLoggedIn());

        LoginOfflineActivity activity = Robolectric.buildActivity(LoginOfflineActivity.class).setup().get();
        activity.findViewById(R.id.tv_fb_offline_skip).performClick();

        // Skipping finishes the screen only after work off the main thread, so the loop alternates
        // idling with a 20 ms sleep and fails after 10 s instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(AccountManager.isLoggedIn());
        // After skipping, the user id is a different visitor id, not the stored u1.
        assertNotEquals("u1", AccountManager.getUserId());
    }
}
