/*
 * Exercises the login flows end to end against the live API stub, checking each step by the intent
 * an activity starts and by whether screens finish. Screens are opened through open, which sets up
 * each activity and records its controller in screens, so tearDown can take any still alive
 * through pause, stop and destroy before the stub stops. phoneLoginSucceeds puts the account in
 * the state a finished phone login leaves. homeOffersLogin is the shared closing check that a
 * logged-out home shows its floating login again. Each test starts logged out because setUp calls
 * AccountManager.logout after pointing the app at a fresh stub.
 */
package com.star.live;

import static com.star.live.HomeScreensTest.logIn;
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.LivePrefs;
import com.lenovo.anyshare.setting.UserSettingsActivity;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.live.main.LiveMain2Activity;
import com.talnero.live.main.tab.BottomTabBarView;
import com.talnero.livesdk.live.login.LiveLoginAdapterActivity;
import com.talnero.livesdk.live.login.LiveLoginMainActivity;
import com.talnero.livesdk.live.login.PhoneLoginView;
import com.talnero.livesdk.live.login.phone.LivePhoneLoginActivity;
import com.talnero.login.offline.LoginOfflineActivity;
import com.talnero.login.ui.activity.ChooseLoginActivity;
import com.talnero.login.ui.activity.CountryCodesActivity;
import com.talnero.login.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.liveapi.LiveApiStubServer;

/**
 * The login jobs through the real Application, router and screens, against the stand-in live API:
 * the full-screen login page, the login prompt (from home and from the Me page), the method
 * chooser, the kicked-out screen's "Again", the country picker and signing out from the Me page
 * and from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private LiveApiStubServer server;
    /**
     * Controllers of every activity opened through open, in opening order; tearDown walks them to
     * close the ones not yet destroyed.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = LiveApiStubServer.startAndPointApp();
        AccountManager.logout();
    }

    @After
    public void tearDown() {
        // The screens are closed, so no frame of them reaches the next test's start. The terms count
        // as agreed, so closing home does not end the process.
        LivePrefs.setLiveTimeShift(true);
        for (ActivityController<?> screen : screens) {
            // Screens already destroyed are skipped; only live ones are taken through pause, stop
            // and destroy.
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        server.stop();
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so the
     * returned activity has views ready to click.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** What the phone login page does once the server took the code. */
    private void phoneLoginSucceeds(String phone) throws Exception {
        // Logs in against the stub, then saves a LoginConfig with login type phone; without a
        // saved config LoginActivity finishes at once, as the chooser test shows.
        logIn(server, phone);
        AccountManager.saveConfig(new LoginConfig.Builder().setLoginType("phone").build());
    }

    /**
     * Pops the next started intent and returns its target class name; throws if nothing was
     * started.
     */
    private static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loginPageOpensPhoneLoginAndGoesHomeOnSuccess() throws Exception {
        LiveLoginMainActivity page = open(LiveLoginMainActivity.class, routed("/live/activity/live_login"));
        // The looping video is the raw resource the page names by number.
        assertEquals("login_video", page.getResources().getResourceEntryName(2131755009));
        page.findViewById(R.id.login_phone).performClick();
        Intent phone = shadowOf(page).getNextStartedActivity();
        assertEquals(LivePhoneLoginActivity.class.getName(), phone.getComponent().getClassName());
        // The default is true, so this passes only if the page put isHalf in the intent as false:
        // the full-screen page asks for a full phone page.
        assertFalse(phone.getBooleanExtra("isHalf", true));

        phoneLoginSucceeds("9300000001");
        // The page reacts to the login while it is open: it finishes and starts home, both checked
        // next.
        waitFor(page::isFinishing);
        assertEquals(LiveMain2Activity.class.getName(), started(page));
        // Logged in, the page goes home at once.
        LiveLoginMainActivity again = open(LiveLoginMainActivity.class, routed("/live/activity/live_login"));
        // Opened after the login, the page finishes during setup itself, so isFinishing is already
        // true with no wait.
        assertTrue(again.isFinishing());
        assertEquals(LiveMain2Activity.class.getName(), started(again));
    }

    @Test
    public void homeFloatingLoginOpensThePromptWhichClosesOnLogin() throws Exception {
        LiveMain2Activity home = open(LiveMain2Activity.class, new Intent(RuntimeEnvironment.getApplication(), LiveMain2Activity.class));
        // Drops the intents home started while opening, so the next read is the tap's.
        shadowOf(home).clearNextStartedActivities();
        home.getSupportFragmentManager().findFragmentByTag("tag_home").requireView().findViewById(R.id.iv_fb).performClick();
        Intent prompt = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveLoginAdapterActivity.class.getName(), prompt.getComponent().getClassName());
        // The default of -1 makes a missing extra fail rather than pass.
        assertEquals(2, prompt.getIntExtra("loginStyle", -1));

        LiveLoginAdapterActivity box = open(LiveLoginAdapterActivity.class, prompt);
        assertEquals(box.getString(R.string.live_login_to_interact), ((TextView) box.findViewById(R.id.tv_d_des)).getText().toString());
        box.findViewById(R.id.tv_phone_login).performClick();
        Intent phone = shadowOf(box).getNextStartedActivity();
        assertEquals(LivePhoneLoginActivity.class.getName(), phone.getComponent().getClassName());
        // The default is false, so the prompt must pass isHalf as true: it asks for the half page,
        // the reverse of the full-screen login page.
        assertTrue(phone.getBooleanExtra("isHalf", false));

        // The half page: get a code, type it, log in; the page and the prompt close.
        LivePhoneLoginActivity half = open(LivePhoneLoginActivity.class, phone);
        PhoneLoginView form = half.findViewById(R.id.phone_view);
        // Waits until the form has filled its area label before typing; the phone number and code
        // are then set on the fields directly rather than typed by touch.
        waitFor(() -> form.getTvAarNo().getText().length() > 0);
        form.getEtPhone().setText("9300000002");
        half.findViewById(R.id.tv_get_code).performClick();
        // lastVerifyCode returns null until the stub has received a code request for that number,
        // so the wait ends once the request from the tap arrives, and the code it returns is then
        // entered.
        waitFor(() -> server.lastVerifyCode("9300000002") != null);
        form.getEtCode().setText(server.lastVerifyCode("9300000002"));
        half.findViewById(R.id.tv_login_phone).performClick();
        waitFor(() -> half.isFinishing() && box.isFinishing());
        assertTrue(AccountManager.isLoggedIn());
    }

    @Test
    public void loginRoutesWithoutAConfigOpenTheChooserAndCloseTheSignIn() {
        // No phoneLoginSucceeds runs here, so no LoginConfig is saved; the chooser still shows its
        // login entry.
        ChooseLoginActivity chooser = open(ChooseLoginActivity.class, routed("/login/activity/chooseLogin"));
        assertTrue(chooser.findViewById(R.id.rectangle_login_view).isShown());
        LoginActivity login = open(LoginActivity.class, routed("/login/activity/login"));
        assertTrue(login.isFinishing()); // no method to sign in with
    }

    @Test
    public void againAfterKickedOutOpensTheChooserWhichClosesOverHomeOnPhoneLogin() throws Exception {
        // Logged in with a saved phone config first, so the kicked-out screen has a session to end
        // and LoginActivity later has a method.
        phoneLoginSucceeds("9300000003");
        LiveMain2Activity home = open(LiveMain2Activity.class, new Intent(RuntimeEnvironment.getApplication(), LiveMain2Activity.class));
        LoginOfflineActivity offline = open(LoginOfflineActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginOfflineActivity.class));
        // The again tap both logs the account out, checked just below, and starts the chooser.
        Screens.tap(offline.findViewById(R.id.tv_fb_offline_again));
        Intent choose = shadowOf(offline).getNextStartedActivity();
        assertEquals(ChooseLoginActivity.class.getName(), choose.getComponent().getClassName());
        assertFalse(AccountManager.isLoggedIn());

        ChooseLoginActivity chooser = open(ChooseLoginActivity.class, choose);
        Screens.tap(chooser.findViewById(R.id.rectangle_login_view));
        Intent login = shadowOf(chooser).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity screen = open(LoginActivity.class, login);
        // With the phone config saved at the start, LoginActivity starts the phone page during
        // setup and finishes, unlike the bare route in the chooser test, where it finishes without
        // starting anything.
        Intent phone = shadowOf(screen).getNextStartedActivity();
        assertEquals(LivePhoneLoginActivity.class.getName(), phone.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // The phone page: get a code, type it, log in; the page, the kicked-out screen and the chooser close over home.
        LivePhoneLoginActivity page = open(LivePhoneLoginActivity.class, phone);
        PhoneLoginView form = page.findViewById(R.id.phone_view);
        waitFor(() -> form.getTvAarNo().getText().length() > 0);
        // A different number from the one logged in at the start.
        form.getEtPhone().setText("9300000013");
        Screens.tap(page.findViewById(R.id.tv_get_code));
        waitFor(() -> server.lastVerifyCode("9300000013") != null);
        form.getEtCode().setText(server.lastVerifyCode("9300000013"));
        Screens.tap(page.findViewById(R.id.tv_login_phone));
        waitFor(() -> page.isFinishing() && offline.isFinishing() && chooser.isFinishing());
        assertTrue(AccountManager.isLoggedIn());
        // Home, opened before the kicked-out screen, stays open underneath.
        assertFalse(home.isFinishing());
    }

    @Test
    public void theCountryPickedOnThePhonePageBecomesItsArea() throws Exception {
        LivePhoneLoginActivity phone = open(LivePhoneLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LivePhoneLoginActivity.class));
        TextView area = phone.findViewById(R.id.tv_are_no);
        // Waits for the area label to have text before clicking it.
        waitFor(() -> area.getText().length() > 0);
        area.performClick();
        // The picker is started for a result, so it is read from the for-result queue, and the
        // request intent is kept to pair the answer with it below.
        ShadowActivity.IntentForResult pick = shadowOf(phone).getNextStartedActivityForResult();
        assertEquals(CountryCodesActivity.class.getName(), pick.intent.getComponent().getClassName());

        CountryCodesActivity picker = open(CountryCodesActivity.class, pick.intent);
        ((TextView) picker.findViewById(R.id.et_country_search)).setText("Indonesia");
        ListView list = picker.findViewById(R.id.lv_country_codes);
        // Typing Indonesia filters the list; the wait ends when exactly one row remains, which is
        // then clicked at position 0 with no view and id 0.
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        // Picking a row sets the picker's result and finishes it.
        assertTrue(picker.isFinishing());

        // The result is handed back by hand: the picker's result code and intent go to the phone
        // page with the original request intent, and its area label then shows that country's
        // code.
        shadowOf(phone).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(area.getText().toString().contains("+62"));
    }

    @Test
    public void theMePagesEntriesAskAVisitorToLogInFirst() {
        // main_tab_name m_me opens home on the Me tab; setUp logged out, so the user is a visitor.
        LiveMain2Activity home = open(LiveMain2Activity.class, new Intent(RuntimeEnvironment.getApplication(), LiveMain2Activity.class).putExtra("main_tab_name", "m_me"));
        shadowOf(home).clearNextStartedActivities();
        // A visitor's tap on the wallet entry starts the login prompt instead of the wallet.
        Screens.tap(home.getSupportFragmentManager().findFragmentByTag("tag_me").requireView().findViewById(R.id.wallet_gold_click_area));
        Intent prompt = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveLoginAdapterActivity.class.getName(), prompt.getComponent().getClassName());
        LiveLoginAdapterActivity box = open(LiveLoginAdapterActivity.class, prompt);
        assertEquals(box.getString(R.string.live_login_to_interact), ((TextView) box.findViewById(R.id.tv_d_des)).getText().toString());
    }

    /** Home's floating "Log in" is back: on the home tab, a touch on it opens the login prompt. */
    private static void homeOffersLogin(LiveMain2Activity home) {
        // Child 0 of the tab bar brings back the home tab first, since a caller may leave home on
        // the Me tab.
        Screens.tap(((BottomTabBarView) home.findViewById(R.id.main_tab_bar)).getChildAt(0));
        shadowOf(home).clearNextStartedActivities();
        Screens.tap(home.getSupportFragmentManager().findFragmentByTag("tag_home").requireView().findViewById(R.id.iv_fb));
        assertEquals(LiveLoginAdapterActivity.class.getName(), started(home));
    }

    @Test
    public void logoutOnTheMePageLeavesAVisitorWhomHomeOffersLogin() throws Exception {
        // Logged in before home opens, so home starts without its floating login, as the next
        // assertion checks.
        phoneLoginSucceeds("9300000004");
        LiveMain2Activity home = open(LiveMain2Activity.class, new Intent(RuntimeEnvironment.getApplication(), LiveMain2Activity.class));
        assertEquals(View.GONE, home.getSupportFragmentManager().findFragmentByTag("tag_home").requireView().findViewById(R.id.iv_fb).getVisibility());
        // Child 3 of the tab bar opens the Me tab, whose fragment is tagged tag_me.
        Screens.tap(((BottomTabBarView) home.findViewById(R.id.main_tab_bar)).getChildAt(3));
        View page = home.getSupportFragmentManager().findFragmentByTag("tag_me").requireView();
        waitFor(() -> page.findViewById(R.id.logout).getVisibility() == View.VISIBLE);

        page.scrollTo(0, 10000); // swiped up to the page's end, where the sign-out is
        Screens.tap(page.findViewById(R.id.logout));
        // The sign-out is done when its entry hides; the page then shows its login entry instead.
        waitFor(() -> page.findViewById(R.id.logout).getVisibility() == View.GONE);
        assertFalse(AccountManager.isLoggedIn());
        assertEquals(View.VISIBLE, page.findViewById(R.id.to_login).getVisibility());
        homeOffersLogin(home);
    }

    @Test
    public void signingOutInTheSettingsClosesThemAndLeavesAVisitorWhomHomeOffersLogin() throws Exception {
        phoneLoginSucceeds("9300000005");
        LiveMain2Activity home = open(LiveMain2Activity.class, new Intent(RuntimeEnvironment.getApplication(), LiveMain2Activity.class));
        UserSettingsActivity settings = open(UserSettingsActivity.class, routed("/setting/activity/usersetting"));
        View root = settings.getWindow().getDecorView();
        // Lays the settings window out at 720 by 10000 pixels so every row of the tall page is
        // sized, the sign-out button included, without scrolling.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 10000);
        settings.findViewById(R.id.sign_out_btn).performClick();
        // Runs the queued fragment transaction so the confirm dialog exists when looked up by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("account_signout");
        confirm.requireView().findViewById(R.id.quit_ok).performClick();

        // Confirming signs out and closes the settings; the toast checked next carries the success
        // string.
        waitFor(settings::isFinishing);
        assertFalse(AccountManager.isLoggedIn());
        assertEquals(settings.getString(R.string.sign_out_succ), ShadowToast.getTextOfLatestToast());
        // The same closing check as the Me page sign-out: home offers login again.
        homeOffersLogin(home);
    }
}
