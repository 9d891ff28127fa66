/*
 * Runs media features end to end through real activities and the router, using LiveApiStubServer,
 * RoomChannelStubServer or a local HttpServer where network is needed. Most tests open a screen
 * with Robolectric and act through a click, a local broadcast or a bridge action. They then call
 * waitFor, which alternates real sleeps with main-looper idling because the results come from
 * background threads. Tests that log in call verifyCode and then phoneLogin with the code read
 * back from the server, and they stop servers and destroy screens in finally blocks.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.setting.NotificationSettingActivity;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.sun.net.httpserver.HttpServer;
import com.talnero.hybrid.ui.HybridLocalActivity;
import com.talnero.hybrid.ui.deprecated.WebClientActivity;
import com.talnero.live.main.LiveMain2Activity;
import com.talnero.livesdk.LiveEntryActivity;
import com.talnero.livesdk.live.LiveActivity;
import com.talnero.livesdk.live.fragment.LiveRoomFragment;
import com.talnero.livesdk.live.fragment.mode.LiveGameFragment;
import com.talnero.livesdk.remote.data.FollowingList;
import com.talnero.livesdk.web.H5ActionType;
import com.talnero.livesdk.web.LiveLocalWebActivity;
import com.talnero.livesdk.web.LiveLocalWebView;
import com.talnero.notify.ongoing.manage.view.OngoingNotificationActivity;
import com.telrevan.live.proto.ChangeGameNotice;
import com.telrevan.live.proto.NoticeMsg;
import com.telrevan.live.proto.NoticeType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import stubs.liveapi.LiveApiStubServer;
import stubs.roomchannel.RoomChannelStubServer;

/**
 * The media part's jobs through the real Application and router: the live room's half-screen web
 * sheet, the ongoing-notification settings, the room's game panel, a page's video preload, the
 * web-view update prompt, the page actions that pin a shortcut, follow an anchor and open a room,
 * the in-app browser, the daily sign-in page on home.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    /** Runs the main looper until done holds (background work posts its results there). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of a 20 ms sleep plus 20 ms of looper time, about 5 s of wall clock;
        // the loop stops early once done holds, and the assertion after it fails the test if it
        // never did.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // The real sleep gives background threads time to run, and idleFor also advances the
            // looper clock so that delayed posts run.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private static void layout(RecyclerView list) {
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt would
        // return null without this; an exact 1080 by 1920 leaves room for the rows these tests
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static HybridLocalActivity openPage(String url) {
        // Starts the hybrid screen at url through the INTENT_TAG_URL extra and runs it through
        // setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HybridLocalActivity.class).putExtra("INTENT_TAG_URL", url);
        return Robolectric.buildActivity(HybridLocalActivity.class, intent).setup().get();
    }

    private static ShareitBridge bridgeOf(HybridLocalActivity page) {
        // The bridge is fetched by the interface name the screen registered on its WebView and
        // cast to the bridge type, so the tests can call invoke on it.
        return (ShareitBridge) shadowOf(page.getController().getHybridWebView().getWebView()).getJavascriptInterface("shareitBridge");
    }

    @Test
    public void theHalfWebSheetLoadsItsPageAndClosesOnARecharge() {
        // A bare activity acts as the room that launches the sheet.
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> map = new HashMap<>();
        map.put("portal", "room");
        // openHalfWebView only records a started activity on room, with portal set to room in the
        // extras map.
        DensityUtils.openHalfWebView(room, "https://example.com/task", map, null);

        Intent opened = shadowOf(room).getNextStartedActivity();
        // The sheet is built from the recorded intent, so the URL check also covers the hand-off.
        LiveLocalWebActivity sheet = Robolectric.buildActivity(LiveLocalWebActivity.class, opened).setup().get();
        assertEquals("https://example.com/task", shadowOf(sheet.getController().getHybridWebView().getWebView()).getLastLoadedUrl());

        // A PLAY broadcast leaves the sheet open; only the RECHARGE that follows makes it finish.
        LocalBroadcastManager.getInstance(sheet).sendBroadcast(new Intent("com.talnero.live.BROADCAST")
                .putExtra("data_type", H5ActionType.PLAY));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isFinishing());
        LocalBroadcastManager.getInstance(sheet).sendBroadcast(new Intent("com.talnero.live.BROADCAST")
                .putExtra("data_type", H5ActionType.RECHARGE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void anOngoingNotificationIsSwitchedOffFromTheSettings() throws Exception {
        // A page switched the toolbar notification on (the bridge's openOngoingNotification).
        NotificationSwitchStore.getInstance().setEnabled("toolbar", true);
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        RecyclerView rows = settings.findViewById(R.id.setting_list);
        // The settings list fills in the background, so the test waits for its two rows before
        // laying them out.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        // Clicking the second row starts the ongoing-notification screen, which is then built from
        // that intent.
        rows.getChildAt(1).performClick();

        Intent opened = shadowOf(settings).getNextStartedActivity();
        OngoingNotificationActivity ongoing = Robolectric.buildActivity(OngoingNotificationActivity.class, opened).setup().get();
        RecyclerView list = ongoing.findViewById(R.id.recyclerView_ongoing_notification);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        // The single row is the toolbar entry switched on at the start, shown by its id with its
        // switch checked.
        assertEquals("toolbar", ((TextView) list.getChildAt(0).findViewById(R.id.textView_text)).getText().toString());
        CompoundButton toggle = list.getChildAt(0).findViewById(R.id.switchButton_opened);
        assertTrue(toggle.isChecked());
        // The click writes straight through to NotificationSwitchStore, so the store can be
        // checked with no idling.
        toggle.performClick();
        assertFalse(NotificationSwitchStore.getInstance().isEnabled("toolbar"));
    }

    @Test
    public void theOngoingSettingsOpenedWithNotificationsBlockedKeepAnEnabledNotificationOn() throws Exception {
        NotificationSwitchStore.getInstance().setEnabled("toolbar", true);
        // With system notifications blocked, opening the screen must not turn the stored toolbar
        // switch off, and both the row and the store must still read enabled.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        // Opened directly here, not through the settings list.
        OngoingNotificationActivity ongoing = Robolectric.buildActivity(OngoingNotificationActivity.class).setup().get();
        RecyclerView list = ongoing.findViewById(R.id.recyclerView_ongoing_notification);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertTrue(((CompoundButton) list.getChildAt(0).findViewById(R.id.switchButton_opened)).isChecked());
        assertTrue(NotificationSwitchStore.getInstance().isEnabled("toolbar"));
    }

    @Test
    public void aGameModeNoticeOpensTheGamePanelInTheRoomAndItsEndClosesIt() throws Exception {
        // Both servers start before login and room entry, and the finally block stops them even
        // when an assertion fails.
        LiveApiStubServer api = LiveApiStubServer.startAndPointApp();
        RoomChannelStubServer channel = RoomChannelStubServer.startAndPointApp();
        ActivityController<LiveActivity> screen = null;
        try {
            AccountManager.logout();
            // Each logging-in test uses its own number, so accounts stay apart on the server.
            LoginRemote.INSTANCE.verifyCode("91", "9012345688", false);
            LoginRemote.INSTANCE.phoneLogin(api.lastVerifyCode("9012345688"), "91", "9012345688");
            // A viewer taps the first live: the route, the entry screen, the room screen.
            Application app = RuntimeEnvironment.getApplication();
            // The first room from the server is the one entered.
            LiveInfoBean live = LiveApiFacade.LiveRmiClient.listLives().get(0);
            // The route starts LiveEntryActivity, which in turn starts LiveActivity; Robolectric
            // only records each start, so every screen is built by hand from the previous one's
            // next started intent.
            Router.getInstance().build("/live/activity/live_room").putParcelableExtra("live_room_data", live).launch(app);
            LiveEntryActivity entry = Robolectric.buildActivity(LiveEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            screen = Robolectric.buildActivity(LiveActivity.class, shadowOf(entry).getNextStartedActivity()).setup();
            // Entry into the room is confirmed once the room channel lists this user as a member
            // of the stream.
            waitFor(() -> channel.members(live.streamId).contains(AccountManager.getUserId()));
            LiveRoomFragment room = null;
            // Keeps the last resumed LiveRoomFragment among the screen's fragments; room stays
            // null if none is resumed.
            for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
                room = fragment instanceof LiveRoomFragment && fragment.isResumed() ? (LiveRoomFragment) fragment : room;
            }
            // Copied into an effectively final local so the lambdas below can capture it.
            LiveRoomFragment shown = room;

            // The anchor switches the room to game mode: the room channel hands on the notice.
            game(live.streamId, 2, "https://game.example/5");
            // Mode 2 with a link puts a LiveGameFragment into jungle_view, whose web view loads
            // the link; the later mode 0 notice with an empty link must empty that container.
            waitFor(() -> shown.getChildFragmentManager().findFragmentById(R.id.jungle_view) instanceof LiveGameFragment);
            WebView page = ((LiveLocalWebView) shown.getChildFragmentManager().findFragmentById(R.id.jungle_view)
                    .getView().findViewById(R.id.live_game_web)).getWebView();
            assertEquals("https://game.example/5", shadowOf(page).getLastLoadedUrl());
            game(live.streamId, 0, "");
            waitFor(() -> shown.getChildFragmentManager().findFragmentById(R.id.jungle_view) == null);
        } finally {
            if (screen != null) {
                screen.pause().stop().destroy();
            }
            channel.stop();
            api.stop();
        }
    }

    private static void game(String streamId, int mode, String link) {
        // Builds a game-change notice for game id 5 with the given mode and link, and passes it
        // straight to the stream's session event handler as a notice of type NOTICE_CHANGE_GAME.
        ChangeGameNotice notice = ChangeGameNotice.newBuilder().setGameMode(mode)
                .setGame(ChangeGameNotice.Game.newBuilder().setId(5).setLink(link)).build();
        // msgId is mode + 1, so the opening notice (mode 2) has id 3 and the closing one (mode 0)
        // has id 1, and the two ids differ.
        LiveSessionManager.getInstance().findSession(streamId).getEventHandler().onNotice(NoticeMsg.newBuilder()
                .setNoticeType(NoticeType.NOTICE_CHANGE_GAME).setMsgId(mode + 1).setStreamId(streamId).setBody(notice.toByteString()).build());
    }

    @Test
    public void aVideoAPageAsksForIsPreloadedForThePlayer() throws Exception {
        // 64 KiB of zero bytes, served with a response length of exactly that size.
        byte[] video = new byte[64 * 1024];
        // Port 0 picks a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v.mp4", exchange -> {
            exchange.sendResponseHeaders(200, video.length);
            exchange.getResponseBody().write(video);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v.mp4";
            // preloadVideo gets an id, type, url and a 10000 duration; the download finishes after
            // invoke returns, so it can only be seen through the cache service.
            bridgeOf(openPage("https://example.com/feed")).invoke("preloadVideo", new JSONObject().put("id", "v1")
                    .put("type", "video").put("url", url).put("duration", 10000).toString(), "cb");
            // isInWhiteList(url, 0, 0) turning true is the sign that the preload reached the
            // cache.
            waitFor(() -> ExoModule.getCacheService().isInWhiteList(url, 0, 0));
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void theWebViewUpdatePromptOpensTheStorePage() {
        // Shown by a hybrid page whose web view cannot be made.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebViewUpdateHelper.showUpdateDialog(host);
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt is a DialogFragment added under its tag once the looper has been idled.
        DialogFragment prompt = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("open_google_play");
        assertEquals(host.getString(R.string.video_update_webview_tips), ((TextView) prompt.getView().findViewById(R.id.msg)).getText().toString());

        // Confirming starts a market: details intent for the system web view package.
        prompt.getView().findViewById(R.id.quit_ok).performClick();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertTrue(store.getDataString().startsWith("market://details?id=com.google.android.webview"));
    }

    @Test
    public void aPagePinsAShortcutThatReopensItsAddressOnce() throws Exception {
        HybridLocalActivity page = openPage("https://example.com/menu");
        String pin = "{\"url\":\"https://example.com/game\",\"business\":\"game\",\"shortcut_name\":\"Game\"}";
        // The first pin answers responseCode 0; pinning the same shortcut again answers 4, which
        // the last assertion checks.
        assertEquals("0", new JSONObject(bridgeOf(page).invoke("createShortcut", pin, "cb")).getString("responseCode"));

        // The pinned shortcut's intent is replayed to show that it reopens the hybrid screen at
        // the pinned address, not at the page that created it.
        ShortcutInfo shortcut = page.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        HybridLocalActivity reopened = Robolectric.buildActivity(HybridLocalActivity.class, shortcut.getIntent()).setup().get();
        assertEquals("https://example.com/game", shadowOf(reopened.getController().getHybridWebView().getWebView()).getLastLoadedUrl());
        assertEquals("4", new JSONObject(bridgeOf(page).invoke("createShortcut", pin, "cb")).getString("responseCode"));
    }

    @Test
    public void aPageFollowsAnAnchorForTheViewer() throws Exception {
        LiveApiStubServer api = LiveApiStubServer.startAndPointApp();
        try {
            AccountManager.logout();
            LoginRemote.INSTANCE.verifyCode("91", "9012345689", false);
            LoginRemote.INSTANCE.phoneLogin(api.lastVerifyCode("9012345689"), "91", "9012345689");
            // The anchor of the first listed room is the one the page follows.
            String anchor = LiveApiFacade.LiveRmiClient.listLives().get(0).anchorId;

            // The account to follow is nested under accountJson, with its id as the anchor id.
            bridgeOf(openPage("https://example.com/rank")).invoke("follow", new JSONObject()
                    .put("accountJson", new JSONObject().put("id", anchor)).toString(), "cb");
            // The follow runs in the background, so the following list is polled, and a failing
            // call counts as not done yet; success needs exactly one entry, and it must be this
            // anchor.
            waitFor(() -> {
                try {
                    FollowingList following = LiveApiFacade.LiveRmiClient.listFollowing(AccountManager.getUserId(), 20, null);
                    return following.followList.size() == 1 && anchor.equals(following.followList.get(0).userId);
                } catch (Exception e) {
                    return false;
                }
            });
        } finally {
            api.stop();
        }
    }

    @Test
    public void aPageOpensALiveRoomByItsStream() {
        // itemId is used as the stream id, which LiveEntryActivity receives in the room data.
        bridgeOf(openPage("https://example.com/event")).invoke("entryLiveDetail", "{\"itemId\":\"s1001\"}", "cb");
        // The start is posted, so the main looper is idled before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveEntryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s1001", ((LiveInfoBean) opened.getParcelableExtra("live_room_data")).streamId);
    }

    @Test
    public void aWebAddressOpensInTheInAppBrowser() {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        // openUrl records a start of the in-app browser from chat, and the test builds the browser
        // from that intent.
        DensityUtils.openUrl(chat, "https://example.com/rules");

        Intent opened = shadowOf(chat).getNextStartedActivity();
        WebClientActivity browser = Robolectric.buildActivity(WebClientActivity.class, opened).setup().get();
        // The browser does not expose its WebView, so the view is found by walking the window's
        // view tree.
        assertEquals("https://example.com/rules", shadowOf(webViewIn(browser.getWindow().getDecorView())).getLastLoadedUrl());
    }

    private static WebView webViewIn(View view) {
        // Depth-first search that returns the first WebView found, or null if the tree has none;
        // for a view that is not a ViewGroup, the loop condition fails at once.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theDailySignInPageShowsOnHomeOnceItHasLoaded() throws Exception {
        // The test clock starts on the first day of the epoch, the day of "never signed in" (0).
        ShadowSystemClock.advanceBy(Duration.ofDays(2));
        LiveApiStubServer api = LiveApiStubServer.startAndPointApp();
        ActivityController<LiveMain2Activity> screen = null;
        try {
            Application app = RuntimeEnvironment.getApplication();
            AccountManager.logout();
            LoginRemote.INSTANCE.verifyCode("91", "9012345690", false);
            LoginRemote.INSTANCE.phoneLogin(api.lastVerifyCode("9012345690"), "91", "9012345690");
            // commit() writes synchronously, so the sign page address is in place before the home
            // screen starts.
            app.getSharedPreferences("live_config", 0).edit().putString("live_sign_url", "https://example.com/sign").commit();
            LivePrefs.setLiveTimeShift(true); // the terms agreed to: leaving home does not end the app
            // The embedded page takes the pooled web view this test can then tell the page is loaded.
            HybridWebView pooled = new HybridWebView(new MutableContextWrapper(app));
            SecondaryWebViewPool.getInstance().recycle(pooled);

            // setup() runs the home screen through resume, and the sign page then loads into the
            // pooled view.
            screen = Robolectric.buildActivity(LiveMain2Activity.class).setup();
            LiveMain2Activity main = screen.get();
            Fragment home = main.getSupportFragmentManager().findFragmentByTag("tag_home");
            // Loading the sign address alone does not show the dialog, because the fragment is
            // still absent at that point.
            waitFor(() -> "https://example.com/sign".equals(shadowOf(pooled.getWebView()).getLastLoadedUrl()));
            assertEquals(null, home.getChildFragmentManager().findFragmentByTag("LiveLocalWebDialogFragment"));
            // Calling onPageFinished on the view's client by hand marks the page as loaded, and
            // only then is the dialog fragment added to home.
            shadowOf(pooled.getWebView()).getWebViewClient().onPageFinished(pooled.getWebView(), "https://example.com/sign");
            waitFor(() -> home.getChildFragmentManager().findFragmentByTag("LiveLocalWebDialogFragment") != null);
        } finally {
            if (screen != null) {
                screen.pause().stop().destroy(); // no frame of this home is left to the next test
            }
            api.stop();
        }
    }
}
