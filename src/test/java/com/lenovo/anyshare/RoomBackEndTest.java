/*
 * Drives the app's room, anchor and link screens against a room channel server and a live API
 * server started for each test, with the app logged in by phone in setUp. Peer opens a WebSocket
 * to the channel as another uid, enters a room, sends numbered frames and keeps notices and
 * replies; tests make peers send requests and read the notices the app causes. waitFor pumps the
 * main looper between sleeps so network answers reach the screens. The field screen holds the last
 * activity controller opened so tearDown can close it; tearDown also cancels each peer socket,
 * drops shared singletons and the "test" PK listener, then stops both servers.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.star.live.Screens;
import com.talnero.full_live.LiveLinkActivity;
import com.talnero.full_live.model.AnchorSettingManager;
import com.talnero.full_live.model.TRTCLiveRoom;
import com.talnero.full_live.model.impl.base.TXRoomInfo;
import com.talnero.full_live.ui.anchor.AgoraCameraAnchorActivity;
import com.talnero.full_live.ui.anchor.TCBaseAnchorActivity;
import com.talnero.full_live.ui.anchor.TCVoiceRoomActivity;
import com.talnero.live.main.StandardWalletActivity;
import com.talnero.livesdk.LiveEntryActivity;
import com.talnero.livesdk.live.LiveActivity;
import com.talnero.livesdk.live.fragment.LiveBaseFragment;
import com.talnero.livesdk.live.leaderboard.LeaderBoardWindow;
import com.talnero.livesdk.live.medal.ui.dialog.MedalObtainedDialog;
import com.talnero.livesdk.live.personinfo.avatar.AvatarFrameEditDialog;
import com.talnero.livesdk.live.present.PresentWindow;
import com.talnero.livesdk.live.question.ui.activity.QuestionRaisingActivity;
import com.talnero.livesdk.live.question.ui.fragment.QuestionListDialog;
import com.talnero.livesdk.live.redpacket.send.SendRedPacketWindow;
import com.talnero.livesdk.live.roomsetting.RoomBottomSettingDialog;
import com.talnero.livesdk.pk.LivePkManager;
import com.talnero.livesdk.remote.data.AvatarItem;
import com.talnero.livesdk.remote.data.TreasureBox;
import com.telrevan.live.proto.AnchorAskForJoinNotice;
import com.telrevan.live.proto.AnchorAskForJoinReq;
import com.telrevan.live.proto.AnchorAskForJoinStatus;
import com.telrevan.live.proto.AnchorCloseJoinNotice;
import com.telrevan.live.proto.AnchorClosePKNotice;
import com.telrevan.live.proto.AnchorHandleJoinNotice;
import com.telrevan.live.proto.AnchorHandleJoinStatus;
import com.telrevan.live.proto.AnchorLinkerChangeReq;
import com.telrevan.live.proto.AnchorOpenPKNotice;
import com.telrevan.live.proto.AnchorOpenPKReq;
import com.telrevan.live.proto.AnchorReactJoinReq;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.AskQuestionNotice;
import com.telrevan.live.proto.ChannelFrame;
import com.telrevan.live.proto.JoinAnchorNotice;
import com.telrevan.live.proto.LinkerChangeStatus;
import com.telrevan.live.proto.LiveAdmin;
import com.telrevan.live.proto.LiveAdminType;
import com.telrevan.live.proto.LiveCommentMsg;
import com.telrevan.live.proto.NoticeMsg;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.RedPacket;
import com.telrevan.live.proto.ReqMsg;
import com.telrevan.live.proto.RewardNotice;
import com.telrevan.live.proto.RoomSessionReq;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.StreamVoiceSaetInfoNotice;
import com.telrevan.live.proto.User;
import com.telrevan.live.proto.UserDetailRsp;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubs.liveapi.LiveApiStubServer;
import stubs.roomchannel.RoomChannelStubServer;

/**
 * The room channel and the live API stand-ins as one back end, through the app's room and anchor
 * screens: a logged-in user of the app on one side, second clients on the channel (RoomChannelTest's
 * way in) playing the other viewers and anchors.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp")
public class RoomBackEndTest {
    /**
     * The phone used for login in setUp; its code is read back from the API server's records.
     */
    private static final String PHONE = "9012345680";

    private LiveApiStubServer api;
    private RoomChannelStubServer channel;
    private Application app;
    private String me;
    private ActivityController<?> screen;
    /**
     * Each Peer adds itself here in its constructor, so tearDown can cancel every socket.
     */
    private final List<Peer> peers = new ArrayList<>();
    /**
     * Set by linkPageOverVoiceRoom for the tests that act as that voice room's host.
     */
    private Peer voiceHost;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both servers start and the app is pointed at them before logout and login, so the login
        // calls below reach this API server.
        api = LiveApiStubServer.startAndPointApp();
        channel = RoomChannelStubServer.startAndPointApp();
        AccountManager.logout();
        // Requests a code for country code "91" and the phone, then logs in with the code the
        // server stored; me becomes the resulting user id.
        LoginRemote.INSTANCE.verifyCode("91", PHONE, false);
        LoginRemote.INSTANCE.phoneLogin(api.lastVerifyCode(PHONE), "91", PHONE);
        me = AccountManager.getUserId();
    }

    @After
    public void tearDown() {
        // cancel drops each connection at once, without a close handshake.
        for (Peer peer : peers) {
            peer.socket.cancel();
        }
        if (screen != null) {
            // The last screen opened is taken down to destroyed before the servers stop.
            screen.pause().stop().destroy();
        }
        // The shared room and settings instances are cleared so the next test builds new ones
        // against its own servers.
        TRTCLiveRoom.destroySharedInstance();
        AnchorSettingManager.destroySharedInstance();
        // The key the PK test registers its listener under; removing it is harmless when that test
        // did not run.
        LivePkManager.getListeners().remove("test");
        channel.stop();
        api.stop();
    }

    /** Runs the main looper, with pauses for the network threads, until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds: about 5 s of real sleeping, with the looper clock moved 20 ms each
        // round so timers posted there fire.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checked once more, so running out of rounds fails here as an assertion.
        assertTrue(done.getAsBoolean());
    }

    /** The data of a live API call as uid. */
    private Object backEnd(String uid, String path, Object... params) throws Exception {
        // params alternate name and value and must come in pairs: ("name", "Night Owls", "code",
        // "OWL") becomes {"name":"Night Owls","code":"OWL"}.
        JSONObject body = new JSONObject();
        for (int i = 0; i < params.length; i += 2) {
            body.put((String) params[i], params[i + 1]);
        }
        JSONObject answer = api.call(uid, path, body);
        // Any non-zero code fails the test, with the whole answer as the message.
        assertEquals(answer.toString(), 0, answer.getInt("code"));
        return answer.opt("data");
    }

    private long coins(String uid) throws Exception {
        // The data of getCoins is a bare number.
        return ((Number) backEnd(uid, "v1/pay/getCoins")).longValue();
    }

    /** A live opened as a tap on it in the list does, once its room is joined. */
    private LiveBaseFragment openRoom(LiveInfoBean live) throws Exception {
        LocalPrefs.putBoolean("live_first_into_room", false); // not his first room: no first-recharge offer over it
        // Robolectric records started activities without running them, so each hop is built by
        // hand from the next started intent: router to LiveEntryActivity, then LiveEntryActivity
        // to LiveActivity.
        Router.getInstance().build("/live/activity/live_room").putParcelableExtra("live_room_data", live).launch(app);
        LiveEntryActivity entry = Robolectric.buildActivity(LiveEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ActivityController<LiveActivity> room = Robolectric.buildActivity(LiveActivity.class, shadowOf(entry).getNextStartedActivity()).setup();
        screen = room;
        // Being a member on the channel is the sign that the room is joined.
        waitFor(() -> channel.members(live.streamId).contains(me));
        for (Fragment fragment : room.get().getSupportFragmentManager().getFragments()) {
            // Only a resumed LiveBaseFragment counts as the room on screen.
            if (fragment instanceof LiveBaseFragment && fragment.isResumed()) {
                return (LiveBaseFragment) fragment;
            }
        }
        throw new AssertionError("no room");
    }

    private static LiveInfoBean firstLive() throws Exception {
        // The first live the API lists; tests that need a particular anchor search the list
        // instead.
        return LiveApiFacade.LiveRmiClient.listLives().get(0);
    }

    /** Opens an anchor screen as the anchor home does, and takes it live on the room channel. */
    private <T extends TCBaseAnchorActivity> T goLive(Class<T> type, int liveType, String extra, Object value) throws Exception {
        // The settings come from the server; they are awaited, then set to the wanted live type
        // and style before going into the intent.
        AnchorSettingManager manager = AnchorSettingManager.sharedInstance(app);
        manager.requestSettings();
        waitFor(() -> manager.getSettings() != null);
        manager.getSettings().setmLiveType(liveType);
        manager.getSettings().setLiveStyle(1);
        Intent intent = new Intent(app, type).putExtra("settings", manager.getSettings());
        // The extra is an int or a String by value's runtime type: goLive(..., "room-type", 3)
        // puts an int, "rtc-type" with "AGORA" a String.
        intent = value instanceof Integer ? intent.putExtra(extra, (int) value) : intent.putExtra(extra, (String) value);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screen = controller;
        T anchor = controller.get();
        // The screen sets up its room asynchronously; the start button is tapped only once the
        // stream id exists.
        waitFor(() -> room(anchor).streamId != null);
        Screens.tap(anchor.findViewById(R.id.btn_start_room));
        // Going live is confirmed by me appearing among that stream's channel members.
        waitFor(() -> channel.members(room(anchor).streamId).contains(me));
        Screens.draw(anchor, "anchor-live-" + type.getSimpleName());
        return anchor;
    }

    /** The anchor screen's room (TCBaseAnchorActivity.mRoom, which only its package reads). */
    private static TXRoomInfo room(TCBaseAnchorActivity anchor) {
        try {
            Field field = TCBaseAnchorActivity.class.getDeclaredField("mRoom");
            field.setAccessible(true);
            return (TXRoomInfo) field.get(anchor);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean shows(View view, String text) {
        // Depth-first: true when this view or any descendant is a TextView whose text contains
        // text as a substring.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The innermost list row under view that shows text, or null. */
    private static View row(View view, String text) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View cell = row(((ViewGroup) view).getChildAt(i), text);
            if (cell != null) {
                return cell;
            }
        }
        // Children are searched first so the deepest match wins; a view qualifies only as a direct
        // child of a RecyclerView, so an item of a nested list is returned before the outer list's
        // row.
        return view.getParent() instanceof RecyclerView && shows(view, text) ? view : null;
    }

    /** The room's dialog fragment of this type, once it is on screen. */
    private static <T extends Fragment> T shown(Fragment room, Class<T> type) throws InterruptedException {
        // A one-element array lets the lambda hand back what it found; with several matches the
        // last one in the manager's list is kept.
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment fragment : room.getChildFragmentManager().getFragments()) {
                // A non-null view means the fragment has built its content, not just been added.
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** A second client on the room channel, in a room: another viewer's or anchor's app. */
    private final class Peer {
        /**
         * Filled on OkHttp's reader thread and read by the test thread, hence the concurrent
         * collections.
         */
        final List<NoticeMsg> notices = new CopyOnWriteArrayList<>();
        final Map<Integer, RspMsg> replies = new ConcurrentHashMap<>();
        final WebSocket socket;
        /**
         * Sequence numbers start at 1 with the entry frame; replies are matched to requests by
         * this number.
         */
        int seq;

        Peer(String uid, int roomId, String streamId) throws InterruptedException {
            socket = new OkHttpClient().newWebSocket(new Request.Builder()
                    .url(channel.getHostUrl() + "/live/" + uid + "/" + uid + "/1").build(), new WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
                    try {
                        ChannelFrame frame = ChannelFrame.parseFrom(bytes.toByteArray());
                        // A frame is either a notice, kept in arrival order, or a reply, filed
                        // under its seq; frames that fail to parse are dropped.
                        if (frame.hasNotice()) {
                            notices.add(frame.getNotice());
                        } else {
                            replies.put(frame.getSeq(), frame.getRsp());
                        }
                    } catch (InvalidProtocolBufferException ignored) {
                    }
                }
            });
            // Added before the first send, so tearDown cancels the socket even when entering
            // fails.
            peers.add(this);
            // Entering blocks until its reply arrives, so a constructed Peer is already in the
            // room.
            send(ChannelFrame.newBuilder().setEnter(RoomSessionReq.newBuilder().setRoomId(roomId).setStreamId(streamId)));
        }

        RspMsg send(ChannelFrame.Builder frame) throws InterruptedException {
            // Numbered before sending; waitFor then blocks until the reply with that same seq is
            // filed.
            int n = ++seq;
            socket.send(okio.ByteString.of(frame.setSeq(n).build().toByteArray()));
            waitFor(() -> replies.containsKey(n));
            return replies.get(n);
        }

        RspMsg request(ApiKey key, MessageLite body) throws InterruptedException {
            // The body is serialized into ReqMsg; the caller parses the reply body with the
            // matching message type.
            return send(ChannelFrame.newBuilder().setReq(ReqMsg.newBuilder().setApiKey(key).setBody(body.toByteString())));
        }

        /** The body of the last notice of this type heard, once there is one. */
        ByteString notice(NoticeType type) throws InterruptedException {
            NoticeMsg[] found = new NoticeMsg[1];
            waitFor(() -> {
                for (NoticeMsg notice : notices) {
                    // All notices are scanned each round, so found ends as the latest of the type,
                    // not the first one.
                    found[0] = notice.getNoticeType() == type ? notice : found[0];
                }
                return found[0] != null;
            });
            return found[0].getBody();
        }
    }

    @Test
    public void aGiftAndARedPacketMoveCoinsAndAShortBalanceOpensTheRecharge() throws Exception {
        // Sets the red-packet options the window offers, among them 10 coins split two ways, which
        // the 5-coin share checked below depends on.
        StatsTracker.getInstance().updateItem(app, "live", "live_packet_config", "{\"gold\":[{\"gold_num\":10,\"totlaNum\":2}],"
                + "\"gift\":[{\"gold_num\":10,\"totlaNum\":1,\"gift_list\":[{\"id\":1,\"gift_num\":1}]}]}");
        // 20 coins: 10 for the gift, 10 for the packet, leaving 0 for the last attempt.
        api.addCoins(me, 20);
        LiveInfoBean live = firstLive();
        // Enters before the app joins, so this peer hears the red-packet notice.
        Peer other = new Peer("anchor_b", live.roomId, live.streamId); // another viewer, a user of the live API too
        LiveBaseFragment room = openRoom(live);

        Screens.tap(room.getView().findViewById(R.id.live_gift));
        PresentWindow gifts = shown(room, PresentWindow.class);
        waitFor(() -> row(gifts.getView(), "Heart") != null);
        View heart = row(gifts.getView(), "Heart");
        Screens.tap(heart); // chosen
        Screens.tap(heart.findViewById(R.id.live_gift_send)); // sent: 10 coins
        waitFor(() -> {
            try {
                // Waits until the server shows both sides: 20 - 10 = 10 coins for me and 10 stars
                // for the anchor; a failing call counts as not yet.
                return coins(me) == 10 && ((Number) backEnd(live.anchorId, "v1/wallet/stars")).longValue() == 10;
            } catch (Exception e) {
                return false;
            }
        });

        RecyclerView slots = (RecyclerView) heart.getParent();
        // Position 7, clamped to the last item for shorter lists, is the slot this test taps to
        // open SendRedPacketWindow.
        Screens.tap(slots.findViewHolderForAdapterPosition(Math.min(7, slots.getAdapter().getItemCount() - 1)).itemView);
        Screens.tap(shown(room, SendRedPacketWindow.class).getView().findViewById(R.id.send_btn)); // 10 coins in 2 shares
        RedPacket packet = RedPacket.parseFrom(other.notice(NoticeType.NOTICE_RED_PACKET));
        // After the packet: 10 - 10 = 0.
        assertEquals(0, coins(me));
        assertEquals(RspCode.RSP_SUCCESS, other.request(ApiKey.API_KEY_OPEN_RED_PACKET, RedPacket.newBuilder().setPacketId(packet.getPacketId()).build()).getRspCode());
        // One of two shares of 10 is 5 coins for the opener.
        assertEquals(5, coins("anchor_b"));

        // Nothing left to pay the next packet: the window sends the viewer to the recharge.
        Screens.tap(room.getView().findViewById(R.id.live_gift));
        PresentWindow again = shown(room, PresentWindow.class);
        waitFor(() -> row(again.getView(), "Heart") != null);
        RecyclerView bagSlots = (RecyclerView) row(again.getView(), "Heart").getParent();
        Screens.tap(bagSlots.findViewHolderForAdapterPosition(Math.min(7, bagSlots.getAdapter().getItemCount() - 1)).itemView);
        SendRedPacketWindow send = shown(room, SendRedPacketWindow.class);
        Screens.tap(send.getView().findViewById(R.id.send_btn));
        // The send window closes before the recharge window is looked for.
        waitFor(() -> send.getView() == null);
        waitFor(() -> {
            for (Fragment fragment : room.getChildFragmentManager().getFragments()) {
                // Matched by class name and a created view.
                if (fragment.getClass().getSimpleName().contains("RechargeWindow") && fragment.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        // The refused attempt spent nothing.
        assertEquals(0, coins(me));
    }

    /** Asks the question in Leo's room opened through the link page: its menu, its questions, their ask page. */
    private QuestionRaisingActivity ask(String question) throws Exception {
        LocalPrefs.putBoolean("live_first_into_room", false);
        Bundle data = new Bundle();
        // Stream "s1002" in room 102, the same room the question tests' peer enters.
        data.putParcelable("live_room_data", LiveApiFacade.LiveRmiClient.getLiveInfo("s1002", "102"));
        ActivityController<LiveLinkActivity> link = Robolectric.buildActivity(LiveLinkActivity.class,
                new Intent(app, LiveLinkActivity.class).putExtra("data", data)).setup();
        screen = link;
        waitFor(() -> channel.members("s1002").contains(me));
        Fragment room = null;
        for (Fragment fragment : link.get().getSupportFragmentManager().getFragments()) {
            // The last resumed LiveBaseFragment found is kept; with none, room stays null and the
            // next tap fails.
            room = fragment instanceof LiveBaseFragment && fragment.isResumed() ? fragment : room;
        }
        Screens.tap(room.getView().findViewById(R.id.live_menu));
        // The test takes the first entry of the menu list as the one that opens the question list.
        Screens.tap(((RecyclerView) shown(room, RoomBottomSettingDialog.class).getView().findViewById(R.id.play_list)).getChildAt(0));
        Screens.tap(shown(room, QuestionListDialog.class).getView().findViewById(R.id.live_question_list_dialog_asking));
        // Started activities are recorded, not run, so the ask page is built from the link page's
        // next started intent.
        QuestionRaisingActivity ask = Robolectric.buildActivity(QuestionRaisingActivity.class,
                shadowOf(link.get()).getNextStartedActivity()).setup().get();
        View submit = ask.findViewById(R.id.live_question_raising_submit);
        waitFor(submit::isShown); // the prices have come
        ((TextView) ask.findViewById(R.id.live_question_raising_question_edit_text)).setText(question);
        Screens.draw(ask, "question-ask");
        Screens.tap(submit);
        return ask;
    }

    @Test
    public void aQuestionAskedInLeosRoomReachesHimAndIsPaid() throws Exception {
        // 100 coins; the test expects 10 taken for the question, leaving 90.
        api.addCoins(me, 100);
        // Enters that room before the question is asked, so it hears the notice.
        Peer leo = new Peer("anchor_b", 102, "s1002");
        QuestionRaisingActivity ask = ask("What game next?");
        assertEquals("What game next?", AskQuestionNotice.parseFrom(leo.notice(NoticeType.NOTICE_ASK_QUESTION)).getQuestion().getContent());
        waitFor(ask::isFinishing); // asked
        assertEquals(90, coins(me));
    }

    @Test
    public void aQuestionOnAShortBalanceOpensTheWallet() throws Exception {
        // No coins are added here, unlike the paid case; the ask page is expected to start the
        // wallet activity.
        QuestionRaisingActivity ask = ask("What game next?");
        waitFor(() -> shadowOf(ask).peekNextStartedActivity() != null);
        assertEquals(StandardWalletActivity.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAnchorsCardShowsHisNameLevelFollowStateAndFamily() throws Exception {
        LiveInfoBean live = firstLive();
        // Gives the anchor a family, so the card's family row has a name and a badge to show.
        backEnd(live.anchorId, "v1/family/upsert", "name", "Night Owls", "code", "OWL");
        // me follows the anchor, so the card's follow text should read as following.
        backEnd(me, "v1/friend/follow", "author_ids", new JSONArray().put(live.anchorId));
        // Fetched with no uid; its nickname and level are the values the card is compared with.
        JSONObject profile = (JSONObject) backEnd(null, "v1/user/profile/base", "peerId", live.anchorId);
        LiveBaseFragment room = openRoom(live);

        Screens.tap(room.getView().findViewById(R.id.live_head_icon));
        // userInfoDialog is set on the tap and filled once the detail arrives; both are awaited.
        waitFor(() -> room.userInfoDialog != null && room.userInfoDialog.getUserDetail() != null);
        View card = room.userInfoDialog.getWindow().getDecorView();
        waitFor(() -> shows(card.findViewById(R.id.live_name), profile.optJSONObject("userProfile").optString("nickname")));
        assertEquals(String.valueOf(profile.getJSONObject("levelDetail").getInt("level")),
                ((TextView) card.findViewById(R.id.live_level)).getText().toString());
        assertEquals(app.getString(R.string.live_following), ((TextView) card.findViewById(R.id.live_follow_text)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.live_user_family).getVisibility());
        assertEquals("Night Owls", ((TextView) card.findViewById(R.id.family_text)).getText().toString());
        Screens.draw(card, "room-anchor-card");
        TextView badge = card.findViewById(R.id.family_level);
        assertEquals("OWL", badge.getText().toString());
        SocialScreensTest.assertShowsNoBrokenWord(badge); // the whole sign, beside its start padding
    }

    @Test
    public void aCardShowsTheMedalsTheUserEarnedAndItsRowOpensThem() throws Exception {
        LiveInfoBean live = firstLive();
        LiveBaseFragment room = openRoom(live);
        Screens.tap(room.getView().findViewById(R.id.live_head_icon));
        waitFor(() -> room.userInfoDialog != null && room.userInfoDialog.getUserDetail() != null);
        Dialog before = room.userInfoDialog;
        // The detail is loaded and has no medals, so the medal row is hidden.
        assertEquals(View.GONE, before.findViewById(R.id.live_user_medal).getVisibility()); // none earned yet
        // Closed so the next tap builds a new dialog, which the wait below tells apart by
        // identity.
        before.onBackPressed();

        api.addCoins(me, 1000);
        backEnd(me, "v1/reward/gift", "toUid", live.anchorId, "skuId", "4"); // a Rocket: 1000 stars earn him the Star medal
        Screens.tap(room.getView().findViewById(R.id.live_head_icon));
        // A different dialog instance, so the card shows data fetched after the gift.
        waitFor(() -> room.userInfoDialog != before && room.userInfoDialog.getUserDetail() != null);
        View card = room.userInfoDialog.getWindow().getDecorView();
        RecyclerView medals = card.findViewById(R.id.medal_list);
        // Exactly one medal, with its image drawn, before the count text is checked.
        waitFor(() -> medals.getChildCount() == 1 && ((ImageView) medals.getChildAt(0).findViewById(R.id.live_medal_item_image)).getDrawable() != null);
        assertEquals(app.getString(R.string.live_user_medal, 1), ((TextView) card.findViewById(R.id.medal_text)).getText().toString());
        Screens.draw(card, "room-card-medals");

        Screens.tap(card.findViewById(R.id.live_user_medal));
        MedalObtainedDialog his = shown(room, MedalObtainedDialog.class);
        waitFor(() -> row(his.getView(), "Star") != null);
        assertEquals(null, row(his.getView(), "Generous")); // the medal that he has not earned
        Screens.draw(his.getView(), "room-card-medals-opened");
    }

    @Test
    public void aFrameUsedFromTheOwnCardIsMarkedInUseAndReachesTheRoom() throws Exception {
        // 10 coins, the price of one gift, enough to put me on the board.
        api.addCoins(me, 10);
        LiveBaseFragment room = openRoom(firstLive());
        Screens.tap(room.getView().findViewById(R.id.live_gift));
        PresentWindow gifts = shown(room, PresentWindow.class);
        waitFor(() -> row(gifts.getView(), "Heart") != null);
        View heart = row(gifts.getView(), "Heart");
        Screens.tap(heart);
        Screens.tap(heart.findViewById(R.id.live_gift_send)); // he is on the room's board now
        // The board lists at least one user, so the own-row entry exists.
        waitFor(() -> LeaderBoardManager.getInstance().getBoardData() != null
                && !LeaderBoardManager.getInstance().getBoardData().getUserCoins().isEmpty());

        // His own card, from his row on the board: Change frame.
        Screens.tap(room.getView().findViewById(R.id.top_rank_head));
        // board_my is the viewer's own row; tapping it opens his own card.
        Screens.tap(shown(room, LeaderBoardWindow.class).getView().findViewById(R.id.board_my));
        waitFor(() -> room.userInfoDialog != null && room.userInfoDialog.isShowing() && room.userInfoDialog.getUserDetail() != null);
        TextView edit = room.userInfoDialog.findViewById(R.id.go_edit);
        Screens.tap(edit);
        AvatarFrameEditDialog editor = shown(room, AvatarFrameEditDialog.class);
        RecyclerView frames = editor.getView().findViewById(R.id.avatar_frame_list);
        // Five frame items with position 2 bound before anything is tapped.
        waitFor(() -> frames.getAdapter().getItemCount() == 5 && frames.findViewHolderForAdapterPosition(2) != null);
        assertNotNull(row(frames, edit.getText().toString())); // the button's word is the editor's own title
        String url = ((AvatarItem) editor.getAdapter().getItems().get(1)).getFrameUrl(); // the first frame, open at level 1
        Screens.tap(frames.findViewHolderForAdapterPosition(2).itemView);
        Screens.tap(editor.getView().findViewById(R.id.live_use_btn));

        // The holder is looked up again each round because a refresh may rebind it; its in-use
        // mark must be visible.
        waitFor(() -> frames.findViewHolderForAdapterPosition(2) != null
                && frames.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.used_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, frames.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.used_view).getVisibility()); // "None" no more
        Screens.draw(editor.getDialog().getWindow().getDecorView(), "room-frame-used");
        // The board's first entry carries the chosen frame's url once the change reaches the room.
        waitFor(() -> url.equals(LeaderBoardManager.getInstance().getBoardData().getUserCoins().get(0).getUser().getFrameUrl()));
        ImageView ring = room.getView().findViewById(R.id.top_rank_head).findViewById(R.id.container_1).findViewById(R.id.head_frame);
        waitFor(() -> ring.getVisibility() == View.VISIBLE && ring.getDrawable() != null); // his head on the room's top row wears it
    }

    @Test
    public void anAdminSeesManageAndTheMuteHeSetsHolds() throws Exception {
        LiveInfoBean live = firstLive();
        Peer anchor = new Peer(live.anchorId, live.roomId, live.streamId);
        String roomId = String.valueOf(live.roomId);
        // The anchor makes me an admin of this room over the channel before the room is opened.
        assertEquals(RspCode.RSP_SUCCESS, anchor.request(ApiKey.API_KEY_SET_ROOM_ADMIN, User.newBuilder().setUid(me)
                .setRoomId(live.roomId).addLiveAdmins(LiveAdmin.newBuilder().setType(LiveAdminType.ROOM_ADMIN).setRoomId(roomId)).build()).getRspCode());
        // A second viewer: the one to be found in the online list and muted.
        Peer loud = new Peer("anchor_b", live.roomId, live.streamId);
        LiveBaseFragment room = openRoom(live);

        // The admin finds the other viewer in the online list and opens his card.
        Screens.tap(room.getView().findViewById(R.id.top_rank_head));
        LeaderBoardWindow board = shown(room, LeaderBoardWindow.class);
        ((TabLayout) board.getView().findViewById(R.id.board_tab)).getTabAt(1).select();
        waitFor(() -> board.getView().findViewById(R.id.live_online_list) != null
                && row(board.getView().findViewById(R.id.live_online_list), "Leo") != null);
        RecyclerView online = board.getView().findViewById(R.id.live_online_list);
        Screens.tap(row(online, "Leo"));
        // Waits for the card of that second viewer, by uid, not any card.
        waitFor(() -> room.userInfoDialog != null && room.userInfoDialog.isShowing() && room.userInfoDialog.getUserDetail() != null
                && "anchor_b".equals(room.userInfoDialog.getUserDetail().getUser().getUid()));
        View manage = room.userInfoDialog.getWindow().getDecorView().findViewById(R.id.tv_manage);
        assertEquals(View.VISIBLE, manage.getVisibility());
        Screens.draw(room.userInfoDialog.getWindow().getDecorView(), "room-admin-card");

        Screens.tap(manage);
        // Looked up by its "manager" tag in the activity's fragment manager, not the room's child
        // manager.
        DialogFragment manager = (DialogFragment) room.getActivity().getSupportFragmentManager().findFragmentByTag("manager");
        waitFor(() -> manager.getView() != null);
        Screens.tap(manager.getView().findViewById(R.id.tv_ok)); // mute, the option offered to an admin
        // The room's popup may open over it, so the confirmation is the newest alert shown.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).reduce((a, b) -> b).get();
        Screens.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> {
            try {
                // Asks the server for the muted viewer's own detail until muted is true; failed
                // calls count as not yet.
                return UserDetailRsp.parseFrom(loud.request(ApiKey.API_KEY_USER_DETAIL, User.getDefaultInstance()).getBody()).getUser().getMuted();
            } catch (InterruptedException | InvalidProtocolBufferException e) {
                return false;
            }
        });
        // The muted viewer's comment is refused with RSP_UNKNOWN and nothing reaches the stream's
        // comments.
        assertEquals(RspCode.RSP_UNKNOWN, loud.request(ApiKey.API_KEY_SEND_COMMENT, LiveCommentMsg.newBuilder().setContent("hey").build()).getRspCode());
        assertTrue(channel.comments(live.streamId).isEmpty());
    }

    @Test
    public void aVoiceHostHearsALinkRequestAndSeatsTheViewer() throws Exception {
        // goLive leaves me as the host of this voice room on the channel.
        TCVoiceRoomActivity host = goLive(TCVoiceRoomActivity.class, 4, "room-type", 3);
        TXRoomInfo live = room(host);
        Peer viewer = new Peer("viewer-ben", live.roomId, live.streamId);
        // The viewer asks to join; the host screen learns of it from the server, not from this
        // reply.
        assertEquals(RspCode.RSP_SUCCESS, viewer.request(ApiKey.API_KEY_AUDIENCE_LINKER_CHANGE, AnchorLinkerChangeReq.newBuilder()
                .setUser(User.newBuilder().setUid("viewer-ben").setNickName("Ben")).setLinkerStatus(LinkerChangeStatus.STATUS_JOIN)
                .setSeatIndex(-1).build()).getRspCode());

        // The host hears it among the requests and takes the viewer in.
        Screens.tap(host.findViewById(R.id.connect_view));
        // The request list is the fragment tagged "connect".
        DialogFragment requests = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("connect");
        RecyclerView list = requests.getView().findViewById(R.id.pk_list);
        // Exactly one request, showing the viewer's name, before its button is tapped.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && row(list, "Ben") != null);
        Screens.draw(requests.getDialog().getWindow().getDecorView(), "voice-host-link-requests");
        Screens.tap(row(list, "Ben").findViewById(R.id.btn));

        // The viewer gets the accept result on the channel.
        assertEquals(JoinAnchorNotice.JoinResult.RESULT_ACCEPT, JoinAnchorNotice.parseFrom(viewer.notice(NoticeType.NOTICE_JOIN_ANCHOR)).getResult());
        waitFor(() -> {
            try {
                StreamVoiceSaetInfoNotice seats = StreamVoiceSaetInfoNotice.parseFrom(viewer.notice(NoticeType.NOTICE_STREAM_VOICE_SEAT_INFO));
                // Seat 1 must hold the viewer and seat 0 the host; notice rereads the latest seat
                // notice each round.
                return "viewer-ben".equals(seats.getSeats(1).getUser().getUid()) && me.equals(seats.getSeats(0).getUser().getUid());
            } catch (InterruptedException | InvalidProtocolBufferException e) {
                return false;
            }
        });
        waitFor(() -> shows(host.findViewById(R.id.voice_seat_recycler), "Ben"));
    }

    /**
     * anchor_a's voice room of eight seats on air, its host on the channel, and the viewer in it;
     * a tap on an empty seat opens the link page over the room as a device does.
     */
    private ActivityController<LiveLinkActivity> linkPageOverVoiceRoom() throws Exception {
        // anchor_a creates a voice stream of 8 seats and opens it; the ids come from the create
        // answer.
        JSONObject made = ((JSONObject) backEnd("anchor_a", "v1/room/stream/create", "stream_type", 4, "seat_num", 8)).getJSONObject("room_stream");
        backEnd("anchor_a", "v1/room/stream/open", "stream_id", made.getString("stream_id"));
        voiceHost = new Peer("anchor_a", made.getInt("room_id"), made.getString("stream_id"));
        LiveBaseFragment room = openRoom(LiveApiFacade.LiveRmiClient.getLiveInfo(made.getString("stream_id"), made.getString("room_id")));
        RecyclerView seats = room.requireView().findViewById(R.id.seat_recycle_list);
        // All eight seats are drawn before seat 1 is tapped.
        waitFor(() -> seats.getChildCount() == 8);
        Screens.tap(seats.getChildAt(1));
        // Paused before the link page is built and stopped after, the order in which a device
        // moves the room behind a new page.
        screen.pause();
        // Built from the intent the seat tap started.
        ActivityController<LiveLinkActivity> link = Robolectric.buildActivity(LiveLinkActivity.class, shadowOf(room.requireActivity()).getNextStartedActivity()).setup();
        screen.stop();
        return link;
    }

    @Test
    public void aViewerSeatedFromTheLinkPageSeesHimselfOnHisSeat() throws Exception {
        ActivityController<LiveLinkActivity> link = linkPageOverVoiceRoom();
        RecyclerView seats = link.get().findViewById(R.id.seat_recycle_list);
        waitFor(() -> seats.getChildCount() == 8);
        // Microphone permission is granted first; the dialog tapped next is the app's own
        // confirmation.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        Screens.tap(seats.getChildAt(2)); // he asks for the third seat
        Screens.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        // The host hears the request, takes him in and seats him.
        voiceHost.notice(NoticeType.NOTICE_LINKER);
        User viewer = User.newBuilder().setUid(me).build();
        assertEquals(RspCode.RSP_SUCCESS, voiceHost.request(ApiKey.API_KEY_REACT_AUDIENCE_JOIN, AnchorReactJoinReq.newBuilder().setUser(viewer)
                .setReact(AnchorReactJoinReq.AnchorReactJoinReact.REACT_ACCEPT).build()).getRspCode());
        assertEquals(RspCode.RSP_SUCCESS, voiceHost.request(ApiKey.API_KEY_AUDIENCE_LINKER_CHANGE, AnchorLinkerChangeReq.newBuilder().setUser(viewer)
                .setLinkerStatus(LinkerChangeStatus.STATUS_JOIN).setSeatIndex(2).build()).getRspCode());
        // The nickname the server put on seat 2 is what the page must show.
        String name = StreamVoiceSaetInfoNotice.parseFrom(voiceHost.notice(NoticeType.NOTICE_STREAM_VOICE_SEAT_INFO)).getSeats(2).getUser().getNickName();
        waitFor(() -> shows(seats.getChildAt(2), name));
        Screens.draw(link.get(), "voice-link-page-seated");
        // Closed here; screen still holds the room underneath, which tearDown handles.
        link.pause().stop().destroy();
    }

    @Test
    public void theVoiceRoomHearsItsStreamAgainWhenTheLinkPageOverItCloses() throws Exception {
        ActivityController<LiveLinkActivity> link = linkPageOverVoiceRoom();
        waitFor(() -> shows(link.get().findViewById(R.id.top_rank_head), "2")); // the page has heard its entry: two in the room
        Screens.tap(link.get().findViewById(R.id.close_btn));
        // Among all shown dialogs, the newest one with a remind_leave view is tapped.
        Screens.tap(ShadowDialog.getShownDialogs().stream().map(d -> (View) ((Dialog) d).findViewById(R.id.remind_leave)).filter(v -> v != null).reduce((a, b) -> b).get()); // the treasure chest's reminder: he leaves
        assertTrue(link.get().isFinishing());
        link.pause(); // as a device does: the room underneath comes back before the page goes
        // screen is still the room's controller, stopped in linkPageOverVoiceRoom; it comes back
        // before the page stops.
        screen.restart().resume();
        link.stop().destroy();

        // The host seats Leo: the room hears it.
        assertEquals(RspCode.RSP_SUCCESS, voiceHost.request(ApiKey.API_KEY_AUDIENCE_LINKER_CHANGE, AnchorLinkerChangeReq.newBuilder()
                .setUser(User.newBuilder().setUid("anchor_b")).setLinkerStatus(LinkerChangeStatus.STATUS_JOIN).setSeatIndex(3).build()).getRspCode());
        // The room shows the new occupant only if it is listening to its stream again.
        waitFor(() -> shows(screen.get().findViewById(R.id.seat_recycle_list), "Leo"));
    }

    @Test
    public void anInvitedAnchorHearsThePkInvitationAndBothRoomsGetThePkStart() throws Exception {
        List<AnchorOpenPKNotice> opened = new CopyOnWriteArrayList<>();
        // Registered before going live so the open-PK notice is not missed; tearDown removes it by
        // the key "test".
        LivePkManager.registerListener("test", new LivePkManager.PkNoticeListener() {
            @Override
            public void anchorAskForJoinNotice(AnchorAskForJoinNotice afj, int act) {
            }

            @Override
            public void anchorHandleJoinNotice(AnchorHandleJoinNotice ahj) {
            }

            @Override
            public void anchorOpenPKNotice(AnchorOpenPKNotice apk) {
                opened.add(apk);
            }

            @Override
            public void anchorCloseJoinNotice(AnchorCloseJoinNotice acj) {
            }

            @Override
            public void anchorClosePKNotice(AnchorClosePKNotice acp) {
            }
        });
        AgoraCameraAnchorActivity invited = goLive(AgoraCameraAnchorActivity.class, 1, "rtc-type", "AGORA");
        LiveInfoBean other = null;
        for (LiveInfoBean live : LiveApiFacade.LiveRmiClient.listLives()) {
            // The last listed live of anchor_a.
            other = "anchor_a".equals(live.anchorId) ? live : other;
        }
        Peer inviter = new Peer("anchor_a", other.roomId, other.streamId);
        // The inviter asks me, by my uid as anchor id, to join a PK.
        assertEquals(RspCode.RSP_SUCCESS, inviter.request(ApiKey.API_KEY_ANCHOR_ASK_FOR_JOIN, AnchorAskForJoinReq.newBuilder()
                .setUser(User.newBuilder().setUid("anchor_a")).setAnchorId(me).setStatus(AnchorAskForJoinStatus.STATUS_ASK_FOR_JOIN).build()).getRspCode());

        // The invitation is the fragment tagged "pk-dialog"; its view must exist before Accept is
        // tapped.
        waitFor(() -> invited.getSupportFragmentManager().findFragmentByTag("pk-dialog") != null
                && invited.getSupportFragmentManager().findFragmentByTag("pk-dialog").getView() != null);
        DialogFragment invitation = (DialogFragment) invited.getSupportFragmentManager().findFragmentByTag("pk-dialog");
        Screens.draw(invitation.getDialog().getWindow().getDecorView(), "pk-invitation");
        Screens.tap(invitation.getView().findViewById(R.id.accept));
        AnchorHandleJoinNotice answer = AnchorHandleJoinNotice.parseFrom(inviter.notice(NoticeType.NOTICE_ANCHOR_HANDLE_JOIN));
        assertEquals(AnchorHandleJoinStatus.STATUS_ALLOW_JOIN, answer.getStatus());
        // The acceptance names me as the responder.
        assertEquals(me, answer.getResponder().getUid());

        // The inviter opens the PK; the pk id it hears must match the one my listener got.
        assertEquals(RspCode.RSP_SUCCESS, inviter.request(ApiKey.API_KEY_ANCHOR_OPEN_PK, AnchorOpenPKReq.newBuilder().setAnchorId(me).build()).getRspCode());
        String pkId = AnchorOpenPKNotice.parseFrom(inviter.notice(NoticeType.NOTICE_ANCHOR_OPEN_PK)).getPkId();
        waitFor(() -> !opened.isEmpty());
        assertEquals(pkId, opened.get(0).getPkId());
    }

    @Test
    public void anAnchorWhoRefusedOneInviterAcceptsTheNextOne() throws Exception {
        AgoraCameraAnchorActivity invited = goLive(AgoraCameraAnchorActivity.class, 1, "rtc-type", "AGORA");
        List<Peer> inviters = new ArrayList<>();
        for (String uid : new String[]{"anchor_a", "anchor_b"}) {
            for (LiveInfoBean live : LiveApiFacade.LiveRmiClient.listLives()) {
                if (uid.equals(live.anchorId)) {
                    inviters.add(new Peer(uid, live.roomId, live.streamId));
                }
            }
        }
        String[] uids = {"anchor_a", "anchor_b"};
        // The first invitation is refused, the second accepted.
        int[] answers = {R.id.refuse, R.id.accept};
        for (int i = 0; i < 2; i++) {
            // Each invitation is sent only after the previous dialog has gone, so one dialog shows
            // at a time.
            inviters.get(i).request(ApiKey.API_KEY_ANCHOR_ASK_FOR_JOIN, AnchorAskForJoinReq.newBuilder()
                    .setUser(User.newBuilder().setUid(uids[i])).setAnchorId(me).setStatus(AnchorAskForJoinStatus.STATUS_ASK_FOR_JOIN).build());
            waitFor(() -> invited.getSupportFragmentManager().findFragmentByTag("pk-dialog") != null
                    && invited.getSupportFragmentManager().findFragmentByTag("pk-dialog").getView() != null);
            Screens.tap(invited.getSupportFragmentManager().findFragmentByTag("pk-dialog").getView().findViewById(answers[i]));
            // The dialog must be gone before the next invitation is sent.
            waitFor(() -> invited.getSupportFragmentManager().findFragmentByTag("pk-dialog") == null);
        }

        // The second inviter, not the first, hears the acceptance.
        AnchorHandleJoinNotice answer = AnchorHandleJoinNotice.parseFrom(inviters.get(1).notice(NoticeType.NOTICE_ANCHOR_HANDLE_JOIN));
        assertEquals(AnchorHandleJoinStatus.STATUS_ALLOW_JOIN, answer.getStatus());
    }

    @Test
    public void aGiftFromTheBagReachesTheRoom() throws Exception {
        TreasureBox box = LiveApiFacade.LiveRmiClient.listTreasureBoxes(me).get(0);
        LiveApiFacade.LiveRmiClient.saveTreasureBox(box); // a new viewer's first box: a Rose in the bag
        LiveInfoBean live = firstLive();
        // The anchor's peer hears the reward notice.
        Peer anchor = new Peer(live.anchorId, live.roomId, live.streamId);
        LiveBaseFragment room = openRoom(live);

        Screens.tap(room.getView().findViewById(R.id.live_gift));
        PresentWindow window = shown(room, PresentWindow.class);
        // The Backpack tab, the last (the gift groups, as they come in, take the tabs before it).
        TabLayout tabs = window.getView().findViewById(R.id.substance_title);
        waitFor(() -> {
            // The last index is read again each round, since the tab count can grow while waiting.
            if (!tabs.getTabAt(tabs.getTabCount() - 1).isSelected()) {
                tabs.getTabAt(tabs.getTabCount() - 1).select();
            }
            return window.getView().findViewById(R.id.baggage_view_pager) != null
                    && row(window.getView().findViewById(R.id.baggage_view_pager), "Rose") != null;
        });
        View rose = row(window.getView().findViewById(R.id.baggage_view_pager), "Rose");
        Screens.tap(rose); // chosen
        Screens.tap(rose.findViewById(R.id.live_goods_send)); // sent

        // The reward names me as sender and the bag item's title.
        RewardNotice reward = RewardNotice.parseFrom(anchor.notice(NoticeType.NOTICE_REWARD));
        assertEquals(me, reward.getUser().getUid());
        assertEquals("Rose", reward.getGift().getTitle());
        waitFor(() -> LeaderBoardManager.getInstance().getBoardData() != null
                && !LeaderBoardManager.getInstance().getBoardData().getUserCoins().isEmpty());
        // After the gift, me is first on the board.
        assertEquals(me, LeaderBoardManager.getInstance().getBoardData().getUserCoins().get(0).getUser().getUid());
    }
}
