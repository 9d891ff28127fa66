/*
 * Drives ChannelManager against a RoomChannelStubServer under Robolectric and checks what a joined
 * room hears. Each test builds a Session for room 7, stream "s7", whose room, chat and like
 * listeners push every notice into one shared queue, heard. joinRoom registers the session and
 * connects, and the roomScreen callback attaches the session once the channel is up. Tests read
 * the queue in order with next, while raw OkHttp WebSocket clients play a second viewer or the
 * anchor. tearDown removes the callback, clears the session manager and stops the server, so each
 * test starts from a fresh channel.
 */
package com.lenovo.anyshare;

import android.app.Application;
import android.os.SystemClock;

import com.talnero.core.lang.ObjectStore;
import com.telrevan.live.proto.AnchorOpenPKNotice;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.ChangeGameNotice;
import com.telrevan.live.proto.ChannelFrame;
import com.telrevan.live.proto.IORoomNotice;
import com.telrevan.live.proto.InformNews;
import com.telrevan.live.proto.LikeLiveMsg;
import com.telrevan.live.proto.LiveCommentMsg;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.PullLivePkDataRsp;
import com.telrevan.live.proto.ReqMsg;
import com.telrevan.live.proto.RoomSessionReq;
import com.telrevan.live.proto.RspMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.BindException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import im.IMError;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import stubs.roomchannel.RoomChannelStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The room channel against its stand-in server: a room joined over ChannelManager hears its
 * notices through its Session's listeners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomChannelTest {

    private RoomChannelStubServer server;
    private Session session;
    private String uid;
    /**
     * Shared inbox for everything the listeners and roomScreen report: room notices, comments,
     * inform news, likes and Boolean channel-loss flags. It is unbounded, so a listener thread
     * never blocks on add; tests consume it with next.
     */
    private final BlockingQueue<Object> heard = new LinkedBlockingQueue<>();
    /**
     * Plays the room screen. On connect it attaches the session, which is what starts the room
     * join. It also records onChannelLose's flag in heard, so a test can count how often a loss is
     * reported.
     */
    private final ChannelChangeCallback roomScreen = new ChannelChangeCallback() {
        @Override
        public void onChannelConnect() {
            LiveSessionManager.getInstance().attach(session);
        }

        @Override
        public void onChannelLose(boolean connectionLost) {
            heard.add(connectionLost);
        }
    };

    @Before
    public void setUp() throws Exception {
        ObjectStore.setContext(RuntimeEnvironment.getApplication());
        // The server object is kept so tests can read its rooms, restart it on its port and stop
        // it.
        server = RoomChannelStubServer.startAndPointApp();
        session = new Session();
        // Room 7 and stream "s7" must match what the raw clients enter and what tests read back
        // from the server with comments("s7") and members("s7").
        session.setRoomId(7);
        session.setStreamId("s7");
        session.addSessionListener(new RoomSessionListener() {
            @Override
            public void onRTDataUpdate(IORoomNotice notice, boolean userEntered, MsgStyle msgStyle) {
                heard.add(notice);
            }

            @Override
            public void onError(NoticeType type, IMError error) {
            }
        });
        session.addChatListener(new ChatListener() {
            @Override
            public void onCommentReceived(List<LiveCommentMsg> comments, MsgStyle msgStyle) {
                heard.addAll(comments);
            }

            @Override
            public void onInformReceived(InformNews informNews, MsgStyle msgStyle) {
                heard.add(informNews);
            }

            @Override
            public void onError(NoticeType type, IMError error) {
            }
        });
        session.addLikeListener(new LikeListener() {
            @Override
            public void onLikeReceive(LikeLiveMsg likeLiveMsg, MsgStyle msgStyle) {
                heard.add(likeLiveMsg);
            }

            @Override
            public void onError(NoticeType type, IMError error) {
            }
        });
    }

    @After
    public void tearDown() {
        // The callback is removed before the session manager is cleared, so a late connect or loss
        // callback from this channel cannot attach this session or add to this queue during the
        // next test.
        ChannelManager.instance.removeCallback(roomScreen);
        LiveSessionManager.getInstance().clear();
        server.stop();
    }

    /** The room screen's way in: the session is registered, and joined once the channel is up. */
    private void joinRoom() throws Exception {
        // The session is registered under its stream id before connect, so it already exists when
        // roomScreen attaches it on connect.
        LiveSessionManager.getInstance().addSession(session.getStreamId(), session);
        // The channel keeps the uid that it was opened with; a late task of an earlier test class
        // may still change the account.
        uid = AccountManager.getUserId();
        ChannelManager.instance.connect();
        ChannelManager.instance.addCallback(roomScreen);
        // The join proof: the server answers the enter with a notice naming this uid and an
        // audience count of 1, meaning only this client is in the room.
        IORoomNotice entered = next(IORoomNotice.class);
        assertEquals(uid, entered.getUser().getUid());
        assertEquals(1, entered.getRtCount().getAudienceCount());
        // Polls at most 50 times, 20 ms apart (about one second), for the session to turn valid. A
        // session that never turns valid is not caught here; the login assertion below fails
        // instead.
        for (int i = 0; i < 50 && !session.isValid(); i++) {
            Thread.sleep(20);
        }
        assertTrue(LiveSessionManager.getInstance().isLoggedIn());
    }

    /**
     * Takes items from heard until one has the requested type and drops every other item it
     * passes, for example an entry notice while a comment is awaited. Each poll waits up to 5 s; a
     * timeout yields null and fails the test with "no <Type>". Dropped items are gone, so a later
     * call cannot see them.
     */
    @SuppressWarnings("unchecked")
    private <T> T next(Class<T> type) throws InterruptedException {
        while (true) {
            Object item = heard.poll(5, TimeUnit.SECONDS);
            assertNotNull("no " + type.getSimpleName(), item);
            if (type.isInstance(item)) {
                return (T) item;
            }
        }
    }

    @Test
    public void aCommentComesBackToTheRoomUnderTheSendersUid() throws Exception {
        joinRoom();
        BlockingQueue<RspMsg> replies = new LinkedBlockingQueue<>();
        // The reply arrives on the callback, while the echoed comment comes back through the chat
        // listener. The two are therefore checked independently.
        ChannelManager.instance.sendRequest(ApiKey.API_KEY_SEND_COMMENT,
                LiveCommentMsg.newBuilder().setContent("hello room").build(), new ApiResultCallback() {
                    @Override
                    public void onResult(ApiKey apiKey, int requestId, RspMsg rspMsg) {
                        replies.add(rspMsg);
                    }

                    @Override
                    public void onError(ApiKey apiKey, int requestId, IMError error) {
                    }
                });

        LiveCommentMsg comment = next(LiveCommentMsg.class);
        assertEquals("hello room", comment.getContent());
        assertEquals(uid, comment.getUser().getUid());
        assertEquals(com.telrevan.live.proto.RspCode.RSP_SUCCESS, replies.poll(5, TimeUnit.SECONDS).getRspCode());
        // The server stores comments per stream as "uid: content". This confirms the text was
        // stored under the sender's uid.
        assertEquals(uid + ": hello room", server.comments("s7").get(0));
    }

    @Test
    public void likesReachTheOtherMembersButNotTheSender() throws Exception {
        joinRoom();
        BlockingQueue<ChannelFrame> otherHeard = new LinkedBlockingQueue<>();
        // A second client joins as viewer2 through the URL path. Its binary frames are parsed into
        // otherHeard, and frames that fail to parse are dropped.
        WebSocket other = new OkHttpClient().newWebSocket(
                new Request.Builder().url(server.getHostUrl() + "/live/viewer2/viewer2/1").build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, ByteString bytes) {
                        try {
                            otherHeard.add(ChannelFrame.parseFrom(bytes.toByteArray()));
                        } catch (Exception ignored) {
                        }
                    }
                });
        // viewer2 enters room 7. This client then hears viewer2's entry notice, which shows both
        // are in the same room before the like is sent.
        other.send(ByteString.of(ChannelFrame.newBuilder().setSeq(1)
                .setEnter(RoomSessionReq.newBuilder().setRoomId(7).setStreamId("s7")).build().toByteArray()));
        assertEquals("viewer2", next(IORoomNotice.class).getUser().getUid());

        // The callback is null because only the broadcast to viewer2 is checked, not the reply.
        ChannelManager.instance.sendRequest(ApiKey.API_KEY_LIKE_LIVE, LikeLiveMsg.newBuilder().setLikeCount(3).build(), null);
        ChannelFrame frame;
        // Skips frames that are not like notices, since the raw client also receives replies and
        // entry notices. It stops at the first NOTICE_LIKE, or fails if no frame comes within 5 s.
        do {
            frame = otherHeard.poll(5, TimeUnit.SECONDS);
            assertNotNull(frame);
        } while (!frame.hasNotice() || frame.getNotice().getNoticeType() != NoticeType.NOTICE_LIKE);
        assertEquals(3, LikeLiveMsg.parseFrom(frame.getNotice().getBody()).getLikeCount());

        // viewer2 sends a like of 2. next returns the first LikeLiveMsg in heard, so seeing 2
        // proves this client's own like of 3 was never delivered back to it.
        other.send(ByteString.of(ChannelFrame.newBuilder().setSeq(2).setReq(ReqMsg.newBuilder()
                .setApiKey(ApiKey.API_KEY_LIKE_LIVE)
                .setBody(LikeLiveMsg.newBuilder().setLikeCount(2).build().toByteString())).build().toByteArray()));
        assertEquals(2, next(LikeLiveMsg.class).getLikeCount()); // not the 3 this client sent
        other.close(1000, null);
    }

    @Test
    public void aLostChannelTellsTheRoomOnceAndRefusesRequests() throws Exception {
        joinRoom();
        // Stopping the server drops the channel, and roomScreen's onChannelLose(true) puts TRUE
        // into heard.
        server.stop();
        assertEquals(Boolean.TRUE, next(Boolean.class)); // the room shows "connection lost" once
        BlockingQueue<IMError> errors = new LinkedBlockingQueue<>();
        ChannelManager.instance.sendRequest(ApiKey.API_KEY_LIKE_LIVE, LikeLiveMsg.newBuilder().setLikeCount(1).build(),
                new ApiResultCallback() {
                    @Override
                    public void onResult(ApiKey apiKey, int requestId, RspMsg rspMsg) {
                    }

                    @Override
                    public void onError(ApiKey apiKey, int requestId, IMError error) {
                        errors.add(error);
                    }
                });
        // With the channel down, the request fails through onError with SOCKET_INVALID.
        assertEquals(IMError.SOCKET_INVALID, errors.poll(5, TimeUnit.SECONDS));
        // next has already taken the one TRUE out of heard. Any TRUE still there would mean a
        // later retry reported the loss again.
        assertTrue(heard.stream().noneMatch(Boolean.TRUE::equals)); // later failed retries stay quiet
    }

    @Test
    public void theChannelComesBackAndRejoinsTheRoom() throws Exception {
        joinRoom();
        // The port is saved so the server can be restarted at the same address the channel
        // retries.
        int port = server.getPort();
        server.stop();
        assertEquals(Boolean.TRUE, next(Boolean.class));
        // The retries reach the same address again; the port may be held a moment after the stop.
        RoomChannelStubServer restarted = null;
        // Makes up to 101 attempts, 20 ms apart (about 2 s), while the port is still bound. The
        // BindException from the 101st attempt is rethrown.
        for (int i = 0; restarted == null; i++) {
            try {
                restarted = RoomChannelStubServer.start(port);
            } catch (BindException e) {
                if (i == 100) {
                    throw e;
                }
                Thread.sleep(20);
            }
        }
        server = restarted;

        // The retries after the first wait on Robolectric's paused clock, which is moved on here.
        // The server's room is the proof: a notice may still come from the old connection (and the
        // previous test's connection, replaced by joinRoom, may report its failure late).
        for (int i = 0; !server.members("s7").equals(Arrays.asList(uid)); i++) {
            assertTrue("not rejoined: " + server.members("s7") + " for " + uid, i < 100);
            SystemClock.sleep(1000);
            Thread.sleep(100);
        }
        // After the rejoin, the new server's entry notice for this uid reaches heard; next skips
        // any stale notices queued before it.
        assertEquals(uid, next(IORoomNotice.class).getUser().getUid());
    }

    @Test
    public void theAnchorsPkAndGameModeReachTheAudience() throws Exception {
        // Both listeners are added before joinRoom, so they are in place before any PK or game
        // notice can arrive.
        session.addContributionListener(new ContributionListener() {
            @Override
            public void onPkOpen(AnchorOpenPKNotice pkNotice) {
                heard.add(pkNotice);
            }

            @Override
            public void onError(NoticeType type, IMError error) {
            }
        });
        session.addBannerListener(new BannerListener() {
            @Override
            public void onModeChanged(ChangeGameNotice notice) {
                heard.add(notice);
            }

            @Override
            public void onError(NoticeType type, IMError error) {
            }
        });
        joinRoom();
        // Raw client for anchor1. Its listener is empty because the anchor's own replies are not
        // read.
        WebSocket anchor = new OkHttpClient().newWebSocket(
                new Request.Builder().url(server.getHostUrl() + "/live/anchor1/anchor1/1").build(), new WebSocketListener() {
                });
        anchor.send(ByteString.of(ChannelFrame.newBuilder().setSeq(1)
                .setEnter(RoomSessionReq.newBuilder().setRoomId(7).setStreamId("s7")).build().toByteArray()));
        // Opens a PK with no body; the server's notice to the room carries the PK id.
        anchor.send(ByteString.of(ChannelFrame.newBuilder().setSeq(2).setReq(ReqMsg.newBuilder()
                .setApiKey(ApiKey.API_KEY_ANCHOR_OPEN_PK)).build().toByteArray()));
        // Switches to game mode 2 with game 5 and its link; the audience side checks only the
        // link.
        anchor.send(ByteString.of(ChannelFrame.newBuilder().setSeq(3).setReq(ReqMsg.newBuilder()
                .setApiKey(ApiKey.API_KEY_CHANGE_GAME).setBody(ChangeGameNotice.newBuilder().setGameMode(2)
                        .setGame(ChangeGameNotice.Game.newBuilder().setId(5).setLink("https://game.example/5"))
                        .build().toByteString())).build().toByteArray()));

        String pkId = next(AnchorOpenPKNotice.class).getPkId();
        assertEquals("https://game.example/5", next(ChangeGameNotice.class).getGame().getLink());
        BlockingQueue<RspMsg> replies = new LinkedBlockingQueue<>();
        // Pulling PK data sends a null message. The reply body, parsed as PullLivePkDataRsp, must
        // hold the same PK id as the notice, so the server's PK state and its broadcast agree.
        ChannelManager.instance.sendRequest(ApiKey.API_KEY_PULL_LIVE_PK_DATA, null, new ApiResultCallback() {
            @Override
            public void onResult(ApiKey apiKey, int requestId, RspMsg rspMsg) {
                replies.add(rspMsg);
            }

            @Override
            public void onError(ApiKey apiKey, int requestId, IMError error) {
            }
        });
        assertEquals(pkId, PullLivePkDataRsp.parseFrom(replies.poll(5, TimeUnit.SECONDS).getBody())
                .getLiveAnchorPkData().getPkId());
        anchor.close(1000, null);
    }
}
