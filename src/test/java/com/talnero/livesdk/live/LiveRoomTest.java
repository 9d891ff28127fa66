/*
 * Runs the viewer's path under Robolectric with a LiveApiStubServer and a RoomChannelStubServer
 * started anew for every test, and a fixed phone number logged in. openRoom takes the first live
 * from listLives and launches its route. It then follows LiveEntryActivity to the LiveActivity
 * that it starts, and waits until the room channel lists the viewer. Tests then act on the resumed
 * room fragment and check what the room channel recorded for the stream. waitFor advances the main
 * looper's clock as it polls, so delayed main-thread work also runs. tearDown takes the screen
 * down before stopping both servers.
 */
package com.talnero.livesdk.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LivePlayerManager;
import com.lenovo.anyshare.LoginRemote;
import com.lenovo.anyshare.Router;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.livesdk.LiveEntryActivity;
import com.talnero.livesdk.live.fragment.LiveBaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.liveapi.LiveApiStubServer;
import stubs.roomchannel.RoomChannelStubServer;

/**
 * The audience side of a live room, through the screens: a room opened the way a tap on a live
 * does (the live_room route, LiveEntryActivity, the room screen), with the stand-in live API and
 * room channel servers running and a logged-in viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * The same number logs in for every test, against servers that are new each time.
     */
    private static final String PHONE = "9012345671";

    private LiveApiStubServer api;
    private RoomChannelStubServer channel;
    private Application app;
    private ActivityController<LiveActivity> screen;
    private LiveInfoBean live;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        api = LiveApiStubServer.startAndPointApp();
        channel = RoomChannelStubServer.startAndPointApp();
        AccountManager.logout();
        LoginRemote.INSTANCE.verifyCode("91", PHONE, false);
        LoginRemote.INSTANCE.phoneLogin(api.lastVerifyCode(PHONE), "91", PHONE);
    }

    @After
    public void tearDown() {
        // screen stays null when a test fails before openRoom builds it.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        channel.stop();
        api.stop();
    }

    /** Runs the main looper, with pauses for the network threads, until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds, each a 20 ms sleep plus 20 ms of looper time, about 5 s in all. Unlike
        // idle, idleFor moves the looper clock, so tasks posted with a delay that falls due also
        // run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the first live of the list as a tap on it does, and waits until its room is joined. */
    private LiveBaseFragment openRoom() throws Exception {
        live = LiveApiFacade.LiveRmiClient.listLives().get(0);
        Router.getInstance().build("/live/activity/live_room").putParcelableExtra("live_room_data", live).launch(app);
        // The route launch only records the started intent, which must name LiveEntryActivity.
        Intent entry = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveEntryActivity.class.getName(), entry.getComponent().getClassName());
        LiveEntryActivity entryScreen = Robolectric.buildActivity(LiveEntryActivity.class, entry).setup().get();
        // Once set up, LiveEntryActivity has already finished and started the room screen, whose
        // intent is taken from it to build LiveActivity.
        assertTrue(entryScreen.isFinishing());
        Intent inner = shadowOf(entryScreen).getNextStartedActivity();
        screen = Robolectric.buildActivity(LiveActivity.class, inner).setup();
        // Joining is judged by the room channel server listing this user among the members of the
        // live's stream.
        waitFor(() -> channel.members(live.streamId).contains(AccountManager.getUserId()));
        return currentRoom();
    }

    private LiveBaseFragment currentRoom() {
        LiveBaseFragment room = null;
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            // Several room pages can be attached, so only a resumed one counts; if more than one
            // were resumed, the last in the list would win.
            if (fragment instanceof LiveBaseFragment && fragment.isResumed()) {
                room = (LiveBaseFragment) fragment;
            }
        }
        assertNotNull(room);
        return room;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text contains the string. Other
     * views are only searched into when they are ViewGroups.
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

    @Test
    public void aRoomOpensPlaysItsStreamAndJoinsItsChannel() throws Exception {
        LiveBaseFragment room = openRoom();
        assertEquals(live.streamId, room.getLiveInfoBean().streamId);
        // The player is checked right after joining, with no wait.
        assertTrue(LivePlayerManager.getInstance().getPlayerCore().isPlaying());
        TextView audience = room.getView().findViewById(R.id.audience_number);
        // The count comes from the server and reaches "1" with the single logged-in viewer.
        waitFor(() -> "1".equals(audience.getText().toString()));
    }

    @Test
    public void aCommentIsSentAndComesBackIntoTheMessageList() throws Exception {
        View room = openRoom().getView();
        ((EditText) room.findViewById(R.id.input_edit_view)).setText("hello room");
        room.findViewById(R.id.send_comment_btn).performClick();
        waitFor(() -> shows(room.findViewById(R.id.lv_im_msg), "hello room"));
        // The channel records the comment as "uid: text".
        assertEquals(AccountManager.getUserId() + ": hello room", channel.comments(live.streamId).get(0));
    }

    @Test
    public void rapidTapsOnTheScreenAreSentAsLikes() throws Exception {
        View like = openRoom().getView().findViewById(R.id.full_like_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long now = SystemClock.uptimeMillis();
        // The three ACTION_DOWN events share one timestamp, so they count as one quick burst. Two
        // seconds of looper time then pass before the likes are counted on the server.
        for (int i = 0; i < 3; i++) {
            like.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> channel.likes(live.streamId) == 2); // the first tap of a burst is no like
    }

    @Test
    public void swipingUpOpensTheNextLiveAndLeavesTheFirst() throws Exception {
        openRoom();
        ViewPager2 pager = screen.get().findViewById(R.id.live_video_group);
        // The pager must hold three lives from the server before the swipe.
        waitFor(() -> pager.getAdapter().getItemCount() == 3);
        // With smoothScroll false the page switches without animation, so one idle completes the
        // change.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        String next = currentRoom().getLiveInfoBean().streamId;
        waitFor(() -> channel.members(next).contains(AccountManager.getUserId()));
        // The viewer must have joined the next stream and also left the first stream's member
        // list.
        assertTrue(channel.members(live.streamId).isEmpty());
    }
}
