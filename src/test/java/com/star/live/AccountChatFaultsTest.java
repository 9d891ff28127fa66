/*
 * Repeats account and chat flows under Robolectric with native graphics, using HomeScreensTest's
 * helpers to log in, open routed screens and poll. Each test gets a fresh LiveApiStubServer and
 * starts logged out. Chat tests also start an ImStubServer, log a peer client in and wait for SME,
 * and tearDown clears SME sessions and Stn state before stopping both servers. Screens are built
 * from the next recorded start, and a picker's result is passed back by hand with receiveResult.
 * Some checks read private fields or swap a static field through ReflectionHelpers, putting the
 * static back afterwards.
 */
package com.star.live;

import static com.star.live.HomeScreensTest.logIn;
import static com.star.live.HomeScreensTest.open;
import static com.star.live.HomeScreensTest.routed;
import static com.star.live.HomeScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.BaseMobileClient;
import com.lenovo.anyshare.ChatMessage;
import com.lenovo.anyshare.DefaultPrefs;
import com.lenovo.anyshare.HostConfig;
import com.lenovo.anyshare.LoginListener;
import com.lenovo.anyshare.PersonNotifyExecutor;
import com.lenovo.anyshare.ReporterHolder;
import com.lenovo.anyshare.RequestSigner;
import com.lenovo.anyshare.SmeConfig;
import com.lenovo.anyshare.scheme.SchemeFilterActivity;
import com.norlanix.api.SMEClient;
import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.enums.SMEMsgStatus;
import com.norlanix.api.model.SMEMsg;
import com.norlanix.api.model.SMESession;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.live.info.AboutActivity;
import com.talnero.live.main.LiveMain2Activity;
import com.talnero.live.main.MainActivity;
import com.talnero.live.update.UpdateDialogFragment;
import com.talnero.livesdk.LiveEntryActivity;
import com.talnero.livesdk.live.login.LiveLoginMainActivity;
import com.talnero.livesdk.live.login.PhoneLoginView;
import com.talnero.livesdk.live.login.phone.LivePhoneLoginActivity;
import com.talnero.login.offline.LoginOfflineActivity;
import com.talnero.login.ui.activity.CountryCodesActivity;
import com.talnero.login.ui.activity.LoginActivity;
import com.talnero.net.rmframework.client.MobileClientManager;
import com.tencent.mars.stn.StnLogic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import im.chat.detail.ChatDetailActivity;
import im.chat.detail.ChatDetailAdapter;
import im.chat.list.ui.fragment.Sessions2Fragment;
import stubs.imserver.ImStubServer;
import stubs.liveapi.LiveApiStubServer;

/**
 * The account and chat jobs that gave a wrong result: Skip on the kicked-out screen, the country of
 * a phone login, Facebook sign-in, a token refresh beside other calls, pushed chat messages, the
 * pull for older messages, the push click report and a mandatory update prompt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountChatFaultsTest {

    /**
     * im and peer stay null unless chatting() ran, and tearDown skips the chat cleanup when im is
     * null.
     */
    private LiveApiStubServer api;
    private ImStubServer im;
    private ImStubServer.Client peer;

    @Before
    public void setUp() throws Exception {
        api = LiveApiStubServer.startAndPointApp();
        // Logging out after pointing the app at the new server makes each test start as the
        // visitor.
        AccountManager.logout();
    }

    @After
    public void tearDown() {
        if (im != null) {
            // SME and its database outlive a test in this process, as in ChatJobsTest.
            for (SMESession session : SMEClient.getInstance().getSessionListByType(SMEChatType.SINGLE)) {
                SMEClient.getInstance().removeSessionById(session.getSessionsId());
            }
            // Resetting initStatus makes the next chat test wait for SME to come up again.
            SmeConfig.initStatus = 0;
            // The peer is closed before Stn is reset and the IM server is stopped.
            peer.close();
            StnLogic.reset();
            im.stop();
        }
        api.stop();
    }

    /**
     * Logs in through the shared helper, then saves a LoginConfig of type phone for
     * AccountManager.
     */
    private void loggedIn(String phone) throws Exception {
        logIn(api, phone);
        AccountManager.saveConfig(new LoginConfig.Builder().setLoginType("phone").build());
    }

    @Test
    public void skipOnTheKickedOutScreenShowsTheVisitorOnMe() throws Exception {
        loggedIn("9400000001");
        // Opens the main screen on the me tab. The logout control turning visible shows that the
        // logged-in state has loaded.
        LiveMain2Activity home = open(LiveMain2Activity.class, new Intent(RuntimeEnvironment.getApplication(), LiveMain2Activity.class).putExtra("main_tab_name", "m_me"));
        View me = home.getSupportFragmentManager().findFragmentByTag("tag_me").requireView();
        waitFor(() -> me.findViewById(R.id.logout).getVisibility() == View.VISIBLE);

        // The offline screen is opened by its route. Skip must finish it and switch the me tab to
        // the visitor view, with to_login visible and logout gone.
        LoginOfflineActivity offline = open(LoginOfflineActivity.class, routed("/login/activity/loginOffline"));
        Screens.tap(offline.findViewById(R.id.tv_fb_offline_skip));
        waitFor(offline::isFinishing);
        waitFor(() -> me.findViewById(R.id.to_login).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, me.findViewById(R.id.logout).getVisibility());
        Screens.draw(home, "me_after_skip");
    }

    /** Logs in on the phone page, in the country named (null: the page's own), and gives the account. */
    private String phonePageLogin(String country, String number) throws Exception {
        // Waits until the country code label has text before touching it.
        LivePhoneLoginActivity page = open(LivePhoneLoginActivity.class, routed("/live/activity/live_login_phone"));
        PhoneLoginView form = page.findViewById(R.id.phone_view);
        waitFor(() -> form.getTvAarNo().getText().length() > 0);
        if (country != null) {
            // Tapping the label starts the country picker for a result. The picker is built from
            // that intent, its search filtered to a single match, and that row clicked. Its result
            // is then delivered to the phone page by hand, because Robolectric does not route it
            // back itself.
            Screens.tap(form.getTvAarNo());
            ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
            CountryCodesActivity picker = open(CountryCodesActivity.class, pick.intent);
            ((TextView) picker.findViewById(R.id.et_country_search)).setText(country);
            ListView list = picker.findViewById(R.id.lv_country_codes);
            waitFor(() -> list.getAdapter().getCount() == 1);
            list.performItemClick(null, 0, 0);
            shadowOf(page).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        // Types the number, asks for a code, waits for the resend timer to show, enters the code
        // the server issued for this number, and logs in; the page finishing marks success.
        form.getEtPhone().setText(number);
        Screens.tap(page.findViewById(R.id.tv_get_code));
        waitFor(() -> form.getTvTimer().getText().length() > 0);
        form.getEtCode().setText(api.lastVerifyCode(number));
        Screens.tap(page.findViewById(R.id.tv_login_phone));
        waitFor(page::isFinishing);
        return AccountManager.getUserId();
    }

    @Test
    public void oneNumberInTwoCountriesIsTwoAccounts() throws Exception {
        // The same digits are logged in under the page's default country and under Indonesia.
        // After logout the id must already differ from the first account, and the second login
        // must not return the first account either.
        String first = phonePageLogin(null, "8123409876");
        AccountManager.logout();
        assertNotEquals(first, AccountManager.getUserId()); // the visitor is not the last account
        assertNotEquals(first, phonePageLogin("Indonesia", "8123409876"));
    }

    @Test
    public void aFacebookTapReportsItsFailure() throws Exception {
        // A CopyOnWriteArrayList, because the polling loop reads it while the callback adds to it.
        List<String> failed = new CopyOnWriteArrayList<>();
        LoginListener listener = new LoginListener() {
            public void onLogined(LoginConfig config) {
            }

            public void onLoginSuccess(LoginConfig config) {
            }

            public void onLoginFailed(LoginConfig config) {
                failed.add(config.getLoginType());
            }

            public void onLoginCancel(LoginConfig config) {
            }
        };
        AccountManager.addLoginListener(listener);
        LiveLoginMainActivity page = open(LiveLoginMainActivity.class, routed("/live/activity/live_login"));
        // This login option must start LoginActivity. Building that activity lets the sign-in
        // attempt run, and the wait ends when the screen is finishing and one failure has been
        // recorded.
        Screens.tap(page.findViewById(R.id.login_other_type_facebook));
        Intent signIn = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        LoginActivity screen = open(LoginActivity.class, signIn);
        waitFor(() -> screen.isFinishing() && !failed.isEmpty());
        // The listener is removed once the wait ends, so it does not reach later tests.
        AccountManager.removeLoginListener(listener);
        // The failure carries the login type of the tapped option, and the user is shown the
        // sign-in-unavailable string.
        assertEquals("facebook", failed.get(0));
        assertEquals(page.getString(R.string.login_sign_in_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefreshBesideTheLaunchersLoadsFailsNone() throws Exception {
        loggedIn("9400000002");
        // The token as it was before the launcher's refresh.
        String held = AccountManager.getToken();
        Map<String, Object> signed = new HashMap<>();
        RequestSigner.getInstance().sign(signed); // a call signed now that reaches the server late
        // The debug launcher refreshes the token while its anchor settings and categories load.
        MainActivity launcher = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The token changes when the refresh is done. Both private fields that the launcher fills
        // from its loads must then be set, and they are read by reflection.
        waitFor(() -> !held.equals(AccountManager.getToken()));
        waitFor(() -> ReflectionHelpers.getField(launcher, "anchorSettings") != null
                && ReflectionHelpers.getField(launcher, "categories") != null);
        // No toast shown means none of the loads running beside the refresh reported an error.
        assertEquals(0, ShadowToast.shownToastCount());

        // A local subclass of BaseMobileClient sends the settings request with the params signed
        // before the refresh.
        var client = new BaseMobileClient() {
            Object settings() throws Exception {
                return connect(MobileClientManager.Method.POST, HostConfig.getInstance(), "v1/settings/get", signed);
            }
        };
        // The late request must still return settings, and after the call the token in those
        // params must equal the current token.
        assertTrue(client.settings().toString().contains("categories"));
        assertEquals(AccountManager.getToken(), signed.get("token"));
    }

    /** Logged in with SME connected, and the peer (the stand-in's anchor Mia) on the IM stand-in. */
    private void chatting() throws Exception {
        // The IM server starts before the login, and the peer logs in to it as anchor_a.
        im = ImStubServer.startAndPointApp();
        loggedIn("9400000003");
        peer = ImStubServer.Client.login(im, "anchor_a");
        // Waits until SmeConfig.initStatus reaches 2 before the fixed pause.
        waitFor(() -> SmeConfig.initStatus == 2);
        Thread.sleep(1000); // its first pull of sessions answered: the peer's messages come by push (see ChatJobsTest.setUp)
    }

    /** The chat tab's row of its one session (under the header of interaction counts). */
    private static View sessionRow(LiveMain2Activity home) throws Exception {
        // Waits for exactly one session whose user has loaded, then for more than one child in the
        // list, because child 0 is the header.
        Sessions2Fragment chats = (Sessions2Fragment) home.getSupportFragmentManager().findFragmentByTag("tag_chat");
        waitFor(() -> chats.getAdapter().getData().size() == 1 && chats.getAdapter().getData().get(0).getUser() != null);
        RecyclerView list = chats.requireView().findViewById(R.id.list);
        waitFor(() -> list.getChildCount() > 1);
        // Child 1 is taken as the session row, directly under the header.
        return list.getChildAt(1);
    }

    /** Taps the row: the chat it opens. */
    private static ChatDetailActivity chatOf(LiveMain2Activity home, View row) {
        Screens.tap(row);
        // The tap only records a start, so the chat is built from that intent.
        return open(ChatDetailActivity.class, shadowOf(home).getNextStartedActivity());
    }

    private static ChatDetailAdapter messagesOf(ChatDetailActivity chat) {
        return (ChatDetailAdapter) ((RecyclerView) chat.findViewById(R.id.list)).getAdapter();
    }

    @Test
    public void twoPushedMessagesShowInOrderWithTwoUnread() throws Exception {
        chatting();
        // The peer sends two texts to the logged-in user; SME's unread count reaching 2 shows that
        // both pushes arrived.
        peer.sendText(AccountManager.getUserId(), "first");
        peer.sendText(AccountManager.getUserId(), "second");
        waitFor(() -> SMEClient.getInstance().getSessionUnReadCountByType(SMEChatType.SINGLE) == 2);

        LiveMain2Activity home = open(LiveMain2Activity.class, routed("/live/activity/live_chat_list"));
        View row = sessionRow(home);
        // The session row shows the last message and an unread count of 2.
        assertEquals("second", ((TextView) row.findViewById(R.id.msg_content)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.unread_text)).getText().toString());
        Screens.draw(home, "chat_list_two_pushed");

        ChatDetailAdapter messages = messagesOf(chatOf(home, row));
        // The chat lists both messages in send order, the oldest at index 0.
        waitFor(() -> messages.getItemCount() == 2);
        assertEquals("first", messages.getMessage(0).getText());
        assertEquals("second", messages.getMessage(1).getText());
    }

    @Test
    public void aPullDownAtTheFirstMessageAddsNothing() throws Exception {
        chatting();
        peer.sendText(AccountManager.getUserId(), "the only one");
        waitFor(() -> SMEClient.getInstance().getSessionUnReadCountByType(SMEChatType.SINGLE) == 1);
        LiveMain2Activity home = open(LiveMain2Activity.class, routed("/live/activity/live_chat_list"));
        ChatDetailActivity chat = chatOf(home, sessionRow(home));
        ChatDetailAdapter messages = messagesOf(chat);
        waitFor(() -> messages.getItemCount() == 1);
        // The single message has msgId 1, the first in the session, so a pull for older messages
        // has nothing to return.
        assertEquals(1, messages.getMessage(0).getMsg().getMsgId());

        // The finger pulls the list down and lets go; the load runs and the header closes.
        SmartRefreshLayout pull = chat.findViewById(R.id.refresh_layout);
        long now = SystemClock.uptimeMillis();
        // One down event at y 100, moves every 20 px up to 400, then an up at 400, with x fixed at
        // 160 and event times rising with y.
        for (int y = 100; y <= 400; y += 20) {
            pull.dispatchTouchEvent(MotionEvent.obtain(now, now + y, y == 100 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 160, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 420, MotionEvent.ACTION_UP, 160, 400, 0));
        boolean refreshed = false;
        // Loops at most 100 times, each time advancing the looper 100 ms and sleeping 20 ms, until
        // the state has passed through Refreshing or RefreshFinish and returned to None.
        for (int i = 0; i < 100 && !(refreshed && pull.getState() == RefreshState.None); i++) {
            refreshed |= pull.getState() == RefreshState.Refreshing || pull.getState() == RefreshState.RefreshFinish;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(refreshed);
        // The refresh ran and left the count at 1.
        assertEquals(1, messages.getItemCount());
    }

    /**
     * Builds a ChatMessage around an SMEMsg with only its local id and status set.
     */
    private static ChatMessage message(String localId, SMEMsgStatus status) {
        SMEMsg msg = new SMEMsg();
        msg.setMsgLocalId(localId);
        msg.setMsgStatus(status);
        ChatMessage message = new ChatMessage();
        message.setMsg(msg);
        return message;
    }

    @Test
    public void aSendAnsweredAfterOlderMessagesLoadedUpdatesTheSentMessage() {
        ChatDetailAdapter messages = new ChatDetailAdapter(RuntimeEnvironment.getApplication());
        // The message being sent is added first, then an older one is prepended, which moves the
        // sent message from index 0 to index 1.
        messages.addMessage(message("sent", SMEMsgStatus.SENDING));
        messages.prependMessages(Arrays.asList(message("older", SMEMsgStatus.READ)));
        SMEMsg answer = message("sent", SMEMsgStatus.SENT).getMsg();

        // updateMessage must find the message by local id rather than by its earlier index, so the
        // answer lands at index 1 and the older message stays at index 0.
        messages.updateMessage("sent", answer);

        assertSame(answer, messages.getMessage(1).getMsg());
        assertEquals("older", messages.getMessage(0).getMsgLocalId());
    }

    @Test
    public void aPushNotificationTapOpensTheRoomAndCountsTheClick() throws Exception {
        List<String> reported = new CopyOnWriteArrayList<>();
        // A reporter that records each event replaces ReporterHolder's static one and is set back
        // to null once the entry screen finishes.
        ReporterHolder.Reporter reporter = (context, event, params) -> reported.add(event + " " + params.get("push_key") + " " + params.get("count"));
        ReflectionHelpers.setStaticField(ReporterHolder.class, "reporter", reporter);
        // The personal push of a live stream shows, and a tap on it opens its link.
        new PersonNotifyExecutor(RuntimeEnvironment.getApplication()).showNext("test");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's content intent is sent as a tap would send it. The recorded start is
        // built as SchemeFilterActivity, whose own start is then built as LiveEntryActivity.
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        SchemeFilterActivity link = open(SchemeFilterActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        LiveEntryActivity entry = open(LiveEntryActivity.class, shadowOf(link).getNextStartedActivity());
        waitFor(entry::isFinishing);
        ReflectionHelpers.setStaticField(ReporterHolder.class, "reporter", null);
        // Both the push_live click counter in the prefs and the reported event show one click.
        assertEquals(1, DefaultPrefs.getInt("push_click_push_live", 0));
        assertTrue(reported.contains("push_click push_live 1"));
        assertNotNull(shadowOf(entry).getNextStartedActivity()); // the room
    }

    @Test
    public void aMandatoryUpdatePromptOffersOnlyTheUpdateAndReportsIt() throws Exception {
        AboutActivity about = open(AboutActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        List<String> outcome = new CopyOnWriteArrayList<>();
        // The prompt is built with confirm type TYPE0, and the test expects it to show no close
        // button.
        UpdateDialogFragment prompt = new UpdateDialogFragment();
        Bundle args = new Bundle();
        args.putString("content", "A new version");
        args.putSerializable("confirm_type", UpdateDialogFragment.ConfirmType.TYPE0);
        prompt.setArguments(args);
        prompt.setUpdateListener(new UpdateDialogFragment.UpdateListener() {
            public void onUpdate() {
                outcome.add("update");
            }

            public void onDismiss() {
                outcome.add("dismiss");
            }
        });
        // Idled so the fragment transaction runs and getDialog returns the shown dialog.
        prompt.show(about.getSupportFragmentManager(), "update");
        shadowOf(Looper.getMainLooper()).idle();
        View window = prompt.getDialog().getWindow().getDecorView();
        Screens.draw(window, "update_prompt_mandatory");
        assertEquals(View.GONE, window.findViewById(R.id.close_btn).getVisibility());

        // Back does not close it; the update button does, and says so.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both halves of the key press are sent, because a dialog acts on back when the key is
        // released.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // After back, the prompt is still added and its dialog still showing.
        assertTrue(prompt.isAdded() && prompt.getDialog().isShowing());
        Screens.tap(window.findViewById(R.id.update_btn));
        // Only onUpdate fires, not onDismiss, and the update button removes the fragment.
        assertEquals(Arrays.asList("update"), outcome);
        assertFalse(prompt.isAdded());
    }
}
