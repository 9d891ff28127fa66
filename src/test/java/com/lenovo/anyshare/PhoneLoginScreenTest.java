/*
 * Runs the phone login activity against LiveApiStubServer, which setUp starts and points the app
 * at after logging out. openWithCodeSent fills in the phone, taps get-code and waits until the
 * server holds a code and the timer shows text; each test then types the right or a wrong code and
 * taps login. A LoginListener registered on AccountManager records the login type of each success,
 * and tearDown removes it before stopping the server. Network answers arrive off the main thread,
 * so await keeps idling the main looper until its condition holds.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.star.live.R;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.live.login.PhoneLoginView;
import com.talnero.livesdk.live.login.phone.LivePhoneLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubs.liveapi.LiveApiStubServer;

/**
 * The phone login page against the stand-in live API: get an SMS code, type it, log in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneLoginScreenTest {

    private static final String PHONE = "9876543210";

    private LiveApiStubServer server;
    /**
     * Written from the listener callback and read by the test thread, hence a copy-on-write list.
     */
    private final List<String> logins = new CopyOnWriteArrayList<>();
    private final LoginListener listener = new LoginListener() {
        @Override
        public void onLogined(LoginConfig config) {
        }

        @Override
        public void onLoginSuccess(LoginConfig config) {
            logins.add(config.getLoginType());
        }

        @Override
        public void onLoginFailed(LoginConfig config) {
        }

        @Override
        public void onLoginCancel(LoginConfig config) {
        }
    };

    @Before
    public void setUp() throws Exception {
        ObjectStore.setContext(RuntimeEnvironment.getApplication());
        // Logging out first makes isLoggedIn start false, so the login under test is the one that
        // sets it.
        AccountManager.logout();
        server = LiveApiStubServer.startAndPointApp();
        AccountManager.addLoginListener(listener);
    }

    @After
    public void tearDown() {
        AccountManager.removeLoginListener(listener);
        server.stop();
    }

    @Test
    public void theCodeTheServerSentLogsTheAccountIn() throws Exception {
        LivePhoneLoginActivity activity = openWithCodeSent();
        PhoneLoginView phoneView = activity.findViewById(R.id.phone_view);

        // The code the server recorded for this phone is the right one by construction.
        phoneView.getEtCode().setText(server.lastVerifyCode(PHONE));
        Button login = activity.findViewById(R.id.tv_login_phone);
        // Asserted before the click, so a failed login is not mistaken for a disabled button.
        assertTrue(login.isEnabled());
        login.performClick();

        await(() -> !logins.isEmpty());
        assertEquals("phone", logins.get(0));
        assertTrue(AccountManager.isLoggedIn());
        await(activity::isFinishing);
    }

    @Test
    public void aWrongCodeShowsTheWrongCodeMessage() throws Exception {
        LivePhoneLoginActivity activity = openWithCodeSent();
        PhoneLoginView phoneView = activity.findViewById(R.id.phone_view);
        // Any six digits that differ from the real code: "000000", or "111111" when the real code
        // happens to be "000000".
        String wrong = server.lastVerifyCode(PHONE).equals("000000") ? "111111" : "000000";

        phoneView.getEtCode().setText(wrong);
        ((Button) activity.findViewById(R.id.tv_login_phone)).performClick();

        String expected = activity.getString(R.string.login_error_verify_code_wrong);
        // The error appears as a toast; the expected text is the app's own string resource.
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManager.isLoggedIn());
        // No success callback fired, so the listener recorded nothing.
        assertTrue(logins.isEmpty());
    }

    private LivePhoneLoginActivity openWithCodeSent() throws InterruptedException {
        LivePhoneLoginActivity activity = Robolectric.buildActivity(LivePhoneLoginActivity.class).setup().get();
        TextView areaView = activity.findViewById(R.id.tv_are_no);
        // The area-code field fills in asynchronously; the phone is typed only after it has a
        // value.
        await(() -> areaView.getText().length() > 0);
        PhoneLoginView phoneView = activity.findViewById(R.id.phone_view);
        phoneView.getEtPhone().setText(PHONE);
        activity.findViewById(R.id.tv_get_code).performClick();
        // Both must hold: the server stored a code for this phone and the countdown text has
        // started.
        await(() -> server.lastVerifyCode(PHONE) != null && phoneView.getTvTimer().getText().length() > 0);
        return activity;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A 15-second limit; past it the test fails instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs posted main-thread work such as callbacks, then sleeps 20 ms so the network
            // threads can progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
