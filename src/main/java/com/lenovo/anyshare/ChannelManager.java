package com.lenovo.anyshare;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.ChannelFrame;
import com.telrevan.live.proto.NoticeMsg;
import com.telrevan.live.proto.ReqMsg;
import com.telrevan.live.proto.RoomSessionReq;
import com.telrevan.live.proto.RspMsg;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import im.IMCore;
import im.IMError;

/**
 * The room channel: one WebSocket (IMCore, which reconnects with backoff) to the IM server at
 * {@link ImHostConfig}, carrying ChannelFrames (live.proto). Requests get a number and their reply
 * goes to the request's callback, or SOCKET_TIMEOUT when none comes in time; notices go to the
 * EventHandler of the session of their stream. Callbacks hear when the channel comes up and when
 * it is lost.
 */
public class ChannelManager {

    private static final String TAG = "ChannelManager";

    /** How long a request waits for its reply. */
    static final long REPLY_TIMEOUT_MS = 10_000L;

    public static final ChannelManager instance = new ChannelManager();

    private final IMCore core = new IMCore();
    private final CopyOnWriteArrayList<ChannelChangeCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Map<Integer, PendingRequest> pending = new ConcurrentHashMap<>();
    private final AtomicInteger lastRequestId = new AtomicInteger();
    private final ScheduledExecutorService timeouts = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "ChannelTimeout");
        thread.setDaemon(true);
        return thread;
    });
    /** Whether the channel was up when it was lost, so that the user is told once. */
    private volatile boolean wasConnected;

    private final IMCore.SocketCallback socketCallback = new IMCore.SocketCallback() {
        @Override
        public void onOpen() {
            wasConnected = true;
            for (ChannelChangeCallback callback : callbacks) {
                callback.onChannelConnect();
            }
        }

        @Override
        public void onClosed(int closeCode) {
            onLost();
        }

        @Override
        public void onRetry(long retryCount) {
            Logger.debug(TAG, "retry " + retryCount);
        }

        @Override
        public void onFailure(Throwable t) {
            Logger.debug(TAG, "failure " + t);
            onLost();
        }

        @Override
        public void onMessage(okio.ByteString bytes) {
            ChannelFrame frame;
            try {
                frame = ChannelFrame.parseFrom(bytes.toByteArray());
            } catch (InvalidProtocolBufferException e) {
                Logger.debug(TAG, "bad frame: " + e);
                return;
            }
            if (frame.hasRsp()) {
                PendingRequest request = pending.remove(frame.getSeq());
                if (request != null) {
                    request.timeout.cancel(false);
                    request.callback.onResult(request.apiKey, frame.getSeq(), frame.getRsp());
                }
            } else if (frame.hasNotice()) {
                NoticeMsg notice = frame.getNotice();
                Session session = LiveSessionManager.getInstance().findSession(notice.getStreamId());
                if (session != null) {
                    session.getEventHandler().onNotice(notice);
                } else {
                    Logger.debug(TAG, "no session for notice " + notice.getNoticeType() + " of " + notice.getStreamId());
                }
            }
        }
    };

    private ChannelManager() {
    }

    /**
     * Opens the channel of the current user (the visitor when logged out), or keeps the open one.
     */
    public void connect() {
        String host = ImHostConfig.getInstance().getHost(true);
        String server = host.contains("://") ? host : "wss://" + host;
        core.connect(server + "/live/" + AccountManager.getUserId() + "/"
                + UserInfoManager.getInstance().getUser().mUserId + "/1", socketCallback);
    }

    public boolean isConnected() {
        return core.isConnected();
    }

    /**
     * Adds the callback; when the channel is already up it hears onChannelConnect at once.
     */
    public void addCallback(ChannelChangeCallback callback) {
        callbacks.add(callback);
        if (isConnected()) {
            callback.onChannelConnect();
        }
    }

    public void removeCallback(ChannelChangeCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Sends the request; returns its number. callback may be null.
     */
    public int sendRequest(ApiKey apiKey, MessageLite body, ApiResultCallback callback) {
        ReqMsg req = ReqMsg.newBuilder()
                .setApiKey(apiKey)
                .setBody(body == null ? ByteString.EMPTY : body.toByteString())
                .build();
        return send(ChannelFrame.newBuilder().setReq(req), apiKey, callback);
    }

    /**
     * Joins (enter true) or leaves a room's session; the reply comes with API_KEY_UNKNOWN.
     */
    public int sendSession(boolean enter, int roomId, String streamId, ApiResultCallback callback) {
        RoomSessionReq req = RoomSessionReq.newBuilder().setRoomId(roomId).setStreamId(streamId == null ? "" : streamId).build();
        ChannelFrame.Builder frame = ChannelFrame.newBuilder();
        if (enter) {
            frame.setEnter(req);
        } else {
            frame.setExit(req);
        }
        return send(frame, ApiKey.API_KEY_UNKNOWN, callback);
    }

    private int send(ChannelFrame.Builder frame, final ApiKey apiKey, ApiResultCallback callback) {
        final int requestId = lastRequestId.incrementAndGet();
        frame.setSeq(requestId);
        if (callback != null) {
            ScheduledFuture<?> timeout = timeouts.schedule(() -> {
                PendingRequest request = pending.remove(requestId);
                if (request != null) {
                    request.callback.onError(apiKey, requestId, IMError.SOCKET_TIMEOUT);
                }
            }, REPLY_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            pending.put(requestId, new PendingRequest(apiKey, callback, timeout));
        }
        if (!core.send(okio.ByteString.of(frame.build().toByteArray()))) {
            PendingRequest request = pending.remove(requestId);
            if (request != null) {
                request.timeout.cancel(false);
                request.callback.onError(apiKey, requestId, IMError.SOCKET_INVALID);
            }
        }
        return requestId;
    }

    /**
     * The requests waiting for a reply fail at once, and the callbacks hear of the loss; they are
     * told to show it only for the first loss after the channel was up.
     */
    private void onLost() {
        boolean connectionLost = wasConnected;
        wasConnected = false;
        for (Integer requestId : pending.keySet()) {
            PendingRequest request = pending.remove(requestId);
            if (request != null) {
                request.timeout.cancel(false);
                request.callback.onError(request.apiKey, requestId, IMError.SOCKET_INVALID);
            }
        }
        for (ChannelChangeCallback callback : callbacks) {
            callback.onChannelLose(connectionLost);
        }
    }

    private static final class PendingRequest {
        final ApiKey apiKey;
        final ApiResultCallback callback;
        final ScheduledFuture<?> timeout;

        PendingRequest(ApiKey apiKey, ApiResultCallback callback, ScheduledFuture<?> timeout) {
            this.apiKey = apiKey;
            this.callback = callback;
            this.timeout = timeout;
        }
    }
}
