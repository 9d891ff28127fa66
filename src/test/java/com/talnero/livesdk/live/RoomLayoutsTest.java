/*
 * Robolectric tests on a fixed 360×640 dp xhdpi screen that open a live room as a viewer, tap its
 * controls and check both what is drawn and what reaches the stub servers. Each test starts its
 * own live API and room-channel stub servers, logs in the same number and turns off the first-room
 * offer; tearDown destroys the room screen, then stops the servers. Rooms are opened through the
 * room route, the home square's list or LiveBundleFinder, and each way ends in enter, which waits
 * until the channel lists the viewer and then returns the resumed room fragment's view. shown, row
 * and text find dialogs, list rows and shown text inside the view tree.
 */
package com.talnero.livesdk.live;

import static com.talnero.livesdk.live.LiveRoomTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LiveBundleFinder;
import com.lenovo.anyshare.LocalPrefs;
import com.lenovo.anyshare.LoginRemote;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.StatsTracker;
import com.privoro.liveapi.LiveInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.star.live.R;
import com.star.live.Screens;
import com.talnero.live.main.LiveMain2Activity;
import com.talnero.livesdk.LiveEntryActivity;
import com.talnero.livesdk.live.fragment.LiveBaseFragment;
import com.talnero.livesdk.live.present.PresentWindow;
import com.talnero.livesdk.live.redpacket.mainview.RoomPacketView;
import com.talnero.livesdk.live.redpacket.send.SendRedPacketWindow;
import com.talnero.livesdk.live.roomsetting.RoomBottomSettingDialog;
import com.talnero.livesdk.manager.GiftManager;
import com.talnero.livesdk.remote.data.TreasureBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubs.liveapi.LiveApiStubServer;
import stubs.roomchannel.RoomChannelStubServer;

/**
 * The viewer's room as he meets it, drawn into target/screens: the room opened from the home square
 * or a live of the list, its controls over the video tapped by touch, the gift window, the room menu, the red packet
 * window, the anchor's card and a voice room's seats.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RoomLayoutsTest {
    /**
     * Every test logs in with this one number.
     */
    private static final String PHONE = "9012345673";

    private LiveApiStubServer api;
    private RoomChannelStubServer channel;
    private Application app;
    /**
     * Set by enter; null for a test that fails before a room opens, which is why tearDown checks
     * it.
     */
    private ActivityController<LiveActivity> screen;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = LiveApiStubServer.startAndPointApp();
        channel = RoomChannelStubServer.startAndPointApp();
        logIn(PHONE);
        LocalPrefs.putBoolean("live_first_into_room", false); // not his first room: no first-recharge offer over the windows
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        channel.stop();
        api.stop();
    }

    private void logIn(String phone) throws Exception {
        AccountManager.logout();
        LoginRemote.INSTANCE.verifyCode("91", phone, false);
        LoginRemote.INSTANCE.phoneLogin(api.lastVerifyCode(phone), "91", phone);
    }

    /** Opens the live as a tap on it in a list does, and waits until the viewer has joined it. */
    private View openRoom(LiveInfoBean live) throws Exception {
        // The route starts LiveEntryActivity from the application, and that screen in turn starts
        // the room's own intent, which is handed to enter.
        Router.getInstance().build("/live/activity/live_room").putParcelableExtra("live_room_data", live).launch(app);
        Intent entry = shadowOf(app).getNextStartedActivity();
        LiveEntryActivity entryScreen = Robolectric.buildActivity(LiveEntryActivity.class, entry).setup().get();
        return enter(live, shadowOf(entryScreen).getNextStartedActivity());
    }

    private View enter(LiveInfoBean live, Intent inner) throws Exception {
        // setup() runs the room activity through create, start and resume.
        screen = Robolectric.buildActivity(LiveActivity.class, inner).setup();
        // The viewer has joined once the channel server lists him among the stream's members; only
        // then is the resumed room fragment looked up.
        waitFor(() -> channel.members(live.streamId).contains(AccountManager.getUserId()));
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LiveBaseFragment && fragment.isResumed()) {
                return fragment.requireView();
            }
        }
        // Fails the test when no room fragment is resumed after the join.
        throw new AssertionError("no room");
    }

    /** Opens the room of the first live card on the home square's Hot page, as a tap on it does. */
    private View openFromSquare() throws Exception {
        LiveMain2Activity home = Robolectric.buildActivity(LiveMain2Activity.class, new Intent(app, LiveMain2Activity.class)).setup().get();
        Fragment square = home.getSupportFragmentManager().findFragmentByTag("tag_home");
        // The Hot page's list sits inside the child fragment tagged "f1".
        RecyclerView hot = square.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.list);
        // The list's parent is the pull-to-refresh layout, whose state shows whether a refresh is
        // still running.
        SmartRefreshLayout pull = (SmartRefreshLayout) hot.getParent();
        waitFor(() -> hot.getChildCount() > 1 && pull.getState() == RefreshState.None); // the banner and the cards, the pull-down header gone back
        // Child 0 is the banner, so child 1 is the first live card.
        Screens.tap(hot.getChildAt(1).findViewById(R.id.click_area_item));
        Intent inner = shadowOf(home).getNextStartedActivity();
        // The live is read back from the started intent's "data" bundle, so enter waits on the
        // stream the card actually carried.
        return enter(inner.getBundleExtra("data").getParcelable("live_room_data"), inner);
    }

    private LiveBaseFragment room() {
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LiveBaseFragment && fragment.isResumed()) {
                return (LiveBaseFragment) fragment;
            }
        }
        // Throws instead of returning null, so every caller gets a room or the test fails.
        throw new AssertionError("no room");
    }

    /** The dialog fragment of the given type that the room shows, once its view is laid out. */
    private <T extends DialogFragment> T shown(Class<T> type) throws InterruptedException {
        // A one-slot array lets the lambda store its result, since a lambda may only capture
        // effectively final locals.
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment fragment : room().getChildFragmentManager().getFragments()) {
                // A height above zero means the dialog's view has been measured and laid out; when
                // several match, the last one is kept.
                if (type.isInstance(fragment) && fragment.getView() != null && fragment.getView().getHeight() > 0) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The innermost list row under view that shows text, or null. */
    private static View row(View view, String text) {
        // Children are searched before the view itself, so the deepest matching row wins over any
        // row that contains it.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View cell = row(((ViewGroup) view).getChildAt(i), text);
                if (cell != null) {
                    return cell;
                }
            }
        }
        // A view counts only if it is a direct child of a RecyclerView and its shown text contains
        // the given text, so part of a row's text is enough.
        return view.getParent() instanceof RecyclerView && text(view).contains(text) ? view : null;
    }

    /** All the words that a view and its children show. */
    private static String text(View view) {
        // Only TextViews that are shown count, each followed by "|"; a row showing "Heart" and
        // "10" gives "Heart|10|", so name + "|" matches a whole text.
        StringBuilder words = new StringBuilder(view instanceof TextView && view.isShown() ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            words.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return words.toString();
    }

    @Test
    public void theRoomShowsItsControlsOverTheVideoAndTheGiftWindowSendsTheChosenGift() throws Exception {
        TreasureBox first = LiveApiFacade.LiveRmiClient.listTreasureBoxes(AccountManager.getUserId()).get(0);
        LiveApiFacade.LiveRmiClient.saveTreasureBox(first); // a new viewer's first box: 10 coins
        View room = openFromSquare();
        Screens.draw(screen.get(), "room");
        for (int id : new int[]{R.id.full_video_container, R.id.room_general_cover_view, R.id.close_btn, R.id.top_rank_head,
                R.id.live_show_more, R.id.lv_im_msg}) {
            // Each of these controls must be on screen over the video.
            Screens.assertShows(room.findViewById(id));
        }
        assertEquals(app.getString(R.string.live_room_say_hi), ((TextView) room.findViewById(R.id.live_edit)).getText().toString());
        assertEquals(app.getString(R.string.live_room_menu), ((TextView) room.findViewById(R.id.live_menu)).getText().toString());
        // For a room 1280 px tall (640 dp at xhdpi), the gift button must end below 1152 px.
        assertTrue(room.findViewById(R.id.live_gift).getBottom() > room.getHeight() * 9 / 10); // the bottom bar

        // Reloads the viewer's assets so the coins include the box saved above.
        GiftManager.getInstance().refreshAssets();
        waitFor(() -> GiftManager.getInstance().getCoins() == 10);
        Screens.tap(room.findViewById(R.id.live_gift));
        PresentWindow gifts = shown(PresentWindow.class);
        waitFor(() -> row(gifts.getView(), "Heart") != null);
        View heart = row(gifts.getView(), "Heart");
        RecyclerView list = (RecyclerView) heart.getParent();
        // The row's position is kept so that its send button can be found again after the tap
        // rebinds the row.
        int at = list.getChildAdapterPosition(heart);
        for (int i = 0; i < list.getChildCount(); i++) { // each gift shows the stand-in's picture
            ImageView icon = list.getChildAt(i).findViewById(R.id.live_gift_icon);
            // Rows without an icon view are skipped.
            waitFor(() -> icon == null || icon.getDrawable() != null);
        }
        TabLayout pages = gifts.getView().findViewById(R.id.substance_title);
        // The first tab is the gift page and the last is the baggage page.
        assertEquals(app.getString(R.string.live_gift_dialog_title), pages.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.live_dialog_Baggage), pages.getTabAt(pages.getTabCount() - 1).getText().toString());
        Screens.tap(heart); // chooses it
        // The chosen row now shows its own send button, which this reads by the saved position.
        TextView send = list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.live_gift_send);
        assertEquals(app.getString(R.string.live_gift_send), send.getText().toString());
        Screens.draw(gifts.getDialog().getWindow().getDecorView(), "room_gifts");
        Screens.tap(send);
        // Sending the chosen gift uses up all 10 coins.
        waitFor(() -> GiftManager.getInstance().getCoins() == 0);
    }

    @Test
    public void theMenuShowsItsToolsAndThePinToolPinsTheLiveToTheTopOfTheList() throws Exception {
        // The second live is chosen so that pinning it must move it from position 1 to position 0.
        LiveInfoBean second = LiveApiFacade.LiveRmiClient.listLives().get(1);
        View room = openRoom(second);
        Screens.tap(room.findViewById(R.id.live_menu));
        RoomBottomSettingDialog menu = shown(RoomBottomSettingDialog.class);
        RecyclerView tools = menu.getView().findViewById(R.id.tool_list);
        // The tool at position 5 may be off screen, so the list scrolls to it and waits until it
        // is laid out.
        tools.scrollToPosition(5);
        waitFor(() -> tools.getLayoutManager().findViewByPosition(5) != null);
        View pin = tools.getLayoutManager().findViewByPosition(5);
        assertTrue(text(pin).contains(app.getString(R.string.live_popmenu_interested)));
        // The menu must not offer a wish-list tool.
        assertTrue(!text(tools).contains("Wish list"));
        Screens.draw(menu.getDialog().getWindow().getDecorView(), "room_menu");
        Screens.tap(pin);
        waitFor(() -> {
            try {
                // Any failure to fetch the list counts as not yet, so the wait keeps polling.
                return LiveApiFacade.LiveRmiClient.listLives().get(0).streamId.equals(second.streamId);
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void theRedPacketWindowsSendButtonSendsTheChosenPacket() throws Exception {
        // Writes the packet config straight into local config storage: one gold packet of 100 for
        // 5 people and one gift packet.
        StatsTracker.getInstance().updateItem(app, "live", "live_packet_config", "{\"gold\":[{\"gold_num\":100,\"totlaNum\":5}],"
                + "\"gift\":[{\"gold_num\":10,\"totlaNum\":1,\"gift_list\":[{\"id\":1,\"gift_num\":1}]}]}");
        api.addCoins(AccountManager.getUserId(), 100); // what the packet costs
        View room = openRoom(LiveApiFacade.LiveRmiClient.listLives().get(0));
        Screens.tap(room.findViewById(R.id.live_gift));
        PresentWindow gifts = shown(PresentWindow.class);
        // The red packet's row in the gift list is found by its title.
        waitFor(() -> row(gifts.getView(), app.getString(R.string.live_red_packet_title)) != null);
        Screens.tap(row(gifts.getView(), app.getString(R.string.live_red_packet_title)));
        SendRedPacketWindow send = shown(SendRedPacketWindow.class);
        // The window has its packets once the gold packet's 100 shows.
        waitFor(() -> text(send.getView()).contains("100"));
        Screens.draw(send.getDialog().getWindow().getDecorView(), "room_red_packet");
        Screens.tap(send.getView().findViewById(R.id.send_btn)); // the first gold packet stands chosen
        RoomPacketView packets = room.findViewById(R.id.red_packet);
        // Sending worked once the last item in the room's packet list is a RedPacket.
        waitFor(() -> !packets.getAdapter().getList().isEmpty() && packets.getAdapter().getList().get(packets.getAdapter().getList().size() - 1)
                instanceof com.telrevan.live.proto.RedPacket);
    }

    @Test
    public void theAnchorsCardShowsHisNameAndCountsAndItsFollowButtonFollowsHim() throws Exception {
        View room = openRoom(LiveApiFacade.LiveRmiClient.listLives().get(0));
        // Tapping the anchor's head opens the room fragment's userInfoDialog.
        Screens.tap(room.findViewById(R.id.live_head_icon));
        LiveBaseFragment fragment = room();
        // Waits both for the dialog and for the user details it loads.
        waitFor(() -> fragment.userInfoDialog != null && fragment.userInfoDialog.getUserDetail() != null);
        View card = fragment.userInfoDialog.getWindow().getDecorView();
        Screens.draw(card, "room_user_card");
        String name = fragment.userInfoDialog.getUserDetail().getUser().getNickName();
        // name + "|" requires a TextView that ends with the whole name.
        assertTrue(text(card).contains(name + "|"));
        assertTrue(text(card).contains(app.getString(R.string.live_follow_followers_title)));
        Screens.tap(card.findViewById(R.id.live_follow_button));
        // The follow button's label turns to the following text once the follow has gone through.
        waitFor(() -> text(card).contains(app.getString(R.string.live_following) + "|"));
    }

    @Test
    public void aVoiceRoomShowsItsSeatsBelowItsTopRowAndAnEmptySeatAsksToJoin() throws Exception {
        LiveInfoBean live = null;
        // Keeps the last live whose anchor is "anchor_c"; it stays null if none is found.
        for (LiveInfoBean each : LiveApiFacade.LiveRmiClient.listLives()) {
            live = "anchor_c".equals(each.anchorId) ? each : live; // Ava's voice room: eight seats, her wishes
        }
        LiveBundleFinder.openLiveRoom(app, live, null); // as the voice room's card opens it
        // This opener starts the room from the application, so its intent is read there and passed
        // straight to enter.
        View room = enter(live, shadowOf(app).getNextStartedActivity());
        RecyclerView seats = room.findViewById(R.id.seat_recycle_list);
        // Eight seat rows, the wish entry shown and the cloud icon laid out.
        waitFor(() -> seats.getChildCount() == 8 && room.findViewById(R.id.live_wish_enter).isShown()
                && room.findViewById(R.id.live_cloud_icon).getHeight() > 0);
        waitFor(() -> room.findViewById(R.id.live_bubble_view_text) != null); // the wish hint, 2 s later
        Screens.draw(screen.get(), "room_voice");
        // The seat grid's top in the window; everything listed below must end at or above it.
        int[] grid = new int[2];
        room.findViewById(R.id.voice_seat_layout).getLocationInWindow(grid);
        for (int id : new int[]{R.id.live_wish_enter, R.id.live_bubble_view_text, R.id.live_cloud_icon, R.id.include, R.id.top_rank_head, R.id.live_show_more}) {
            View above = room.findViewById(id); // the wish entry and its hint, the rank banner, the top row
            int[] at = new int[2];
            above.getLocationInWindow(at);
            // Each view's bottom must not pass the grid's top.
            assertTrue(above + " reaches the seats", at[1] + above.getHeight() <= grid[1]);
        }
        // Empty seats show the connect label.
        assertTrue(text(seats).contains(app.getString(R.string.live_invite_status_connect)));
        // Child 1 is the second seat, an empty one; tapping it must start the link page.
        Screens.tap(seats.getChildAt(1));
        Intent join = shadowOf(screen.get()).getNextStartedActivity();
        assertNotNull(join);
        assertEquals("com.talnero.full_live.LiveLinkActivity", join.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // the window the room shows after 30 seconds
        // The content of the popup the room shows after the wait, read as its shown text.
        String asks = text(shadowOf(app).getLatestPopupWindow().getContentView());
        // The popup must ask to connect without the word "invite" in any case; on failure the
        // message shows its text.
        assertTrue(asks, asks.contains(app.getString(R.string.live_invite_confirm)) && !asks.toLowerCase().contains("invite"));
    }
}
