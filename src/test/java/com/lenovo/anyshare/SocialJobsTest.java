/*
 * Tests the social features against a LiveApiStubServer, as a user whom setUp logs in with a phone
 * code. Some tests drive presenters directly, through recorder proxies that log each view call by
 * method name. Most open real screens through launched, which runs the screen's own start call,
 * checks the Intent it records and builds that activity; the test then taps views and polls
 * waitFor until the server or the screen changes. session, resume and logIn switch between users
 * by saving and restoring the stored token, user id and user. tenCoins and sendAGift seed coins
 * and gifts through LiveRmiClient. pickAndCrop answers the gallery and crop screens, and
 * assertShowsColor checks pictures by the colour of their centre pixel.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.star.live.LiveApplication;
import com.star.live.R;
import com.star.live.Screens;
import com.talnero.core.lang.ObjectStore;
import com.talnero.live.main.LiveMain2Activity;
import com.talnero.live.main.StandardWalletActivity;
import com.talnero.livesdk.LiveEntryActivity;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.family.ui.activity.FamilyCreateOrModifyActivity;
import com.talnero.livesdk.family.ui.activity.FamilyHomeActivity;
import com.talnero.livesdk.family.ui.activity.FamilyRankActivity;
import com.talnero.livesdk.family.ui.activity.FamilyTransferMembersActivity;
import com.talnero.livesdk.family.ui.adapter.FamilyHomeAdapter;
import com.talnero.livesdk.live.goldbill.GoldBillActivity;
import com.talnero.livesdk.live.goldbill.SilveBillActivity;
import com.talnero.livesdk.live.medal.ui.activity.MedalMainActivity;
import com.talnero.livesdk.live.medal.ui.activity.MedalMainItemActivity;
import com.talnero.livesdk.live.medal.ui.dialog.MedalObtainedDialog;
import com.talnero.livesdk.moments.MomentsDetailActivity;
import com.talnero.livesdk.moments.MomentsPersonalActivity;
import com.talnero.livesdk.moments.MomentsPublishActivity;
import com.talnero.livesdk.moments.itemdetail.CFLDetailActivity;
import com.talnero.livesdk.personalpage.data.Follow;
import com.talnero.livesdk.personalpage.ui.activity.LiveFollowListActivity;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageEditActivity;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageEditTextActivity;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageRankActivity;
import com.talnero.livesdk.personalpage.ui.enums.FollowType;
import com.talnero.livesdk.remote.data.FamilyDetail;
import com.talnero.livesdk.remote.data.FeedListRsp;
import com.talnero.livesdk.remote.data.ImageInfo;
import com.talnero.livesdk.remote.data.TreasureBox;
import com.talnero.livesdk.remote.data.UserProfileBasic;
import com.talnero.livesdk.wallet.IncomeDetailActivity;
import com.talnero.widget.dialog.list.RadioDialogFragment;
import com.telrevan.live.proto.AppId;
import com.yalantis.ucrop.UCrop;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import stubs.liveapi.LiveApiStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The social jobs against the stand-in live API server, as a logged-in user: through their
 * presenters (follow, publish, the square) and through their screens as the program opens them
 * (homepage, report and block, edit profile and avatar, create a family with its cover, follow
 * list, ranks, moments, comments, messages, family home, rank and transfer, wallet, bills, medals).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocialJobsTest {
    /**
     * The phone of the user that setUp logs in. Any second user in these tests logs in with a
     * different number.
     */
    private static final String PHONE = "9123456780";

    private LiveApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // These statics are set directly, before the server starts and before any login call reads
        // them.
        ObjectStore.setContext(RuntimeEnvironment.getApplication());
        LiveSdk.application = RuntimeEnvironment.getApplication();
        LiveSdk.appId = AppId.ANCHOR; // what LiveSdk.init picks for this app's package
        // Logging out first means every test logs in afresh against its own new server.
        AccountManager.logout();
        server = LiveApiStubServer.startAndPointApp();
        // Asks for a code for this phone, then logs in with the code the server last issued to it.
        LoginRemote.INSTANCE.verifyCode("91", PHONE, false);
        LoginRemote.INSTANCE.phoneLogin(server.lastVerifyCode(PHONE), "91", PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until done holds (background work posts its callbacks there). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 250 rounds of a 20 ms sleep followed by a main-looper idle, about five
        // seconds in all. The condition is checked before each round, so one that already holds
        // ends the wait at once. If it still fails afterwards, the final assertion fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A view of the given contract that records each call by method name. */
    @SuppressWarnings("unchecked")
    private static <V> V recorder(Class<V> type, Map<String, Object[]> calls) {
        // Methods inherited from Object are answered locally: equals compares identity, hashCode
        // is 0, and any other such method, such as toString, returns "view". Every other call is
        // stored under its method name with its arguments, or an empty array when it has none, and
        // returns null. A later call of the same name replaces the earlier entry. A view method
        // with a primitive return type would throw a NullPointerException when the handler returns
        // null.
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "view";
            }
            calls.put(method.getName(), args == null ? new Object[0] : args);
            return null;
        });
    }

    @Test
    public void followFromHomepageShowsInFollowingList() throws Exception {
        Map<String, Object[]> profileCalls = new ConcurrentHashMap<>();
        ProfilePresenterImpl profile = new ProfilePresenterImpl(recorder(ProfileContract.ProfileView.class, profileCalls));
        profile.followUser("anchor_a");
        waitFor(() -> profileCalls.containsKey("showFollowResult"));
        // The first argument must be true. The second argument is used as the assertion message,
        // so a failure prints what the view was given.
        assertEquals(String.valueOf(profileCalls.get("showFollowResult")[1]), true, profileCalls.get("showFollowResult")[0]);

        Map<String, Object[]> listCalls = new ConcurrentHashMap<>();
        FollowPresenterImpl follows = new FollowPresenterImpl(recorder(FollowContract.FollowView.class, listCalls));
        // Loads the users that the logged-in user follows, which must be exactly the one just
        // followed.
        follows.loadFollowsByType(FollowType.FOLLOWING, AccountManager.getUserId());
        waitFor(() -> listCalls.containsKey("showFollowList"));
        @SuppressWarnings("unchecked")
        List<Follow> list = (List<Follow>) listCalls.get("showFollowList")[0];
        assertEquals(1, list.size());
        assertEquals("anchor_a", list.get(0).userId);
        // Only the lowest relation bit is checked, and it must be set once the follow has gone
        // through.
        assertEquals(1, list.get(0).relation & 1);

        // Following again: the server answers 10001 (already following), which counts as done.
        follows.loadFollowList(0, "anchor_a", 0);
        waitFor(() -> listCalls.containsKey("onFollowListLoaded"));
        // The third recorded argument is the outcome, and it must be 1 even though the server
        // refused the repeated follow.
        assertEquals(1, listCalls.get("onFollowListLoaded")[2]);
    }

    /** A plain fragment standing for the publish screen: the presenter needs its activity. */
    public static class PublishView extends Fragment implements MomentsPublishContract.View {
        /**
         * Keeps the latest arguments of each callback by name. onUploadProgress records only its
         * request code.
         */
        final Map<String, Object[]> calls = new ConcurrentHashMap<>();

        @Override
        public void onUploadProgress(int requestCode, String imagePath, File file, String options, int progress) {
            calls.put("onUploadProgress", new Object[]{requestCode});
        }

        @Override
        public void onPublishResult(int error, String message, List<String> invalidWord) {
            calls.put("onPublishResult", new Object[]{error, message});
        }

        @Override
        public void onError(String cancel) {
        }
    }

    @Test
    public void publishedMomentShowsInFeed() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PublishView view = new PublishView();
        // commitNow attaches the fragment synchronously, so it already has an activity when the
        // presenter is built from it.
        activity.getSupportFragmentManager().beginTransaction().add(view, "publish").commitNow();
        PublishPresenterImpl publish = new PublishPresenterImpl(view);
        // The text goes into the presenter's recorder, and checkContent must accept it before
        // publishing. No images are added.
        publish.getRecorder().setText("hello moments");
        assertTrue(publish.getRecorder().checkContent());
        publish.publishMoment(publish.getRecorder().getText(), publish.getRecorder().getImageList(), null, null, null);
        waitFor(() -> view.calls.containsKey("onPublishResult"));
        // 200 is the success code the test expects. The publish message becomes the assertion
        // text, so a failure shows it.
        assertEquals(String.valueOf(view.calls.get("onPublishResult")[1]), 200, view.calls.get("onPublishResult")[0]);

        Map<String, Object[]> feedCalls = new ConcurrentHashMap<>();
        FeedListPresenter feeds = new FeedListPresenter();
        feeds.attach(recorder(FeedListContract.View.class, feedCalls));
        feeds.replyComment("hot");
        feeds.refreshFeeds();
        waitFor(() -> feedCalls.containsKey("showContent"));
        List<FeedListRsp.FeedDto> list = feeds.getFeedList();
        // The refreshed feed puts the new moment first.
        assertEquals("hello moments", list.get(0).getDescription());

        // Liking it flips the like and counts it.
        feeds.selectTab(0);
        // The like's completion is awaited through the showError call recorded on the view.
        waitFor(() -> feedCalls.containsKey("showError"));
        // The list read before the like is the same object the presenter updates, so its first
        // entry now reports liked with a count of 1.
        assertTrue(list.get(0).getLikedFeed());
        assertEquals(1, (int) list.get(0).getLikeNum());
    }

    @Test
    @Config(application = LiveApplication.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createdFamilyShowsInItsHomeWithItsCover() throws Exception {
        // The literal arguments supply the family name, code, join level and slogan that are
        // checked once the family is saved.
        FamilyCreateOrModifyActivity create = launched(() -> FamilyCreateOrModifyActivity.startWithDetails(RuntimeEnvironment.getApplication(),
                0, null, "Stars", "\u2605", 0, 5, "We sing", 1, null), FamilyCreateOrModifyActivity.class);
        // A cover from the gallery, cropped, is uploaded and shows on the screen and in the family's home.
        Screens.tap(create.findViewById(R.id.live_family_edit_cover));
        // The cover tap started a gallery request, and pickAndCrop answers it and the crop that
        // follows with an all-blue picture.
        pickAndCrop(create, Color.BLUE);
        assertShowsColor(create.findViewById(R.id.live_family_edit_cover_image), Color.BLUE);

        Screens.tap(create.findViewById(R.id.right_button));
        // Saving finishes the screen. The server's family record then holds the entered code,
        // slogan and join threshold, with the logged-in user as chief.
        waitFor(create::isFinishing);
        FamilyDetail family = LiveApiFacade.LiveRmiClient.getFamilyDetail(0);
        assertEquals("\u2605", family.code);
        assertEquals("We sing", family.slogan);
        assertEquals(5, family.joinLevelThreshold);
        assertEquals(AccountManager.getUserId(), family.chief);
        // The home is opened by the family's id. Its header name arrives asynchronously, so the
        // test waits for it before checking the cover colour.
        FamilyHomeActivity home = launched(() -> FamilyHomeActivity.startWithFamilyId(RuntimeEnvironment.getApplication(), family.id), FamilyHomeActivity.class);
        TextView name = home.findViewById(R.id.live_family_home_header_item_name);
        waitFor(() -> "Stars".equals(name.getText().toString()));
        assertShowsColor(home.findViewById(R.id.live_family_home_header_item_square_cover), Color.BLUE);
    }

    @Test
    public void squarePagesListTheLives() throws Exception {
        Map<String, Object[]> hot = new ConcurrentHashMap<>();
        FeaturedSquarePresenter featured = new FeaturedSquarePresenter(1);
        featured.attach(recorder(LiveMainContract.View.class, hot));
        featured.refresh();
        waitFor(() -> hot.containsKey("onLoadResult"));
        @SuppressWarnings("unchecked")
        List<LiveCardItem> cards = (List<LiveCardItem>) hot.get("onLoadResult")[1];
        assertEquals(1, cards.get(0).getType()); // the banners come first
        assertEquals(4, cards.size()); // then the three anchors on air

        // The Following page lists only the lives of anchors the user follows.
        LiveApiFacade.LiveRmiClient.subscribe("anchor_b");
        // The Following page is built with its own presenter and a fresh call map, after the user
        // has subscribed to one anchor.
        Map<String, Object[]> following = new ConcurrentHashMap<>();
        SquarePresenter page = new SquarePresenter(0);
        page.attach(recorder(LiveMainContract.View.class, following));
        page.refresh();
        waitFor(() -> following.containsKey("onLoadResult"));
        @SuppressWarnings("unchecked")
        List<LiveCardItem> followed = (List<LiveCardItem>) following.get("onLoadResult")[1];
        // Only the followed anchor's live is listed, out of the anchors on air.
        assertEquals(1, followed.size());
        assertEquals("anchor_b", followed.get(0).liveInfo.anchorId);
    }

    /**
     * The same two-step code login as in setUp, for another phone. It replaces the stored session
     * with the new user's.
     */
    private static void logIn(LiveApiStubServer server, String phone) throws Exception {
        LoginRemote.INSTANCE.verifyCode("91", phone, false);
        LoginRemote.INSTANCE.phoneLogin(server.lastVerifyCode(phone), "91", phone);
    }

    /** The open session (a phone gets one code a minute, so a test returns to a session this way). */
    private static String[] session() {
        // Index 0 is the token, 1 is the user id and 2 is the stored user. resume writes them back
        // in the same order.
        return new String[]{DefaultPrefs.getString(LoginRemote.KEY_TOKEN), DefaultPrefs.getString(LoginRemote.KEY_USER_ID), DefaultPrefs.getString(LoginRemote.KEY_USER)};
    }

    private static void resume(String[] session) {
        DefaultPrefs.putString(LoginRemote.KEY_TOKEN, session[0]);
        DefaultPrefs.putString(LoginRemote.KEY_USER_ID, session[1]);
        DefaultPrefs.putString(LoginRemote.KEY_USER, session[2]);
    }

    /** Runs what launch sends through the router and opens the screen it starts. */
    private static <T extends Activity> T launched(Runnable launch, Class<T> type) {
        // Takes the first Intent the application has recorded and not yet handed out, so a launch
        // must start its screen from the application context. The activity is then built and set
        // up with that Intent, so it receives its extras as a real start would deliver them.
        launch.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** 1 while the user logged in follows the given one. */
    private static int followFlag(String userId) {
        try {
            // Asks the server directly and wraps any failure in an AssertionError, so this method
            // can sit inside a waitFor condition.
            return LiveApiFacade.LiveRmiClient.getUserProfileDynamic(userId).actionState.followFlag;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Ten coins from the first treasure box. */
    private static void tenCoins() throws Exception {
        // Saving the first listed box is what credits the coins. The homepage tests expect a
        // balance of 10 afterwards.
        TreasureBox box = LiveApiFacade.LiveRmiClient.listTreasureBoxes(AccountManager.getUserId()).get(0);
        LiveApiFacade.LiveRmiClient.saveTreasureBox(box);
    }

    /** The user logged in sends the homepage's gift (one 1-coin star) to the given user. */
    private static void sendAGift(String userId) throws Exception {
        tenCoins();
        // The gift is reported straight to the server for the receiver, after ten coins have been
        // credited. On the homepage test this takes the sender from 10 coins to 9.
        LiveApiFacade.LiveRmiClient.reportEvent(userId, "32", 1, LiveSdk.getCountry());
    }

    /** A second user, logged in, has been sent the homepage's gift by the first. */
    private void receiveAGift() throws Exception {
        // Saves the first user's session, logs in a second phone to create the receiver, and
        // switches back so the first user sends the gift. It then stays logged in as the receiver,
        // so the caller sees the income.
        String[] sender = session();
        logIn(server, "9123456781");
        String[] anchor = session();
        resume(sender);
        sendAGift(anchor[1]);
        resume(anchor);
    }

    @Test
    @Config(application = LiveApplication.class)
    public void homepageFollowsOpensTheLiveAndSendsAGift() throws Exception {
        // Coins are credited before the page opens, so the gift dialog starts from a balance of
        // 10.
        tenCoins();
        LivePersonalHomepageActivity page = launched(() -> LivePersonalHomepageActivity.launch(RuntimeEnvironment.getApplication(), "anchor_a"), LivePersonalHomepageActivity.class);
        View bottom = page.findViewById(R.id.live_personal_homepage_bottom_view);
        // The test waits for the bottom bar to show before it clicks follow on the loaded profile.
        waitFor(() -> bottom.getVisibility() == View.VISIBLE);
        page.findViewById(R.id.live_personal_homepage_follow).performClick();
        // The follow is checked at the server, not on the screen.
        waitFor(() -> followFlag("anchor_a") == 1);
        View living = page.findViewById(R.id.live_personal_homepage_flag_living); // Mia is on air
        assertEquals(View.VISIBLE, living.getVisibility());
        living.performClick();
        // The living flag opens the live room, which is recorded as a start on the homepage
        // activity itself.
        assertEquals(LiveEntryActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.live_personal_homepage_gift).performClick();
        // Idling runs the transaction that shows the gift dialog, which is then found by its
        // fragment tag.
        shadowOf(Looper.getMainLooper()).idle();
        View gift = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("LivePersonalHomepageBottomView")).requireView();
        TextView balance = gift.findViewById(R.id.live_personal_homepage_gift_dialog_balance_value);
        waitFor(() -> "10".equals(balance.getText().toString()));
        gift.findViewById(R.id.live_personal_homepage_gift_dialog_send).performClick(); // one star of 1 coin
        // After one 1-coin star the balance shows 10 - 1 = 9.
        waitFor(() -> "9".equals(balance.getText().toString()));
    }

    @Test
    @Config(application = LiveApplication.class)
    public void homepageGiftSpendsTheLastCoin() throws Exception {
        tenCoins();
        // Spending 9 on another user leaves 10 - 9 = 1 coin before the homepage opens.
        LiveApiFacade.LiveRmiClient.reportEvent("anchor_b", "32", 9, LiveSdk.getCountry()); // one coin left
        LivePersonalHomepageActivity page = launched(() -> LivePersonalHomepageActivity.launch(RuntimeEnvironment.getApplication(), "anchor_a"), LivePersonalHomepageActivity.class);
        View bottom = page.findViewById(R.id.live_personal_homepage_bottom_view);
        waitFor(() -> bottom.getVisibility() == View.VISIBLE);
        Screens.tap(page.findViewById(R.id.live_personal_homepage_gift));
        View gift = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("LivePersonalHomepageBottomView")).requireView();
        TextView balance = gift.findViewById(R.id.live_personal_homepage_gift_dialog_balance_value);
        waitFor(() -> "1".equals(balance.getText().toString()));
        Screens.tap(gift.findViewById(R.id.live_personal_homepage_gift_dialog_send)); // one star costs the one coin
        // Sending the 1-coin star must go through and bring the balance to exactly 0.
        waitFor(() -> "0".equals(balance.getText().toString()));
    }

    @Test
    @Config(application = LiveApplication.class)
    public void homepageBlocksThenReportsAUser() throws Exception {
        // The same right button serves both actions: list item 1 leads to blocking and list item 0
        // leads to reporting.
        LivePersonalHomepageActivity page = launched(() -> LivePersonalHomepageActivity.launch(RuntimeEnvironment.getApplication(), "anchor_b"), LivePersonalHomepageActivity.class);
        View report = page.findViewById(R.id.live_personal_homepage_right_btn);
        report.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("You will no longer see this user's chat messages. Block this user?", // blocking hides his chats only
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the block adds the user to ChatConfig's block ids.
        waitFor(() -> ChatConfig.INSTANCE.getBlockIds().contains("anchor_b"));

        report.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The reason dialog is a RadioDialogFragment shown after the looper idles. It is found by
        // scanning the page's fragments.
        DialogFragment reasons = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof RadioDialogFragment) {
                reasons = (DialogFragment) f;
            }
        }
        RecyclerView options = reasons.getDialog().findViewById(R.id.dialog_list);
        // Picking the first reason and confirming sends the report, finishes the homepage, and
        // records the user in ReportedUserStore.
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        reasons.getDialog().findViewById(R.id.quit_ok).performClick();
        waitFor(page::isFinishing);
        assertTrue(ReportedUserStore.INSTANCE.contains("anchor_b"));
    }

    @Test
    @Config(application = LiveApplication.class)
    public void familyHomeJoinsAndQuits() throws Exception {
        // The setUp user founds the family, becoming its chief and first member. A second phone
        // then logs in to join it.
        LiveApiFacade.LiveRmiClient.updateFamily(0, "http://127.0.0.1/cdn/cover.png", "Stars", "S", "We sing", 0);
        long id = LiveApiFacade.LiveRmiClient.getFamilyDetail(0).id;
        logIn(server, "9123456781");
        FamilyHomeActivity home = launched(() -> FamilyHomeActivity.startWithFamilyId(RuntimeEnvironment.getApplication(), id), FamilyHomeActivity.class);
        TextView name = home.findViewById(R.id.live_family_home_header_item_name);
        waitFor(() -> "Stars".equals(name.getText().toString()));
        home.findViewById(R.id.live_family_home_bottom_join).performClick();
        // The join button hides once the join is accepted, and the server now counts 1 + 1 = 2
        // members.
        waitFor(() -> home.findViewById(R.id.live_family_home_bottom_join).getVisibility() == View.GONE);
        assertEquals(2, LiveApiFacade.LiveRmiClient.getFamilyDetail(id).memberCnt);

        // A member quits through the more menu, after confirming.
        home.findViewById(R.id.live_family_home_more).performClick();
        // The more menu's first item leads to quitting. Its confirmation clears the membership in
        // AppConfig and brings the count back to 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !AppConfig.INSTANCE.hasJoinedFamily());
        assertEquals(1, LiveApiFacade.LiveRmiClient.getFamilyDetail(id).memberCnt);
    }

    @Test
    @Config(application = LiveApplication.class)
    public void chiefTransfersTheFamilyToAMember() throws Exception {
        // The chief's session is saved, so the test can return to it after the second user has
        // joined.
        String[] chief = session();
        LiveApiFacade.LiveRmiClient.updateFamily(0, "http://127.0.0.1/cdn/cover.png", "Stars", "S", "We sing", 0);
        long id = LiveApiFacade.LiveRmiClient.getFamilyDetail(0).id;
        logIn(server, "9123456781");
        String member = AccountManager.getUserId();
        LiveApiFacade.LiveRmiClient.dismissFamily(id); // joins
        resume(chief);

        // The family home as the Me page opens the user's own; a chief with members who quits is
        // asked to transfer the family first.
        FamilyDetail own = LiveApiFacade.LiveRmiClient.getFamilyDetail(0);
        AppConfig.INSTANCE.setFamilyInfo(own.toFamilyInfo());
        FamilyHomeActivity home = launched(() -> FamilyHomeActivity.startWithDetail(RuntimeEnvironment.getApplication(), own), FamilyHomeActivity.class);
        home.findViewById(R.id.live_family_home_more).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The transfer screen is built from the Intent the home recorded, and it lists both the
        // chief and the member.
        FamilyTransferMembersActivity transfer = Robolectric.buildActivity(FamilyTransferMembersActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView members = transfer.findViewById(R.id.live_family_transfer_members_recycler_view);
        assertEquals(2, members.getAdapter().getItemCount());
        // Layout is done by hand so that view holders exist. Without it,
        // findViewHolderForAdapterPosition returns null.
        members.measure(0, 0);
        members.layout(0, 0, 1000, 1000);
        // The row is chosen from the server's member order, so the member rather than the chief is
        // tapped whichever comes first.
        int row = LiveApiFacade.LiveRmiClient.getFamilyDetail(id).members.get(0).userId.equals(member) ? 0 : 1;
        members.findViewHolderForAdapterPosition(row).itemView.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(transfer::isFinishing);
        // Confirming finishes the transfer screen with RESULT_OK, and the server now names the
        // member as chief.
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).getResultCode());
        assertEquals(member, LiveApiFacade.LiveRmiClient.getFamilyDetail(id).chief);
    }

    @Test
    @Config(application = LiveApplication.class)
    public void goldBillListsTheGiftSent() throws Exception {
        // The sender's gold bill must list exactly the one gift sent.
        sendAGift("anchor_a");
        GoldBillActivity bill = Robolectric.buildActivity(GoldBillActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoldBillActivity.class)).setup().get();
        RecyclerView list = bill.findViewById(R.id.gold_bill_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    @Config(application = LiveApplication.class)
    public void starWalletShowsTheIncomeOfAGiftAndItsGiver() throws Exception {
        // After this call the receiver is the logged-in user, so the wallet shows the receiver's
        // income.
        receiveAGift();

        StandardWalletActivity wallet = Robolectric.buildActivity(StandardWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StandardWalletActivity.class).putExtra("tabIndex", 2)).setup().get();
        waitFor(() -> wallet.getSupportFragmentManager().findFragmentByTag("f2") != null);
        View page = wallet.getSupportFragmentManager().findFragmentByTag("f2").requireView();
        RecyclerView days = page.findViewById(R.id.rv);
        // Waits for one day row and a non-zero total before opening that day's details.
        waitFor(() -> days.getAdapter().getItemCount() == 1 && !"0".equals(((TextView) page.findViewById(R.id.num)).getText().toString()));
        days.measure(0, 0);
        days.layout(0, 0, 1000, 1000);
        // The row's more button opens IncomeDetailActivity for that day, and it is built from the
        // recorded Intent.
        days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more).performClick();
        Intent day = shadowOf(wallet).getNextStartedActivity();
        assertEquals(IncomeDetailActivity.class.getName(), day.getComponent().getClassName());
        RecyclerView givers = Robolectric.buildActivity(IncomeDetailActivity.class, day).setup().get().findViewById(R.id.rv);
        waitFor(() -> givers.getAdapter().getItemCount() == 1); // the one who gave that day
    }

    @Test
    @Config(application = LiveApplication.class)
    public void momentDetailTakesTheCommentOfALevelTwoUser() throws Exception {
        LiveApiFacade.LiveRmiClient.publishFeed("my first post", new ArrayList<>(), null, null, null);
        long feedId = LiveApiFacade.LiveRmiClient.listFeeds(null, 20, "hot").getFeedList().get(0).getId();
        // Grants a coin pack so that the gift reported next can be paid for.
        LiveApiFacade.LiveRmiClient.grantCoins("coins_2", "order-1");
        LiveApiFacade.LiveRmiClient.reportEvent("anchor_a", "3", 1, LiveSdk.getCountry()); // a crown: 100 exp, level 2
        AppConfig.INSTANCE.refreshUserInfo(true);
        // The test continues only once the refreshed user info reports level 2.
        waitFor(() -> AppConfig.INSTANCE.getUserInfoHolder().levelDetail.getLevel() == 2);

        MomentsDetailActivity.startDetail(RuntimeEnvironment.getApplication(), feedId);
        // The controller is kept, not just the activity, so the screen can be taken through its
        // teardown at the end.
        ActivityController<MomentsDetailActivity> opened = Robolectric.buildActivity(MomentsDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        MomentsDetailActivity detail = opened.get();
        BaseFragment<?, ?> fragment = (BaseFragment<?, ?>) detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The comment is typed only after the presenter has loaded the feed.
        waitFor(() -> ((FeedDetailContract.Presenter) fragment.getPresenter()).getFeed() != null);
        ((EditText) detail.findViewById(R.id.live_moments_detail_input_edit_text)).setText("nice one");
        detail.findViewById(R.id.live_moments_detail_input_send).performClick();
        // Sending sets RESULT_OK on the detail screen, and the server's first comment on the feed
        // is the text that was entered.
        waitFor(() -> shadowOf(detail).getResultCode() == Activity.RESULT_OK);
        assertEquals("nice one", LiveApiFacade.LiveRmiClient.listFeedComments(feedId, null, 20).commentList.get(0).content);
        // The screen's keyboard watcher stops with it; left open, its layout callbacks outlive the test.
        opened.pause().stop().destroy();
    }

    @Test
    @Config(application = LiveApplication.class)
    public void followMessagesListTheFanAndFollowBack() throws Exception {
        // The setUp user's session is saved, a second user logs in and follows it, and the first
        // session is resumed. The follow messages therefore hold exactly that one fan.
        String[] me = session();
        logIn(server, "9123456781");
        String fan = AccountManager.getUserId();
        LiveApiFacade.LiveRmiClient.subscribe(me[1]);
        resume(me);

        // The messages screen is reached through the router with the extra key set to "follow",
        // and it must open CFLDetailActivity.
        Activity messages = launched(() -> Router.getInstance().build("/live/activity/message/moments_item_detail")
                .putStringExtra("key", "follow").launch(RuntimeEnvironment.getApplication()), CFLDetailActivity.class);
        RecyclerView list = messages.findViewById(R.id.list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-down animation starts the load
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView followBack = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_btn);
        // The fan's row offers Follow because the first user does not follow back yet. Clicking it
        // sets the server's flag to 1.
        assertEquals("Follow", followBack.getText().toString());
        followBack.performClick();
        waitFor(() -> followFlag(fan) == 1);
    }

    @Test
    @Config(application = LiveApplication.class)
    public void familyRankAppliesToAFamily() throws Exception {
        // The setUp user's family is the one ranked. The second user belongs to no family, so the
        // create button shows.
        LiveApiFacade.LiveRmiClient.updateFamily(0, "http://127.0.0.1/cdn/cover.png", "Stars", "S", "We sing", 0);
        long id = LiveApiFacade.LiveRmiClient.getFamilyDetail(0).id;
        logIn(server, "9123456781");
        FamilyRankActivity rank = launched(() -> FamilyRankActivity.start(RuntimeEnvironment.getApplication()), FamilyRankActivity.class);
        RecyclerView families = rank.findViewById(R.id.live_family_rank_recycler_view);
        waitFor(() -> families.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, rank.findViewById(R.id.live_family_rank_bottom_create).getVisibility());
        families.measure(0, 0);
        families.layout(0, 0, 1000, 1000);
        // Applying from the rank row joins the family, which hides the create button and makes the
        // member count 2.
        families.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.live_family_rank_item_apply).performClick();
        // Once in a family, the user can found none.
        waitFor(() -> rank.findViewById(R.id.live_family_rank_bottom_create).getVisibility() == View.GONE);
        assertEquals(2, LiveApiFacade.LiveRmiClient.getFamilyDetail(id).memberCnt);
    }

    /** Answers the gallery and the crop screen that the activity opened, with a picture of one colour written where the crop screen writes it. */
    private static void pickAndCrop(Activity activity, int color) throws Exception {
        // Expects two starts-for-result in order, the gallery and then the crop. The gallery is
        // answered with a content URI. A 240 by 240 PNG of one colour is written to the crop
        // Intent's output path, and the crop result returns that same URI.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }

    /** Waits until the view draws a picture of about this colour (Glide loads it in the background). */
    private static void assertShowsColor(ImageView view, int color) throws InterruptedException {
        // Only the centre pixel is compared. The summed absolute difference over red, green and
        // blue must stay under 24, which leaves room for scaling or compression. For example, a
        // centre of (250, 5, 5) against pure red (255, 0, 0) differs by 5 + 5 + 5 = 15 and passes.
        waitFor(() -> {
            if (!(view.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
            int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            return Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
                    + Math.abs(Color.blue(pixel) - Color.blue(color)) < 24;
        });
    }

    @Test
    @Config(application = LiveApplication.class)
    public void ownHomepageShowsTheAgeReachedOnTheBirthday() throws Exception {
        // Born on this day of a leap year: today the user turns that many years old.
        LocalDate today = LocalDate.now();
        // minusYears moves the last day of a leap February to the 28th in a common year. Counting
        // up from 20 until the year that many years back is a leap year keeps the birthday on
        // today's month and day whatever today is.
        int years = 20;
        while (!today.minusYears(years).isLeapYear()) {
            years++;
        }
        // The birthday is sent as an ISO date string from LocalDate.toString.
        LiveApiFacade.LiveRmiClient.updateUserProfile(null, null, null, "Male", today.minusYears(years).toString(), null, null);
        String me = AccountManager.getUserId();
        // Opened for the user's own id, the homepage shows the age computed from the stored
        // birthday.
        LivePersonalHomepageActivity page = launched(() -> LivePersonalHomepageActivity.launchFull(RuntimeEnvironment.getApplication(), me, null, null, null, -1, null, true, -1), LivePersonalHomepageActivity.class);
        TextView age = page.findViewById(R.id.live_personal_homepage_age);
        waitFor(() -> age.getText().length() > 0);
        assertEquals(String.valueOf(years), age.getText().toString());
    }

    @Test
    @Config(application = LiveApplication.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ownHomepageEditsTheNicknameAndTheAvatar() throws Exception {
        String me = AccountManager.getUserId();
        LivePersonalHomepageActivity page = launched(() -> LivePersonalHomepageActivity.launchFull(RuntimeEnvironment.getApplication(), me, null, null, null, -1, null, true, -1), LivePersonalHomepageActivity.class);
        View edit = page.findViewById(R.id.live_personal_homepage_right_btn);
        waitFor(() -> edit.getTag() != null); // the profile to edit has come
        edit.performClick();
        // The edit button opens the editor, which is built from the recorded Intent.
        Intent editing = shadowOf(page).getNextStartedActivity();
        LivePersonalHomepageEditActivity editor = Robolectric.buildActivity(LivePersonalHomepageEditActivity.class, editing).setup().get();

        editor.findViewById(R.id.live_personal_homepage_edit_nickname).performClick();
        Intent asking = shadowOf(editor).getNextStartedActivity();
        LivePersonalHomepageEditTextActivity text = Robolectric.buildActivity(LivePersonalHomepageEditTextActivity.class, asking).setup().get();
        ((EditText) text.findViewById(R.id.live_personal_homepage_edit_text_single)).setText(""); // refused: the editor stays
        text.findViewById(R.id.right_button).performClick();
        // An empty nickname shows the empty-input toast.
        assertEquals(text.getString(R.string.msg_input_empty_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
        ((EditText) text.findViewById(R.id.live_personal_homepage_edit_text_single)).setText("Nova");
        text.findViewById(R.id.right_button).performClick();
        waitFor(text::isFinishing);
        // The text screen's result is fed to the editor by hand, because these activities are
        // built separately and nothing delivers the result between them.
        shadowOf(editor).receiveResult(asking, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());

        // A new avatar from the gallery, cropped, shows on the homepage once saved.
        Screens.tap(editor.findViewById(R.id.live_personal_homepage_edit_avatar));
        // The avatar tap shows a popup whose gallery entry starts the picker that pickAndCrop
        // answers.
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.account_avatar_pick_gallery));
        pickAndCrop(editor, Color.RED);
        assertShowsColor(editor.findViewById(R.id.live_personal_homepage_edit_avatar_value), Color.RED);

        // Issue 34: an empty photo-wall slot shows that it adds a photo (a dark "+ ADD" on the grey
        // fill); tapped, it opens the gallery, and the photo picked there covers it.
        ImageView slot = editor.findViewById(R.id.live_personal_homepage_edit_photo_wall_img_1);
        SocialScreensTest.assertShowsAddSign(slot, "social_edit_photo_wall_add");
        Screens.tap(slot);
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.account_avatar_pick_gallery));
        pickAndCrop(editor, Color.GREEN);
        assertShowsColor(slot, Color.GREEN);
        // Screens.draw renders the slot to a named bitmap. Its centre must be exactly green, not
        // just close to it.
        Bitmap picked = Screens.draw(slot, "social_edit_photo_wall_picked");
        assertEquals(Color.GREEN, picked.getPixel(picked.getWidth() / 2, picked.getHeight() / 2));

        Screens.tap(editor.findViewById(R.id.right_button));
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Saving finishes the editor with RESULT_OK once the server holds the new nickname.
        // Passing its result to the homepage makes the homepage show the red avatar.
        assertEquals("Nova", LiveApiFacade.LiveRmiClient.getUserProfile(me).userProfile.nickname);
        shadowOf(page).receiveResult(editing, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertShowsColor(page.findViewById(R.id.live_personal_homepage_avatar), Color.RED);
    }

    @Test
    @Config(application = LiveApplication.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editPhotoWallRemovedPhotoLeavesItsSlot() throws Exception {
        // A red PNG in the cache directory serves as the first wall photo. The second URL names a
        // file that is never written.
        File red = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.png");
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(red)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserProfileBasic profile = new UserProfileBasic();
        profile.userProfile = new UserProfileBasic.UserProfile();
        profile.userProfile.imageWall = new ArrayList<>();
        for (String url : new String[]{red.getPath(), red.getPath() + ".gone"}) { // the second cannot load
            ImageInfo info = new ImageInfo();
            info.url = url;
            profile.userProfile.imageWall.add(info);
        }
        // The editor receives the profile through the bundle_data extra, so it needs no server
        // call to fill the wall.
        LivePersonalHomepageEditActivity editor = Robolectric.buildActivity(LivePersonalHomepageEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivePersonalHomepageEditActivity.class).putExtra("bundle_data", profile)).setup().get();
        ImageView slot = editor.findViewById(R.id.live_personal_homepage_edit_photo_wall_img_1);
        assertShowsColor(slot, Color.RED);

        // Removed, the red photo gives its slot to the next one: the slot shows the grey fill, not the removed photo.
        Screens.tap(slot);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Once the red photo is removed, the slot's drawable becomes a ColorDrawable. Its drawn
        // centre must not be red.
        waitFor(() -> slot.getDrawable() instanceof ColorDrawable);
        Bitmap shown = Screens.draw(slot, "social_edit_photo_wall_removed");
        assertTrue(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) != Color.RED);
    }

    @Test
    @Config(application = LiveApplication.class)
    public void followingListUnfollowsARow() throws Exception {
        // The follow is set up at the server first. Tapping the row's follow button in the
        // Following list then unfollows, and the server's flag becomes 0.
        LiveApiFacade.LiveRmiClient.subscribe("anchor_a");
        LiveFollowListActivity list = launched(() -> LiveFollowListActivity.launch(RuntimeEnvironment.getApplication(), FollowType.FOLLOWING, AccountManager.getUserId()), LiveFollowListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.live_follow_list_item_follow).performClick();
        waitFor(() -> followFlag("anchor_a") == 0);
    }

    @Test
    @Config(application = LiveApplication.class)
    public void medalWallShowsTheMedalOfAGiftAndOpensIt() throws Exception {
        sendAGift("anchor_a"); // the first gift earns "Generous"
        String me = AccountManager.getUserId();
        MedalMainActivity wall = launched(() -> MedalMainActivity.start(RuntimeEnvironment.getApplication(), me, null, null, "Me", 1), MedalMainActivity.class);
        RecyclerView medals = wall.findViewById(R.id.medal_main_recycler_view);
        waitFor(() -> medals.getAdapter().getItemCount() == 4); // the header, then every medal on one's own wall
        medals.measure(0, 0);
        // The list is laid out 3000 pixels high so that the tapped row below the header is bound.
        medals.layout(0, 0, 1000, 3000);
        medals.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(wall).getNextStartedActivity();
        MedalMainItemActivity medal = Robolectric.buildActivity(MedalMainItemActivity.class, opened).setup().get();
        assertEquals("Generous", ((TextView) medal.findViewById(R.id.medal_main_item_name)).getText().toString());
        // The opened medal is named and shows the date it was obtained.
        assertEquals(View.VISIBLE, medal.findViewById(R.id.medal_main_item_datetime).getVisibility());
    }

    @Test
    @Config(application = LiveApplication.class)
    public void homepageTopFansOpenTheRankOfTheGivers() throws Exception {
        sendAGift("anchor_a");
        LivePersonalHomepageActivity page = launched(() -> LivePersonalHomepageActivity.launch(RuntimeEnvironment.getApplication(), "anchor_a"), LivePersonalHomepageActivity.class);
        View topFans = page.findViewById(R.id.live_personal_homepage_top_fans);
        waitFor(() -> topFans.getVisibility() == View.VISIBLE);
        topFans.performClick();
        ActivityController<LivePersonalHomepageRankActivity> rank = Robolectric.buildActivity(LivePersonalHomepageRankActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        RecyclerView fans = rank.get().findViewById(R.id.live_personal_homepage_rank_recycler_view);
        // No wait is needed here. The rank has its one row as soon as the screen is set up, and
        // again after recreate.
        assertEquals(1, fans.getAdapter().getItemCount()); // the one who gave
        rank.recreate(); // as a rotation does: the rank comes back with the screen
        RecyclerView again = rank.get().findViewById(R.id.live_personal_homepage_rank_recycler_view);
        assertEquals(1, again.getAdapter().getItemCount());
    }

    @Test
    @Config(application = LiveApplication.class)
    public void personalMomentsListThePostsAndLikeOne() throws Exception {
        LiveApiFacade.LiveRmiClient.publishFeed("my first post", new ArrayList<>(), null, null, null);
        long feedId = LiveApiFacade.LiveRmiClient.listFeeds(null, 20, "hot").getFeedList().get(0).getId();
        String me = AccountManager.getUserId();
        MomentsPersonalActivity posts = launched(() -> MomentsPersonalActivity.openPersonalFeed(RuntimeEnvironment.getApplication(), me), MomentsPersonalActivity.class);
        RecyclerView list = posts.findViewById(R.id.list);
        // Only the user's own post is published, so the personal list must hold exactly one row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-down animation starts the load
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_btn_like).performClick();
        waitFor(() -> {
            try {
                // The like is checked at the server. Failures are wrapped in an AssertionError so
                // the lambda can throw them.
                return LiveApiFacade.LiveRmiClient.getFeedItem(feedId).getLikeNum() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    @Config(application = LiveApplication.class)
    public void publishScreenPostsTheText() throws Exception {
        MomentsPublishActivity publish = launched(() -> MomentsPublishActivity.launch(RuntimeEnvironment.getApplication()), MomentsPublishActivity.class);
        ((EditText) publish.findViewById(R.id.live_moments_publish_edit_text)).setText("sunny day");
        // Posting finishes the screen with RESULT_OK, and the text becomes the newest entry in the
        // hot feed.
        publish.findViewById(R.id.right_button).performClick();
        waitFor(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        assertEquals("sunny day", LiveApiFacade.LiveRmiClient.listFeeds(null, 20, "hot").getFeedList().get(0).getDescription());
    }

    @Test
    @Config(application = LiveApplication.class)
    public void silverBillListsTheGiftReceived() throws Exception {
        // After this call the receiver is logged in. Its silver bill uses the same list id as the
        // gold bill.
        receiveAGift();
        SilveBillActivity bill = Robolectric.buildActivity(SilveBillActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SilveBillActivity.class)).setup().get();
        RecyclerView list = bill.findViewById(R.id.gold_bill_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    @Config(application = LiveApplication.class)
    public void roomMedalDialogOpensAnObtainedMedal() throws Exception {
        sendAGift("anchor_a"); // the first gift earns "Generous"
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MedalObtainedDialog dialog = MedalObtainedDialog.newInstance(AccountManager.getUserId(), null, null, "Me", 1, new HashMap<>());
        // Idling runs the transaction that shows the dialog, so requireView has a view to return.
        dialog.safeShow(room.getSupportFragmentManager(), "MedalObtainedDialog");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView medals = dialog.requireView().findViewById(R.id.medal_obtained_recycler_view);
        waitFor(() -> medals.getAdapter().getItemCount() == 2); // the header and the one medal obtained
        medals.measure(0, 0);
        medals.layout(0, 0, 1000, 3000);
        medals.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tapped medal opens as the dialog's first child fragment.
        View item = dialog.getChildFragmentManager().getFragments().get(0).requireView();
        assertEquals("Generous", ((TextView) item.findViewById(R.id.medal_obtained_item_name)).getText().toString());
    }

    @Test
    @Config(application = LiveApplication.class)
    public void feedTabLetsALevelFiveUserPublish() throws Exception {
        LiveMain2Activity home = launched(() -> Router.getInstance().build("/live/activity/live_feed_list").launch(RuntimeEnvironment.getApplication()), LiveMain2Activity.class);
        View publish = home.getSupportFragmentManager().findFragmentByTag("tag_feed").requireView().findViewById(R.id.right);
        publish.performClick();
        // Below level 5 the publish button shows the level-limit toast and starts nothing.
        assertEquals(home.getString(R.string.live_moments_publish_toast_limit_level), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        LiveApiFacade.LiveRmiClient.grantCoins("coins_3", "order-1"); // 1100 coins
        LiveApiFacade.LiveRmiClient.reportEvent("anchor_a", "4", 1, LiveSdk.getCountry()); // a rocket: 1000 exp, level 5
        AppConfig.INSTANCE.refreshUserInfo(true);
        waitFor(() -> AppConfig.INSTANCE.getUserInfoHolder().levelDetail.getLevel() == 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        publish.performClick();
        // At level 5, and past the tap guard, the same button starts the publish screen.
        assertEquals(MomentsPublishActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(application = LiveApplication.class)
    public void chiefRemovesAMemberFromTheFamilyHome() throws Exception {
        // The chief's session is saved, so the test can return to it after the second user has
        // joined.
        String[] chief = session();
        LiveApiFacade.LiveRmiClient.updateFamily(0, "http://127.0.0.1/cdn/cover.png", "Stars", "S", "We sing", 0);
        long id = LiveApiFacade.LiveRmiClient.getFamilyDetail(0).id;
        logIn(server, "9123456781");
        String member = AccountManager.getUserId();
        LiveApiFacade.LiveRmiClient.dismissFamily(id); // joins
        resume(chief);

        FamilyHomeActivity home = launched(() -> FamilyHomeActivity.startWithFamilyId(RuntimeEnvironment.getApplication(), id), FamilyHomeActivity.class);
        waitFor(() -> home.findViewById(R.id.live_family_home_recycler_view) != null); // the members page comes with the family
        RecyclerView members = home.findViewById(R.id.live_family_home_recycler_view);
        waitFor(() -> members.getAdapter().getItemCount() == 2);
        // The row is chosen from the adapter's member order, so the member rather than the chief
        // is pressed.
        int row = ((FamilyHomeAdapter) members.getAdapter()).getMember(0).userId.equals(member) ? 0 : 1;
        // Scrolls to the row before layout so that its view holder exists.
        members.scrollToPosition(row);
        members.measure(0, 0);
        members.layout(0, 0, 1000, 1000);
        // A long press asks for confirmation. Accepting removes the member, leaving one row and a
        // server count of 1.
        members.findViewHolderForAdapterPosition(row).itemView.performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> members.getAdapter().getItemCount() == 1);
        assertEquals(1, LiveApiFacade.LiveRmiClient.getFamilyDetail(id).memberCnt);
    }
}
