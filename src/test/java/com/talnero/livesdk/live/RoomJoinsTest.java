/*
 * Robolectric tests that reach a live room from each place the program starts one and check that
 * the viewer, or the anchor, really joins it on the room channel. A cloud-config stub server runs
 * for the whole class, while the live API and room-channel stub servers start fresh in each setUp,
 * which also logs in a new phone number. Most tests go through enter: it builds LiveEntryActivity
 * from an intent, follows the intent it starts into LiveActivity, waits for a resumed
 * LiveBaseFragment, then waits until the channel server lists the user among the stream's members.
 * tearDown destroys any room screen before stopping the per-test servers.
 */
package com.talnero.livesdk.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.HybridWebView;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LocalPrefs;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.LoginRemote;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.SecondaryWebViewPool;
import com.lenovo.anyshare.scheme.SchemeFilterActivity;
import com.star.live.R;
import com.star.live.Screens;
import com.talnero.full_live.LiveLinkActivity;
import com.talnero.full_live.model.AnchorSettingManager;
import com.talnero.full_live.model.TRTCLiveRoom;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.full_live.ui.anchor.TCCameraAnchorActivity;
import com.talnero.live.main.LiveMain2Activity;
import com.talnero.live.main.MainActivity;
import com.talnero.live.main.StandardWalletActivity;
import com.talnero.livesdk.LiveEntryActivity;
import com.talnero.livesdk.live.fragment.LiveBaseFragment;
import com.talnero.livesdk.live.fragment.VoiceRoomFragment;
import com.talnero.livesdk.live.present.PresentWindow;
import com.talnero.livesdk.live.redpacket.mainview.RoomPacketView;
import com.talnero.livesdk.live.redpacket.send.SendRedPacketWindow;
import com.talnero.livesdk.remote.data.TreasureBox;
import com.talnero.livesdk.voice.seatview.VoiceSeatView;
import com.telrevan.live.proto.RedPacket;

import org.json.JSONObject;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import stubs.cloudconfig.CloudConfigStubServer;
import stubs.liveapi.LiveApiStubServer;
import stubs.roomchannel.RoomChannelStubServer;

/**
 * The joins that stopped room jobs, each from where the program starts it: links, the wish entry,
 * the link button, voice rooms, an ended broadcast, the cloud config's red packets and sign-in
 * page, and the debug launcher's test voice room; with the stand-in servers running (the cloud
 * config's from before the Application starts, so its load at the start reaches it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomJoinsTest {
    private static CloudConfigStubServer config;
    /**
     * Static so it keeps counting across the fresh instance JUnit makes for each test; logIn reads
     * it and then bumps it, so the first login uses "9012345600" and the next "9012345601".
     */
    private static long phone = 9012345600L;

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private LiveApiStubServer api;
    private RoomChannelStubServer channel;
    private Application app;
    /**
     * Set only by tests that open LiveActivity; it stays null otherwise, which is why tearDown
     * checks it.
     */
    private ActivityController<LiveActivity> screen;

    @BeforeClass
    public static void startConfig() throws Exception {
        // Runs once, before any test of the class, and stays up until stopConfig.
        config = CloudConfigStubServer.startAndPointApp();
    }

    @AfterClass
    public static void stopConfig() {
        config.stop();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Started before logIn, which reads the verify code this server recorded.
        api = LiveApiStubServer.startAndPointApp();
        channel = RoomChannelStubServer.startAndPointApp();
        logIn();
    }

    @After
    public void tearDown() {
        if (screen != null) {
            // Walks the room activity down through pause, stop and destroy while the stub servers
            // are still running.
            screen.pause().stop().destroy();
        }
        // Stops the servers in reverse of the order setUp started them.
        channel.stop();
        api.stop();
    }

    private void logIn() throws Exception {
        // Post-increment: this login uses the current number and the next login gets the following
        // one.
        String number = String.valueOf(phone++);
        // Drops any earlier session first, such as the anchor's in anchorGoesLive, so the new
        // number becomes the logged-in user.
        AccountManager.logout();
        LoginRemote.INSTANCE.verifyCode("91", number, false);
        // Logs in with the code the API stub recorded for this number when verifyCode asked for
        // one.
        LoginRemote.INSTANCE.phoneLogin(api.lastVerifyCode(number), "91", number);
    }

    private static Intent opened(Activity from) {
        // The started intent is recorded on whichever context started it, so this checks the
        // activity first and then the application; it returns null if neither started one.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The room screen a link or the room route opens through LiveEntryActivity, once its room is joined. */
    private LiveBaseFragment enter(Intent entry) throws Exception {
        LocalPrefs.putBoolean("live_first_into_room", false); // not his first room: no first-recharge offer over it
        // setup() takes the entry screen through create, start and resume, which is where it
        // forwards the intent.
        LiveEntryActivity entryScreen = Robolectric.buildActivity(LiveEntryActivity.class, entry).setup().get();
        // The entry screen finishes once it has forwarded, so its started intent can be read only
        // after this.
        LiveRoomTest.waitFor(entryScreen::isFinishing);
        screen = Robolectric.buildActivity(LiveActivity.class, opened(entryScreen)).setup();
        // room() stays null until a LiveBaseFragment is resumed, so this waits for the room
        // fragment itself and not just the activity.
        LiveRoomTest.waitFor(() -> room() != null);
        LiveBaseFragment room = room();
        // A room counts as joined only when the channel server lists this user among the stream's
        // members.
        LiveRoomTest.waitFor(() -> channel.members(room.getLiveInfoBean().streamId).contains(AccountManager.getUserId()));
        return room;
    }

    private LiveBaseFragment room() {
        // Returns the first resumed LiveBaseFragment, or null while none is resumed; enter polls
        // it for that reason.
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LiveBaseFragment && fragment.isResumed()) {
                return (LiveBaseFragment) fragment;
            }
        }
        return null;
    }

    private LiveBaseFragment openLive(String streamId) throws Exception {
        // Fetches the live's info through the facade and passes it under "live_room_data", the
        // extra this route reads.
        Router.getInstance().build("/live/activity/live_room").putParcelableExtra("live_room_data",
                LiveApiFacade.LiveRmiClient.getLiveInfo(streamId, "0")).launch(app);
        // The route was launched from the application, so its intent is read from the
        // application's shadow.
        return enter(shadowOf(app).getNextStartedActivity());
    }

    /** An anchor starts a room of the type; the viewer logs in after him. */
    private String anchorGoesLive(int type, int seats, int applyForLink) throws Exception {
        // The tests call this with (0, 0, 1) for a room that accepts links and with (4, 6, 0) for
        // a six-seat voice room.
        String streamId = LiveAPI.getStream(1, type, "TENCENT", seats, applyForLink).getmStreamId();
        LiveAPI.openRoom(streamId);
        // Logs in only after the room is open, so the viewer is a different account from the
        // anchor who opened it.
        logIn();
        return streamId;
    }

    private static Intent link(String uri) {
        // SchemeFilterActivity parses the URI and starts the screen it maps to; opened returns
        // that intent.
        SchemeFilterActivity filter = Robolectric.buildActivity(SchemeFilterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
        return opened(filter);
    }

    private static View textView(View view, String text) {
        // Depth-first search: a TextView whose text equals the given text exactly matches;
        // otherwise the first match among its children is returned, and null if there is none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof check in the loop condition lets a leaf view end with no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The dialog fragment of the type that the room shows, once it is on screen. */
    private static <T extends Fragment> T shown(Fragment room, Class<T> type) throws InterruptedException {
        // A one-slot array lets the lambda store its result, since a lambda may only capture
        // effectively final locals.
        Fragment[] found = new Fragment[1];
        LiveRoomTest.waitFor(() -> {
            for (Fragment fragment : room.getChildFragmentManager().getFragments()) {
                // A fragment counts only once its view exists; when several match, the last one in
                // the list is kept.
                found[0] = type.isInstance(fragment) && fragment.getView() != null ? fragment : found[0];
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    @Test
    public void aRoomLinkOpensTheRoomAndAWalletLinkItsTabOrTheFirst() throws Exception {
        // Opens stream s1001 through a link, going through SchemeFilterActivity and
        // LiveEntryActivity.
        LiveBaseFragment room = enter(link("lives://app/2?streamId=s1001&roomId=101"));
        assertEquals("s1001", room.getLiveInfoBean().streamId);
        Screens.draw(screen.get(), "room_from_link");

        // tabIndex=1 must select page 1 of the wallet's pager.
        StandardWalletActivity wallet = Robolectric.buildActivity(StandardWalletActivity.class, link("lives://app/4?tabIndex=1")).setup().get();
        assertEquals(1, ((ViewPager2) wallet.findViewById(R.id.wallet_viewpager)).getCurrentItem());
        // A tabIndex that is not a number, such as "two", must fall back to page 0.
        StandardWalletActivity first = Robolectric.buildActivity(StandardWalletActivity.class, link("lives://app/4?tabIndex=two")).setup().get();
        assertEquals(0, ((ViewPager2) first.findViewById(R.id.wallet_viewpager)).getCurrentItem());
    }

    @Test
    public void theWishEntryShowsTheAnchorsWishesWhenTheRoomOpensAndItsHintShowsWholeBesideIt() throws Exception {
        View wish = openLive("s1001").getView().findViewById(R.id.live_wish_enter);
        LiveRoomTest.waitFor(() -> wish.getVisibility() == View.VISIBLE);
        Screens.draw(screen.get(), "room_wish_entry");
        LiveRoomTest.waitFor(() -> screen.get().findViewById(R.id.live_bubble_view_text) != null); // the wish hint, 2 s later
        TextView hint = screen.get().findViewById(R.id.live_bubble_view_text);
        Screens.draw(screen.get(), "room_wish_hint");
        Screens.assertShows(hint);
        // Each array receives the x and y of a view's top-left corner in the window.
        int[] at = new int[2];
        int[] entry = new int[2];
        hint.getLocationInWindow(at);
        wish.getLocationInWindow(entry);
        View window = screen.get().getWindow().getDecorView();
        // Checks the left, right and bottom edges against the window; the top edge is not checked.
        assertTrue("the hint at " + at[0] + "," + at[1], at[0] >= 0 && at[0] + hint.getWidth() <= window.getWidth()
                && at[1] + hint.getHeight() <= window.getHeight()); // whole on the screen
        // The hint's top must equal the entry's bottom exactly, with no gap.
        assertEquals(entry[1] + wish.getHeight(), at[1]); // right under the entry
        // The entry's horizontal centre; for example, an entry at x 300 that is 40 px wide gives
        // 320, and the hint must span strictly across 320.
        int middle = entry[0] + wish.getWidth() / 2;
        assertTrue(at[0] < middle && middle < at[0] + hint.getWidth()); // and beside it
        // The text layout's height must fit inside the hint's height less its paddings; otherwise
        // its last lines would be clipped.
        assertTrue(hint.getLayout().getHeight() <= hint.getHeight() - hint.getTotalPaddingTop() - hint.getTotalPaddingBottom()); // every line shows
    }

    @Test
    public void theLinkButtonShowsInARoomThatAcceptsLinksAndOpensTheLinkPage() throws Exception {
        // Type 0 with no seats and applyForLink 1 makes a room that accepts links.
        View linkButton = openLive(anchorGoesLive(0, 0, 1)).getView().findViewById(R.id.live_link);
        // isShown needs the button and all of its ancestors to be visible.
        LiveRoomTest.waitFor(linkButton::isShown);
        Screens.draw(screen.get(), "room_link_button");
        Screens.tap(linkButton);
        // The link page may be started from the room activity or from the application; opened
        // checks both.
        assertEquals(LiveLinkActivity.class.getName(), opened(screen.get()).getComponent().getClassName());
    }

    @Test
    public void aVoiceRoomOpensWithItsSeats() throws Exception {
        LiveBaseFragment room = openLive(anchorGoesLive(4, 6, 0));
        assertTrue(room instanceof VoiceRoomFragment);
        VoiceSeatView seats = room.getView().findViewById(R.id.voice_seat_layout);
        // Waits until the seat view has the six seats the anchor's room was opened with.
        LiveRoomTest.waitFor(() -> seats.getData().size() == 6);
        Screens.draw(screen.get(), "voice_room");
    }

    @Test
    public void aViewerSeesTheFinishViewWhenTheAnchorEndsTheLive() throws Exception {
        LiveBaseFragment room = openLive("s1001");
        // Closes the stream on the API server as another account, so the viewer learns of it only
        // from the server side.
        api.call("anchor_a", "v1/room/stream/close", new JSONObject().put("stream_id", "s1001")); // Mia ends her live on her phone
        // The finish view's head appears inside the room's view once the room learns that the live
        // has ended.
        LiveRoomTest.waitFor(() -> room.getView().findViewById(R.id.live_finish_head) != null);
        Screens.draw(screen.get(), "room_live_ended");
    }

    @Test
    public void anAnchorWhoEndsHisBroadcastLeavesTheRoom() throws Exception {
        // A shared instance that lives past this test, so it is destroyed at the end.
        AnchorSettingManager manager = AnchorSettingManager.sharedInstance(app);
        manager.requestSettings();
        // requestSettings completes later, so this waits before changing the settings it loads.
        LiveRoomTest.waitFor(() -> manager.getSettings() != null);
        manager.getSettings().setmLiveType(1);
        // The settings object changed above is handed to the broadcast screen as its "settings"
        // extra.
        ActivityController<TCCameraAnchorActivity> anchor = Robolectric.buildActivity(TCCameraAnchorActivity.class,
                new Intent(app, TCCameraAnchorActivity.class).putExtra("settings", manager.getSettings())).setup();
        TCCameraAnchorActivity broadcast = anchor.get();
        Screens.tap(broadcast.findViewById(R.id.btn_start_room));
        LiveRoomTest.waitFor(() -> LiveSessionManager.getInstance().isLoggedIn()); // the anchor's room joined
        // The stream id is read from the session only after it has logged in.
        String streamId = LiveSessionManager.getInstance().getSession().getStreamId();
        LiveRoomTest.waitFor(() -> channel.members(streamId).contains(AccountManager.getUserId()));

        // Back does not leave straight away; it asks first in a confirm dialog.
        broadcast.onBackPressed();
        // Idles the main looper so the dialog's fragment transaction is committed before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is a framework fragment, so it is found in the framework fragment manager,
        // not the support one.
        android.app.DialogFragment confirm = (android.app.DialogFragment) broadcast.getFragmentManager().findFragmentByTag("ExitConfirmDialogFragment");
        Screens.tap(((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The anchor has left once the channel server lists no members for the stream.
        LiveRoomTest.waitFor(() -> channel.members(streamId).isEmpty());
        // This controller is not held in screen, so tearDown would not destroy it; it is torn down
        // here.
        anchor.pause().stop().destroy();
        // Clears the shared instances so that later tests start without them.
        TRTCLiveRoom.destroySharedInstance();
        AnchorSettingManager.destroySharedInstance();
    }

    @Test
    public void theCloudConfigLetsARedPacketBeSentFromTheGiftWindow() throws Exception {
        // The first treasure box listed for the new viewer.
        TreasureBox box = LiveApiFacade.LiveRmiClient.listTreasureBoxes(AccountManager.getUserId()).get(0);
        LiveApiFacade.LiveRmiClient.saveTreasureBox(box); // a new viewer's first box: 10 coins
        LiveRoomTest.waitFor(() -> LiveConfig.contains(app, "live_packet_config")); // loaded at the app's start
        LiveBaseFragment room = openLive("s1001");
        // Tapping the gift button opens PresentWindow as a child fragment of the room.
        Screens.tap(room.getView().findViewById(R.id.live_gift));
        PresentWindow window = shown(room, PresentWindow.class);
        LiveRoomTest.waitFor(() -> textView(window.getView(), "Heart") != null);
        View heart = textView(window.getView(), "Heart");
        // Climbs from the text up to the view whose parent is the gift list, which is the gift's
        // row.
        while (!(heart.getParent() instanceof RecyclerView)) {
            heart = (View) heart.getParent();
        }
        RecyclerView gifts = (RecyclerView) heart.getParent();
        // With 12 gifts this picks position 7; with only 5 it picks 4, the last one, so the
        // position never runs past the list.
        int luckyBag = Math.min(7, gifts.getAdapter().getItemCount() - 1); // the slot after the first page's gifts
        Screens.tap(gifts.findViewHolderForAdapterPosition(luckyBag).itemView);
        SendRedPacketWindow send = shown(room, SendRedPacketWindow.class);
        Screens.draw(send.getView(), "send_red_packet");
        Screens.tap(send.getView().findViewById(R.id.send_btn)); // the config's only packet stands chosen
        RoomPacketView packets = room.getView().findViewById(R.id.red_packet);
        RedPacket[] sent = new RedPacket[1];
        // Scans the packet view's list and keeps the last RedPacket in it; the wait ends once one
        // exists.
        LiveRoomTest.waitFor(() -> {
            for (Object item : packets.getAdapter().getList()) {
                sent[0] = item instanceof RedPacket ? (RedPacket) item : sent[0];
            }
            return sent[0] != null;
        });
        // The packet must come from this viewer, with 10 gold shared among 5 packets.
        assertEquals(AccountManager.getUserId(), sent[0].getSendUser().getUid());
        assertEquals(10, sent[0].getGoldNum());
        assertEquals(5, sent[0].getPacketNum());
    }

    @Test
    public void theDailySignInPageOfTheCloudConfigLoadsOnHome() throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofDays(2)); // the clock's first day is that of "never signed in"
        // The sign-in page's URL comes from the cloud config that the class-wide server serves.
        LiveRoomTest.waitFor(() -> LiveConfig.contains(app, "live_sign_url")); // loaded at the app's start
        String page = LiveConfig.getString(app, "live_sign_url");
        HybridWebView pooled = new HybridWebView(new MutableContextWrapper(app)); // the web view the page takes
        // Puts the web view into the pool before the home screen starts, so the page can load into
        // a view the test holds.
        SecondaryWebViewPool.getInstance().recycle(pooled);
        LiveMain2Activity main = Robolectric.buildActivity(LiveMain2Activity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tag_home");
        // Waits until the pooled web view's shadow records the config's URL as its last load.
        LiveRoomTest.waitFor(() -> page.equals(shadowOf(pooled.getWebView()).getLastLoadedUrl()));
        // Robolectric's WebView does not load pages, so the test reports the finished load to the
        // page's client itself.
        shadowOf(pooled.getWebView()).getWebViewClient().onPageFinished(pooled.getWebView(), page);
        // The sign-in dialog appears among the home fragment's children only after the page has
        // finished.
        LiveRoomTest.waitFor(() -> home.getChildFragmentManager().findFragmentByTag("LiveLocalWebDialogFragment") != null);
        // The config's page URL points at the loopback address.
        assertTrue(page.startsWith("http://127.0.0.1:"));
    }

    @Test
    public void theTestVoiceRoomOfTheDebugLauncherOpens() throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launcher's button starts LiveActivity directly, with no LiveEntryActivity in
        // between.
        Screens.tap(launcher.findViewById(R.id.lalala2));
        screen = Robolectric.buildActivity(LiveActivity.class, opened(launcher)).setup();
        // room() stays null until the room fragment resumes, and null fails the instanceof test,
        // so this waits for a voice room.
        LiveRoomTest.waitFor(() -> room() instanceof VoiceRoomFragment);
        VoiceSeatView seats = room().getView().findViewById(R.id.voice_seat_layout);
        // Eight seats, and the loading view gone from the room.
        LiveRoomTest.waitFor(() -> seats.getData().size() == 8 && room().getView().findViewById(R.id.live_loading_view) == null); // its sound plays
        // The room is still live: no finish view has appeared.
        assertNull(room().getView().findViewById(R.id.live_finish_head));
        Screens.draw(screen.get(), "test_voice_room");
    }
}
