/*
 * Runs the private chat end to end against an ImStubServer. setUp gives the app its context,
 * points it at a fresh server, and stores a user id and token in DefaultPrefs. Each test then
 * starts SME and polls until SmeConfig.initStatus reaches 2. The first test sends text through
 * PrivateChatManager, checks that the message is stored as SENT and pushed to a second client, and
 * follows that client's reply through the Recorder listener and the unread count. The second test
 * feeds a two-message push straight into SMECmdManager. tearDown closes the peer, resets StnLogic
 * and stops the server, in that order.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.norlanix.api.SMEClient;
import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.enums.SMEMsgStatus;
import com.norlanix.api.model.SMEMsg;
import com.norlanix.api.model.SMETextMsg;
import com.norlanix.cmd.SMECmdManager;
import com.norlanix.proto.SMEProto;
import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.remote.data.ChatUser;
import com.talnero.slc.api.SLCClientConstants;
import com.tencent.mars.stn.StnLogic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import im.chat.SessionItem;
import stubs.imserver.ImStubServer;

/**
 * The private chat end to end against the stand-in IM server: SME started for the logged-in
 * account (token over HTTP, Mars long link, SLC login), text sent through PrivateChatManager to a peer,
 * and the peer's answer received as an unread message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmeChatTest {

    private ImStubServer server;
    /**
     * Only the first test logs in a peer, so tearDown closes it only when it was set.
     */
    private ImStubServer.Client bob;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The context and SlcCache are set up before the server starts and before the credentials
        // are written, so anything that starts later finds them in place.
        ObjectStore.setContext(app);
        SlcCache.init(app);
        server = ImStubServer.startAndPointApp();
        // This user id and token form the account that SME signs in as when a test starts it. The
        // peer logs in to the server separately.
        DefaultPrefs.putString(LoginRemote.KEY_USER_ID, "alice");
        DefaultPrefs.putString(LoginRemote.KEY_TOKEN, "token-alice");
    }

    @After
    public void tearDown() {
        if (bob != null) {
            bob.close();
        }
        StnLogic.reset();
        server.stop();
    }

    @Test
    public void textGoesToThePeerAndThePeersAnswerArrivesUnread() throws Exception {
        SmeConfig.start(RuntimeEnvironment.getApplication());
        // Starting SME does not finish initialising on the spot. The test polls until initStatus
        // is 2 before it logs in the peer or sends anything.
        await(() -> SmeConfig.initStatus == 2);
        bob = ImStubServer.Client.login(server, "bob");

        ChatUser.BaseData baseData = new ChatUser.BaseData();
        baseData.setUserId("bob");
        SessionItem session = new SessionItem();
        session.setUser(new ChatUser(baseData, new ChatUser.LevelDetail()));
        final Recorder recorder = new Recorder();
        // The session names the peer as its user, and the Recorder receives every send and load
        // callback from this chat.
        PrivateChatManager chat = new PrivateChatManager(session, recorder);

        chat.sendText("hi bob");
        // onSendStart has already run by the time sendText returns, because the status is asserted
        // before any waiting; at that point the message is still SENDING.
        assertEquals(SMEMsgStatus.SENDING, recorder.statusAtStart);
        await(() -> recorder.sent != null);
        // The stored message is looked up by the session id together with both the local id and
        // the server id that the send callback reported.
        SMEMsg stored = SMEClient.getInstance().getMsgByMsgId(PrivateChatManager.buildSessionId("bob"),
                recorder.sent.getMsgLocalId(), recorder.sent.getMsgId());
        assertEquals(SMEMsgStatus.SENT, stored.getMsgStatus());
        // awaitPush waits up to 5000 ms for the server to forward the message to the peer. The
        // pushed id is the stored numeric server id written as a string.
        SMEProto.Msg pushed = bob.awaitPush(5000);
        assertNotNull(pushed);
        assertEquals("alice", pushed.getFrom());
        assertEquals(Long.toString(stored.getMsgId()), pushed.getMsgId());

        // The peer's own send is acknowledged, and 200 marks that the server accepted it.
        assertEquals(200, bob.sendText("alice", "hello alice").getEc());
        await(() -> !recorder.received.isEmpty());
        assertEquals("hello alice", ((SMETextMsg) recorder.received.get(0).getMsg()).getText());
        // The reply is counted as one unread message in single chats. Marking the session read
        // brings the count to 0 at once, without waiting.
        await(() -> SMEClient.getInstance().getSessionUnReadCountByType(SMEChatType.SINGLE) == 1);

        SMEClient.getInstance().setSessionMsgRead(PrivateChatManager.buildSessionId("bob"));
        assertEquals(0, SMEClient.getInstance().getSessionUnReadCountByType(SMEChatType.SINGLE));
        chat.release();
    }

    @Test
    public void twoMessagesOfOnePushBothCountUnread() throws Exception {
        SmeConfig.start(RuntimeEnvironment.getApplication());
        await(() -> SmeConfig.initStatus == 2);
        String sessionId = PrivateChatManager.buildSessionId("bob");
        // Two messages, 901 and 902, share one push item and one session. Each carries its text as
        // JSON content.
        SMEProto.PushMsgItem.Builder item = SMEProto.PushMsgItem.newBuilder().setSessionId(sessionId);
        for (int id = 901; id <= 902; id++) {
            item.addMsgs(SMEProto.Msg.newBuilder().setMsgId(String.valueOf(id)).setChatType(SMEProto.ChatType.SINGLE)
                    .setType(1).setFrom("bob").setTo("alice").setTime(System.currentTimeMillis())
                    .setContent("{\"text\":\"hi " + id + "\"}").setSessionId(sessionId));
        }
        // The push enters SMECmdManager as if the SLC layer had delivered a successful PUSH_MSG
        // for business id 2. Both messages of the one item must then count as unread.
        SMECmdManager.getInstance().onCallBack(SLCClientConstants.SLC_ERROR.SLC_CALL_SUCCESS.getErrCode(), "", 2L,
                "PUSH_MSG", "", SMEProto.PushMsg.newBuilder().addItems(item).build().toByteArray());
        await(() -> SMEClient.getInstance().getSessionUnReadCountByType(SMEChatType.SINGLE) == 2);
    }

    /**
     * Polls the condition every 20 ms for up to 15 seconds, idling the main looper on each turn so
     * that callbacks posted there run. On timeout, fail throws and ends the loop.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The fields are volatile, and the list is copy-on-write, because await reads them on the test
     * thread while the callbacks may fill them from elsewhere.
     */
    private static class Recorder implements PrivateChatManager.ChatListener {
        volatile SMEMsgStatus statusAtStart;
        volatile SMEMsg sent;
        final List<ChatMessage> received = new CopyOnWriteArrayList<>();

        @Override
        public void onMessagesLoaded(List<ChatMessage> messages) {
            // Loaded messages are appended, so received.get(0) is the first one loaded. That is
            // the peer's reply in the first test.
            received.addAll(messages);
        }

        @Override
        public void onSendStart(ChatMessage message) {
            statusAtStart = message.getMsg().getMsgStatus();
        }

        @Override
        public void onSendSuccess(ChatMessage message, String msgLocalId, long msgId, int code) {
            // Every successful send must report a positive server id before the message is
            // recorded as sent.
            assertTrue(msgId > 0);
            sent = message.getMsg();
        }

        @Override
        public void onSendFailed(ChatMessage message, String msgLocalId, long msgId, int errorCode, String errorMessage) {
        }
    }
}
