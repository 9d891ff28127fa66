/*
 * Drives two screens by touch and saves a picture of each: the home Chat tab after a peer's
 * message arrives over the IM stub, and the login page with its login prompt. Each test opens a
 * screen with HomeScreensTest.open and routed, draws it with Screens.draw into a PNG, taps a
 * control with Screens.tap, then reads the intent the tap started through started. setUp points
 * the app at a fresh live API stub and logs out, and tearDown stops that stub. The chat test also
 * starts its own IM stub and shuts it inside try/finally. Native graphics mode and the fixed
 * 360x640dp xhdpi qualifiers give real pixels at a known size.
 */
package com.star.live;

import static com.star.live.HomeScreensTest.logIn;
import static com.star.live.HomeScreensTest.open;
import static com.star.live.HomeScreensTest.routed;
import static com.star.live.HomeScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.SmeConfig;
import com.norlanix.api.SMEClient;
import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.model.SMESession;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.live.main.LiveMain2Activity;
import com.talnero.livesdk.live.login.LiveLoginAdapterActivity;
import com.talnero.livesdk.live.login.LiveLoginMainActivity;
import com.talnero.livesdk.live.login.phone.LivePhoneLoginActivity;
import com.talnero.login.ui.activity.LoginActivity;
import com.tencent.mars.stn.StnLogic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import im.chat.detail.ChatDetailActivity;
import stubs.imserver.ImStubServer;
import stubs.liveapi.LiveApiStubServer;

/**
 * The screens of the jobs that no other test draws, as a user meets them: the home's Chat tab
 * with a session from a peer, and the login page and prompt; each drawn and its main control
 * tapped by touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JobScreensTest {

    private LiveApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // A new stub per test, with the account logged out, so no login from an earlier test
        // carries over.
        server = LiveApiStubServer.startAndPointApp();
        AccountManager.logout();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Pops the next intent the activity started and returns its target class name; if nothing was
     * started the queue gives null and this throws, so a tap that launched nothing fails the test.
     */
    private static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void chatTabListsThePeersSessionAndATapOpensTheChat() throws Exception {
        ImStubServer im = ImStubServer.startAndPointApp();
        // Stays null until the peer logs in, so the finally block closes it only if that step was
        // reached.
        ImStubServer.Client peer = null;
        try {
            logIn(server, "9400000021");
            AccountManager.saveConfig(new LoginConfig.Builder().setLoginType("phone").build());
            // Polls until SmeConfig.initStatus equals 2 before the peer sends anything; the
            // finally block sets it back to 0 for later tests.
            waitFor(() -> SmeConfig.initStatus == 2);
            Thread.sleep(1000); // its first pull of sessions answered: Mia's message comes by push (see ChatJobsTest.setUp)
            peer = ImStubServer.Client.login(im, "anchor_a");
            peer.sendText(AccountManager.getUserId(), "hello from Mia");
            // The message is taken as arrived only once the app's single-chat unread total is
            // exactly 1.
            waitFor(() -> SMEClient.getInstance().getSessionUnReadCountByType(SMEChatType.SINGLE) == 1);
            LiveMain2Activity home = open(LiveMain2Activity.class, routed("/live/activity/live_chat_list"));
            RecyclerView list = home.getSupportFragmentManager().findFragmentByTag("tag_chat").requireView().findViewById(R.id.list);
            // Row index 1, not 0, is the row checked for the peer's name and later tapped; the
            // wait also covers the list binding its rows after the fragment appears.
            waitFor(() -> list.getChildCount() > 1 && "Mia".contentEquals(((TextView) list.getChildAt(1).findViewById(R.id.user_name)).getText()));
            Screens.draw(home, "job_chat_list");

            // Drops the intents home started while opening, so started reads only the one the tap
            // starts.
            shadowOf(home).clearNextStartedActivities();
            Screens.tap(list.getChildAt(1));
            assertEquals(ChatDetailActivity.class.getName(), started(home));
        } finally {
            // Cleanup runs even when an assertion fails: sessions are removed through the client
            // before the IM stub stops, then the status is reset, the peer closed, STN state reset
            // and the stub stopped.
            for (SMESession session : SMEClient.getInstance().getSessionListByType(SMEChatType.SINGLE)) {
                SMEClient.getInstance().removeSessionById(session.getSessionsId());
            }
            SmeConfig.initStatus = 0;
            if (peer != null) {
                peer.close();
            }
            StnLogic.reset();
            im.stop();
        }
    }

    @Test
    public void loginPageAndPromptOpenThePhoneLogin() throws Exception {
        LiveLoginMainActivity page = open(LiveLoginMainActivity.class, routed("/live/activity/live_login"));
        Screens.draw(page, "job_login");
        Screens.tap(page.findViewById(R.id.login_phone));
        assertEquals(LivePhoneLoginActivity.class.getName(), started(page));

        LiveLoginAdapterActivity prompt = open(LiveLoginAdapterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveLoginAdapterActivity.class).putExtra("loginStyle", 2));
        // The drawn bitmap is kept so pixels of the two circles can be sampled from it.
        Bitmap shot = Screens.draw(prompt, "job_login_prompt");
        // The Google and Facebook circles carry their words: light letters inside the circle.
        for (int id : new int[] {R.id.iv_google, R.id.iv_fb}) {
            View circle = prompt.findViewById(id);
            int[] at = new int[2];
            circle.getLocationInWindow(at);
            int light = 0;
            // Scans the middle half of the circle's centre row; for a circle at window (100, 500)
            // sized 96x96 that is x 124 to 171 at y 548. A pixel counts as light when red and blue
            // both exceed 200, with green unchecked, and one such pixel is enough.
            for (int x = at[0] + circle.getWidth() / 4; x < at[0] + circle.getWidth() * 3 / 4; x++) {
                int pixel = shot.getPixel(x, at[1] + circle.getHeight() / 2);
                light += Color.red(pixel) > 200 && Color.blue(pixel) > 200 ? 1 : 0;
            }
            assertTrue(light > 0);
        }
        // Screens.tap waits out the tap debounce, so the second tap on the same prompt also
        // counts.
        Screens.tap(prompt.findViewById(R.id.iv_google));
        assertEquals(LoginActivity.class.getName(), started(prompt));
        Screens.tap(prompt.findViewById(R.id.tv_phone_login));
        assertEquals(LivePhoneLoginActivity.class.getName(), started(prompt));
    }
}
