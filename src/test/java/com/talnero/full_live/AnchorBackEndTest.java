package com.talnero.full_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.LocalPrefs;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.LoginRemote;
import com.lenovo.anyshare.Router;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.star.live.Screens;
import com.talnero.entity.user.SZUser;
import com.talnero.full_live.model.AnchorSettingManager;
import com.talnero.full_live.model.TRTCLiveRoom;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.full_live.ui.anchor.AgoraCameraAnchorActivity;
import com.talnero.full_live.ui.anchor.ThirdPushActivity;
import com.talnero.live.main.StreamerMainActivity;
import com.talnero.livesdk.LiveEntryActivity;
import com.talnero.livesdk.live.LiveActivity;
import com.talnero.livesdk.live.charge.ReChargeWindow;
import com.talnero.livesdk.live.fragment.LiveBaseFragment;
import com.talnero.livesdk.live.present.PresentWindow;
import com.talnero.livesdk.pubish.PunishSelectDialog;
import com.talnero.livesdk.remote.data.TreasureBox;
import com.telrevan.live.proto.AnchorAskForJoinReq;
import com.telrevan.live.proto.AnchorAskForJoinStatus;
import com.telrevan.live.proto.AnchorHandleJoinReq;
import com.telrevan.live.proto.AnchorHandleJoinStatus;
import com.telrevan.live.proto.AnchorOpenPKReq;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.ChannelFrame;
import com.telrevan.live.proto.DebuffItem;
import com.telrevan.live.proto.NoticeMsg;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.PkDebuffPopupNotice;
import com.telrevan.live.proto.ReqMsg;
import com.telrevan.live.proto.RoomSessionReq;
import com.telrevan.live.proto.User;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubs.liveapi.LiveApiStubServer;
import stubs.roomchannel.RoomChannelStubServer;
import stubs.rtc.RtcStubServer;

/**
 * What the anchors and viewers get from the back end and the SDKs' stand-ins, each job from where
 * the program starts it: the exp card used from the bag and its double exp counting down in the
 * gift window, an AGORA anchor's camera screen from the anchor home with its tasks' conditions and
 * a PK with another anchor's device, which his stream's
 * SEI shows his viewers, a third-party push that keeps the stream on air while it lasts, the PK
 * status in a stream's SEI, the punishment picker of a PK's winning room, and the recharge window's products.
 * The other anchors are devices of their own on the room channel and the RTC stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnchorBackEndTest {

    // One set of servers for the class: the app's player outlives a test's screens.
    private static LiveApiStubServer api;
    private static RoomChannelStubServer channel;
    private static RtcStubServer rtc;
    private Application app;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServers() throws Exception {
        api = LiveApiStubServer.startAndPointApp();
        channel = RoomChannelStubServer.startAndPointApp();
        rtc = RtcStubServer.startAndPointApp();
    }

    @AfterClass
    public static void stopServers() throws Exception {
        rtc.stop();
        channel.stop();
        api.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AccountManager.logout();
    }

    @After
    public void tearDown() throws Exception {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        TRTCLiveRoom.destroySharedInstance();
        TRTCCloud.destroySharedInstance();
        AnchorSettingManager.destroySharedInstance();
        System.clearProperty(LiveApiStubServer.AGORA_PHONES_PROPERTY);
    }

    /** Runs the main looper and its clock, with pauses for the network threads, until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private void logIn(String phone) throws Exception {
        LoginRemote.INSTANCE.verifyCode("91", phone, false);
        LoginRemote.INSTANCE.phoneLogin(api.lastVerifyCode(phone), "91", phone);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The innermost view under root that shows text, or null. */
    private static View showing(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = showing(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return root instanceof TextView && ((TextView) root).getText().toString().contains(text) ? root : null;
    }

    /** The list row (or cell) that shows text. */
    private static View row(View root, String text) {
        View view = showing(root, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Another anchor's device on the room channel, in her room: it keeps the notices it hears and sends requests. */
    private static final class Device extends WebSocketListener {
        final List<NoticeMsg> heard = new CopyOnWriteArrayList<>();
        final WebSocket socket;

        Device(String uid, LiveInfoBean live) throws InterruptedException {
            socket = new OkHttpClient().newWebSocket(new Request.Builder().url(channel.getHostUrl() + "/live/" + uid + "/" + uid + "/1").build(), this);
            send(ChannelFrame.newBuilder().setEnter(RoomSessionReq.newBuilder().setRoomId(live.roomId).setStreamId(live.streamId)));
            waitFor(() -> channel.members(live.streamId).contains(uid));
        }

        @Override
        public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
            try {
                heard.add(ChannelFrame.parseFrom(bytes.toByteArray()).getNotice());
            } catch (InvalidProtocolBufferException ignored) {
                // not a frame
            }
        }

        void send(ChannelFrame.Builder frame) {
            socket.send(okio.ByteString.of(frame.setSeq(1).build().toByteArray()));
        }

        void request(ApiKey key, MessageLite body) {
            send(ChannelFrame.newBuilder().setReq(ReqMsg.newBuilder().setApiKey(key).setBody(body.toByteString())));
        }

        boolean heard(NoticeType type) {
            return heard.stream().anyMatch(notice -> notice.getNoticeType() == type);
        }
    }

    private static LiveInfoBean liveOf(String anchorId) {
        try {
            for (LiveInfoBean live : LiveApiFacade.LiveRmiClient.listLives()) {
                if (anchorId.equals(live.anchorId)) {
                    return live;
                }
            }
        } catch (Exception e) {
            // not yet
        }
        return null;
    }

    /** The anchor home, with the anchor's title, category and cover set, once its settings are in. */
    private StreamerMainActivity anchorHome(String phone) throws Exception {
        logIn(phone);
        LiveAPI.updateAnchorSettings("Night songs", 1, api.getBaseUrl() + "/cdn/cover.png", "", 1);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        StreamerMainActivity home = open(StreamerMainActivity.class, new Intent(app, StreamerMainActivity.class));
        EditText title = home.findViewById(R.id.setting_room_title);
        waitFor(() -> "Night songs".equals(title.getText().toString()) && AnchorSettingManager.sharedInstance(app).getSettings() != null);
        return home;
    }

    /** An anchor that the stand-in's setting marks AGORA taps the camera on the anchor home and goes live. */
    private AgoraCameraAnchorActivity agoraAnchorLive(String phone) throws Exception {
        System.setProperty(LiveApiStubServer.AGORA_PHONES_PROPERTY, "+91 " + phone); // the account's phone, with its country code
        StreamerMainActivity home = anchorHome(phone);
        Screens.tap(home.findViewById(R.id.live_camera));
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(AgoraCameraAnchorActivity.class.getName(), camera.getComponent().getClassName());
        AgoraCameraAnchorActivity anchor = open(AgoraCameraAnchorActivity.class, camera);
        Screens.tap(anchor.findViewById(R.id.btn_start_room));
        waitFor(() -> liveOf(AccountManager.getUserId()) != null);
        assertEquals("AGORA", liveOf(AccountManager.getUserId()).extraProperties.preferRtc);
        return anchor;
    }

    /** Opens the anchor's live as a tap on it does, joined (not the viewer's first room: no first-recharge popup). */
    private LiveBaseFragment openRoom(LiveInfoBean live) throws Exception {
        LocalPrefs.putBoolean("live_first_into_room", false);
        Router.getInstance().build("/live/activity/live_room").putParcelableExtra("live_room_data", live).launch(app);
        LiveEntryActivity entry = open(LiveEntryActivity.class, shadowOf(app).getNextStartedActivity());
        LiveActivity screen = open(LiveActivity.class, shadowOf(entry).getNextStartedActivity());
        waitFor(() -> channel.members(live.streamId).contains(AccountManager.getUserId()));
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LiveBaseFragment && fragment.isResumed()) {
                return (LiveBaseFragment) fragment;
            }
        }
        throw new AssertionError("no room");
    }

    /** The room's dialog of the given type, once it is on screen. */
    private static <T extends Fragment> T shown(Fragment room, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment fragment : room.getChildFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    @Test
    public void anExpCardUsedFromTheBagIsSpentOnTheServerAndTheLevelRowCountsDownItsDoubleExp() throws Exception {
        // An anchor's task reward is an exp card: another user's gift completes today's gift task.
        LoginRemote.INSTANCE.signUp(new SZUser.PhoneInfo("91", "9300000001"), "secret-1");
        String anchor = AccountManager.getUserId();
        AccountManager.logout();
        logIn("9300000002");
        TreasureBox box = LiveApiFacade.LiveRmiClient.listTreasureBoxes(AccountManager.getUserId()).get(0);
        LiveApiFacade.LiveRmiClient.saveTreasureBox(box);
        LiveApiFacade.LiveRmiClient.reportEvent(anchor, "1", 1, ""); // v1/reward/gift: a Rose
        AccountManager.logout();
        LoginRemote.INSTANCE.passwordLogin("secret-1", "+919300000001");
        LiveApiFacade.LiveRmiClient.deleteByCode(102); // v1/task/receiveReward

        LiveBaseFragment room = openRoom(liveOf("anchor_a"));
        Screens.tap(room.getView().findViewById(R.id.live_gift));
        PresentWindow window = shown(room, PresentWindow.class);
        // The Backpack tab (the gift groups, as they come in, take the tabs before it) shows the card.
        TabLayout tabs = window.getView().findViewById(R.id.substance_title);
        waitFor(() -> {
            TabLayout.Tab backpack = tabs.getTabAt(tabs.getTabCount() - 1);
            if (app.getString(R.string.live_dialog_Baggage).equals(String.valueOf(backpack.getText())) && !backpack.isSelected()) {
                backpack.select();
            }
            return row(window.getView(), "Double Exp Card") != null;
        });
        // The first tap chooses the card, whose cell then shows Use; the second uses it: v1/expCard/use spends it.
        Screens.tap(row(window.getView(), "Double Exp Card"));
        String use = app.getString(R.string.live_dialog_use);
        waitFor(() -> row(window.getView(), use) != null);
        Screens.tap(row(window.getView(), use));
        waitFor(() -> {
            try {
                return LiveApiFacade.LiveRmiClient.listBaggage().isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        // The gift window's level row shows the double exp the card gave: an hour, counting down.
        View level = window.getView().findViewById(R.id.gift_title_login);
        waitFor(() -> showing(level, app.getString(R.string.live_room_double_exp)) != null && showing(level, "00:59:") != null);
        Screens.draw(window.getDialog().getWindow().getDecorView(), "exp-card-double-exp");
        TextView time = level.findViewById(R.id.exp_time);
        assertTrue(time.getLineCount() == 1 && level.findViewById(R.id.live_level_jump).getRight() <= level.getWidth()); // the time and Privileges fit
        TextView remain = level.findViewById(R.id.live_level_remain_text);
        assertTrue(remain.getLayout().getEllipsisCount(0) == 0 && remain.getText().toString().endsWith(" 100")); // the exp still needed shows whole
    }

    @Test
    public void anAgoraAnchorGoesLiveFromTheHomeAndReadsItsTasksConditions() throws Exception {
        AgoraCameraAnchorActivity anchor = agoraAnchorLive("9300000011");
        View tasks = anchor.findViewById(R.id.task_view);
        waitFor(() -> showing(tasks, "0/30 min") != null);
        Screens.draw(anchor, "agora-anchor-live");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's height: End PK stands clear of the PK
    public void anAgoraAnchorsPkStartsWhenThePartnerComesIntoTheChannelAndHisStreamShowsItToViewers() throws Exception {
        // The other anchor's device is in her room and her own channel.
        LiveInfoBean mia = liveOf("anchor_a");
        Device hers = new Device("anchor_a", mia);
        RtcStubServer.Link other = RtcStubServer.Link.connect(words -> { });
        other.send("join", String.valueOf(mia.roomId), "7", "anchor_a");

        AgoraCameraAnchorActivity anchor = agoraAnchorLive("9300000012");
        Screens.tap(anchor.findViewById(R.id.btn_pk));
        View list = anchor.getSupportFragmentManager().findFragmentByTag("pk-list-dialog").getView();
        waitFor(() -> showing(list, "Invite") != null);
        Screens.tap(showing(list, "Invite"));
        waitFor(() -> "Waiting for reception...".equals(ShadowToast.getTextOfLatestToast()));

        // Mia hears the invitation and accepts; the room channel tells the inviter, whose media relay brings her into his channel.
        waitFor(() -> hers.heard(NoticeType.NOTICE_ANCHOR_ASK_FOR_JOIN));
        hers.request(ApiKey.API_KEY_ANCHOR_HANDLE_JOIN, AnchorHandleJoinReq.newBuilder().setAnchorId(AccountManager.getUserId())
                .setStatus(AnchorHandleJoinStatus.STATUS_ALLOW_JOIN).build());
        waitFor(() -> anchor.findViewById(R.id.btn_stop_pk).getVisibility() == View.VISIBLE);

        // His stream, the cloud's PK layout, says the PK is on: a player of it hears so, and a viewer's room shows the PK.
        String uid = AccountManager.getUserId();
        waitFor(() -> liveOf(uid).extraProperties.pkId != null);
        LiveInfoBean his = liveOf(uid);
        List<String> heard = new CopyOnWriteArrayList<>();
        RtcStubServer.Link player = RtcStubServer.Link.connect(words -> heard.add(new String(Base64.getDecoder().decode(words[1]), StandardCharsets.UTF_8)));
        player.send("play", his.pullStream.flvStream.originalUrl);
        waitFor(() -> heard.contains("{\"pk\":{\"status\":1}}"));
        LiveBaseFragment room = openRoom(his);
        waitFor(() -> room.getView().findViewById(R.id.pk_view) != null && room.getView().findViewById(R.id.pk_view).isShown());

        // End PK: the stream says the PK is over, and the room's PK goes.
        Screens.tap(anchor.findViewById(R.id.btn_stop_pk));
        waitFor(() -> heard.get(heard.size() - 1).equals("{\"pk\":{\"status\":0}}") && !room.getView().findViewById(R.id.pk_view).isShown());
        player.close();
        hers.socket.close(1000, null);
        other.close();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's height: the PK stands between the top bar and the messages
    public void theInvitedAgoraAnchorShowsThePkAndEndsItByATap() throws Exception {
        // Mia's device is in her room and her own channel; she invites the app's anchor.
        LiveInfoBean mia = liveOf("anchor_a");
        Device hers = new Device("anchor_a", mia);
        RtcStubServer.Link other = RtcStubServer.Link.connect(words -> { });
        other.send("join", String.valueOf(mia.roomId), "7", "anchor_a");
        AgoraCameraAnchorActivity anchor = agoraAnchorLive("9300000013");
        waitFor(() -> channel.members(liveOf(AccountManager.getUserId()).streamId).contains(AccountManager.getUserId()));
        hers.request(ApiKey.API_KEY_ANCHOR_ASK_FOR_JOIN, AnchorAskForJoinReq.newBuilder().setUser(User.newBuilder().setUid("anchor_a"))
                .setAnchorId(AccountManager.getUserId()).setStatus(AnchorAskForJoinStatus.STATUS_ASK_FOR_JOIN).build());
        waitFor(() -> anchor.getSupportFragmentManager().findFragmentByTag("pk-dialog") != null
                && anchor.getSupportFragmentManager().findFragmentByTag("pk-dialog").getView() != null);
        Screens.tap(anchor.getSupportFragmentManager().findFragmentByTag("pk-dialog").getView().findViewById(R.id.accept));

        // His answer brings him into Mia's channel: the PK opens and shows its countdown, and End PK ends it.
        View end = anchor.findViewById(R.id.btn_stop_pk);
        TextView countdown = anchor.findViewById(R.id.time_text);
        waitFor(() -> end.isShown() && countdown.getText().length() > 0);
        Screens.draw(anchor, "agora-invited-anchor-pk");
        Screens.tap(end);
        waitFor(() -> hers.heard(NoticeType.NOTICE_ANCHOR_CLOSE_PK) && !end.isShown());
        hers.socket.close(1000, null);
        other.close();
    }

    @Test
    public void aViewerWhoEntersDuringAPkSeesIt() throws Exception {
        logIn("9300000032");
        LiveInfoBean mia = liveOf("anchor_a");
        Device hers = new Device("anchor_a", mia);
        Device his = new Device("anchor_b", liveOf("anchor_b"));
        hers.request(ApiKey.API_KEY_ANCHOR_OPEN_PK, AnchorOpenPKReq.newBuilder().setAnchorId("anchor_b").build());
        waitFor(() -> liveOf("anchor_a").extraProperties.pkId != null); // the lives list shows the PK

        // The viewer comes in from the list he had before; the room's details tell the PK, which the stream's SEI says is on.
        LiveBaseFragment room = openRoom(mia);
        TRTCCloud mias = TRTCCloud.sharedInstance(app);
        mias.enterRoom(new TRTCCloudDef.TRTCParams(0, "anchor_a", "", mia.roomId, null, null), TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        mias.startPublishing(mia.streamId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        waitFor(() -> mias.sendSEIMsg("{\"pk\":{\"status\":1}}".getBytes(), 1) && room.getView().findViewById(R.id.pk_view) != null);
        hers.socket.close(1000, null);
        his.socket.close(1000, null);
    }

    @Test
    public void aViewerWhoLeavesTheRoomWhileThePunishmentCountdownRunsCrashesNothing() throws Exception {
        logIn("9300000033");
        LiveInfoBean mia = liveOf("anchor_a");
        Device hers = new Device("anchor_a", mia);
        Device his = new Device("anchor_b", liveOf("anchor_b"));
        hers.request(ApiKey.API_KEY_ANCHOR_OPEN_PK, AnchorOpenPKReq.newBuilder().setAnchorId("anchor_b").build());
        waitFor(() -> liveOf("anchor_a").extraProperties.pkId != null);
        LiveBaseFragment room = openRoom(mia);
        waitFor(() -> room.getLiveInfoBean().extraProperties.pkId != null);

        // The PK's time is up and Mia won: the room channel tells her room to pick the punishment.
        PkDebuffPopupNotice popup = PkDebuffPopupNotice.newBuilder().setPkId(room.getLiveInfoBean().extraProperties.pkId)
                .addDebuffList(DebuffItem.newBuilder().setId(2).putTextI18N("en", "Dance")).build();
        LiveSessionManager.getInstance().findSession(mia.streamId).getEventHandler().onNotice(NoticeMsg.newBuilder()
                .setNoticeType(NoticeType.NOTICE_PK_DEBUFF_POPUP).setMsgId(1).setStreamId(mia.streamId).setBody(popup.toByteString()).build());
        shown(room, PunishSelectDialog.class);

        // The viewer leaves the room while its countdown runs, and the 15 s pass.
        screens.remove(screens.size() - 1).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        hers.socket.close(1000, null);
        his.socket.close(1000, null);
    }

    @Test
    public void aThirdPartyStreamIsOnAirWhileThePublisherPushesToItsKey() throws Exception {
        StreamerMainActivity home = anchorHome("9300000021");
        Screens.tap(home.findViewById(R.id.live_third));
        ThirdPushActivity push = open(ThirdPushActivity.class, shadowOf(home).getNextStartedActivity());
        TextView key = push.findViewById(R.id.push_code);
        waitFor(() -> key.getText().length() > 0);

        // The publisher pushes to the address and key the screen shows, and goes on pushing.
        String address = ((TextView) push.findViewById(R.id.push_url)).getText().toString();
        URL ingest = new URL(address.replace("rtmp://", "http://") + "/" + key.getText());
        HttpURLConnection publisher = (HttpURLConnection) ingest.openConnection();
        publisher.setRequestMethod("PUT");
        publisher.setDoOutput(true);
        publisher.setChunkedStreamingMode(0);
        OutputStream flv = publisher.getOutputStream();
        flv.write(new byte[]{'F', 'L', 'V'});
        flv.flush();
        waitFor(() -> liveOf(AccountManager.getUserId()) != null);

        Screens.tap(push.findViewById(R.id.btn_start_room));
        waitFor(() -> push.findViewById(R.id.btn_start_room).getVisibility() == View.GONE); // on air
        assertEquals(key.getText().toString(), liveOf(AccountManager.getUserId()).streamId);

        // The publisher stops pushing: the live ends and leaves the square.
        flv.close();
        assertEquals(200, publisher.getResponseCode());
        waitFor(() -> liveOf(AccountManager.getUserId()) == null);

        // The push screen says the room is closed; its OK reads on the dialog and closes the screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog closed = (AlertDialog) ShadowDialog.getLatestDialog();
        Button ok = closed.getButton(DialogInterface.BUTTON_NEGATIVE);
        Bitmap drawn = Screens.draw(closed.getWindow().getDecorView(), "third-push-closed");
        int[] at = new int[2];
        ok.getLocationInWindow(at);
        int under = drawn.getPixel(at[0] + 2, at[1] + ok.getHeight() / 2);
        assertTrue(ColorUtils.calculateContrast(ok.getCurrentTextColor(), under | 0xFF000000) > 2.5);
        Screens.tap(ok);
        assertTrue(push.isFinishing());
    }

    @Test
    public void theViewersRoomTakesThePkDataOnceTheStreamsSeiSaysThePkIsOn() throws Exception {
        logIn("9300000031");
        LiveInfoBean mia = liveOf("anchor_a");
        LiveBaseFragment room = openRoom(mia);
        // Mia's and Leo's devices are in their rooms; Mia opens a PK with Leo, which the room channel tells both rooms.
        Device hers = new Device("anchor_a", mia);
        Device his = new Device("anchor_b", liveOf("anchor_b"));
        hers.request(ApiKey.API_KEY_ANCHOR_OPEN_PK, AnchorOpenPKReq.newBuilder().setAnchorId("anchor_b").build());
        waitFor(() -> room.getLiveInfoBean().extraProperties.pkId != null);
        assertNull(room.getView().findViewById(R.id.pk_view)); // the stream has not said so yet

        // Mia's RTC puts the PK status into her stream's SEI, as her anchor screen's timer does.
        TRTCCloud mias = TRTCCloud.sharedInstance(app);
        mias.enterRoom(new TRTCCloudDef.TRTCParams(0, "anchor_a", "", mia.roomId, null, null), TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        mias.startPublishing(mia.streamId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        waitFor(() -> mias.sendSEIMsg("{\"pk\":{\"status\":1}}".getBytes(), 1) && room.getView().findViewById(R.id.pk_view) != null);
        hers.socket.close(1000, null);
        his.socket.close(1000, null);
        Screens.draw(room.getActivity(), "viewer-pk");
    }

    @Test
    public void theRechargeWindowListsTheStoreProductsAndAPurchaseAnswersUnpaid() throws Exception {
        logIn("9300000041");
        LiveBaseFragment room = openRoom(liveOf("anchor_a"));
        Screens.tap(room.getView().findViewById(R.id.live_gift));
        PresentWindow gifts = shown(room, PresentWindow.class);
        Screens.tap(gifts.getView().findViewById(R.id.gift_top_up));
        ReChargeWindow recharge = shown(room, ReChargeWindow.class);
        RecyclerView products = recharge.getView().findViewById(R.id.live_recharge_list);
        waitFor(() -> products.getAdapter().getItemCount() == 3);

        Screens.tap(row(products, "$0.99"));
        Screens.tap(recharge.getView().findViewById(R.id.live_top_up_btn));
        waitFor(() -> app.getString(R.string.live_recharge_fail).equals(ShadowToast.getTextOfLatestToast()));
    }
}
