package com.star.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.ChatConfig;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.SmeConfig;
import com.norlanix.api.SMEClient;
import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.enums.SMEMsgStatus;
import com.norlanix.api.model.SMESession;
import com.norlanix.proto.SMEProto;
import com.talnero.live.main.LiveMain2Activity;
import com.talnero.live.main.tab.BottomTabBarView;
import com.talnero.livesdk.moments.itemdetail.CFLDetailActivity;
import com.talnero.livesdk.remote.data.ChatUser;
import com.talnero.component.login.config.LoginConfig;
import com.tencent.mars.stn.StnLogic;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import im.chat.SessionItem;
import im.chat.detail.ChatDetailActivity;
import im.chat.detail.ChatDetailAdapter;
import im.chat.detail.LiveChatSettingActivity;
import im.chat.list.ui.adapter.Session2Adapter;
import im.chat.list.ui.fragment.Sessions2Fragment;
import stubs.imserver.ImStubServer;
import stubs.liveapi.LiveApiStubServer;

/**
 * The private chat's screens through the real Application and router, against the stand-in live
 * API and IM servers: SME starts at login, the chat tab lists the peer's session with the peer's
 * profile, the chat opened from it shows the history, sends and receives, a send without the
 * server shows failed, and the chat's settings put the peer first or hide it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /** The stand-in live API's anchor "Mia" is the peer. */
    private static final String PEER = "anchor_a";

    private LiveApiStubServer api;
    private ImStubServer im;
    private ImStubServer.Client peer;

    @Before
    public void setUp() throws Exception {
        api = LiveApiStubServer.startAndPointApp();
        im = ImStubServer.startAndPointApp();
        AccountManager.logout();
        HomeScreensTest.logIn(api, "9100000101");
        AccountManager.saveConfig(new LoginConfig.Builder().setLoginType("phone").build()); // as the login screen does
        waitLong(() -> SmeConfig.initStatus == 2);
        // Mia writes once the app is online and its first pull of sessions is answered: the message
        // comes by push. (SME counts a message pushed while that pull is answered twice: pushed, and
        // as the server's not yet acked count.)
        Thread.sleep(1000);
        peer = ImStubServer.Client.login(im, PEER);
        assertEquals(200, peer.sendText(AccountManager.getUserId(), "hello from Mia").getEc());
        waitLong(() -> SMEClient.getInstance().getSessionUnReadCountByType(SMEChatType.SINGLE) == 1);
    }

    /** SME's start and the IM server's answers take longer than a screen's loads. */
    private static void waitLong(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3 && !done.getAsBoolean(); i++) {
            try {
                HomeScreensTest.waitFor(done);
            } catch (AssertionError e) {
                // wait again
            }
        }
        assertTrue(done.getAsBoolean());
    }

    @After
    public void tearDown() {
        // SME and its database outlive a test in this process: the next test starts afresh.
        for (SMESession session : SMEClient.getInstance().getSessionListByType(SMEChatType.SINGLE)) {
            SMEClient.getInstance().removeSessionById(session.getSessionsId());
        }
        SmeConfig.initStatus = 0;
        if (peer != null) {
            peer.close();
        }
        StnLogic.reset();
        im.stop();
        api.stop();
    }

    /** The chat tab's row of the one session, under the header of interaction counts. */
    private static View sessionRow(LiveMain2Activity home) throws Exception {
        Sessions2Fragment chats = (Sessions2Fragment) home.getSupportFragmentManager().findFragmentByTag("tag_chat");
        Session2Adapter adapter = chats.getAdapter();
        HomeScreensTest.waitFor(() -> adapter.getData().size() == 1 && adapter.getData().get(0).getUser() != null);
        RecyclerView list = chats.requireView().findViewById(R.id.list);
        // The adapter hears of the change through the main looper: lay the list out until the row is there.
        HomeScreensTest.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 2000);
            return list.getChildCount() > 1;
        });
        return list.getChildAt(1);
    }

    /** The chat tab lists the session by the peer's name; a tap opens the chat with that session. */
    private Intent openChatFromTheList() throws Exception {
        LiveMain2Activity home = HomeScreensTest.open(LiveMain2Activity.class, HomeScreensTest.routed("/live/activity/live_chat_list"));
        View row = sessionRow(home);
        assertEquals("Mia", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.unread_text)).getText().toString());
        shadowOf(home).clearNextStartedActivities();
        row.performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        return chat;
    }

    @Test
    public void theChatOpenedFromTheListShowsTheHistoryAndSendsToThePeer() throws Exception {
        ChatDetailActivity chat = HomeScreensTest.open(ChatDetailActivity.class, openChatFromTheList());
        RecyclerView messages = chat.findViewById(R.id.list);
        ChatDetailAdapter adapter = (ChatDetailAdapter) messages.getAdapter();
        HomeScreensTest.waitFor(() -> adapter.getItemCount() == 1);
        assertEquals("hello from Mia", adapter.getMessage(0).getText());
        HomeScreensTest.waitFor(() -> SMEClient.getInstance().getSessionUnReadCountByType(SMEChatType.SINGLE) == 0);

        ((EditText) chat.findViewById(R.id.et_content)).setText("hi Mia");
        chat.findViewById(R.id.iv_send).performClick();
        SMEProto.Msg pushed = peer.awaitPush(5000);
        assertNotNull(pushed);
        assertTrue(pushed.getContent().contains("hi Mia"));
        HomeScreensTest.waitFor(() -> adapter.getItemCount() == 2 && adapter.getMessage(1).getMsg().getMsgId() > 0);

        // Mia's answer arrives while the chat is open.
        peer.sendText(AccountManager.getUserId(), "how are you");
        waitLong(() -> adapter.getItemCount() == 3);
        assertEquals("how are you", adapter.getMessage(2).getText());
    }

    @Test
    public void aLongPressDeletesTheSession() throws Exception {
        LiveMain2Activity home = HomeScreensTest.open(LiveMain2Activity.class, HomeScreensTest.routed("/live/activity/live_chat_list"));
        sessionRow(home).performLongClick();
        Session2Adapter adapter = ((Sessions2Fragment) home.getSupportFragmentManager().findFragmentByTag("tag_chat")).getAdapter();
        HomeScreensTest.waitFor(() -> adapter.getData().isEmpty());
        assertTrue(SMEClient.getInstance().getSessionListByType(SMEChatType.SINGLE).isEmpty());
    }

    @Test
    public void theChatRouteWithoutASessionClosesWithoutACrash() {
        ChatDetailActivity chat = HomeScreensTest.open(ChatDetailActivity.class, HomeScreensTest.routed("/live/activity/live_chat_detail"));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void aTextSentWhileTheServerIsDownShowsFailed() throws Exception {
        im.stop();
        // As the peer's homepage opens the chat: a session item with the peer and no SME session.
        ChatUser.BaseData base = new ChatUser.BaseData();
        base.setUserId(PEER);
        base.setNickname("Mia");
        SessionItem item = new SessionItem();
        item.setUser(new ChatUser(base, new ChatUser.LevelDetail()));
        Router.getInstance().build("/live/activity/live_chat_detail").putParcelableExtra("live_chat_session", item)
                .launch(RuntimeEnvironment.getApplication());
        ChatDetailActivity chat = HomeScreensTest.open(ChatDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Mia", ((TextView) chat.findViewById(R.id.tv_user_name)).getText().toString());
        ChatDetailAdapter adapter = (ChatDetailAdapter) ((RecyclerView) chat.findViewById(R.id.list)).getAdapter();
        HomeScreensTest.waitFor(() -> adapter.getItemCount() == 1);

        ((EditText) chat.findViewById(R.id.et_content)).setText("anyone there?");
        chat.findViewById(R.id.iv_send).performClick();
        waitLong(() -> adapter.getItemCount() == 2 && adapter.getMessage(1).getMsg().getMsgStatus() == SMEMsgStatus.FAILED);
    }

    @Test
    public void theChatsSettingsPutAStickyPeerFirstAndHideABlockedOne() throws Exception {
        ChatDetailActivity chat = HomeScreensTest.open(ChatDetailActivity.class, openChatFromTheList());
        chat.findViewById(R.id.iv_more).performClick();
        Intent settings = shadowOf(chat).getNextStartedActivity();
        assertEquals(LiveChatSettingActivity.class.getName(), settings.getComponent().getClassName());
        LiveChatSettingActivity screen = HomeScreensTest.open(LiveChatSettingActivity.class, settings);
        screen.findViewById(R.id.rl_sticky).performClick();
        HomeScreensTest.waitFor(() -> ChatConfig.INSTANCE.getStickyIds().contains(PEER));
        // Leo writes later than Mia; sticky Mia stays on top.
        ImStubServer.Client leo = ImStubServer.Client.login(im, "anchor_b");
        leo.sendText(AccountManager.getUserId(), "hi from Leo");
        waitLong(() -> SMEClient.getInstance().getSessionListByType(SMEChatType.SINGLE).size() == 2);
        assertEquals(Arrays.asList(PEER, "anchor_b"), listedPeers());

        screen.findViewById(R.id.rl_block).performClick();
        HomeScreensTest.waitFor(() -> ChatConfig.INSTANCE.getBlockIds().contains(PEER));
        assertEquals(Arrays.asList("anchor_b"), listedPeers());
        // Both switch off again.
        screen.findViewById(R.id.rl_block).performClick();
        screen.findViewById(R.id.rl_sticky).performClick();
        HomeScreensTest.waitFor(() -> ChatConfig.INSTANCE.getStickyIds().isEmpty() && ChatConfig.INSTANCE.getBlockIds().isEmpty());
        leo.close();
    }

    /**
     * Mia follows the user, likes his moment and comments it: the chat tab's head row counts one
     * of each, and a tap on each cell opens its list with Mia's row; back on the tab, the read
     * cell's count is gone. A new follow counts 1 again.
     */
    @Test
    public void eachCellOfTheHeadRowOpensItsInteractionListWhichClearsItsCount() throws Exception {
        LiveApiFacade.LiveRmiClient.publishFeed("my moment", new ArrayList<>(), null, null, null);
        long feedId = LiveApiFacade.LiveRmiClient.listFeeds(null, 20, "hot").getFeedList().get(0).getId();
        api.call(PEER, "v1/friend/follow", new JSONObject().put("author_ids", new JSONArray().put(AccountManager.getUserId())));
        api.call(PEER, "v1/feed/ops", new JSONObject().put("feedId", feedId).put("opType", "like"));
        api.call(PEER, "v1/feed/ops", new JSONObject().put("feedId", feedId).put("opType", "comment").put("commentContent", "nice one"));

        ActivityController<LiveMain2Activity> shown = Robolectric.buildActivity(LiveMain2Activity.class, HomeScreensTest.routed("/live/activity/live_chat_list")).setup();
        LiveMain2Activity home = shown.get();
        View chats = home.getSupportFragmentManager().findFragmentByTag("tag_chat").requireView().findViewById(R.id.list);
        HomeScreensTest.waitFor(() -> chats.findViewById(R.id.live_message_comment_item_num) != null); // the head row
        // Per cell: the cell, its count, and the views of a list row that name Mia and tell the kind.
        int[][] cells = {
                {R.id.live_message_follow_item, R.id.live_message_follow_item_num, R.id.follow_nick_name, R.id.follow_btn},
                {R.id.live_message_like_item, R.id.live_message_like_item_num, R.id.like_nick_name, R.id.like_comment},
                {R.id.live_message_comment_item, R.id.live_message_comment_item_num, R.id.comment_nick_name, R.id.comment_tip}};
        String[][] expected = {{"follow", "Follow"}, {"like", "my moment"}, {"comment", "commented: nice one"}}; // key, row text
        for (int i = 0; i < cells.length; i++) {
            assertEquals("1", ((TextView) chats.findViewById(cells[i][1])).getText().toString());
            shadowOf(home).clearNextStartedActivities();
            Screens.tap(chats.findViewById(cells[i][0]));
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(CFLDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(expected[i][0], opened.getStringExtra("key"));
            shown.pause();
            CFLDetailActivity messages = HomeScreensTest.open(CFLDetailActivity.class, opened);
            RecyclerView list = messages.findViewById(R.id.list);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-down animation starts the load
            HomeScreensTest.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
            View row = list.getChildAt(0);
            assertEquals("Mia", ((TextView) row.findViewById(cells[i][2])).getText().toString());
            assertTrue(((TextView) row.findViewById(cells[i][3])).getText().toString().startsWith(expected[i][1]));
            shown.resume();
            int count = cells[i][1];
            HomeScreensTest.waitFor(() -> chats.findViewById(count).getVisibility() == View.GONE);
        }
        api.call("anchor_b", "v1/friend/follow", new JSONObject().put("author_ids", new JSONArray().put(AccountManager.getUserId())));
        shown.pause().resume();
        HomeScreensTest.waitFor(() -> chats.findViewById(R.id.live_message_follow_item_num).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) chats.findViewById(R.id.live_message_follow_item_num)).getText().toString());
    }

    /**
     * The user looks at the chat tab, goes to the Me tab, and Leo follows him meanwhile: back on
     * the chat tab, the head row counts Leo's follow.
     */
    @Test
    public void aFollowThatCameWhileOnAnotherTabCountsWhenTheChatTabIsShownAgain() throws Exception {
        LiveMain2Activity home = HomeScreensTest.open(LiveMain2Activity.class, HomeScreensTest.routed("/home/activity/main"));
        BottomTabBarView bar = home.findViewById(R.id.main_tab_bar);
        Screens.tap(bar.getChildAt(2));
        View chats = home.getSupportFragmentManager().findFragmentByTag("tag_chat").requireView().findViewById(R.id.list);
        HomeScreensTest.waitFor(() -> chats.findViewById(R.id.live_message_follow_item_num) != null); // the head row
        assertEquals(View.GONE, chats.findViewById(R.id.live_message_follow_item_num).getVisibility());
        Screens.tap(bar.getChildAt(3));
        api.call("anchor_b", "v1/friend/follow", new JSONObject().put("author_ids", new JSONArray().put(AccountManager.getUserId())));
        Screens.tap(bar.getChildAt(2));
        HomeScreensTest.waitFor(() -> chats.findViewById(R.id.live_message_follow_item_num).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) chats.findViewById(R.id.live_message_follow_item_num)).getText().toString());
    }

    /** The talkers the chat tab lists, once its load has come. */
    private static List<String> listedPeers() throws Exception {
        LiveMain2Activity home = HomeScreensTest.open(LiveMain2Activity.class, HomeScreensTest.routed("/live/activity/live_chat_list"));
        Session2Adapter list = ((Sessions2Fragment) home.getSupportFragmentManager().findFragmentByTag("tag_chat")).getAdapter();
        HomeScreensTest.waitFor(() -> !list.getData().isEmpty());
        List<String> peers = new ArrayList<>();
        for (SessionItem item : list.getData()) {
            peers.add(item.getSMESession().getTalkerId());
        }
        return peers;
    }
}
