/*
 * Drives the audience-side room features end to end under Robolectric. setUp starts
 * LiveApiStubServer and RoomChannelStubServer and logs a viewer in with a phone code. Most tests
 * then open a room through the router and the entry screen with openRoom, tap views, and poll
 * server or manager state until it changes. Shared fields hold the servers, the room's
 * ActivityController and the LiveInfoBean that openRoom picked, so tearDown can pause, stop and
 * destroy the screen before it stops the servers. Helpers find views by the text they show (shows,
 * row), wait for child dialog fragments (shown), and measure drawn pixels for colour and contrast
 * checks (background, fill, contrast, assertCarriesAWord).
 */
package com.talnero.livesdk.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.FirstRechargeManager;
import com.lenovo.anyshare.LeaderBoardManager;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.LiveInfoHelper;
import com.lenovo.anyshare.LocalPrefs;
import com.lenovo.anyshare.LoginRemote;
import com.lenovo.anyshare.MoreLiveDialog;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.StatsTracker;
import com.lenovo.anyshare.TabInitializer;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.star.live.Screens;
import com.talnero.livesdk.LiveEntryActivity;
import com.talnero.livesdk.live.charge.ReChargeWindow;
import com.talnero.livesdk.live.charge.firstrecharge.FirstRechargeWindow;
import com.talnero.livesdk.live.fragment.LiveBaseFragment;
import com.talnero.livesdk.live.fragment.LiveMiddleRoomFragment;
import com.talnero.livesdk.live.leaderboard.LeaderBoardWindow;
import com.talnero.livesdk.live.present.PresentWindow;
import com.talnero.livesdk.live.redpacket.mainview.RoomPacketView;
import com.talnero.livesdk.live.redpacket.receive.ReceiveRedPacketWindow;
import com.talnero.livesdk.live.redpacket.receive.ReceivedWindow;
import com.talnero.livesdk.live.redpacket.send.SendRedPacketWindow;
import com.talnero.livesdk.live.roomsetting.RoomBottomSettingDialog;
import com.talnero.livesdk.manager.GiftManager;
import com.talnero.livesdk.remote.data.FollowingList;
import com.talnero.livesdk.remote.data.TreasureBox;
import com.talnero.livesdk.widget.dialog.FloatInfoDialog;
import com.telrevan.live.proto.RedPacket;
import com.telrevan.live.proto.SendRedPacketReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.IntUnaryOperator;

import stubs.cloudconfig.CloudConfigStubServer;
import stubs.liveapi.LiveApiStubServer;
import stubs.roomchannel.RoomChannelStubServer;

/**
 * The audience's room jobs that LiveRoomTest leaves out, each from where the program starts it: the
 * room list, following the anchor, the anchor's card, the online list, the room menu (these two also
 * shown while the room is re-created), a gift and a
 * bag item sent from the gift window, a red packet sent from the gift window and one opened, more lives, and the first-recharge
 * offer that a gift he can't pay opens; with the stand-in live API and room channel servers running and a logged-in viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {
    /**
     * Used for both the verify-code request and the login in setUp; the server's lastVerifyCode
     * lookup is keyed on it, so both calls must pass the same value.
     */
    private static final String PHONE = "9012345672";

    /**
     * Started fresh in setUp and stopped last in tearDown; tests also seed it directly, as
     * addCoins does, before they open a room.
     */
    private LiveApiStubServer api;
    /**
     * Only the first-recharge test starts it, so it stays null in every other test, which is why
     * tearDown checks it before stopping it.
     */
    private CloudConfigStubServer config;
    private RoomChannelStubServer channel;
    private Application app;
    /**
     * Set by openRoom and left null when a test opens no room, hence the guard in tearDown;
     * recreate puts a new activity inside this controller, so shownRoom reads it afresh each time.
     */
    private ActivityController<LiveActivity> screen;
    /**
     * The live that openRoom launched; the not-interested test compares list entries against its
     * streamId, so openRoom must have run first.
     */
    private LiveInfoBean live;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both servers are started before the login calls below, since the verify code is read
        // back from api.
        api = LiveApiStubServer.startAndPointApp();
        channel = RoomChannelStubServer.startAndPointApp();
        // Logging out first means the phone login below starts with no account signed in, whatever
        // an earlier test left behind.
        AccountManager.logout();
        LoginRemote.INSTANCE.verifyCode("91", PHONE, false);
        // The code the server issued for verifyCode is read back from it and passed to phoneLogin,
        // so no code needs to be known in advance; verifyCode has to come first.
        LoginRemote.INSTANCE.phoneLogin(api.lastVerifyCode(PHONE), "91", PHONE);
    }

    @After
    public void tearDown() {
        if (screen != null) {
            // The activity goes through pause, stop and destroy while the servers are still
            // running, so its teardown callbacks run with them up.
            screen.pause().stop().destroy();
        }
        if (config != null) {
            config.stop();
        }
        // The channel server stops before api, the reverse of their start order.
        channel.stop();
        api.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Every wait in this class goes through LiveRoomTest.waitFor, so a change to how waiting
        // works is made in one place.
        LiveRoomTest.waitFor(done);
    }

    /** Opens the first live of the list as a tap on it does (see LiveRoomTest), joined. */
    private LiveBaseFragment openRoom() throws Exception {
        LocalPrefs.putBoolean("live_first_into_room", false); // not his first room: no first-recharge offer over it
        // Always the first live in the API's list; tests that need another live, such as the
        // more-lives test, take index 1, which needs the list to hold at least two.
        live = LiveApiFacade.LiveRmiClient.listLives().get(0);
        // The router launch only records an intent on the application. The entry activity is then
        // built by hand from that intent, and the room activity from the intent the entry screen
        // started, following the two steps a tap takes.
        Router.getInstance().build("/live/activity/live_room").putParcelableExtra("live_room_data", live).launch(app);
        Intent entry = shadowOf(app).getNextStartedActivity();
        LiveEntryActivity entryScreen = Robolectric.buildActivity(LiveEntryActivity.class, entry).setup().get();
        screen = Robolectric.buildActivity(LiveActivity.class, shadowOf(entryScreen).getNextStartedActivity()).setup();
        // Waiting until the channel lists this user among the stream's members makes sure the join
        // has finished before any test taps.
        waitFor(() -> channel.members(live.streamId).contains(AccountManager.getUserId()));
        return shownRoom();
    }

    /** The room that the screen shows. */
    private LiveBaseFragment shownRoom() {
        // When several room fragments exist, such as the neighbouring lives a pager can hold, only
        // a resumed one counts; the loop keeps the last resumed match.
        LiveBaseFragment room = null;
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LiveBaseFragment && fragment.isResumed()) {
                room = (LiveBaseFragment) fragment;
            }
        }
        // Fails when no room fragment is resumed, for instance if the looper was not idled after a
        // recreate.
        assertNotNull(room);
        return room;
    }

    /**
     * Depth-first search for a TextView under view whose text contains the given substring, so a
     * search for "followed the host" also matches a longer chat line; a null view gives false,
     * since both instanceof checks fail.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The dialog fragment of the given type that the room shows, once it is on screen. */
    private static <T extends Fragment> T shown(Fragment room, Class<T> type) throws InterruptedException {
        // The one-element array lets the lambda record its match, because captured locals must be
        // effectively final.
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment fragment : room.getChildFragmentManager().getFragments()) {
                // A fragment without a view is not on screen yet, so it is skipped and the wait
                // goes on; if several match, the last one in the manager's list wins.
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    @Test
    public void theRoomListShowsTheLivesAndATapOpensTheRoom() throws Exception {
        Router.getInstance().build("/live/activity/live_list").launch(app);
        Intent list = shadowOf(app).getNextStartedActivity();
        LiveListActivity listScreen = Robolectric.buildActivity(LiveListActivity.class, list).setup().get();
        RecyclerView rows = listScreen.findViewById(R.id.live_list);
        // The adapter fills asynchronously, so the wait comes before layout. Without measure and a
        // layout into a 1080 by 1920 frame the RecyclerView would have no child rows to read.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        LiveInfoBean first = LiveApiFacade.LiveRmiClient.listLives().get(0);
        assertTrue(shows(rows.getChildAt(0), first.title));

        // The row's click starts LiveActivity directly, not through the entry route; the live
        // travels as live_room_data inside the bundle extra named data.
        rows.getChildAt(0).performClick();
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(first.streamId, ((LiveInfoBean) room.getBundleExtra("data").getParcelable("live_room_data")).streamId);
    }

    /** Issue 34: the button as drawn carries a word, light pixels on its darker fill. */
    public static void assertCarriesAWord(View button, String name) throws Exception {
        Bitmap drawn = Screens.draw(button, name);
        // Only fully opaque pixels count: light ones (luminance above 0.8) stand for letter
        // strokes and dark ones (below 0.4) for the fill, while mid tones and translucent edges
        // count for neither.
        int light = 0;
        int dark = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                int c = drawn.getPixel(x, y);
                light += Color.alpha(c) == 255 && Color.luminance(c) > 0.8 ? 1 : 0;
                dark += Color.alpha(c) == 255 && Color.luminance(c) < 0.4 ? 1 : 0;
            }
        }
        // Passes only with more than 40 light pixels and more dark than light ones: 120 light on
        // 3000 dark passes, while 30 light, or 500 light on 400 dark, fails. The name labels both
        // the drawing and the failure message.
        assertTrue(name + " carries no word: " + light + " light pixels on " + dark, light > 40 && dark > light);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void followingTheAnchorFromTheHeaderFollowsHimAndTellsTheRoom() throws Exception {
        LiveBaseFragment room = openRoom();
        assertCarriesAWord(room.getView().findViewById(R.id.follow_button), "room_header_follow");
        Screens.tap(room.getView().findViewById(R.id.follow_button));
        // The wait polls this one object's followed flag, so it ends only if the follow updates
        // the subscription that the room already holds.
        LiveInfoBean.Subscription anchor = LiveInfoHelper.getSubscription(room.getLiveInfoBean());
        waitFor(() -> anchor.followed);
        // Cross-checks with the server: the first entry of the viewer's following list must be the
        // anchor's id.
        FollowingList following = LiveApiFacade.LiveRmiClient.listFollowing(AccountManager.getUserId(), 0, null);
        assertEquals(anchor.subscriptionId, following.followList.get(0).userId);
        // The room is told through its chat list, which must come to show a line containing
        // "followed the host".
        waitFor(() -> shows(room.getView().findViewById(R.id.lv_im_msg), "followed the host"));
    }

    /** The chat's follow reminder: its tag's word, in #FF4A4A, reads on a pill that is unlike it and as tall as it; a tap on the row follows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChatsFollowReminderReadsFollowOnItsTagAndATapFollows() throws Exception {
        LiveBaseFragment room = openRoom();
        RecyclerView chat = room.getView().findViewById(R.id.lv_im_msg);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the reminder comes 5 s after the room loads
        waitFor(() -> shows(chat, "Follow the host"));
        // Scans the chat's children from the first one; the wait above guarantees a match exists,
        // so the loop stops before it runs past the child count.
        int at = 0;
        while (!shows(chat.getChildAt(at), "Follow the host")) {
            at++;
        }
        View row = chat.getChildAt(at);
        TextView tip = row.findViewById(R.id.tv_content);
        Spanned text = (Spanned) tip.getText();
        // The first ImageSpan in the reminder text is taken to be the tag.
        ImageSpan tag = text.getSpans(0, text.length(), ImageSpan.class)[0];
        Layout layout = tip.getLayout();
        int line = layout.getLineForOffset(text.getSpanStart(tag));
        // The tag's box in row coordinates is the TextView's offset plus its total padding plus
        // the layout's horizontal position and line bounds at the span start; the span drawable's
        // width gives the right edge.
        int left = tip.getLeft() + tip.getTotalPaddingLeft() + (int) layout.getPrimaryHorizontal(text.getSpanStart(tag));
        int top = tip.getTop() + tip.getTotalPaddingTop() + layout.getLineTop(line);
        int bottom = tip.getTop() + tip.getTotalPaddingTop() + layout.getLineBottom(line);
        Bitmap drawn = Screens.draw(row, "room_chat_follow_tag");
        // The pill colour is sampled 2 px inside the tag's left edge at mid-line, a spot the pill
        // fill is expected to reach and no letter to cover.
        int pill = drawn.getPixel(left + 2, (top + bottom) / 2);
        // Manhattan distance of a colour from #FF4A4A over red, green and blue, ignoring alpha:
        // #FF4A4A itself gives 0, and white gives 0 + 181 + 181 = 362.
        IntUnaryOperator offWord = c -> Math.abs(Color.red(c) - 0xFF) + Math.abs(Color.green(c) - 0x4A) + Math.abs(Color.blue(c) - 0x4A);
        // Each range starts inverted (top set to bottom, bottom set to top) so that the first
        // matching pixel sets both ends; a range that nothing touches stays inverted and then
        // fails the containment check.
        int pillTop = bottom, pillBottom = top, wordTop = bottom, wordBottom = top, word = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < left + tag.getDrawable().getBounds().width(); x++) {
                int c = drawn.getPixel(x, y);
                // Pixels equal to the sampled pill colour widen the pill rows, and pixels within
                // 40 of the word colour are counted and widen the word rows; anti-aliased edges
                // match neither.
                if (c == pill) {
                    pillTop = Math.min(pillTop, y);
                    pillBottom = Math.max(pillBottom, y);
                } else if (offWord.applyAsInt(c) < 40) {
                    word++;
                    wordTop = Math.min(wordTop, y);
                    wordBottom = Math.max(wordBottom, y);
                }
            }
        }
        // The pill must lie more than 200 from the word colour: white at 362 passes, while a pink
        // near #FF8080, at 0 + 54 + 54 = 108, fails.
        assertTrue("the tag's pill #" + Integer.toHexString(pill) + " is too like its word", offWord.applyAsInt(pill) > 200);
        // Needs more than 40 word pixels and a word whose rows sit inside the pill's rows, so a
        // pill shorter than its text fails.
        assertTrue("the tag's word is not drawn whole on its pill: word " + word + " px at " + wordTop + ".." + wordBottom
                + ", pill " + pillTop + ".." + pillBottom, word > 40 && pillTop <= wordTop && pillBottom >= wordBottom);
        Screens.tap(row);
        LiveInfoBean.Subscription anchor = LiveInfoHelper.getSubscription(room.getLiveInfoBean());
        waitFor(() -> anchor.followed);
    }

    @Test
    public void tappingTheAnchorsHeadShowsHisCardWithHisDetail() throws Exception {
        LiveBaseFragment room = openRoom();
        room.getView().findViewById(R.id.live_head_icon).performClick();
        // The click creates userInfoDialog, but its detail loads asynchronously, so the wait
        // covers both the field and the loaded detail.
        waitFor(() -> room.userInfoDialog != null && room.userInfoDialog.getUserDetail() != null);
        String anchor = LiveInfoHelper.getSubscription(room.getLiveInfoBean()).subscriptionId;
        assertEquals(anchor, room.userInfoDialog.getUserDetail().getUser().getUid());
        // The nickname must appear in the dialog's decor view, not only in the loaded data.
        assertTrue(shows(room.userInfoDialog.getWindow().getDecorView(),
                room.userInfoDialog.getUserDetail().getUser().getNickName()));
    }

    @Test
    public void theTopRankHeadOpensTheBoardWhoseOnlineTabListsTheViewers() throws Exception {
        LiveBaseFragment room = openRoom();
        room.getView().findViewById(R.id.top_rank_head).performClick();
        LeaderBoardWindow board = shown(room, LeaderBoardWindow.class);
        ((TabLayout) board.getView().findViewById(R.id.board_tab)).getTabAt(1).select();
        // Idling the main looper lets the tab selection switch pages before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> {
            // Looked up inside the wait because the online tab's page may not exist yet; exactly
            // one row is expected, matching the single viewer this class puts in the room.
            RecyclerView online = board.getView().findViewById(R.id.live_online_list);
            return online != null && online.getAdapter().getItemCount() == 1;
        });
    }

    /** The room's board and menu, shown while the room is re-created (as a change of language does), crash nothing. */
    @Test
    public void theBoardAndTheMenuShownWhileTheRoomIsRecreatedCrashNothing() throws Exception {
        LiveBaseFragment room = openRoom();
        room.getView().findViewById(R.id.top_rank_head).performClick();
        shown(room, LeaderBoardWindow.class);
        // Recreating with the board up makes the fragment manager restore it into a new activity;
        // idling runs the pending restore work, so any crash surfaces here.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // The old room reference belongs to the destroyed activity, so the room is looked up again
        // before its menu is opened.
        room = shownRoom();
        room.getView().findViewById(R.id.live_menu).performClick();
        shown(room, RoomBottomSettingDialog.class);
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After the second recreate, the only check is that a resumed room exists.
        shownRoom();
    }

    /** Taps the row at position of a list, as a finger does (rows take taps through a gesture detector). */
    private static void tapRow(RecyclerView list, int position) {
        // Returns null when position is not laid out, so both callers wait for findViewByPosition
        // before tapping.
        View row = list.getLayoutManager().findViewByPosition(position);
        // The row's centre in the list's coordinates, since a row's left and top are relative to
        // its parent, the list.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, both with meta state 0, read as one tap;
        // dispatching them to the list sends them through its touch handling, which performClick
        // would skip.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void notInterestedFromTheRoomMenuDropsTheLiveFromTheList() throws Exception {
        LiveBaseFragment room = openRoom();
        room.getView().findViewById(R.id.live_menu).performClick();
        RoomBottomSettingDialog menu = shown(room, RoomBottomSettingDialog.class);
        RecyclerView tools = menu.getView().findViewById(R.id.tool_list);
        tools.scrollToPosition(3); // the tools run sideways past the screen's edge
        // Scrolling lays the row out only on a later pass, so the wait keeps checking until
        // position 3 has a view.
        waitFor(() -> tools.getLayoutManager().findViewByPosition(3) != null);
        // Confirms that position 3 is the not-interested tool before tapping, so a reordered menu
        // fails here rather than tapping another tool.
        assertTrue(shows(tools.getLayoutManager().findViewByPosition(3), app.getString(R.string.live_popmenu_not_interested)));
        tapRow(tools, 3);
        // Polls the server list until no entry carries the room's streamId; a failing list call
        // counts as not done yet rather than failing the test.
        waitFor(() -> {
            try {
                for (LiveInfoBean other : LiveApiFacade.LiveRmiClient.listLives()) {
                    if (other.streamId.equals(live.streamId)) {
                        return false;
                    }
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void sharingTheRoomToLineSendsItsLinkWithItsQueryAndRef() throws Exception {
        LiveBaseFragment room = openRoom();
        Screens.tap(room.getView().findViewById(R.id.live_menu));
        RecyclerView tools = shown(room, RoomBottomSettingDialog.class).getView().findViewById(R.id.tool_list);
        waitFor(() -> tools.getLayoutManager().findViewByPosition(0) != null);
        Screens.tap(tools.getLayoutManager().findViewByPosition(0)); // Share
        // The share sheet goes into the activity's fragment manager under the tag live_share, not
        // into the room's child manager, so the shown helper cannot find it.
        waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("live_share") != null);
        View sheet = screen.get().getSupportFragmentManager().findFragmentByTag("live_share").getView();
        waitFor(() -> sheet.findViewById(R.id.share_line_item1) != null && sheet.findViewById(R.id.share_line_item1).isShown());
        Screens.tap(sheet.findViewById(R.id.share_line_item1)); // LINE
        Uri data = shadowOf(app).getNextStartedActivity().getData();
        assertEquals(null, data.getQuery()); // the whole link is the message, none of it the line: address's own query
        // Stripping that prefix and decoding leaves the shared link. It must be an http address
        // with no ? or & before its query, then one query with no further ?, ending in &ref=line.
        String link = Uri.decode(data.toString().replace("line://msg/text/", ""));
        assertTrue(link, link.matches("http://[^?&]+\\?[^?]+&ref=line"));
    }

    /** The innermost list row under view that shows text (pages are rows too), or null. */
    private static View row(View view, String text) {
        // Children are searched before the view itself, so the deepest matching row wins; a view
        // counts as a row only when its direct parent is a RecyclerView and it shows the text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View cell = row(((ViewGroup) view).getChildAt(i), text);
                if (cell != null) {
                    return cell;
                }
            }
        }
        return view.getParent() instanceof RecyclerView && shows(view, text) ? view : null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGiftTappedTwiceInTheGiftWindowIsPaidSentAndRanksTheViewer() throws Exception {
        TreasureBox first = LiveApiFacade.LiveRmiClient.listTreasureBoxes(AccountManager.getUserId()).get(0);
        // Saving the viewer's first listed box is what gives him his coins; the wait on
        // GiftManager below reads the balance that results.
        LiveApiFacade.LiveRmiClient.saveTreasureBox(first); // a new viewer's first box: 10 coins
        LiveBaseFragment room = openRoom();
        // Asks the manager to reload assets, so the coin wait below checks the balance after the
        // box was saved.
        GiftManager.getInstance().refreshAssets();
        waitFor(() -> GiftManager.getInstance().getCoins() == 10);
        room.getView().findViewById(R.id.live_gift).performClick();
        PresentWindow window = shown(room, PresentWindow.class);
        waitFor(() -> row(window.getView(), "Heart") != null);
        row(window.getView(), "Heart").performClick(); // the first tap chooses it
        // Idling lets the chosen state rebind before the second tap; the row is looked up again
        // because a rebind may replace its view.
        shadowOf(Looper.getMainLooper()).idle();
        row(window.getView(), "Heart").performClick(); // the second sends it (10 coins)
        // The balance falls from 10 to 0, all of it, once the gift is paid.
        waitFor(() -> GiftManager.getInstance().getCoins() == 0);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FloatInfoDialog); // his first gift asks him to follow the host
        TextView ask = ShadowDialog.getLatestDialog().findViewById(R.id.live_name);
        // The prompt's name text must not mention an ended live.
        assertFalse(ask.getText().toString().contains("ended")); // the live goes on
        // Drawing the decor view lays out the dialog, so the ellipsis check below has a measured
        // layout to read.
        Screens.draw(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "room_follow_prompt");
        assertEquals(0, ask.getLayout().getEllipsisCount(0)); // whole
        View follow = ShadowDialog.getLatestDialog().findViewById(R.id.follow_button);
        assertCarriesAWord(follow, "room_follow_prompt_follow");
        Screens.tap(follow);
        waitFor(() -> LiveInfoHelper.getSubscription(room.getLiveInfoBean()).followed);
        // The leaderboard's user coins fill asynchronously after the send; the top entry must hold
        // the 10 coins just spent.
        waitFor(() -> LeaderBoardManager.getInstance().getBoardData() != null
                && !LeaderBoardManager.getInstance().getBoardData().getUserCoins().isEmpty());
        assertEquals(10, LeaderBoardManager.getInstance().getBoardData().getUserCoins().get(0).getCoins());
    }

    @Test
    public void moreLivesListsTheOtherLiveAndATapOpensIt() throws Exception {
        LiveBaseFragment room = openRoom();
        ViewPager2 pager = screen.get().findViewById(R.id.live_video_group);
        // Three pager items and a non-null liveRooms show that the related lives have loaded, so
        // the dialog opened next has entries to list.
        waitFor(() -> pager.getAdapter().getItemCount() == 3 && room.liveRooms != null); // the related lives have come
        LiveInfoBean other = LiveApiFacade.LiveRmiClient.listLives().get(1);
        room.getView().findViewById(R.id.live_show_more).performClick();
        // The dialog is read from the room's field, which needs the room to be a
        // LiveMiddleRoomFragment; otherwise the cast throws.
        MoreLiveDialog more = ((LiveMiddleRoomFragment) room).moreLiveDialog;
        // The row is found by the second live's title inside the dialog's decor view.
        waitFor(() -> more.isShowing() && row(more.getWindow().getDecorView(), other.title) != null);
        row(more.getWindow().getDecorView(), other.title).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(other.streamId, ((LiveInfoBean) next.getBundleExtra("data").getParcelable("live_room_data")).streamId);
    }

    @Test
    public void aRoseFromTheBagTabIsSentToTheAnchor() throws Exception {
        TreasureBox first = LiveApiFacade.LiveRmiClient.listTreasureBoxes(AccountManager.getUserId()).get(0);
        LiveApiFacade.LiveRmiClient.saveTreasureBox(first); // a new viewer's first box: a Rose in the bag
        LiveBaseFragment room = openRoom();
        room.getView().findViewById(R.id.live_gift).performClick();
        PresentWindow window = shown(room, PresentWindow.class);
        // The Backpack tab, the last (the gift groups, as they come in, take the tabs before it).
        TabLayout tabs = window.getView().findViewById(R.id.substance_title);
        waitFor(() -> {
            // Selecting inside the wait, not once before it, copes with tabs added after an
            // earlier selection; a tab that is already selected is left as it is.
            if (!tabs.getTabAt(tabs.getTabCount() - 1).isSelected()) {
                tabs.getTabAt(tabs.getTabCount() - 1).select();
            }
            return window.getView().findViewById(R.id.baggage_view_pager) != null
                    && row(window.getView().findViewById(R.id.baggage_view_pager), "Rose") != null;
        });
        View bag = window.getView().findViewById(R.id.baggage_view_pager);
        row(bag, "Rose").performClick(); // the first tap chooses it
        waitFor(() -> row(bag, "Rose") != null); // bound again, chosen
        row(bag, "Rose").performClick(); // the second sends it
        // The bag must come back empty from the server, which shows that the single Rose was
        // spent; a failing list call counts as not done yet.
        waitFor(() -> {
            try {
                return LiveApiFacade.LiveRmiClient.listBaggage().isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** The position of the room's first red packet in its packet list (a treasure box may come first), or -1. */
    private static int firstPacket(RoomPacketView packets) {
        // Returns the index of the first RedPacket in list order: a list of [box, packet] gives 1
        // and [box] gives -1. Callers read -1 as no packet yet, or the packet gone.
        for (int i = 0; i < packets.getAdapter().getList().size(); i++) {
            if (packets.getAdapter().getList().get(i) instanceof RedPacket) {
                return i;
            }
        }
        return -1;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLuckyBagFromTheGiftWindowIsSentAndShowsInTheRoom() throws Exception {
        // Writes the packet config the gift window reads: two gold packets, 100 coins in 5 parts
        // and 200 coins in 10, plus one gift packet.
        StatsTracker.getInstance().updateItem(app, "live", "live_packet_config", "{\"gold\":[{\"gold_num\":100,\"totlaNum\":5},{\"gold_num\":200,\"totlaNum\":10}],"
                + "\"gift\":[{\"gold_num\":10,\"totlaNum\":1,\"gift_list\":[{\"id\":1,\"gift_num\":1}]}]}");
        api.addCoins(AccountManager.getUserId(), 100); // what the packet costs
        LiveBaseFragment room = openRoom();
        room.getView().findViewById(R.id.live_gift).performClick();
        PresentWindow window = shown(room, PresentWindow.class);
        waitFor(() -> row(window.getView(), "Heart") != null);
        RecyclerView gifts = (RecyclerView) row(window.getView(), "Heart").getParent();
        // Index 7, or the last item when there are fewer than 8, so 5 items give 4; the lucky bag
        // entry is expected there.
        int bag = Math.min(7, gifts.getAdapter().getItemCount() - 1); // the slot after the first page's gifts
        gifts.findViewHolderForAdapterPosition(bag).itemView.performClick();
        SendRedPacketWindow send = shown(room, SendRedPacketWindow.class);
        Screens.draw(send.getDialog().getWindow().getDecorView(), "room_red_packet_send");
        RecyclerView amounts = send.getView().findViewById(R.id.red_packet_list);
        // The chosen row's colour is read at the centre of its background, drawn alone.
        int picked = fill(amounts.findViewHolderForAdapterPosition(0).itemView); // the first gold packet stands chosen
        TextView coins = amounts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.packet_cost_gold_num);
        // The coin text must contrast with that fill by at least 4.5: white on a fill of luminance
        // 0.18 gives 1.05 / 0.23, about 4.57.
        assertTrue(contrast(coins.getCurrentTextColor(), picked) >= 4.5); // its amount reads on it
        // The second row's fill must differ, so a chosen row and an unchosen one look different.
        assertNotEquals(picked, fill(amounts.findViewHolderForAdapterPosition(1).itemView));
        send.getView().findViewById(R.id.send_btn).performClick();
        RoomPacketView packets = room.getView().findViewById(R.id.red_packet);
        // The sent packet reaches the room's packet view asynchronously, and its index is
        // recomputed because a treasure box may come before it.
        waitFor(() -> firstPacket(packets) >= 0);
        RedPacket sent = (RedPacket) packets.getAdapter().getList().get(firstPacket(packets));
        assertEquals(AccountManager.getUserId(), sent.getSendUser().getUid());
        // Amount and count must match the config's first gold option above, 100 coins in 5 parts.
        assertEquals(100, sent.getGoldNum());
        assertEquals(5, sent.getPacketNum());
    }

    @Test
    public void aLuckyBagWindowWithoutGoldPacketsOpensAndItsSendButtonStaysUsable() throws Exception {
        StatsTracker.getInstance().updateItem(app, "live", "live_packet_config", "{\"gold\":[],"
                + "\"gift\":[{\"gold_num\":10,\"totlaNum\":1,\"gift_list\":[{\"id\":1,\"gift_num\":1}]}]}");
        LiveBaseFragment room = openRoom();
        room.getView().findViewById(R.id.live_gift).performClick();
        PresentWindow window = shown(room, PresentWindow.class);
        waitFor(() -> row(window.getView(), "Heart") != null);
        RecyclerView gifts = (RecyclerView) row(window.getView(), "Heart").getParent();
        // Opens the lucky bag window by the same index rule as the previous test.
        gifts.findViewHolderForAdapterPosition(Math.min(7, gifts.getAdapter().getItemCount() - 1)).itemView.performClick();
        SendRedPacketWindow send = shown(room, SendRedPacketWindow.class);
        View button = send.getView().findViewById(R.id.send_btn);
        button.performClick(); // the gold page has no packet to send
        // A send from an empty gold page must leave the button enabled, so a later send is still
        // possible.
        assertTrue(button.isEnabled());
    }

    @Test
    public void aPacketWhoseConditionTheViewerMetOpensForHisShareAndLeavesHisList() throws Exception {
        api.addCoins(AccountManager.getUserId(), 100); // what the packet costs
        LiveBaseFragment room = openRoom();
        // The viewer sends a gold packet of 100 coins in 5 parts, which opens only for viewers who
        // have commented.
        ChatFlagStore.sendRedPacket(SendRedPacketReq.RedPacketType.TYPE_GOLD,
                SendRedPacketReq.RedPacketCondition.CONDITION_HAVE_COMMENTED, 100, 5, null, null);
        ChatFlagStore.sendComment("hi", null); // meets the packet's condition
        RoomPacketView packets = room.getView().findViewById(R.id.red_packet);
        RecyclerView list = packets.findViewById(R.id.packet_list);
        // Waits for the packet in the adapter and for its row to be laid out, because tapRow reads
        // the row's bounds.
        waitFor(() -> firstPacket(packets) >= 0 && list.getLayoutManager().findViewByPosition(firstPacket(packets)) != null);
        tapRow(list, firstPacket(packets));
        ReceiveRedPacketWindow receive = shown(room, ReceiveRedPacketWindow.class);
        waitFor(() -> receive.getOpenButton().isEnabled()); // verified: he commented
        receive.getOpenButton().performClick();
        ReceivedWindow result = shown(room, ReceivedWindow.class);
        // The opened share reads "x 20", in line with 100 coins split into 5 parts: 100 / 5 = 20.
        assertTrue(shows(result.getView(), "x 20"));
        // Once opened, the packet leaves the list, so firstPacket comes back as -1.
        waitFor(() -> firstPacket(packets) < 0);
    }

    /** A view's background drawn alone, at the view's size. */
    private static Bitmap background(View view) {
        // ARGB_8888 keeps alpha, which the solid-shape check reads; the drawable draws at the
        // bounds the view's layout gave it, so the view must be laid out first.
        Bitmap back = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.getBackground().draw(new Canvas(back));
        return back;
    }

    /** The colour at the middle of a view's background. */
    private static int fill(View view) {
        // Samples only the centre pixel, so a gradient or a pattern reports just its middle
        // colour.
        return background(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** The WCAG contrast ratio of two opaque colours. */
    private static double contrast(int a, int b) {
        // The ratio of the two relative luminances, each plus 0.05, larger over smaller; it runs
        // from 1 for equal colours to 21 for black on white (1.05 / 0.05).
        double la = Color.luminance(a) + 0.05;
        double lb = Color.luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGiftTheBalanceCannotPayOpensTheFirstRechargeOfferWithItsPictureAndAReadablePayButton() throws Exception {
        // Only this test starts the cloud config server; keeping it in the field lets tearDown
        // stop it.
        config = CloudConfigStubServer.startAndPointApp();
        // The config load runs on its own thread and is joined, so it has finished before the
        // config key is checked.
        Thread start = new Thread(() -> TabInitializer.selectTab(app, "app_start")); // the app start's config load, as with the stand-in up
        start.start();
        start.join();
        assertTrue(LiveConfig.contains(app, "live_first_recharge_url_new"));
        LiveBaseFragment room = openRoom();
        waitFor(() -> FirstRechargeManager.Companion.getInstance().isRechargeAvailable()); // the offer has its store price
        Screens.tap(room.getView().findViewById(R.id.live_gift));
        PresentWindow window = shown(room, PresentWindow.class);
        waitFor(() -> row(window.getView(), "Heart") != null);
        Screens.tap(row(window.getView(), "Heart")); // chooses it
        Screens.tap(row(window.getView(), "Heart").findViewById(R.id.live_gift_send)); // 10 coins he has not
        FirstRechargeWindow offer = shown(room, FirstRechargeWindow.class);
        ImageView picture = offer.getView().findViewById(R.id.first_recharge_item);
        waitFor(() -> picture.getDrawable() != null);
        TextView pay = offer.getView().findViewById(R.id.bottom_btn_text);
        assertEquals("Pay with $0.99", pay.getText().toString());
        for (int id : new int[]{R.id.first_title, R.id.first_subtitle}) { // the config's words
            assertTrue(((TextView) offer.getView().findViewById(id)).getText().length() > 0);
        }
        Bitmap drawn = Screens.draw(offer.getDialog().getWindow().getDecorView(), "room_first_recharge");

        View button = offer.getRechargeButton();
        Bitmap back = background(button);
        // The fill is sampled at the centre of the button's background drawn alone; every opaque
        // pixel must equal it, while translucent ones, such as anti-aliased corners, are allowed.
        int fill = back.getPixel(button.getWidth() / 2, button.getHeight() / 2);
        for (int x = 0; x < back.getWidth(); x++) {
            for (int y = 0; y < back.getHeight(); y++) { // no word of its own: one solid shape
                assertTrue(Color.alpha(back.getPixel(x, y)) < 255 || back.getPixel(x, y) == fill);
            }
        }
        int[] at = new int[2];
        // The text's position in the window maps it onto the decor view drawing, which is taken to
        // start at the window's origin.
        pay.getLocationInWindow(at);
        double best = 0;
        for (int x = at[0]; x < at[0] + pay.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + pay.getHeight(); y++) {
                // Keeps the highest contrast that any pixel in the text's box has against the
                // fill, so one text pixel with enough contrast is enough: white on a fill of
                // luminance 0.18 gives about 4.57.
                best = Math.max(best, contrast(drawn.getPixel(x, y), fill));
            }
        }
        assertTrue("the pay text's contrast " + best, best >= 4.5);

        // The offer is dismissed and the looper idled, so the gift window can open again from the
        // room.
        offer.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(room.getView().findViewById(R.id.live_gift));
        // The top-up button in a newly opened gift window leads to the recharge window, whose
        // banner must show readable text.
        Screens.tap(shown(room, PresentWindow.class).getView().findViewById(R.id.gift_top_up));
        ReChargeWindow recharge = shown(room, ReChargeWindow.class);
        TextView banner = recharge.getView().findViewById(R.id.banner_text_view);
        assertTrue(banner.isShown() && banner.getText().length() > 0); // the first-recharge banner reads
        Screens.draw(recharge.getDialog().getWindow().getDecorView(), "room_recharge_banner");
    }
}
