/*
 * Drives the static AccountManager under Robolectric. setUp logs out and then registers two
 * listeners that record event names in events; tearDown removes them, so no later test reaches
 * them. sessionOpened writes a token, a user id and user JSON into DefaultPrefs. saveConfig or
 * login then act on that state, and the tests check the getters, the order of events and what a
 * logout brings back.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talnero.component.login.config.LoginConfig;
import com.talnero.core.lang.ObjectStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The account across a login and a logout: the state the login request leaves in the preferences
 * becomes the logged-in account once the login screen saves its config, the listeners hear of it,
 * and a logout brings back the visitor.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    /**
     * Event names in the order they arrive. JUnit makes a new test instance per method, so each
     * test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The config from the most recent onLoginSuccess, kept so the test can check the user it
     * carries.
     */
    private LoginConfig seen;

    private final LoginListener loginListener = new LoginListener() {
        @Override
        public void onLogined(LoginConfig config) {
            events.add("logined");
        }

        @Override
        public void onLoginSuccess(LoginConfig config) {
            events.add("success");
            seen = config;
        }

        @Override
        public void onLoginFailed(LoginConfig config) {
            events.add("failed");
        }

        @Override
        public void onLoginCancel(LoginConfig config) {
            events.add("cancel");
        }
    };

    private final LoginResultListener resultListener = new LoginResultListener() {
        @Override
        public void onLoginSuccess() {
            events.add("result-success");
        }

        @Override
        public void onLogout() {
            events.add("logout");
        }

        @Override
        public void onLogoutFailed() {
            events.add("logout-failed");
        }
    };

    @Before
    public void setUp() {
        ObjectStore.setContext(RuntimeEnvironment.getApplication());
        // The preferences outlive a test (they are held statically), so each starts logged out.
        AccountManager.logout();
        // The listeners are added after the logout, so setUp's own logout leaves nothing in
        // events.
        AccountManager.addLoginListener(loginListener);
        AccountManager.addLoginResultListener(resultListener);
    }

    @After
    public void tearDown() {
        // AccountManager is static, so listeners left registered would keep recording into an old
        // test instance.
        AccountManager.removeLoginListener(loginListener);
        AccountManager.removeLoginResultListener(resultListener);
    }

    /** What LoginRemote keeps when the server opened a session. */
    private static void sessionOpened() {
        DefaultPrefs.putString(LoginRemote.KEY_TOKEN, "tok-1");
        DefaultPrefs.putString(LoginRemote.KEY_USER_ID, "u42");
        DefaultPrefs.putString(LoginRemote.KEY_USER,
                "{\"userId\":\"u42\",\"nickname\":\"Mira\",\"avatar\":\"http://img/a.png\",\"userType\":\"phone\"}");
    }

    @Test
    public void loginThenLogout() {
        assertFalse(AccountManager.isLoggedIn());
        // While logged out, the user id is a visitor id: it is not empty and stays the same across
        // calls. It is compared again after the logout.
        String visitorId = AccountManager.getUserId();
        assertFalse(visitorId.isEmpty());
        assertEquals("a visitor keeps one id", visitorId, AccountManager.getUserId());

        sessionOpened();
        LoginConfig config = new LoginConfig.Builder().setPortal("personal").setLoginType("phone").build();
        // Saving the config is the step after which the prefs written above count as the logged-in
        // account and the listeners are told.
        AccountManager.saveConfig(config);

        assertTrue(AccountManager.isLoggedIn());
        assertEquals("u42", AccountManager.getUserId());
        assertEquals("tok-1", AccountManager.getToken());
        assertEquals("Mira", AccountManager.getUserName());
        assertEquals("http://img/a.png", AccountManager.getDefaultAvatar());
        // There are exactly two events: LoginListener's onLoginSuccess comes before
        // LoginResultListener's, and onLogined does not fire on this path.
        assertEquals(2, events.size());
        assertEquals("success", events.get(0));
        assertEquals("result-success", events.get(1));
        assertNotNull("listeners get the signed-in user", seen.getUser());
        assertEquals("u42", seen.getUser().mUserId);
        // The token is read through the user's mPhoneUser; the JSON from sessionOpened sets
        // userType to "phone".
        assertEquals("tok-1", seen.getUser().mPhoneUser.getLoginToken());

        AccountManager.logout();

        assertFalse(AccountManager.isLoggedIn());
        // After the logout the token reads as an empty string, and the user id is again the
        // visitor id from before the login.
        assertEquals("", AccountManager.getToken());
        assertEquals(visitorId, AccountManager.getUserId());
        // Only the last event is checked, because the login events are still in the list.
        assertEquals("logout", events.get(events.size() - 1));
    }

    @Test
    public void loginWhileLoggedInOnlyTellsListeners() {
        sessionOpened();
        // With a session already in the prefs, login on a real activity fires only onLogined: one
        // event, with no success event and no result event.
        AccountManager.login(Robolectric.buildActivity(android.app.Activity.class).setup().get(),
                new LoginConfig.Builder().build());
        assertEquals(1, events.size());
        assertEquals("logined", events.get(0));
    }

    @Test
    public void removedListenersHearNothing() {
        // Both listeners are removed before anything fires, so saveConfig and notifySignOut(false)
        // must leave events empty.
        AccountManager.removeLoginListener(loginListener);
        AccountManager.removeLoginResultListener(resultListener);
        sessionOpened();
        AccountManager.saveConfig(new LoginConfig.Builder().build());
        AccountManager.notifySignOut(false);
        assertTrue(events.isEmpty());
    }
}
