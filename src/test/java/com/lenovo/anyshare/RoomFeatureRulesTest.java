/*
 * Checks, under Robolectric and with no server, the rules behind room features. It covers which
 * display positions LevelBadgeFactory gives each message key, and how LiveMsgRecyclerView holds
 * messages while hidden and caps their count. It also covers how the enter row, the quick-comment
 * strip and the red-packet view behave on the main looper's clock, and how the list hands a swipe
 * back to its parent. Finally it checks how LeaderBoardManager merges reward replies with reward
 * notices. Each test builds its own views; only the board is a singleton, so its test removes its
 * listener and clears the board when done.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.live.redpacket.mainview.RoomPacketView;
import com.talnero.livesdk.widget.comment.LiveMsgRecyclerView;
import com.talnero.livesdk.widget.comment.MsgListAdapter;
import com.talnero.livesdk.widget.comment.holder.MsgInformEnterViewHolder;
import com.talnero.livesdk.widget.onestep.OneStepComment;
import com.telrevan.live.proto.LiveGift;
import com.telrevan.live.proto.RedPacket;
import com.telrevan.live.proto.RewardNotice;
import com.telrevan.live.proto.TotalStar;
import com.telrevan.live.proto.User;
import com.telrevan.live.proto.UserCoinsTuple;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules the room features rest on: where a message goes, how the message list keeps its rows, and
 * how the contribution board follows the rewards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomFeatureRulesTest {

    @Before
    public void setUp() {
        ObjectStore.setContext(RuntimeEnvironment.getApplication());
    }

    /**
     * Collects each style's position in the order getStyles returns them, so tests compare whole
     * ordered lists. A key with no styles yields an empty list.
     */
    private static List<Integer> positions(String key) {
        List<Integer> positions = new ArrayList<>();
        for (LiveMsgStyle style : LevelBadgeFactory.getStyles(key)) {
            positions.add(style.getPosition());
        }
        return positions;
    }

    @Test
    public void giftsGoToTheGiftBarTheListAndFullScreenWhileUnknownKeysGoNowhere() {
        // A gift takes three positions, and one of them (2) is also the only position of a
        // comment.
        assertEquals(java.util.Arrays.asList(1, 2, 5), positions("gift"));
        assertEquals(java.util.Arrays.asList(2), positions("comment"));
        assertEquals(java.util.Arrays.asList(4), positions("like"));
        assertTrue(positions("no_such_key").isEmpty());
    }

    @Test
    public void theMessageListWaitsWhileHiddenAndKeepsItsLastRows() {
        LiveMsgRecyclerView list = new LiveMsgRecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        MsgListAdapter adapter = new MsgListAdapter();
        list.setAdapter(adapter);
        // The list is hidden before any message is added, so every message goes through the hidden
        // path.
        list.setVisibility(View.GONE);

        // Adds MAX_MESSAGES + 5 messages while hidden. None reach the adapter, and once the list
        // is shown the adapter holds exactly MAX_MESSAGES rows, so 5 were dropped.
        for (int i = 0; i < MsgHelper.MAX_MESSAGES + 5; i++) {
            list.addMessage(new NoticeMessage("notice " + i));
        }
        assertEquals(0, adapter.getItemCount());

        list.setVisibility(View.VISIBLE);
        assertEquals(MsgHelper.MAX_MESSAGES, adapter.getItemCount());
    }

    @Test
    public void anEnterRowShowsItsText() {
        // The row is inflated against a FrameLayout for its layout params but not attached to it.
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.msg_infrom_enter_exit_item, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        // The holder is bound with a null first argument, and the text alone must appear in
        // msg_comment_content.
        new MsgInformEnterViewHolder(row).bind(new EnterMessage(null, "Nova came in"), 0);
        assertEquals("Nova came in", ((TextView) row.findViewById(R.id.msg_comment_content)).getText().toString());
    }

    @Test
    public void theQuickCommentStripFadedOutShowsAgainForNewComments() {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        OneStepComment strip = new OneStepComment(room);
        room.setContentView(strip);
        strip.setShowData(Arrays.asList("Hi"));
        strip.fadeOut(); // as its close button does
        // One second of looper time is enough for the fade to finish and leave the strip GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, strip.getVisibility());

        // New data must bring the strip back, shown and at full alpha, rather than leaving it GONE
        // or faded.
        strip.setShowData(Arrays.asList("Hello"));
        assertTrue(strip.isShown());
        assertEquals(1f, strip.getAlpha(), 0f);
    }

    @Test
    public void aSlowSwipeUpAtTheEndOfTheMessageListGivesTheSwipeBackToThePage() {
        // A one-element array lets the anonymous page record the latest disallow request. The
        // override only records the value and passes it on.
        boolean[] pageKeptOut = {false};
        FrameLayout page = new FrameLayout(RuntimeEnvironment.getApplication()) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                pageKeptOut[0] = disallow;
                super.requestDisallowInterceptTouchEvent(disallow);
            }
        };
        LiveMsgRecyclerView list = new LiveMsgRecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new MsgListAdapter());
        list.addMessage(new NoticeMessage("welcome"));
        page.addView(list);
        // Measuring and laying out at 1080x1920 gives the list a real size, so it can take touch
        // events.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);

        long now = SystemClock.uptimeMillis();
        // A touch down at y=600 makes the list ask the page not to intercept.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 600, 0));
        assertTrue(pageKeptOut[0]);
        // Sends 50 moves from y=598 to 500, each 1 ms apart in event time (now + 600 - y), which
        // makes a slow 100 px swipe up. With one message the list is already at its end, so it
        // must release the page and pageKeptOut ends false.
        for (int y = 598; y >= 500; y -= 2) { // the finger moves up 2 px an event
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 600 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        assertFalse(pageKeptOut[0]);
    }

    @Test
    public void aRedPacketUpdateDuringTheIntroStaysShown() {
        ShadowChoreographer.setPaused(true); // frames follow the clock, so the intro takes its 2.3 s
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        RoomPacketView packets = new RoomPacketView(room);
        room.setContentView(packets);
        RedPacket newer = RedPacket.newBuilder().setPacketId(2).build();
        // Packet 1 starts the intro. After 1 s, still inside the intro, packet 2 replaces the
        // list. After 3 s more the intro is over, and the list must hold just packet 2.
        packets.updateRedPackets(Collections.singletonList(RedPacket.newBuilder().setPacketId(1).build()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        packets.updateRedPackets(Collections.singletonList(newer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // past the 2.3 s intro
        assertEquals(Collections.singletonList(newer), packets.getDataList());
    }

    @Test
    public void theHotAndStarSwitcherStartsAfterABulletinShownBeforeAnyStarTotal() {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        RoomPacketView packets = new RoomPacketView(room);
        room.setContentView(packets);
        // The bulletin's intro runs to its end before any star total arrives. The star total and
        // hot number are then set, and one idle runs their posted work; the hot text view must end
        // up visible.
        packets.setBulletin("Hi", "Welcome to the room");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the whole bulletin intro
        packets.updateTotalStar(TotalStar.newBuilder().setTotalStar(30).build(), true);
        packets.updateHotNum("12");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, packets.getTsHot().getVisibility());
    }

    @Test
    public void theBoardFollowsOwnGiftsAndRewardNotices() {
        LeaderBoardManager board = LeaderBoardManager.getInstance();
        AtomicInteger changes = new AtomicInteger();
        // Counts listener calls; the test expects one call per board change.
        LeaderBoardManager.Listener listener = changes::incrementAndGet;
        board.addListener(listener);
        try {
            User top = User.newBuilder().setUid("u1").setNickName("Top").build();
            // A reply to this client's own reward: u1 holds 10 coins and the gold balance is 90.
            board.onRewardReceived(com.telrevan.live.proto.RewardRsp.newBuilder()
                    .addUserCoins(UserCoinsTuple.newBuilder().setUser(top).setCoins(10))
                    .setGoldBalance(90).setGiftBalance(10).setTotalBalance(10).build());
            assertEquals(90, board.getBoardData().getGoldBalance());

            // A notice ranks u1 at 20 with a total of 20. The rank and the gift balance follow the
            // notice, the gold balance keeps the reply's 90, and the listener has fired twice.
            board.update(RewardNotice.newBuilder().setUser(top).setGift(LiveGift.newBuilder().setId(2))
                    .addRank(UserCoinsTuple.newBuilder().setUser(top).setCoins(20))
                    .setTotalCoins(20).build());
            assertEquals(20, board.getBoardData().getUserCoins().get(0).getCoins());
            assertEquals(20, board.getBoardData().getGiftBalance());
            assertEquals(90, board.getBoardData().getGoldBalance());
            assertEquals(2, changes.get());
        } finally {
            // The singleton's state is cleared so later tests start with an empty board.
            board.removeListener(listener);
            board.clear();
        }
    }
}
