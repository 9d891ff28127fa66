/*
 * Drives the account screens one test at a time against a local LiveApiStubServer that is started
 * before each test and stopped after it. Each test logs in through HomeScreensTest.logIn where it
 * needs a user, opens its screen with open or an ActivityController, works the views, and polls
 * with waitFor until background loads land. It then checks the result through LiveAPI reads of the
 * server's state, shadow-recorded started intents, toasts or view text. The coin-transfer failure
 * test briefly points the app at its own HTTP server through HOST_OVERRIDE_PROPERTY and always
 * points it back at the main server before finishing.
 */
package com.star.live;

import static com.star.live.HomeScreensTest.logIn;
import static com.star.live.HomeScreensTest.open;
import static com.star.live.HomeScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LocationStore;
import com.privoro.liveapi.LiveInfoBean;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.live.info.AboutActivity;
import com.talnero.live.info.AccountSettingActivity;
import com.talnero.live.info.LiveDataActivity;
import com.talnero.live.main.IMTestActivity;
import com.talnero.live.main.MainActivity;
import com.talnero.live.main.PersonalDataActivity;
import com.talnero.live.main.SettingsActivity;
import com.talnero.live.main.StandardWalletActivity;
import com.talnero.livesdk.live.RadioActivity;
import com.talnero.livesdk.remote.data.TreasureBox;
import com.talnero.livesdk.wallet.WalletFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.liveapi.LiveApiStubServer;

/**
 * The account side of the program through its own screens, against the stand-in live API: the
 * anchor profile, the wallet's coin transfer, the streamer zone's invite code, About's back door,
 * the debug launcher, the debug settings and the IM test screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * The server for the current test; tests pass it to logIn, and the transfer failure test
     * restores its base URL as the app's host.
     */
    private LiveApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // Must come before any screen opens, since every screen's load goes through the server
        // this call starts.
        server = LiveApiStubServer.startAndPointApp();
        // Clears any session a previous test in the same process left behind; the About, debug
        // launcher, settings and IM tests run with nobody logged in.
        AccountManager.logout();
    }

    @After
    public void tearDown() {
        // Stopped after each test so the next setUp starts a fresh server.
        server.stop();
    }

    /**
     * An explicit intent for the given screen, built on the application context, as open and
     * buildActivity need.
     */
    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The shown view whose text is the string given, under root. */
    private static View withText(View root, int text) {
        // Compares against the resolved resource string, so the match follows the app's resources;
        // the search is depth-first in child order and returns the first match.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(root.getResources().getString(text))) {
            return root;
        }
        // Only view groups are descended; any other view that does not match ends this branch.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing under root shows that text.
        return null;
    }

    @Test
    public void anchorProfileFlagsABadInviteCodeAndSavesAGoodOne() throws Exception {
        logIn(server, "9200000001");
        // Save is first pressed with "bad", which must fail the invite-code check and leave the
        // screen open.
        PersonalDataActivity screen = open(PersonalDataActivity.class, intent(PersonalDataActivity.class).putExtra("start-type", 0));
        ((EditText) screen.findViewById(R.id.nick_name_edit)).setText("Nova");
        ((EditText) screen.findViewById(R.id.profile_edit)).setText("Singing every night");
        ((EditText) screen.findViewById(R.id.invitation_edit)).setText("bad");
        screen.findViewById(R.id.save).performClick();
        // 23108: the invite code is marked wrong and the screen stays.
        waitFor(() -> screen.findViewById(R.id.invitation_wrong).getVisibility() == View.VISIBLE);

        ((EditText) screen.findViewById(R.id.invitation_edit)).setText("AB12CD");
        screen.findViewById(R.id.save).performClick();
        // Polled because the save goes to the server; a valid code lets the screen finish itself.
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Read back from the server, so the check covers what was sent, not just what the fields
        // show.
        AnchorSettings settings = LiveAPI.getAnchorSettings(AccountManager.getUserId());
        assertEquals("AB12CD", settings.inviteCode);
        // The nickname typed into the screen comes back as the subscription's name.
        assertEquals("Nova", settings.getSubscription().name);
    }

    @Test
    public void goldWalletTransfersCoinsToAnotherUser() throws Exception {
        logIn(server, "9200000002");
        TreasureBox box = LiveApiFacade.LiveRmiClient.listTreasureBoxes(AccountManager.getUserId()).get(0);
        // Saving the user's first box gives the 10-coin balance the wallet must show below.
        LiveApiFacade.LiveRmiClient.saveTreasureBox(box); // 10 coins

        StandardWalletActivity wallet = open(StandardWalletActivity.class, intent(StandardWalletActivity.class).putExtra("tabIndex", 0));
        // The page fragment at position 0, which tabIndex 0 selects, is found by its tag "f0".
        Fragment gold = wallet.getSupportFragmentManager().findFragmentByTag("f0");
        View page = gold.requireView();
        TextView coins = page.findViewById(R.id.num);
        // Both checks are needed: the balance and the transfer button each appear only after the
        // wallet's load.
        waitFor(() -> "10".equals(coins.getText().toString()) && page.findViewById(R.id.transfer_btn).getVisibility() == View.VISIBLE);

        page.findViewById(R.id.transfer_btn).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.user_id)).setText("anchor_a");
        ((EditText) ask.findViewById(R.id.coins)).setText("4");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work so the confirmation fragment the positive button opens is added
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the confirmation is the page's only child fragment.
        DialogFragment confirm = (DialogFragment) gold.getChildFragmentManager().getFragments().get(0);
        View ok = confirm.requireView().findViewById(R.id.ok);
        waitFor(ok::isEnabled); // the receiver's profile is shown first
        ok.performClick();

        // 10 coins minus the 4 sent leaves 6, shown once the transfer answer arrives.
        waitFor(() -> "6".equals(coins.getText().toString()));
        assertEquals(wallet.getString(R.string.live_wallet_transfer_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTransferWhoseReceiverFailsToLoadInTheBackgroundClosesItsConfirmation() throws Exception {
        logIn(server, "9200000005");
        // A controller rather than open, so the test can later move the screen through pause,
        // stop, start and resume.
        ActivityController<StandardWalletActivity> screen = Robolectric.buildActivity(StandardWalletActivity.class, intent(StandardWalletActivity.class).putExtra("tabIndex", 0)).setup();
        Fragment gold = screen.get().getSupportFragmentManager().findFragmentByTag("f0");
        View transfer = gold.requireView().findViewById(R.id.transfer_btn);
        waitFor(() -> transfer.getVisibility() == View.VISIBLE);
        // From here the server takes each request and answers 503 only once the app is in the background.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, read back below for the host override.
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler marks that a request came, then holds it until answer is released, so the
        // reply can be timed against the lifecycle.
        busy.createContext("/", exchange -> {
            asked.countDown();
            try {
                answer.await();
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        busy.start();
        // From here the app's requests go to this server instead of the main one.
        System.setProperty(LiveApiStubServer.HOST_OVERRIDE_PROPERTY, "http://127.0.0.1:" + busy.getAddress().getPort());
        try {
            Screens.tap(transfer);
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) ask.findViewById(R.id.user_id)).setText("anchor_a");
            ((EditText) ask.findViewById(R.id.coins)).setText("4");
            Screens.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
            DialogFragment confirm = (DialogFragment) gold.getChildFragmentManager().getFragments().get(0);
            // Bounded at ten seconds so a request that never comes fails the test instead of
            // hanging it.
            assertTrue(asked.await(10, TimeUnit.SECONDS)); // the receiver's profile is asked for
            // Pausing and stopping saves the state before the 503 is let through, so the failure
            // arrives while the app is in the background.
            screen.pause().stop(); // the user goes home: the state is saved
            answer.countDown();
            waitFor(() -> !confirm.isAdded());
        } finally {
            answer.countDown();
            busy.stop(0);
            // Points the app back at the test's own server for the rest of the test and for
            // tearDown.
            System.setProperty(LiveApiStubServer.HOST_OVERRIDE_PROPERTY, server.getBaseUrl());
        }
        screen.start().resume();
        // After the screen returns, the confirmation closed in the background must not have been
        // restored.
        assertTrue(gold.getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void starWalletPageShowsTheStarBalanceInAContainer() throws Exception {
        logIn(server, "9200000004");
        // Built without a tabIndex extra.
        ActivityController<StandardWalletActivity> wallet = Robolectric.buildActivity(StandardWalletActivity.class, intent(StandardWalletActivity.class)).setup();
        WalletFragment page = WalletFragment.newInstance();
        // commitNow adds the page at once, so its view exists on the next line.
        wallet.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TextView stars = page.requireView().findViewById(R.id.num);
        waitFor(() -> "0".equals(stars.getText().toString()));

        // Turned, the screen is made again, and the system makes the page again with it.
        wallet.recreate();
        // After recreate the manager holds a new instance, so the view is looked up again; the old
        // one is gone.
        WalletFragment again = (WalletFragment) wallet.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        TextView restored = again.requireView().findViewById(R.id.num);
        waitFor(() -> "0".equals(restored.getText().toString()));
    }

    @Test
    public void streamerZoneSendsTheInviteCodeAndOpensLiveData() throws Exception {
        logIn(server, "9200000003");
        AccountSettingActivity zone = open(AccountSettingActivity.class, intent(AccountSettingActivity.class));
        // The row is found by its shown text.
        withText(zone.getWindow().getDecorView(), R.string.invitation_code).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText(" ZX98YU ");
        dialog.findViewById(R.id.subimit).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("ZX98YU", LiveAPI.getAnchorSettings(AccountManager.getUserId()).inviteCode);

        zone.findViewById(R.id.live_data_layout).performClick();
        // Tapping the live data row starts LiveDataActivity; the shadow records the intent instead
        // of opening the screen.
        assertEquals(LiveDataActivity.class.getName(), shadowOf(zone).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nineTapsWithinTwoSecondsOpenTheDebugScreen() {
        // Runs without logging in.
        AboutActivity about = open(AboutActivity.class, intent(AboutActivity.class));
        View version = about.findViewById(R.id.app_version);
        // Eight taps, then 2.1 s of looper time, moves past the two-second window with nothing
        // started.
        for (int i = 0; i < 8; i++) {
            version.performClick();
        }
        // idleFor moves the looper's clock forward by 2100 ms and runs whatever falls due within
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(shadowOf(about).getNextStartedActivity());

        // Nine taps within the window start MainActivity once the clock has moved on.
        for (int i = 0; i < 9; i++) {
            version.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MainActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void debugLauncherOpensTheTestRoomsFromTheAssets() {
        MainActivity launcher = open(MainActivity.class, intent(MainActivity.class));
        ((EditText) launcher.findViewById(R.id.custom_live_url)).setText("rtmp://127.0.0.1/live/test");
        // The room data travels in the "data" bundle under "live_room_data", carrying the URL
        // typed above as its pull address.
        launcher.findViewById(R.id.lalala).performClick();
        Intent room = shadowOf(launcher).getNextStartedActivity();
        LiveInfoBean live = room.getBundleExtra("data").getParcelable("live_room_data");
        assertEquals("s1001", live.streamId);
        assertEquals("rtmp://127.0.0.1/live/test", live.pullStream.flvStream.originalUrl);

        // The second button starts a room whose streamType must be 4.
        launcher.findViewById(R.id.lalala2).performClick();
        LiveInfoBean voice = shadowOf(launcher).getNextStartedActivity().getBundleExtra("data").getParcelable("live_room_data");
        assertEquals(4, voice.extraProperties.streamType);
    }

    @Test
    public void settingsMockTheLocationOfACountryFromTheList() throws Exception {
        SettingsActivity settings = open(SettingsActivity.class, intent(SettingsActivity.class));
        settings.findViewById(R.id.gps_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list dialog is taken as the activity's first fragment once the looper has run the
        // show.
        DialogFragment list = (DialogFragment) settings.getSupportFragmentManager().getFragments().get(0);
        RecyclerView countries = list.requireView().findViewById(R.id.dialog_list);
        // Without a measure and layout pass the list has no child views, so there would be no row
        // to click.
        countries.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        countries.layout(0, 0, 720, 2000);
        // The list offers 8 countries.
        assertEquals(8, countries.getAdapter().getItemCount());
        countries.getChildAt(0).performClick(); // India
        list.requireView().findViewById(R.id.quit_ok).performClick();

        // Choosing a country and confirming fills both coordinate fields and stores the location.
        assertEquals("20.5937", ((EditText) settings.findViewById(R.id.gps_lat)).getText().toString());
        assertEquals("78.9629", ((EditText) settings.findViewById(R.id.gps_lng)).getText().toString());
        // The store keeps the latitude as the pair's first value, as the same text.
        assertEquals("20.5937", LocationStore.getInstance().getLocation().first);
        // The save runs in the background; its toast ends the job (and is not left to a later test).
        waitFor(() -> "Change GPS success".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void imTestMenuPicksAQualityAndShowsIt() {
        IMTestActivity screen = open(IMTestActivity.class, intent(IMTestActivity.class));
        // This button opens a popup window; its live_quality entry is clicked through the
        // application's shadow.
        screen.findViewById(R.id.unbind_btn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.live_quality).performClick();
        // The picker is started for a result, so the test can return one to the screen.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RadioActivity.class.getName(), picker.getComponent().getClassName());
        // Three qualities are offered to the picker.
        assertEquals(3, picker.getStringArrayListExtra("radio_data").size());

        // The picker's answer goes to the screen as its activity result, and the screen toasts the
        // chosen value.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("radio_select", "720P"));
        assertEquals("720P", ShadowToast.getTextOfLatestToast());
    }
}
