/*
 * Exercises the anchor activities under Robolectric against a LiveApiStubServer and a
 * RoomChannelStubServer shared by the whole class. setUp logs in a fresh phone number. launch has
 * the shared AnchorSettingManager fetch the settings and puts them, adjusted for the live type,
 * into the screen's intent. open builds the activity and waits until it has a stream id, and
 * goLive presses start and waits for the server's room info. Room events are handed straight to
 * the session's event handler through notice. tearDown takes the screen down and destroys both
 * shared singletons, so each test starts with new ones.
 */
package com.talnero.full_live.ui.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.protobuf.ByteString;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.LoginRemote;
import com.lenovo.anyshare.SeatEntity;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.star.live.Screens;
import com.talnero.full_live.model.AnchorSettingManager;
import com.talnero.full_live.model.TRTCLiveRoom;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.ui.widget.dialog.FinishDetailDialogFragment;
import com.talnero.full_live.ui.widget.dialog.PKListDialog;
import com.talnero.livesdk.live.RadioActivity;
import com.talnero.livesdk.live.RoomJobsTest;
import com.talnero.livesdk.live.present.PresentWindow;
import com.telrevan.live.proto.AnchorAskForJoinNotice;
import com.telrevan.live.proto.AnchorAskForJoinStatus;
import com.telrevan.live.proto.LinkerNotice;
import com.telrevan.live.proto.NoticeMsg;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.User;
import com.yalantis.ucrop.UCrop;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubs.liveapi.LiveApiStubServer;
import stubs.roomchannel.RoomChannelStubServer;

/**
 * The anchor screens from StreamerMainActivity's launch, against the stand-in live API and room
 * channel: the anchor logs in by phone, the settings are requested, the screen creates the stream
 * on open, going live opens it and ending closes it with the summary shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorScreensTest {

    /** One phone a test: the stand-in sends one code a minute to a number. */
    private static int phone = 9876543;

    /**
     * Both servers are started in startServers and stopped in stopServers; tests read what the
     * room channel recorded by the room's stream id.
     */
    private static LiveApiStubServer server;
    private static RoomChannelStubServer roomChannel;
    private Application app;
    /**
     * Set by open and used by tearDown and by the tests that move the lifecycle, so every test
     * must call open before it ends.
     */
    private ActivityController<? extends TCBaseAnchorActivity> screen;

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
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The anchor logs in by phone first, as the login screen does.
        AccountManager.logout();
        // The number is the counter with "210" appended, and the post-increment gives the next
        // test a different number. For example, a counter of 7 gives "7210", and the next test
        // gets "8210".
        String number = "" + phone++ + "210";
        LoginRemote.INSTANCE.verifyCode("91", number, false);
        LoginRemote.INSTANCE.phoneLogin(server.lastVerifyCode(number), "91", number);
    }

    @After
    public void tearDown() {
        // The anchor leaves the screen, which ends a broadcast that is still on.
        screen.pause().stop().destroy();
        // The shared instances are destroyed after the screen is gone, so the next launch and open
        // build new ones instead of reusing this test's room and settings.
        TRTCLiveRoom.destroySharedInstance();
        AnchorSettingManager.destroySharedInstance();
    }

    /** Lets background work finish and the main looper run what it was handed. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of a 20 ms sleep, about 5 s in all. idle runs only the main-looper
        // tasks already due and does not advance the looper clock.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns an intent carrying the fetched settings with the live type set on them. Live type 3
     * gets live style 2 and every other type gets style 1. So the third-push test (type 3) runs
     * with style 2, and the camera, screen and voice tests (types 1, 2 and 4) run with style 1.
     * Callers add their own rtc-type or room-type extras to the returned intent.
     */
    private Intent launch(Class<?> screen, int liveType) throws Exception {
        // As StreamerMainActivity does before it opens an anchor screen.
        AnchorSettingManager manager = AnchorSettingManager.sharedInstance(app);
        manager.requestSettings();
        settle(() -> manager.getSettings() != null);
        AnchorSettings settings = manager.getSettings();
        settings.setmLiveType(liveType);
        settings.setLiveStyle(liveType == 3 ? 2 : 1);
        return new Intent(app, screen).putExtra("settings", settings);
    }

    /** Opens the screen and waits for the stream it creates. */
    private <T extends TCBaseAnchorActivity> T open(Class<T> type, Intent intent) throws Exception {
        // setup runs create, start and resume. The controller is kept for tearDown and lifecycle
        // steps, and the wait ends once the screen's own stream creation has filled in
        // mRoom.streamId.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screen = controller;
        T activity = controller.get();
        settle(() -> activity.mRoom != null && activity.mRoom.streamId != null);
        return activity;
    }

    private static void goLive(TCBaseAnchorActivity activity) throws Exception {
        activity.findViewById(R.id.btn_start_room).performClick();
        // Both conditions must hold: the screen has set mIsEnterRoom, and the server reports
        // status 1 for the room's stream.
        settle(() -> activity.mIsEnterRoom && info(activity).status == 1);
    }

    private static LiveInfoBean info(TCBaseAnchorActivity activity) {
        // The room id is passed as a string by appending it to an empty string. A failed lookup
        // returns a new bean instead of throwing, so a waiting condition is checked again instead
        // of ending the test with the exception.
        try {
            return LiveApiFacade.LiveRmiClient.getLiveInfo(activity.mRoom.streamId, activity.mRoom.roomId + "");
        } catch (Exception e) {
            return new LiveInfoBean();
        }
    }

    /** Hands a notice to the anchor's room session, as the room channel does with what it hears. */
    private static void notice(TCBaseAnchorActivity activity, NoticeType type, ByteString body) {
        // The session is found by the room's stream id, and the notice is built with message id 1
        // and that stream id. Every caller goes live before calling this.
        LiveSessionManager.getInstance().findSession(activity.mRoom.streamId).getEventHandler().onNotice(NoticeMsg.newBuilder()
                .setNoticeType(type).setMsgId(1).setStreamId(activity.mRoom.streamId).setBody(body).build());
    }

    /** A viewer asks to link, and the host opens the list of requests with the given button. */
    private static RecyclerView linkRequests(TCBaseAnchorActivity activity, String uid, String name, int button) {
        // A STATUS_JOIN linker notice stands for the viewer's request.
        LinkerNotice request = LinkerNotice.newBuilder().setUser(User.newBuilder().setUid(uid).setNickName(name))
                .setStatus(LinkerNotice.LinkerStatus.STATUS_JOIN).build();
        notice(activity, NoticeType.NOTICE_LINKER, request.toByteString());
        // The first idle lets the screen handle the notice. The second idle, after the click, lets
        // the dialog tagged "connect" attach its view so its list can be found.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView requests = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("connect")).getView().findViewById(R.id.pk_list);
        // Row views exist only after measure and layout, and callers click getChildAt(0), so the
        // list is laid out here at a fixed 1080 by 1920.
        requests.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        requests.layout(0, 0, 1080, 1920);
        return requests;
    }

    @Test
    public void tencentCameraGoesLiveAndEndsWithTheSummary() throws Exception {
        Intent intent = launch(TCCameraAnchorActivity.class, 1).putExtra("rtc-type", "TENCENT");
        TCCameraAnchorActivity activity = open(TCCameraAnchorActivity.class, intent);

        // A title typed on this screen is saved as the broadcast starts, and the room shows it.
        ((EditText) activity.findViewById(R.id.et_live_room_name)).setText("Evening songs");
        goLive(activity);
        // The title is compared with the server's room info, so it must reach the server and not
        // just the text field.
        settle(() -> "Evening songs".equals(info(activity).title));

        // Back opens an exit confirmation, a framework DialogFragment found through
        // getFragmentManager, and its positive button ends the broadcast.
        activity.onBackPressedEx();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment confirm = activity.getFragmentManager().findFragmentByTag("ExitConfirmDialogFragment");
        ((AlertDialog) ((DialogFragment) confirm).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The summary is looked for only after the server reports status 2 for the stream.
        settle(() -> info(activity).status == 2);
        boolean summaryShown = false;
        // |= keeps the flag true once any fragment, at any position, is a
        // FinishDetailDialogFragment.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            summaryShown |= fragment instanceof FinishDetailDialogFragment;
        }
        assertTrue(summaryShown);
    }

    @Test
    public void thirdPartyPushShowsUrlAndKeyAndWaitsForTheStream() throws Exception {
        // Live type 3 sets live style 2 in launch, and no rtc-type extra is added here.
        ThirdPushActivity activity = open(ThirdPushActivity.class, launch(ThirdPushActivity.class, 3));

        // The address and key on screen must match those in the screen's room, and the address
        // must use the rtmp scheme.
        assertEquals(activity.mRoom.mPushUrl, ((TextView) activity.findViewById(R.id.push_url)).getText().toString());
        assertEquals(activity.mRoom.mPushKey, ((TextView) activity.findViewById(R.id.push_code)).getText().toString());
        assertTrue(activity.mRoom.mPushUrl.startsWith("rtmp://"));

        // Nothing is pushed to that address during the test, so start ends in the third-push error
        // toast and the room is never entered.
        activity.findViewById(R.id.btn_start_room).performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.trtcliveroom_third_push_error), ShadowToast.getTextOfLatestToast());
        assertEquals(false, activity.mIsEnterRoom);
    }

    @Test
    public void voiceRoomHostTakesSeatZeroAndLocksAnEmptySeat() throws Exception {
        // Live type 4 with room type 3 opens the voice room; the next several tests build it the
        // same way.
        Intent intent = launch(TCVoiceRoomActivity.class, 4).putExtra("room-type", 3);
        TCVoiceRoomActivity activity = open(TCVoiceRoomActivity.class, intent);
        goLive(activity);

        // Eight seats, and index 0 belongs to the logged-in host.
        assertEquals(8, activity.mSeatList.size());
        SeatEntity hostSeat = activity.mSeatList.get(0);
        assertTrue(hostSeat.hasUid(AccountManager.getUserId()));

        // Clicking the empty seat 1 opens a dialog, and the wait passes once the seat's locked
        // flag turns true after its lock view is pressed.
        activity.onItemClick(1, activity.mSeatList.get(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.lock).performClick();
        settle(() -> activity.mSeatList.get(1).locked);
    }

    @Test
    public void hostCommentReachesTheRoomAndTheList() throws Exception {
        Intent intent = launch(TCVoiceRoomActivity.class, 4).putExtra("room-type", 3);
        TCVoiceRoomActivity activity = open(TCVoiceRoomActivity.class, intent);
        goLive(activity);

        activity.findViewById(R.id.btn_message_input).performClick();
        ((EditText) activity.mInputLayout.findViewById(R.id.input_edit_view)).setText("hello viewers");
        activity.mInputLayout.findViewById(R.id.send_comment_btn).performClick();
        // The room channel keeps comments per stream id in the form "uid: text". The wait needs
        // exactly one comment before the list is compared.
        settle(() -> roomChannel.comments(activity.mRoom.streamId).size() == 1);
        assertEquals(Collections.singletonList(AccountManager.getUserId() + ": hello viewers"),
                roomChannel.comments(activity.mRoom.streamId));
    }

    @Test
    public void voiceHostAcceptsALinkRequestIntoTheFirstFreeSeat() throws Exception {
        Intent intent = launch(TCVoiceRoomActivity.class, 4).putExtra("room-type", 3);
        TCVoiceRoomActivity activity = open(TCVoiceRoomActivity.class, intent);
        goLive(activity);

        RecyclerView requests = linkRequests(activity, "viewer-1", "Ann", R.id.connect_view);
        requests.getChildAt(0).findViewById(R.id.btn).performClick();
        // Seat 0 is the host's, so the first free seat, the one the accepted viewer must take, is
        // index 1.
        settle(() -> activity.mSeatList.get(1).hasUid("viewer-1"));
    }

    @Test
    public void voiceHostWithEverySeatTakenIsToldThereIsNoPlace() throws Exception {
        Intent intent = launch(TCVoiceRoomActivity.class, 4).putExtra("room-type", 3);
        TCVoiceRoomActivity activity = open(TCVoiceRoomActivity.class, intent);
        goLive(activity);

        // Viewers 1 to 8 ask in turn, and each is accepted from the first row. For i up to 7, the
        // wait needs viewer i in seat i. For i = 8, seat == 8 is already true, so get(8), one past
        // the last of the eight seats, is never called.
        for (int i = 1; i <= 8; i++) {
            RecyclerView requests = linkRequests(activity, "viewer-" + i, "Ann", R.id.connect_view);
            requests.getChildAt(0).findViewById(R.id.btn).performClick();
            String uid = "viewer-" + i;
            int seat = i;
            settle(() -> seat == 8 || activity.mSeatList.get(seat).hasUid(uid));
        }
        // The host and seven viewers fill the eight seats.
        settle(() -> app.getString(R.string.trtcliveroom_connect_no_places_tips).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void voiceHostsGiftButtonShowsItsWordAndOpensTheGiftWindow() throws Exception {
        Intent intent = launch(TCVoiceRoomActivity.class, 4).putExtra("room-type", 3);
        TCVoiceRoomActivity activity = open(TCVoiceRoomActivity.class, intent);
        goLive(activity);

        RoomJobsTest.assertCarriesAWord(activity.findViewById(R.id.gift_view), "voice_host_gift");
        Screens.tap(activity.findViewById(R.id.gift_view));
        // The gift window is found under the tag that getClassSimpleName returns.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(activity.getClassSimpleName()) instanceof PresentWindow);
    }

    @Test
    public void agoraCameraPublishesOnceInTheChannel() throws Exception {
        Intent intent = launch(AgoraCameraAnchorActivity.class, 1).putExtra("rtc-type", "AGORA");
        AgoraCameraAnchorActivity activity = open(AgoraCameraAnchorActivity.class, intent);
        goLive(activity);
        // After going live, the screen's mAlreadyPublished flag must be set.
        assertTrue(activity.mAlreadyPublished);
    }

    @Test
    public void agoraAnchorIsShownAnotherAnchorsPkInvitation() throws Exception {
        liveAgoraAnchorWithAPkInvitation();
    }

    /**
     * Shared by the invitation tests. Goes live, then hands in another anchor's ask-for-join
     * notice with room "101" and stream "s1001". Returns once the fragment tagged "pk-dialog" is
     * present, so callers can act on the open invitation.
     */
    private AgoraCameraAnchorActivity liveAgoraAnchorWithAPkInvitation() throws Exception {
        Intent intent = launch(AgoraCameraAnchorActivity.class, 1).putExtra("rtc-type", "AGORA");
        AgoraCameraAnchorActivity activity = open(AgoraCameraAnchorActivity.class, intent);
        goLive(activity);

        AnchorAskForJoinNotice ask = AnchorAskForJoinNotice.newBuilder().setRoomId("101").setStreamId("s1001")
                .setUser(User.newBuilder().setUid("anchor_a").setNickName("Mia"))
                .setStatus(AnchorAskForJoinStatus.STATUS_ASK_FOR_JOIN).build();
        notice(activity, NoticeType.NOTICE_ANCHOR_ASK_FOR_JOIN, ask.toByteString());
        settle(() -> activity.getSupportFragmentManager().findFragmentByTag("pk-dialog") != null);
        return activity;
    }

    @Test
    public void aPkInvitationLeftUnansweredWhileTheAppIsAwayClosesByItself() throws Exception {
        AgoraCameraAnchorActivity activity = liveAgoraAnchorWithAPkInvitation();

        screen.pause().stop(); // the anchor switches to another app
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16)); // the invitation's 15 s run out
        screen.start().resume();
        // The invitation's time ran out while the screen was stopped, and after resuming the wait
        // passes only once the "pk-dialog" fragment is gone.
        settle(() -> activity.getSupportFragmentManager().findFragmentByTag("pk-dialog") == null);
    }

    @Test
    public void screenCaptureGoesLive() throws Exception {
        // The four runtime permissions are granted up front. With overlays allowed, as set next,
        // pressing start leads to going live.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        ScreenActivity activity = open(ScreenActivity.class, launch(ScreenActivity.class, 2));
        goLive(activity);
        // Success is read from the screen's mLiveRoom, which must be pushing, as well as from
        // goLive's server check.
        assertTrue(activity.mLiveRoom.isPushing());
    }

    @Test
    public void aCoverPickedFromTheGalleryIsUploadedAndSaved() throws Exception {
        Intent intent = launch(TCCameraAnchorActivity.class, 1).putExtra("rtc-type", "TENCENT");
        TCCameraAnchorActivity activity = open(TCCameraAnchorActivity.class, intent);
        // Tapping the cover opens a popup whose gallery item starts an activity for result. The
        // test answers it with RESULT_OK and a content URI as the picked image, which makes the
        // screen start the crop step.
        activity.findViewById(R.id.img_live_room_cover).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.account_avatar_pick_gallery).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));

        // uCrop crops into the file it was given; the stand-in server takes only a real image.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.write(new File(output.getPath()).toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        // The crop result carries the same output URI, after which the new cover URL must show up
        // in the shared settings.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        settle(() -> !TextUtils.isEmpty(AnchorSettingManager.sharedInstance(app).getSettings().getmCoverUrl()));
        String cover = AnchorSettingManager.sharedInstance(app).getSettings().getmCoverUrl();
        // The server, read for the logged-in user's id, must then hold the same URL; any failed
        // read counts as not yet matched.
        settle(() -> {
            try {
                return cover.equals(LiveAPI.getAnchorSettings(AccountManager.getUserId()).getmCoverUrl());
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void agoraAnchorInvitesALiveAnchorFromThePkList() throws Exception {
        Intent intent = launch(AgoraCameraAnchorActivity.class, 1).putExtra("rtc-type", "AGORA");
        AgoraCameraAnchorActivity activity = open(AgoraCameraAnchorActivity.class, intent);
        goLive(activity);

        // btn_pk opens the dialog tagged "pk-list-dialog". Its list fills from the server, so the
        // test waits for rows before laying the list out.
        activity.findViewById(R.id.btn_pk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView anchors = ((PKListDialog) activity.getSupportFragmentManager().findFragmentByTag("pk-list-dialog"))
                .getView().findViewById(R.id.pk_list);
        settle(() -> anchors.getAdapter().getItemCount() > 0);
        anchors.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        anchors.layout(0, 0, 1080, 1920);
        // The first row's button must read "Invite", and clicking it ends in the "Waiting for
        // reception..." toast.
        TextView invite = anchors.getChildAt(0).findViewById(R.id.btn);
        assertEquals("Invite", invite.getText().toString());
        invite.performClick();
        settle(() -> "Waiting for reception...".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void screenCaptureWithoutTheOverlayPermissionSendsTheAnchorToTheAppSettings() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(false);
        ScreenActivity activity = open(ScreenActivity.class, launch(ScreenActivity.class, 2));
        // With overlays not allowed, start shows the dialog tagged
        // "FloatingWindowHelper.startFloatingWindow" instead of going live.
        activity.findViewById(R.id.btn_start_room).performClick();
        settle(() -> activity.getSupportFragmentManager().findFragmentByTag("FloatingWindowHelper.startFloatingWindow") != null);

        ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("FloatingWindowHelper.startFloatingWindow")).getView().findViewById(R.id.quit_ok).performClick();
        // Its quit_ok button starts the app's details screen in the system settings, and the
        // screen is not pushing.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(false, activity.mLiveRoom.isPushing());
    }

    @Test
    public void screenAnchorIsAskedForTheOverlayOnlyWhenHeLeavesTheApp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(false);
        ScreenActivity activity = open(ScreenActivity.class, launch(ScreenActivity.class, 2));

        // The quality picker covers the screen; the anchor has not left the app.
        activity.findViewById(R.id.live_quality_text).performClick();
        assertEquals(RadioActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        screen.pause().stop();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Back from it, he leaves the app: the floating window's overlay permission is asked for.
        screen.restart().resume();
        screen.pause().stop();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());

        // Back in the app, the anchor closes the screen.
        screen.restart().resume();
        // Closing before going live finishes the screen, and the stop that follows starts no
        // activity.
        activity.findViewById(R.id.btn_close_before_live).performClick();
        assertTrue(activity.isFinishing());
        screen.pause().stop();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agoraCameraHostAcceptsALinkRequestFromTheList() throws Exception {
        Intent intent = launch(AgoraCameraAnchorActivity.class, 1).putExtra("rtc-type", "AGORA");
        AgoraCameraAnchorActivity activity = open(AgoraCameraAnchorActivity.class, intent);
        goLive(activity);

        // On this screen btn_connect_after opens the request list, and the one injected request is
        // its only row.
        RecyclerView requests = linkRequests(activity, "viewer-2", "Ben", R.id.btn_connect_after);
        assertEquals(1, requests.getAdapter().getItemCount());
        requests.getChildAt(0).findViewById(R.id.btn).performClick();
        // Accepted, the viewer leaves the waiting list (a refused answer keeps them with a toast).
        settle(() -> requests.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theAnchorsTasksShowOnceLive() throws Exception {
        Intent intent = launch(TCCameraAnchorActivity.class, 1).putExtra("rtc-type", "TENCENT");
        TCCameraAnchorActivity activity = open(TCCameraAnchorActivity.class, intent);
        goLive(activity);

        View tasks = activity.findViewById(R.id.task_view);
        ViewPager2 pager = tasks.findViewById(R.id.task_pager);
        // The pager's adapter may be set late, so the wait checks for it before counting its
        // pages; the task view must then be visible.
        settle(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, tasks.getVisibility());
    }
}
