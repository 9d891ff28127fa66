/*
 * Drives the anchor's screens under Robolectric with native graphics on a 360x640dp xhdpi device.
 * Before each test it logs in with a fresh phone number against the live API and room channel stub
 * servers, which start once for the class. Each test opens one screen through open or openAnchor
 * and uses settle to wait for server results to reach the main looper. It then taps and types
 * through Screens and checks what the servers recorded or which activity was started. tearDown
 * closes the last opened screen and drops the room and settings singletons so the next test builds
 * new ones.
 */
package com.talnero.full_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.LoginRemote;
import com.star.live.R;
import com.star.live.Screens;
import com.talnero.full_live.model.AnchorSettingManager;
import com.talnero.full_live.model.TRTCLiveRoom;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.ui.anchor.TCBaseAnchorActivity;
import com.talnero.full_live.ui.anchor.TCCameraAnchorActivity;
import com.talnero.full_live.ui.anchor.ThirdPushActivity;
import com.talnero.live.info.LiveDataActivity;
import com.talnero.live.main.StreamerMainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubs.liveapi.LiveApiStubServer;
import stubs.roomchannel.RoomChannelStubServer;

/**
 * The anchor's screens as the anchor meets them, drawn and tapped, against the stand-in live API
 * and room channel: the anchor home, the camera broadcast, the encoder push and the live data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnchorLayoutsTest {

    /** One phone a test: the stand-in sends one code a minute to a number. */
    private static int phone = 9876700;

    private static LiveApiStubServer server;
    private static RoomChannelStubServer roomChannel;
    /**
     * The last screen opened by open; tearDown closes it, so each test must open at least one
     * screen.
     */
    private ActivityController<? extends Activity> screen;

    /**
     * Both servers are shared by every test in the class and live from here until stopServers.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        server = LiveApiStubServer.startAndPointApp();
        roomChannel = RoomChannelStubServer.startAndPointApp();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
        roomChannel.stop();
    }

    @Before
    public void logIn() throws Exception {
        // Logging out first keeps one test's account from carrying over into the next login.
        AccountManager.logout();
        // phone++ gives each login its own number: the first test logs in as 9876700210, the next
        // as 9876701210.
        String number = "" + phone++ + "210";
        LoginRemote.INSTANCE.verifyCode("91", number, false);
        // The code the API stub server last recorded for this number completes the phone login.
        LoginRemote.INSTANCE.phoneLogin(server.lastVerifyCode(number), "91", number);
        // Audio and camera permissions are granted to the app before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        // Dropping both shared instances makes the next test's sharedInstance calls build new
        // ones, so no room or settings state carries between tests.
        TRTCLiveRoom.destroySharedInstance();
        AnchorSettingManager.destroySharedInstance();
    }

    /**
     * Polls done up to 250 times, sleeping 20 ms and then running the main looper's queued tasks
     * each round, so callbacks posted to the main thread get to run; about 5 s of sleep in all.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checking once more after the loop turns a timeout into a test failure rather than
        // carrying on with the condition unmet.
        assertTrue(done.getAsBoolean());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and becoming visible before it
        // is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Only the most recent controller is kept, so a second screen opened in one test leaves
        // the first out of tearDown.
        screen = controller;
        return controller.get();
    }

    /** An anchor screen opened as StreamerMainActivity opens it, once its notice is listed (its stream may come later). */
    private <T extends TCBaseAnchorActivity> T openAnchor(Class<T> type, int liveType) throws Exception {
        AnchorSettingManager manager = AnchorSettingManager.sharedInstance(RuntimeEnvironment.getApplication());
        // Settings arrive asynchronously; settle waits until getSettings() stops returning null.
        manager.requestSettings();
        settle(() -> manager.getSettings() != null);
        AnchorSettings settings = manager.getSettings();
        settings.setmLiveType(liveType);
        // Live type 3, used here for the encoder push, gets live style 2; any other type, such as
        // the camera's 1, gets style 1.
        settings.setLiveStyle(liveType == 3 ? 2 : 1);
        // The same settings object, now edited, goes into the intent together with the Tencent RTC
        // type.
        T activity = open(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("settings", settings).putExtra("rtc-type", "TENCENT"));
        RecyclerView messages = activity.findViewById(R.id.lv_im_msg);
        // Exactly one listed message, the room's notice, marks the screen as loaded; any other
        // count keeps the wait going until it times out.
        settle(() -> messages.getAdapter().getItemCount() == 1);
        return activity;
    }

    /** The soft keyboard takes a third of the screen, then closes, as the window sees it. */
    private static void keyboardUpAndDown(Activity activity) {
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        // Integer arithmetic: a display 1280 px high shrinks to 853 px.
        display.setHeight(height * 2 / 3);
        // A layout request and a looper idle after each height change let the window lay out at
        // the shrunk size and then at full size, which is how the screen sees the keyboard open
        // and close.
        activity.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        display.setHeight(height);
        activity.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anchorHomeSavesTheTitleTypedInItsFieldAndStartsTheCameraLive() throws Exception {
        // Seeding the server's anchor settings before the home opens gives its title field a known
        // starting value.
        LiveAPI.updateAnchorSettings("Night songs", 1, server.getBaseUrl() + "/cdn/cover.png", "", 1);
        StreamerMainActivity home = open(StreamerMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), StreamerMainActivity.class));
        EditText title = home.findViewById(R.id.setting_room_title);
        // The field fills in only once the settings have come back from the server.
        settle(() -> "Night songs".equals(title.getText().toString()));
        Screens.draw(home, "anchor_home");

        Screens.tap(title);
        // Tapping the field must give it focus, as a touch on a real screen would.
        assertTrue(title.hasFocus());
        title.setText("Morning talk");
        // The test expects closing the keyboard to save the typed title, first into the shared
        // settings and then to the server.
        keyboardUpAndDown(home);
        settle(() -> "Morning talk".equals(AnchorSettingManager.sharedInstance(home).getSettings().getmTitle()));
        // Reading the settings back from the API shows the save reached the server and not only
        // the local copy.
        assertEquals("Morning talk", LiveAPI.getAnchorSettings(null).getmTitle());

        Screens.tap(home.findViewById(R.id.live_camera));
        // Robolectric records the started intent instead of launching it, so the camera screen's
        // class and its settings extra can be checked here.
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(TCCameraAnchorActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("Morning talk", ((AnchorSettings) camera.getSerializableExtra("settings")).getmTitle());
    }

    @Test
    public void theTitleTypedJustBeforeGoingLiveIsTheOneTheLiveGets() throws Exception {
        LiveAPI.updateAnchorSettings("Night songs", 1, server.getBaseUrl() + "/cdn/cover.png", "", 1);
        StreamerMainActivity home = open(StreamerMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), StreamerMainActivity.class));
        EditText title = home.findViewById(R.id.setting_room_title);
        settle(() -> "Night songs".equals(title.getText().toString()));

        title.setText("Morning talk"); // the camera tapped with the keyboard still up
        // Here the keyboard never closes, so the title has to be picked up when the camera button
        // is tapped.
        Screens.tap(home.findViewById(R.id.live_camera));
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals("Morning talk", ((AnchorSettings) camera.getSerializableExtra("settings")).getmTitle());
    }

    @Test
    public void cameraAnchorListsTheRoomsMessagesAndTheHostComments() throws Exception {
        TCCameraAnchorActivity camera = openAnchor(TCCameraAnchorActivity.class, 1);
        RecyclerView messages = camera.findViewById(R.id.lv_im_msg);
        Screens.draw(camera, "camera_anchor_before_live");
        Screens.assertShows(messages.getChildAt(0)); // the room's notice

        Screens.tap(camera.findViewById(R.id.btn_start_room));
        View comment = camera.findViewById(R.id.btn_message_input);
        // The comment button is waited for because it shows only after the room has started.
        settle(comment::isShown);
        Screens.tap(comment);
        View input = camera.findViewById(R.id.input_layout);
        assertTrue(input.isShown());
        ((EditText) input.findViewById(R.id.input_edit_view)).setText("hello viewers");
        // Sending posts the comment to the room channel, where it is looked up by the current
        // session's stream id.
        Screens.tap(input.findViewById(R.id.send_comment_btn));
        String streamId = LiveSessionManager.getInstance().getSession().getStreamId();
        settle(() -> roomChannel.comments(streamId).size() == 1);
        // The channel stores each comment as the sender's user id, a colon and a space, then the
        // text.
        assertEquals(AccountManager.getUserId() + ": hello viewers", roomChannel.comments(streamId).get(0));
        Screens.draw(camera, "camera_anchor_live");
    }

    @Test
    public void encoderPushShowsItsAddressAndKeyToCopyAndWaitsForTheStream() throws Exception {
        ThirdPushActivity push = openAnchor(ThirdPushActivity.class, 3);
        TextView url = push.findViewById(R.id.push_url);
        TextView key = push.findViewById(R.id.push_code);
        settle(() -> url.getText().toString().startsWith("rtmp://")); // the stream's address, which may come after the notice
        Screens.draw(push, "third_push_before_live");

        ClipboardManager clipboard = (ClipboardManager) push.getSystemService(Context.CLIPBOARD_SERVICE);
        Screens.tap(push.findViewById(R.id.push_url_copy));
        // Each copy button replaces the clipboard's primary clip, so its first item is compared
        // straight after each tap.
        assertEquals(url.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Screens.tap(push.findViewById(R.id.push_code_copy));
        assertEquals(key.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ((EditText) push.findViewById(R.id.mail)).setText("not an address");
        Screens.tap(push.findViewById(R.id.send_btn));
        // An entry that is not an e-mail address is refused with the invalid-address toast.
        assertEquals(push.getString(R.string.live_push_email_invalid), ShadowToast.getTextOfLatestToast());

        // No stream has reached the server yet, so going live waits.
        Screens.tap(push.findViewById(R.id.btn_start_room));
        settle(() -> push.getString(R.string.trtcliveroom_third_push_error).equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the pre-live panel is still on screen, so the anchor stays before the
        // live.
        assertTrue(push.findViewById(R.id.before_live_panel).isShown());
    }

    @Test
    public void liveDataShowsTheTotalsAndEachLiveInTheDetailsTab() throws Exception {
        // A stream is requested and its room opened first, so the live data has one live to total
        // and list.
        LiveAPI.openRoom(LiveAPI.getStream(1, 1, "TENCENT", 8, 1).getmStreamId());
        LiveDataActivity data = open(LiveDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveDataActivity.class));
        TextView viewers = data.findViewById(R.id.tv_live_viewer);
        // The viewer total is filled in once the data arrives; empty text means it has not arrived
        // yet.
        settle(() -> viewers.getText().length() > 0);
        Screens.draw(data, "live_data_totals");

        // The indicator's second child is the details tab; tapping it moves the pager to page 1.
        Screens.tap(((ViewGroup) data.findViewById(R.id.view_indicator)).getChildAt(1));
        assertEquals(1, ((ViewPager) data.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView days = data.findViewById(R.id.list);
        // One row is expected, matching the single live opened above.
        settle(() -> days.getChildCount() == 1);
        Screens.assertShows(days.getChildAt(0).findViewById(R.id.live_data_item_date));
        Screens.draw(data, "live_data_details");

        Screens.tap(data.findViewById(R.id.back_btn));
        // The back button finishes the activity rather than leaving it open.
        assertTrue(data.isFinishing());
    }
}
