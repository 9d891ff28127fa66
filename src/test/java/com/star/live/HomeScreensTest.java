/*
 * Robolectric tests that run the home screen, its tabs, the popup and the go-live path against a
 * LiveApiStubServer, mostly through performClick. The file also holds the static helpers that
 * HomeLayoutsTest imports: waitFor, logIn, open and routed. Each test starts its own server and
 * logs out in setUp. Background loads post their results to the main looper, so assertions on
 * loaded data go through waitFor, which idles that looper between polls. routed turns a router
 * path into the Intent the router started, and open builds a set-up activity from it. Timed
 * behaviour, such as the popup's delay and lifetime, is driven by idling the main looper for fixed
 * durations.
 */
package com.star.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.DefaultPrefs;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LoginRemote;
import com.lenovo.anyshare.Router;
import com.talnero.livesdk.remote.data.TreasureBox;
import com.lenovo.anyshare.LivePrefs;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.ui.anchor.ThirdPushActivity;
import com.talnero.full_live.utils.CurrentUserApi;
import com.talnero.live.main.LiveLauncherActivity;
import com.talnero.live.main.LiveMain2Activity;
import com.talnero.live.main.PersonalDataActivity;
import com.talnero.live.main.StreamerMainActivity;
import com.talnero.live.main.tab.BottomTabBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.liveapi.LiveApiStubServer;

/**
 * The home screen and its tabs through the real Application and router, against the stand-in
 * live API: the tab picked by "main_tab_name" or the route, the square's Hot page with the
 * stand-in's lives, the Me page's balances, and the go-live entry.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * One server per test, started in setUp and stopped in tearDown.
     */
    private LiveApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // Every test begins logged out; the tests that need an account call logIn themselves.
        server = LiveApiStubServer.startAndPointApp();
        AccountManager.logout();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until done holds (background loads post their results there). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // This polls up to 250 times with a 20 ms sleep, roughly five seconds of wall time. The
        // sleep gives background threads time to finish, and idle runs what they posted. The
        // condition is checked first, so one that already holds returns at once. The final assert
        // fails the test on timeout.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void logIn(LiveApiStubServer server, String phone) throws Exception {
        // Asks for a code and then logs in with the code the server recorded for that phone. The
        // order matters, because lastVerifyCode only holds a value after verifyCode.
        LoginRemote.INSTANCE.verifyCode("91", phone, false);
        LoginRemote.INSTANCE.phoneLogin(server.lastVerifyCode(phone), "91", phone);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, resume and visible, so its views are
        // ready on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen a route opens, as the router starts it. */
    static Intent routed(String route) {
        // The router must accept the path. Its activity start is recorded on the application's
        // shadow and returned with the router's extras, ready for open.
        assertTrue(Router.getInstance().build(route).launch(RuntimeEnvironment.getApplication()));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static boolean shown(FragmentActivity home, String tag) {
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(tag);
        // False when the tab was never added. isVisible also needs the fragment added, not hidden,
        // and its view shown.
        return fragment != null && fragment.isVisible();
    }

    @Test
    public void splashNamesTheGuestAndShowsTheAdSavedAtTheLastStartUntilSkipped() throws Exception {
        LivePrefs.setLiveFlashConfig(""); // no ad saved yet
        LiveLauncherActivity first = open(LiveLauncherActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveLauncherActivity.class));
        // The guest nickname is "guest" followed by six digits, the first of them not zero.
        assertTrue(CurrentUserApi.get().getNickName().matches("guest[1-9][0-9]{5}"));
        // On the first start the ad view is absent altogether, not merely hidden.
        assertNull(first.findViewById(R.id.ad_back_ground));
        // This start saves the stand-in's splash ad for the next one.
        waitFor(() -> !LivePrefs.getLiveFlashConfig().isEmpty());

        LiveLauncherActivity next = open(LiveLauncherActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveLauncherActivity.class));
        assertEquals(View.VISIBLE, next.findViewById(R.id.ad_back_ground).getVisibility());
        next.findViewById(R.id.skip_btn).performClick();
        assertEquals(LiveMain2Activity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        // Skipping both starts home and finishes the splash.
        assertTrue(next.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeOpensOnTheNamedTabAndTheHotPageListsTheLives() throws Exception {
        LiveMain2Activity me = open(LiveMain2Activity.class, new Intent(RuntimeEnvironment.getApplication(), LiveMain2Activity.class).putExtra("main_tab_name", "m_me"));
        assertTrue(shown(me, "tag_me"));
        // Opening on Me does not create the square's fragment at all.
        assertNull(me.getSupportFragmentManager().findFragmentByTag("tag_home"));
        // The feed path opens the same home activity on its feed tab.
        LiveMain2Activity feed = open(LiveMain2Activity.class, routed("/live/activity/live_feed_list"));
        assertTrue(shown(feed, "tag_feed"));

        LiveMain2Activity home = open(LiveMain2Activity.class, routed("/home/activity/main"));
        Fragment square = home.getSupportFragmentManager().findFragmentByTag("tag_home");
        ViewPager2 pages = square.requireView().findViewById(R.id.home_square_view_pager);
        assertEquals(1, pages.getCurrentItem()); // Hot
        // ViewPager2 tags its page fragments "f" plus the item id, so "f1" is the Hot page at
        // position 1.
        RecyclerView hot = square.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.list);
        // The stand-in's banners as one card, then its three anchors on air.
        waitFor(() -> hot.getAdapter().getItemCount() == 4);
        // Without native graphics sizing, the list is measured and laid out by hand at 720 by 4000
        // px, so its rows become child views that can be read.
        hot.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        hot.layout(0, 0, 720, 4000);
        assertEquals("Mia", ((TextView) hot.getChildAt(1).findViewById(R.id.host_name)).getText().toString());
        // Logged out: the floating login entry shows; the terms dialog until they are accepted; the
        // square's popup after 3 s.
        assertEquals(View.VISIBLE, square.requireView().findViewById(R.id.iv_fb).getVisibility());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("ts") != null);
        // Advancing the clock three seconds releases the popup's delayed post; waitFor then covers
        // its background load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("comm_popup") != null);
        // The popup shows the stand-in's picture, and a tap on it opens its action, the events page.
        DialogFragment popup = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("comm_popup");
        ImageView picture = popup.requireView().findViewById(R.id.ad_back_ground);
        // The picture loads asynchronously; the test waits until it has a drawable.
        waitFor(() -> picture.getDrawable() != null);
        Bitmap drawn = Screens.draw(popup.getDialog().getWindow().getDecorView(), "home_popup");
        Bitmap sent = BitmapFactory.decodeStream(new URL(server.getBaseUrl() + "/cdn/popup_square.png").openStream());
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        // Compares the centre pixel of the image the server serves with the pixel at the picture's
        // centre in the drawn window. getLocationInWindow gives the picture's offset inside the
        // decor view's bitmap.
        assertEquals(sent.getPixel(sent.getWidth() / 2, sent.getHeight() / 2), drawn.getPixel(at[0] + picture.getWidth() / 2, at[1] + picture.getHeight() / 2));
        // Clears earlier starts, so the next read is the popup's action.
        shadowOf(home).clearNextStartedActivities();
        Screens.tap(picture);
        // The action's URL travels under "INTENT_TAG_URL" and points at the server's events page.
        assertEquals(server.getBaseUrl() + "/h5/events", shadowOf(home).getNextStartedActivity().getStringExtra("INTENT_TAG_URL"));

        // The bottom bar switches tabs.
        BottomTabBarView bar = home.findViewById(R.id.main_tab_bar);
        // Child 3 of the bar is the Me tab.
        bar.getChildAt(3).performClick();
        assertTrue(shown(home, "tag_me"));
        assertFalse(shown(home, "tag_home"));
    }

    @Test
    public void thePopupClosesAfterItsTtlAndHomeRecreatedUnderItCrashesNothing() throws Exception {
        LivePrefs.setLiveTimeShift(true); // the terms agreed to: home recreated under them ends the app
        // A controller is kept, rather than the activity, so the test can recreate it later.
        ActivityController<LiveMain2Activity> home = Robolectric.buildActivity(LiveMain2Activity.class, routed("/home/activity/main")).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> home.get().getSupportFragmentManager().findFragmentByTag("comm_popup") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // left alone, it closes after its ttl
        // Left alone, the popup is gone five seconds after it appeared.
        assertNull(home.get().getSupportFragmentManager().findFragmentByTag("comm_popup"));

        DefaultPrefs.putBoolean("comm_config_shown_c1", false); // the stand-in's popup shows once more
        home.recreate(); // as a change of language does
        // After recreation the delay runs again before the popup shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> home.get().getSupportFragmentManager().findFragmentByTag("comm_popup") != null);
        home.recreate(); // while the popup shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // past its ttl
        // Six seconds after the second recreation, no popup remains in the new activity's manager.
        assertNull(home.get().getSupportFragmentManager().findFragmentByTag("comm_popup"));
    }

    @Test
    public void theTabPickedIsTheOnlyOneShownOnceHomeIsRecreated() {
        // Agreeing to the terms here keeps their dialog out of the recreated home.
        LivePrefs.setLiveTimeShift(true); // the terms agreed to: home recreated under them ends the app
        ActivityController<LiveMain2Activity> home = Robolectric.buildActivity(LiveMain2Activity.class, routed("/home/activity/main")).setup();
        ((BottomTabBarView) home.get().findViewById(R.id.main_tab_bar)).getChildAt(3).performClick();
        home.recreate(); // as a change of language does
        // Idling lets the recreated activity restore its fragments before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home.get(), "tag_me"));
        assertFalse(shown(home.get(), "tag_home"));
    }

    @Test
    public void mePageShowsTheAccountsCoins() throws Exception {
        logIn(server, "9100000001");
        // Ten coins from the first treasure box.
        TreasureBox box = LiveApiFacade.LiveRmiClient.listTreasureBoxes(AccountManager.getUserId()).get(0);
        LiveApiFacade.LiveRmiClient.saveTreasureBox(box);

        LiveMain2Activity home = open(LiveMain2Activity.class, new Intent(RuntimeEnvironment.getApplication(), LiveMain2Activity.class).putExtra("main_tab_name", "m_me"));
        View page = home.getSupportFragmentManager().findFragmentByTag("tag_me").requireView();
        TextView gold = page.findViewById(R.id.wallet_gold_num);
        // The Me page shows the gold balance once its background load returns.
        waitFor(() -> "10".equals(gold.getText().toString()));
        // A logged-in account sees the logout entry.
        assertEquals(View.VISIBLE, page.findViewById(R.id.logout).getVisibility());
    }

    @Test
    public void goLiveOpensTheProfileFirstAndTheBroadcastAfter() throws Exception {
        logIn(server, "9100000002");
        LiveMain2Activity home = open(LiveMain2Activity.class, new Intent(RuntimeEnvironment.getApplication(), LiveMain2Activity.class));
        View goLive = home.getSupportFragmentManager().findFragmentByTag("tag_home").requireView().findViewById(R.id.right);
        // Clears starts left by opening home, so each read below belongs to its own click.
        shadowOf(home).clearNextStartedActivities();
        goLive.performClick();
        // The first press of go-live opens the profile screen.
        assertEquals(PersonalDataActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        goLive.performClick();
        // A second press of the same button opens the broadcast setup.
        assertEquals(StreamerMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void streamerMainStartsTheChosenLiveTypeWithTheAnchorsSettings() throws Exception {
        logIn(server, "9100000003");
        // The anchor's saved title, "Night songs", is what the screen loads and later passes on.
        LiveAPI.updateAnchorSettings("Night songs", 1, server.getBaseUrl() + "/cdn/cover.png", "", 1);
        // Both permissions are granted before the screen opens, so it finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        StreamerMainActivity screen = open(StreamerMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), StreamerMainActivity.class));
        EditText title = screen.findViewById(R.id.setting_room_title);
        waitFor(() -> "Night songs".equals(title.getText().toString())); // v1/anchor/info/get

        screen.findViewById(R.id.live_third).performClick();
        // The third-party push option starts ThirdPushActivity, carrying the anchor's settings.
        Intent push = shadowOf(screen).getNextStartedActivity();
        assertEquals(ThirdPushActivity.class.getName(), push.getComponent().getClassName());
        AnchorSettings settings = (AnchorSettings) push.getSerializableExtra("settings");
        // That option sets live type 3, and the title is the one loaded from the server.
        assertEquals(3, settings.getmLiveType());
        assertEquals("Night songs", settings.getmTitle());
    }
}
