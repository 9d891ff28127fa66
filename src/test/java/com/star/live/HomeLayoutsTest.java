/*
 * Robolectric tests that render the home group's screens at a fixed 360x640dp xhdpi size with
 * native graphics and drive them through Screens.draw and Screens.tap rather than bare
 * performClick. Each test starts its own LiveApiStubServer and logs out in setUp, and stops the
 * server in tearDown. Screens open through the open and routed helpers of HomeScreensTest.
 * Background loads are awaited with its waitFor. After a tap, the started helper reads which
 * activity was launched. inSight scrolls the enclosing ScrollView first, so that taps reach views
 * below the first screenful.
 */
package com.star.live;

import static com.star.live.HomeScreensTest.logIn;
import static com.star.live.HomeScreensTest.open;
import static com.star.live.HomeScreensTest.routed;
import static com.star.live.HomeScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.LivePrefs;
import com.lenovo.anyshare.UserStateChecker;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.live.info.AboutActivity;
import com.talnero.live.main.IMTestActivity;
import com.talnero.live.main.LiveLauncherActivity;
import com.talnero.live.main.LiveMain2Activity;
import com.talnero.live.main.MainActivity;
import com.talnero.live.main.SettingsActivity;
import com.talnero.live.main.StandardWalletActivity;
import com.talnero.live.main.tab.BottomTabBarView;
import com.talnero.livesdk.live.RadioActivity;
import com.talnero.livesdk.live.login.LiveLoginAdapterActivity;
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
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.liveapi.LiveApiStubServer;

/**
 * The home group's screens as a user meets them, drawn and tapped by touch: splash, home with its
 * tab bar and the square's cards, the Me tab logged out and in, phone login, the debug settings,
 * the debug launcher and the quality picker.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeLayoutsTest {

    /**
     * One server per test, created in setUp and stopped in tearDown.
     */
    private LiveApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started before logout, so that every test begins logged out; the visitor
        // assertions depend on that state, and the tests that need an account log in themselves.
        server = LiveApiStubServer.startAndPointApp();
        AccountManager.logout();
    }

    @After
    public void tearDown() {
        // Stopping here lets the next test's setUp start its own server.
        server.stop();
    }

    /**
     * Builds an explicit Intent on the Robolectric application, for screens opened directly rather
     * than through a router path.
     */
    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static String started(Activity from) {
        // Reads and removes an entry from the shadow's started-activity queue. If nothing was
        // started the entry is null and the chained calls throw, so a tap that opened nothing
        // fails here. Tests call clearNextStartedActivities before a tap so that earlier starts
        // are not read instead.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Scrolls the view's scrolling ancestor until the view is in sight, as a user would. */
    private static View inSight(View view) {
        // y accumulates the view's top offset through each ancestor below the ScrollView's direct
        // child. For example, a view at top 40 in a row at top 300, inside a child at top 0,
        // scrolls to 340. The ScrollView clamps that value to its range. A view with no ScrollView
        // ancestor walks up to a parent that is not a View, and the cast throws.
        int y = 0;
        View at = view;
        while (!(at.getParent() instanceof ScrollView)) {
            y += at.getTop();
            at = (View) at.getParent();
        }
        ((ScrollView) at.getParent()).scrollTo(0, y + at.getTop());
        // Idling lets the scroll and any layout it triggers settle before the caller taps.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static View page(FragmentActivity home, String tag) {
        // This is null-unsafe by design: a tab whose fragment was never added throws here, and
        // requireView throws if the fragment has no view yet.
        return home.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    @Test
    public void splashShowsTheAdAndItsSkipGoesHome() throws Exception {
        // Clearing the saved ad makes the first launch show none and fetch one. The second launch
        // below then has an ad to show.
        LivePrefs.setLiveFlashConfig("");
        open(LiveLauncherActivity.class, intent(LiveLauncherActivity.class));
        waitFor(() -> !LivePrefs.getLiveFlashConfig().isEmpty()); // the ad for the next start

        LiveLauncherActivity splash = open(LiveLauncherActivity.class, intent(LiveLauncherActivity.class));
        Screens.draw(splash, "home_splash");
        View ad = splash.findViewById(R.id.ad_back_ground);
        // The ad must span the full window width at this screen size.
        assertEquals(splash.getWindow().getDecorView().getWidth(), ad.getWidth());
        Screens.tap(splash.findViewById(R.id.skip_btn));
        // Skip must lead to the home activity.
        assertEquals(LiveMain2Activity.class.getName(), started(splash));
    }

    @Test
    public void homeShowsTheSquareAboveItsTabBarAndAVisitorsControls() throws Exception {
        LiveMain2Activity home = open(LiveMain2Activity.class, routed("/home/activity/main"));
        // ViewPager2's fragment adapter tags its pages "f" plus the item id, so "f1" is the
        // square's second page, which holds the live list.
        RecyclerView hot = home.getSupportFragmentManager().findFragmentByTag("tag_home").getChildFragmentManager()
                .findFragmentByTag("f1").requireView().findViewById(R.id.list);
        // getChildCount counts attached rows, not adapter items, so this waits until all four rows
        // are laid out on screen.
        waitFor(() -> hot.getChildCount() == 4);
        Screens.draw(home, "home_square");
        BottomTabBarView bar = home.findViewById(R.id.main_tab_bar);
        View content = home.findViewById(R.id.main_container);
        // The tab bar must end at the bottom of its parent. The content area must end exactly
        // where the bar begins, with no overlap.
        assertEquals(((View) bar.getParent()).getHeight(), bar.getBottom());
        assertEquals(bar.getTop(), content.getBottom());
        // A card: its cover, title, anchor and heat.
        View card = hot.getChildAt(1);
        for (int id : new int[]{R.id.cover, R.id.live_title, R.id.host_name, R.id.view_num}) {
            Screens.assertShows(card.findViewById(id));
        }
        // Child 0 is the banner card, so child 1 is the first live; its host name comes from the
        // stub server's data.
        assertEquals("Mia", ((TextView) card.findViewById(R.id.host_name)).getText().toString());
        // The go-live entry shows even to a visitor.
        Screens.assertShows(page(home, "tag_home").findViewById(R.id.right));

        // Clears starts left by opening home, so started reads the one this tap caused.
        shadowOf(home).clearNextStartedActivities();
        // Logged out, the floating entry routes to login.
        Screens.tap(page(home, "tag_home").findViewById(R.id.iv_fb));
        assertEquals(LiveLoginAdapterActivity.class.getName(), started(home));

        // Me, logged out: the login link, tapped, asks to log in.
        Screens.tap(bar.getChildAt(3));
        Screens.draw(home, "home_me_visitor");
        View me = page(home, "tag_me");
        // A visitor sees no name.
        assertFalse(me.findViewById(R.id.name).isShown());
        Screens.tap(me.findViewById(R.id.to_login));
        assertEquals(LiveLoginAdapterActivity.class.getName(), started(home));
        // Tab 0 brings the square back.
        Screens.tap(bar.getChildAt(0));
        assertTrue(page(home, "tag_home").isShown());
    }

    @Test
    public void meShowsTheAccountsNameAndEntriesUntilSignOut() throws Exception {
        logIn(server, "9400000001");
        // The nickname is set on the server and then refreshed into the app before home opens, so
        // the Me page can load "Nova".
        LiveAPI.updatePersonalInfo("Nova", "Singing every night", null, null);
        AppConfig.INSTANCE.refreshUserInfo(true);
        // The "main_tab_name" extra "m_me" opens home on the Me tab.
        LiveMain2Activity home = open(LiveMain2Activity.class, intent(LiveMain2Activity.class).putExtra("main_tab_name", "m_me"));
        View me = page(home, "tag_me");
        TextView name = me.findViewById(R.id.name);
        waitFor(() -> "Nova".equals(name.getText().toString()));
        Screens.draw(home, "home_me");
        Screens.assertShows(name);
        // Each entry reads as what it opens.
        for (int id : new int[]{R.id.level_click_area, R.id.ranking_click_area, R.id.vip_click_area, R.id.medal_click_area,
                R.id.frame_click_area, R.id.store_click_area, R.id.creator_click_area, R.id.feedback_click_area,
                R.id.rate_click_area, R.id.about_click_area, R.id.logout}) {
            // Every id is cast to TextView, so each entry must be a TextView with non-empty text;
            // a non-TextView throws ClassCastException.
            assertTrue(((TextView) me.findViewById(id)).getText().length() > 0);
        }
        shadowOf(home).clearNextStartedActivities();
        Screens.tap(me.findViewById(R.id.wallet_silver_click_area));
        assertEquals(StandardWalletActivity.class.getName(), started(home));
        // The About entry lies below the first screenful, so it is scrolled into sight before the
        // tap.
        Screens.tap(inSight(me.findViewById(R.id.about_click_area)));
        assertEquals(AboutActivity.class.getName(), started(home));

        Screens.tap(inSight(me.findViewById(R.id.logout)));
        // Logout is asynchronous. Both the account state and the hidden button must change before
        // the visitor view is checked.
        waitFor(() -> !AccountManager.isLoggedIn() && me.findViewById(R.id.logout).getVisibility() == View.GONE);
        assertFalse(name.isShown());
        Screens.assertShows(me.findViewById(R.id.to_login));
    }

    @Test
    public void phoneLoginTakesTheCodeTheServerSent() throws Exception {
        LivePhoneLoginActivity screen = open(LivePhoneLoginActivity.class, intent(LivePhoneLoginActivity.class));
        PhoneLoginView form = screen.findViewById(R.id.phone_view);
        // The form fills this field in the background; the test waits for it before typing the
        // number.
        waitFor(() -> form.getTvAarNo().getText().length() > 0);
        form.getEtPhone().setText("9400000002");
        Screens.draw(screen, "home_phone_login");
        Screens.tap(screen.findViewById(R.id.tv_get_code));
        // The server records each code it sends, keyed by phone. A shown timer confirms the form
        // reacted to the request.
        waitFor(() -> server.lastVerifyCode("9400000002") != null && form.getTvTimer().isShown());
        // The code typed back is the exact one the server recorded.
        form.getEtCode().setText(server.lastVerifyCode("9400000002"));
        Screens.tap(screen.findViewById(R.id.tv_login_phone));
        // A successful login both logs the account in and closes the screen.
        waitFor(() -> AccountManager.isLoggedIn() && screen.isFinishing());
    }

    @Test
    public void settingsSwitchTheServerAndMockAListedCountry() throws Exception {
        SettingsActivity settings = open(SettingsActivity.class, routed("/live/activity/live_settings"));
        Screens.draw(settings, "home_settings");
        // The switch is checked relative to its current value, so the test holds whichever server
        // the prefs start on.
        boolean dev = UserStateChecker.isUseDevServer(settings);
        Screens.tap(settings.findViewById(R.id.settings_use_dev_server));
        assertEquals(!dev, UserStateChecker.isUseDevServer(settings));

        Screens.tap(inSight(settings.findViewById(R.id.gps_more)));
        // Assumes the country dialog is the first fragment in the settings' manager.
        DialogFragment list = (DialogFragment) settings.getSupportFragmentManager().getFragments().get(0);
        RecyclerView countries = list.requireView().findViewById(R.id.dialog_list);
        Screens.draw(list.requireView(), "home_settings_countries");
        Screens.tap(countries.getChildAt(0)); // India
        Screens.tap(list.requireView().findViewById(R.id.quit_ok));
        // Confirming fills the latitude field from the chosen entry.
        assertEquals("20.5937", ((EditText) settings.findViewById(R.id.gps_lat)).getText().toString());
    }

    @Test
    public void debugLauncherButtonsEachShowTheirWord() throws Exception {
        MainActivity launcher = open(MainActivity.class, intent(MainActivity.class));
        Screens.draw(launcher, "home_debug_launcher");
        // The rows are the siblings of host_set under its parent.
        ViewGroup rows = (ViewGroup) ((ViewGroup) launcher.findViewById(R.id.host_set).getParent());
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Only clickable rows are checked; each is cast to TextView, so a clickable
            // non-TextView row throws.
            if (row.hasOnClickListeners()) {
                assertTrue(row + " has no word", ((TextView) row).getText().length() > 0);
            }
        }
        // Both buttons lie below the first screenful and must be scrolled into sight.
        Screens.tap(inSight(launcher.findViewById(R.id.host_set)));
        assertEquals(SettingsActivity.class.getName(), started(launcher));
        Screens.tap(inSight(launcher.findViewById(R.id.im_test)));
        assertEquals(IMTestActivity.class.getName(), started(launcher));
    }

    @Test
    public void qualityPickerReturnsTheTappedQuality() throws Exception {
        // "radio_index" 1 marks 720P as current. The title goes in as a string resource id, an int
        // extra.
        Intent pick = intent(RadioActivity.class)
                .putStringArrayListExtra("radio_data", new ArrayList<>(Arrays.asList("1080P", "720P", "480P")))
                .putExtra("radio_index", 1)
                .putExtra("radio_title", R.string.live_quality_title);
        RadioActivity picker = Robolectric.buildActivity(RadioActivity.class, pick).setup().get();
        Screens.draw(picker, "home_quality_picker");
        ViewGroup items = picker.findViewById(R.id.set_list);
        // One row per quality passed in.
        assertEquals(3, items.getChildCount());
        // Tapping row 0 selects 1080P; OK then confirms it.
        Screens.tap(items.getChildAt(0));
        Screens.tap(picker.findViewById(R.id.quit_ok));
        assertTrue(picker.isFinishing());
        // The result is OK, and the picked text comes back under "radio_select".
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("1080P", shadowOf(picker).getResultIntent().getStringExtra("radio_select"));
    }

    @Test
    public void qualityPickerWithTheCurrentQualityNotListedWaitsForATap() throws Exception {
        Intent pick = intent(RadioActivity.class)
                .putStringArrayListExtra("radio_data", new ArrayList<>(Arrays.asList("1080P", "720P")))
                .putExtra("radio_index", -1) // indexOf of a quality the list lacks
                .putExtra("radio_title", R.string.live_quality_title);
        RadioActivity picker = Robolectric.buildActivity(RadioActivity.class, pick).setup().get();
        // OK with nothing selected must leave the picker open.
        Screens.tap(picker.findViewById(R.id.quit_ok));
        assertFalse(picker.isFinishing());
        // Row 1 is 720P.
        Screens.tap(((ViewGroup) picker.findViewById(R.id.set_list)).getChildAt(1));
        Screens.tap(picker.findViewById(R.id.quit_ok));
        assertEquals("720P", shadowOf(picker).getResultIntent().getStringExtra("radio_select"));
    }

    @Test
    public void qualityPickerOpenedWithoutQualitiesClosesItself() throws Exception {
        // With no "radio_data" extra, the picker finishes itself during setup.
        Intent pick = intent(RadioActivity.class).putExtra("radio_title", R.string.live_quality_title);
        assertTrue(Robolectric.buildActivity(RadioActivity.class, pick).setup().get().isFinishing());
    }
}
