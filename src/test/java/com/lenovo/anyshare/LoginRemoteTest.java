/*
 * Exercises LoginRemote's phone login against a LiveApiStubServer. verifyCode asks the server for
 * a code, the test reads that code back with lastVerifyCode, and phoneLogin or phoneLoginSecure
 * exchanges it for a session held by AccountManager. Each test starts logged out. A refreshed
 * token replaces the stored one, and a retired token written back into the preferences is refused
 * on the next refresh.
 */
package com.lenovo.anyshare;

import android.app.Application;

import com.talnero.core.lang.ObjectStore;
import com.talnero.net.rmframework.client.MobileClientException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.liveapi.LiveApiStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * With a plain Application configured, the manifest's application class is not created for these
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginRemoteTest {

    /**
     * Sent with country code 91; the server keeps the last code it issued under this number, and
     * the tests read it back by the same number.
     */
    private static final String PHONE = "9876543210";

    private LiveApiStubServer server;

    @Before
    public void setUp() throws Exception {
        ObjectStore.setContext(RuntimeEnvironment.getApplication());
        AccountManager.logout();
        server = LiveApiStubServer.startAndPointApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void phoneLoginOpensASession() throws Exception {
        // Captured while logged out, when AccountManager still reports a visitor id.
        String visitor = AccountManager.getUserId();
        LoginRemote.INSTANCE.verifyCode("91", PHONE, false);

        LoginRemote.INSTANCE.phoneLogin(server.lastVerifyCode(PHONE), "91", PHONE);

        assertTrue(AccountManager.isLoggedIn());
        assertNotEquals(visitor, AccountManager.getUserId()); // a new account; the visitor id stays the device's
    }

    @Test
    public void wrongCodeIsRefusedWith20102() throws Exception {
        LoginRemote.INSTANCE.verifyCode("91", PHONE, false);
        // Picks whichever of the two six-digit codes differs from the one that was issued, so the
        // code sent is always wrong.
        String wrong = server.lastVerifyCode(PHONE).equals("000000") ? "111111" : "000000";
        try {
            LoginRemote.INSTANCE.phoneLoginSecure(wrong, "91", PHONE);
            fail();
        } catch (MobileClientException e) {
            // 20102 is the error expected for a mismatched code, and the assertion after the try
            // checks that no session was opened.
            assertEquals(20102, e.error);
        }
        assertFalse(AccountManager.isLoggedIn());
    }

    @Test
    public void theTermsOfServiceAndPrivacyAddressesAreConfiguredApart() {
        // The privacy and terms addresses are separate entries of live_config, and each getter
        // must read its own entry.
        PrefsStore config = new PrefsStore(RuntimeEnvironment.getApplication(), "live_config");
        config.putString("live_standard_about_privacy_h5", "https://pages.example/privacy");
        config.putString("live_standard_about_service_h5", "https://pages.example/terms");

        assertEquals("https://pages.example/privacy", AccountManager.getInstance().getPrivacyPolicyUrl());
        assertEquals("https://pages.example/terms", AccountManager.getInstance().getTermsOfServiceUrl());
    }

    @Test
    public void refreshedTokenRetiresTheOldOne() throws Exception {
        LoginRemote.INSTANCE.verifyCode("91", PHONE, false);
        LoginRemote.INSTANCE.phoneLoginSecure(server.lastVerifyCode(PHONE), "91", PHONE);
        String old = AccountManager.getToken();

        // Refreshing issues a new token, and the server no longer accepts the old one.
        AccountManager.refreshToken();

        assertNotEquals(old, AccountManager.getToken());
        // Writing the retired token back makes the next refresh send it; the refusal surfaces as
        // MobileUnlinkedException carrying the rejected token.
        DefaultPrefs.putString(LoginRemote.KEY_TOKEN, old);
        try {
            AccountManager.refreshToken();
            fail();
        } catch (MobileClientException.MobileUnlinkedException e) {
            assertEquals(old, e.getToken());
        }
    }
}
