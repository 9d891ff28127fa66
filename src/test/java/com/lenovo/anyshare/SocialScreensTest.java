/*
 * Drives the chat, homepage, moments, family and wallet screens under Robolectric, with native
 * graphics at a 360x640dp xhdpi size. Each test runs against a LiveApiStubServer started in setUp
 * and stopped in tearDown, logged in through LoginRemote. A test starts a screen through the app's
 * route or launch method; opened() then checks the next recorded start and builds that activity
 * from its intent. waitFor polls while idling the main looper, because answers from the server
 * arrive on other threads. Server data is seeded and read back directly through
 * LiveApiFacade.LiveRmiClient, and the pixel helpers judge what a control shows from the Bitmap
 * that Screens.draw returns.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norlanix.api.SMEClient;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.model.SMESession;
import com.star.live.R;
import com.star.live.Screens;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.live.main.LiveMain2Activity;
import com.talnero.live.main.StandardWalletActivity;
import com.talnero.livesdk.family.ui.activity.FamilyCreateOrModifyActivity;
import com.talnero.livesdk.family.ui.activity.FamilyHomeActivity;
import com.talnero.livesdk.family.ui.activity.FamilyRankActivity;
import com.talnero.livesdk.moments.MomentsDetailActivity;
import com.talnero.livesdk.moments.MomentsPublishActivity;
import com.talnero.livesdk.moments.itemdetail.CFLDetailActivity;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.remote.data.ChatUser;
import com.talnero.livesdk.remote.data.FeedCommentListRsp;
import com.tencent.mars.stn.StnLogic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import im.chat.SessionItem;
import im.chat.detail.ChatDetailActivity;
import im.chat.detail.LiveChatSettingActivity;
import stubs.imserver.ImStubServer;
import stubs.liveapi.LiveApiStubServer;

/**
 * The social screens as a user meets them, drawn into target/screens and tapped at their controls'
 * centres, against the stand-in servers: chat, homepage, moments, family, wallet; with the
 * interaction comments page, the publish limit, the family messages and the wallet's month picker.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SocialScreensTest {

    /**
     * A new server is started before each test and stopped after it.
     */
    private LiveApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started first so the logout and login below already talk to it.
        server = LiveApiStubServer.startAndPointApp();
        // Logging out clears any account left in the app's shared state, so each test begins by
        // logging in the same number.
        AccountManager.logout();
        logIn("9300000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Logs in the number in two steps. verifyCode has the server issue a code, then the code it
     * recorded for that number (lastVerifyCode) completes phoneLogin, with the same first argument
     * passed to both calls.
     */
    private void logIn(String phone) throws Exception {
        LoginRemote.INSTANCE.verifyCode("91", phone, false);
        LoginRemote.INSTANCE.phoneLogin(server.lastVerifyCode(phone), "91", phone);
    }

    /**
     * Polls at most 250 times, sleeping 20 ms and idling the main looper each time, which is about
     * five seconds in all. The final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Robolectric's paused main looper does not run posted callbacks on its own, so
            // results handed back from background threads reach the views only when it is idled
            // here.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The screen that the last start asked for, opened as the system does. */
    private static <T extends Activity> T opened(Class<T> type) {
        // Robolectric records start requests instead of launching them. The next one is popped,
        // its target class checked, and the same intent built through setup(), so the activity
        // gets its extras and is created, started and resumed.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row at the position once the list's window has laid it out. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        // A view holder exists only once the RecyclerView has bound and laid out that position,
        // which can come after an asynchronous load.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void chatDetailSendsAndItsSettingsPinThePeer() throws Exception {
        // The IM server is needed only by this test, so it is started here and stopped in finally.
        ImStubServer im = ImStubServer.startAndPointApp();
        try {
            // Saving a phone login config comes before the wait, which holds until
            // SmeConfig.initStatus reaches 2 and only then opens the chat.
            AccountManager.saveConfig(new LoginConfig.Builder().setLoginType("phone").build());
            waitFor(() -> SmeConfig.initStatus == 2);
            // The session carries only a peer with an id, a nickname and an empty level detail,
            // and that is enough for the chat screen to open.
            ChatUser.BaseData peer = new ChatUser.BaseData();
            peer.setUserId("anchor_a");
            peer.setNickname("Mia");
            SessionItem item = new SessionItem();
            item.setUser(new ChatUser(peer, new ChatUser.LevelDetail()));
            // The route carries the session as a parcelable extra under live_chat_session, and
            // opened() confirms it starts ChatDetailActivity.
            Router.getInstance().build("/live/activity/live_chat_detail").putParcelableExtra("live_chat_session", item)
                    .launch(RuntimeEnvironment.getApplication());
            ChatDetailActivity chat = opened(ChatDetailActivity.class);
            RecyclerView messages = chat.findViewById(R.id.list);

            ((EditText) chat.findViewById(R.id.et_content)).setText("hi Mia");
            // After sending, the list must hold exactly one item, the message just typed.
            Screens.tap(chat.findViewById(R.id.iv_send));
            waitFor(() -> messages.getAdapter().getItemCount() == 1);
            Screens.draw(chat, "social_chat_detail");

            // The more button opens the settings screen; tapping its sticky row must add anchor_a
            // to ChatConfig's sticky ids.
            Screens.tap(chat.findViewById(R.id.iv_more));
            LiveChatSettingActivity settings = opened(LiveChatSettingActivity.class);
            Screens.draw(settings, "social_chat_settings");
            Screens.tap(settings.findViewById(R.id.rl_sticky));
            waitFor(() -> ChatConfig.INSTANCE.getStickyIds().contains("anchor_a"));
        } finally {
            // SME sessions, initStatus and Stn state are reset in finally, so a failed assert does
            // not leave them for later tests; the IM server is stopped last.
            for (SMESession session : SMEClient.getInstance().getSessionListByType(SMEChatType.SINGLE)) {
                SMEClient.getInstance().removeSessionById(session.getSessionsId());
            }
            SmeConfig.initStatus = 0;
            StnLogic.reset();
            im.stop();
        }
    }

    @Test
    public void homepageFollowsOpensTheGiftsAndTheChat() throws Exception {
        // The follow button is awaited until it is shown, which happens once the profile for
        // anchor_a has loaded.
        LivePersonalHomepageActivity.launch(RuntimeEnvironment.getApplication(), "anchor_a");
        LivePersonalHomepageActivity page = opened(LivePersonalHomepageActivity.class);
        View follow = page.findViewById(R.id.live_personal_homepage_follow);
        waitFor(follow::isShown);
        Screens.draw(page, "social_homepage");

        Screens.tap(follow);
        // The follow is confirmed by reading anchor_a's followFlag from the server. Checked
        // exceptions are rethrown as AssertionError because a BooleanSupplier cannot throw them.
        waitFor(() -> {
            try {
                return LiveApiFacade.LiveRmiClient.getUserProfileDynamic("anchor_a").actionState.followFlag == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Screens.tap(page.findViewById(R.id.live_personal_homepage_gift));
        // The gift panel is a DialogFragment found by its tag. Its own dialog window is drawn,
        // since the panel does not sit in the activity's window.
        DialogFragment gifts = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("LivePersonalHomepageBottomView");
        Screens.draw(gifts.getDialog().getWindow().getDecorView(), "social_homepage_gifts");
        // Dismissed, and the looper idled, so the fragment transaction completes before the chat
        // button is tapped.
        gifts.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(page.findViewById(R.id.live_personal_homepage_chat));
        // Only the recorded start of the chat screen is checked; the chat screen itself is not
        // built.
        assertEquals(ChatDetailActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void momentsSquareLikesAPostAndAsksALowLevelForLevelFive() throws Exception {
        LiveApiFacade.LiveRmiClient.publishFeed("quiet post", new ArrayList<>(), null, null, null); // the second row, with no comments
        LiveApiFacade.LiveRmiClient.publishFeed("first post", new ArrayList<>(), null, null, null);
        // The test treats the first hot feed as the post that gets one comment, which its row
        // later shows as 1.
        long feedId = LiveApiFacade.LiveRmiClient.listFeeds(null, 20, "hot").getFeedList().get(0).getId();
        LiveApiFacade.LiveRmiClient.updateSchedule("comment", feedId, null, "nice one", null, null);
        Router.getInstance().build("/live/activity/live_feed_list").launch(RuntimeEnvironment.getApplication());
        LiveMain2Activity home = opened(LiveMain2Activity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-down animation starts the load
        // The feed tab's hot page is the child fragment tagged f1, and rows are read from its
        // list.
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("tag_feed");
        View hot = tab.getChildFragmentManager().findFragmentByTag("f1").requireView();
        View post = row(hot.findViewById(R.id.list), 0);
        SmartRefreshLayout pull = hot.findViewById(R.id.refresh_layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the pull-down header goes back
        // The screenshot is taken only after the refresh state is back to None, so the header is
        // not in the image.
        assertEquals(RefreshState.None, pull.getState());
        Screens.draw(home, "social_moments_square");
        // likeArt returns the like button's dominant fill colour, which is kept to compare with
        // the liked state later.
        int like = likeArt(post.findViewById(R.id.item_btn_like), "social_moments_like");
        TextView comment = post.findViewById(R.id.item_btn_comment);
        // The count of 1 comes from the comment added through updateSchedule above.
        assertEquals("1", comment.getText().toString());
        likeArt(comment, "social_moments_comment"); // with its count, the comment control still shows its word
        // The start request from this tap is taken off the queue here, so the later opened() sees
        // the second row's start instead.
        Screens.tap(comment);
        assertEquals(MomentsDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The second row's post has no comments, so its control shows a word or a hint, and that
        // must fit in the control's width.
        TextView none = row(hot.findViewById(R.id.list), 1).findViewById(R.id.item_btn_comment);
        assertShowsNoBrokenWord(none);
        Screens.tap(none);
        MomentsDetailActivity detail = opened(MomentsDetailActivity.class);
        // The detail screen adds its comment control after its content loads, so the test waits
        // for it before measuring.
        waitFor(() -> detail.findViewById(R.id.item_btn_comment) != null);
        assertShowsNoBrokenWord(detail.findViewById(R.id.item_btn_comment));
        // Finished so the rest of the test acts on the feed list again.
        detail.finish();

        Screens.tap(post.findViewById(R.id.item_btn_like));
        // The server's like count for the post must reach 1 before the row is checked.
        waitFor(() -> {
            try {
                return LiveApiFacade.LiveRmiClient.getFeedItem(feedId).getLikeNum() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // the app's answer to the like reaches the row after the server has counted it
        waitFor(() -> {
            // The holder is looked up again on every poll, because the adapter may rebind row 0 to
            // a different holder when the post changes.
            RecyclerView.ViewHolder first = ((RecyclerView) hot.findViewById(R.id.list)).findViewHolderForAdapterPosition(0);
            return first != null && "1".equals(((TextView) first.itemView.findViewById(R.id.item_btn_like)).getText().toString());
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the row's change animation ends
        TextView liked = row(hot.findViewById(R.id.list), 0).findViewById(R.id.item_btn_like);
        assertEquals("1", liked.getText().toString());
        // The fill after the like must differ from the one recorded before it, so the liked state
        // is visible.
        assertTrue("the liked button keeps the unliked colour", like != likeArt(liked, "social_moments_liked"));
        // The right title button asks to publish. The logged-in user is below the required level,
        // so the latest toast must be the level-limit string.
        Screens.tap(tab.requireView().findViewById(R.id.right));
        assertEquals(home.getString(R.string.live_moments_publish_toast_limit_level), ShadowToast.getTextOfLatestToast());
    }

    /** Issues 40 and 49: the word a control shows, its text or else its hint, fits beside its picture and padding whole. */
    static void assertShowsNoBrokenWord(TextView control) {
        // An empty text falls back to the hint. The room is the width left after the compound
        // drawables and padding, and the whole string measured on one line must fit in it,
        // otherwise the word would wrap or be cut.
        CharSequence shown = control.getText().length() > 0 ? control.getText() : control.getHint();
        float room = control.getWidth() - control.getTotalPaddingLeft() - control.getTotalPaddingRight();
        // The check passes when there is no text and the hint is null.
        assertTrue(shown + " breaks", shown == null || control.getPaint().measureText(shown.toString()) <= room);
    }

    /** Issue 34: an empty photo slot as drawn shows that it adds a photo (a dark "+ ADD" on the grey fill). */
    static void assertShowsAddSign(View slot, String name) throws Exception {
        // Every pixel whose red channel is below 128 counts toward the sign, and more than 500
        // such pixels pass. Only red is tested, so the grey fill must read at 128 or above.
        Bitmap drawn = Screens.draw(slot, name);
        int sign = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                sign += Color.red(drawn.getPixel(x, y)) < 128 ? 1 : 0;
            }
        }
        assertTrue("the empty photo slot shows no add sign", sign > 500);
    }

    /** Issue 24: the like (or comment) button's fill as drawn (its commonest opaque colour), with a light word on it. */
    private static int likeArt(View like, String name) throws Exception {
        Bitmap drawn = Screens.draw(like, name);
        // Each fully opaque colour is tallied, and opaque pixels with all three channels above 200
        // are counted separately as light text.
        Map<Integer, Integer> colours = new HashMap<>();
        int light = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                int c = drawn.getPixel(x, y);
                if (Color.alpha(c) == 255) {
                    colours.merge(c, 1, Integer::sum);
                    light += Color.red(c) > 200 && Color.green(c) > 200 && Color.blue(c) > 200 ? 1 : 0;
                }
            }
        }
        // At least 41 light pixels must be present for the button to carry a word.
        assertTrue(name + " carries no word", light > 40);
        // The most frequent opaque colour is taken as the fill, and it must not itself be light. A
        // white fill, for example, would make the light count come from the background rather than
        // from a word.
        int fill = Collections.max(colours.entrySet(), Map.Entry.comparingByValue()).getKey();
        assertTrue(name + " carries no word", !(Color.red(fill) > 200 && Color.green(fill) > 200 && Color.blue(fill) > 200));
        return fill;
    }

    /** Issue 15: the field stops at the 200 characters the screen counts. */
    @Test
    public void publishFieldStopsAtTwoHundredAndPostsThem() throws Exception {
        MomentsPublishActivity.launch(RuntimeEnvironment.getApplication());
        MomentsPublishActivity publish = opened(MomentsPublishActivity.class);
        EditText text = publish.findViewById(R.id.live_moments_publish_edit_text);
        // 220 copies of 'a' are set at once; the field must cut them to 200 and its counter must
        // read 200/200.
        text.setText(new String(new char[220]).replace('\0', 'a'));
        assertEquals(200, text.length());
        assertEquals("200/200", ((TextView) publish.findViewById(R.id.live_moments_publish_counter)).getText().toString());
        Screens.draw(publish, "social_moments_publish");
        // The first photo slot is empty here, so it must draw the add sign.
        assertShowsAddSign(publish.findViewById(R.id.live_moments_publish_photo_img_1), "social_moments_publish_add_photo");

        // The right button posts the text. The activity finishing marks the post as done, and the
        // first hot feed must then carry all 200 characters.
        Screens.tap(publish.findViewById(R.id.right_button));
        waitFor(publish::isFinishing);
        assertEquals(200, LiveApiFacade.LiveRmiClient.listFeeds(null, 20, "hot").getFeedList().get(0).getDescription().length());
    }

    /** Issue 15: a comment and a deleted one each draw their row. */
    @Test
    public void commentMessagesDrawACommentAndADeletedOne() throws Exception {
        // The first user's session prefs are saved so they can be put back after acting as a
        // second user.
        String[] me = session();
        LiveApiFacade.LiveRmiClient.publishFeed("my post", new ArrayList<>(), null, null, null);
        long feedId = LiveApiFacade.LiveRmiClient.listFeeds(null, 20, "hot").getFeedList().get(0).getId();
        // A second account comments twice on the first user's post, then deletes the comment whose
        // content is "oops", found by its content in the comment list. That leaves one live
        // comment and one deleted one.
        logIn("9300000002");
        LiveApiFacade.LiveRmiClient.updateSchedule("comment", feedId, null, "nice one", null, null);
        LiveApiFacade.LiveRmiClient.updateSchedule("comment", feedId, null, "oops", null, null);
        for (FeedCommentListRsp.Comment comment : LiveApiFacade.LiveRmiClient.listFeedComments(feedId, null, 20).commentList) {
            if ("oops".equals(comment.content)) {
                LiveApiFacade.LiveRmiClient.updateSchedule("delComment", feedId, null, null, null, comment.commentId);
            }
        }
        // Writing the saved prefs back makes the app the post owner again without another login.
        resume(me);

        // The route with key comment opens CFLDetailActivity, the page of comment messages.
        Router.getInstance().build("/live/activity/message/moments_item_detail").putStringExtra("key", "comment")
                .launch(RuntimeEnvironment.getApplication());
        CFLDetailActivity messages = opened(CFLDetailActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-down animation starts the load
        RecyclerView list = messages.findViewById(R.id.list);
        // Two rows are expected. Row 0 is the deletion and row 1 the "nice one" comment, each
        // starting with its own string resource.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        String newest = ((TextView) row(list, 0).findViewById(R.id.comment_tip)).getText().toString();
        String older = ((TextView) row(list, 1).findViewById(R.id.comment_tip)).getText().toString();
        Screens.draw(messages, "social_comment_messages");
        assertTrue(newest, newest.startsWith(messages.getString(R.string.live_message_item_comment_delete)));
        assertTrue(older, older.startsWith(messages.getString(R.string.live_message_item_comment_post) + " nice one"));
    }

    /**
     * Reads the token, user id and user prefs that LoginRemote keys, in the order resume writes
     * them back.
     */
    private static String[] session() {
        return new String[]{DefaultPrefs.getString(LoginRemote.KEY_TOKEN), DefaultPrefs.getString(LoginRemote.KEY_USER_ID), DefaultPrefs.getString(LoginRemote.KEY_USER)};
    }

    /**
     * Only writes the prefs locally; it makes no call to the server.
     */
    private static void resume(String[] session) {
        DefaultPrefs.putString(LoginRemote.KEY_TOKEN, session[0]);
        DefaultPrefs.putString(LoginRemote.KEY_USER_ID, session[1]);
        DefaultPrefs.putString(LoginRemote.KEY_USER, session[2]);
    }

    @Test
    public void familyHomeJoinsAndOpensItsRanking() throws Exception {
        // The first user creates a family through updateFamily with id 0, and its id is read back
        // through getFamilyDetail(0), before a second user logs in to join it.
        LiveApiFacade.LiveRmiClient.updateFamily(0, "S", "Stars", "We sing", "http://127.0.0.1/cdn/cover.png", 0);
        long id = LiveApiFacade.LiveRmiClient.getFamilyDetail(0).id;
        logIn("9300000002");
        FamilyHomeActivity.startWithFamilyId(RuntimeEnvironment.getApplication(), id);
        FamilyHomeActivity home = opened(FamilyHomeActivity.class);
        View join = home.findViewById(R.id.live_family_home_bottom_join);
        waitFor(join::isShown);
        Screens.draw(home, "social_family_home");

        Screens.tap(join);
        // Once joined, the join button hides and the server counts two members: the creator and
        // the joiner.
        waitFor(() -> !join.isShown());
        assertEquals(2, LiveApiFacade.LiveRmiClient.getFamilyDetail(id).memberCnt);
        Screens.tap(home.findViewById(R.id.live_family_home_header_item_rank));
        // Only the recorded start of the ranking screen is checked.
        assertEquals(FamilyRankActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Issue 15: creating below level 20 and a second edit on one day each say their own case. */
    @Test
    public void familyMessagesNameTheLevelToCreateAndTheDailyEdit() throws Exception {
        FamilyRankActivity.start(RuntimeEnvironment.getApplication());
        FamilyRankActivity rank = opened(FamilyRankActivity.class);
        // The logged-in user is below level 20, so the create button's toast must match the
        // literal English text.
        Screens.tap(rank.findViewById(R.id.live_family_rank_bottom_create));
        assertEquals("You need level 20 to create a family", ShadowToast.getTextOfLatestToast());

        // The family is created and then edited once directly on the server, so the save made
        // through the screen below is a second edit on the same day.
        LiveApiFacade.LiveRmiClient.updateFamily(0, "S", "Stars", "We sing", "http://127.0.0.1/cdn/cover.png", 0);
        long id = LiveApiFacade.LiveRmiClient.getFamilyDetail(0).id;
        LiveApiFacade.LiveRmiClient.updateFamily(id, "S", "Stars", "We sing more", "http://127.0.0.1/cdn/cover.png", 0);
        // The editor opens with the family's current values. Its save reaches the server, and the
        // refusal arrives later as a toast, hence the wait.
        FamilyCreateOrModifyActivity.startWithDetails(rank, id, "http://127.0.0.1/cdn/cover.png", "Stars", "S", 1, 0, "We sing", 1, null);
        FamilyCreateOrModifyActivity edit = opened(FamilyCreateOrModifyActivity.class);
        Screens.tap(edit.findViewById(R.id.right_button));
        waitFor(() -> "Please try again in 24 hours".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Issue 15: the wallet's month picker shows the year and month spinners and picks a month. */
    @Test
    public void starWalletPicksAMonthFromTheSpinners() throws Exception {
        // Built directly with tabIndex 2, which the test expects to show as fragment f2.
        StandardWalletActivity wallet = Robolectric.buildActivity(StandardWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StandardWalletActivity.class).putExtra("tabIndex", 2)).setup().get();
        waitFor(() -> wallet.getSupportFragmentManager().findFragmentByTag("f2") != null);
        View page = wallet.getSupportFragmentManager().findFragmentByTag("f2").requireView();
        TextView month = page.findViewById(R.id.date_picker);
        waitFor(month::isShown);
        Screens.draw(wallet, "social_wallet");
        // Withdraw must show the withdraw_toast string.
        Screens.tap(page.findViewById(R.id.withdraw));
        assertEquals(wallet.getString(R.string.withdraw_toast), ShadowToast.getTextOfLatestToast());

        Screens.tap(month);
        // The month picker is a DialogFragment tagged date-picker.
        DialogFragment picker = (DialogFragment) wallet.getSupportFragmentManager().findFragmentByTag("date-picker");
        assertNotNull(picker);
        DatePicker spinners = picker.requireView().findViewById(R.id.picker);
        Resources system = Resources.getSystem(); // the spinners' order follows the locale; US English is month, day, year
        // The platform DatePicker's year and month spinners are looked up by their android ids.
        // The day spinner must be GONE so that only a month can be picked.
        assertTrue(spinners.findViewById(system.getIdentifier("year", "id", "android")).isShown());
        assertTrue(spinners.findViewById(system.getIdentifier("month", "id", "android")).isShown());
        assertEquals(View.GONE, spinners.findViewById(system.getIdentifier("day", "id", "android")).getVisibility());
        Screens.draw(picker.getDialog().getWindow().getDecorView(), "social_wallet_month");

        // January 1 of the shown year is set. Calendar.JANUARY is 0, yet the label must read the
        // year, a dash and 1, so the label counts months from 1 without padding.
        int year = spinners.getYear();
        spinners.updateDate(year, Calendar.JANUARY, 1);
        Screens.tap(picker.requireView().findViewById(R.id.btn_ok));
        assertEquals(year + "-1", month.getText().toString());
    }
}
