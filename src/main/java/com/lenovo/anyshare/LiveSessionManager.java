package com.lenovo.anyshare;

import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import im.IMError;
import im.SessionEmptyException;
import im.SessionRepeatException;

/**
 * The room sessions this client is in, by stream id, and the current one: the room on screen,
 * whose IM requests carry its room and whose notices ChannelManager hands to its
 * EventHandler. A session is valid while the channel server has it joined.
 */
public class LiveSessionManager {

    private static final LiveSessionManager instance = new LiveSessionManager();

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private volatile Session currentSession;
    /** The room that a page opened over it (the link page) covers, see addSession. */
    private Session covered;

    public static LiveSessionManager getInstance() {
        return instance;
    }

    /**
     * Registers a session under the key (its stream id) and makes it the current one. The channel
     * joins it when it (re)connects, see ChannelChangeCallback.onChannelConnect. A session of a
     * stream that another one holds (the link page opened over its room) covers it: the page hears
     * the stream; the room beneath attaches again when it comes back, and keeps the stream when the
     * page goes (detach, clear).
     */
    public synchronized void addSession(String key, Session session) throws SessionRepeatException {
        if (sessions.get(key) == session) {
            throw new SessionRepeatException();
        }
        Session beneath = sessions.put(key, session);
        if (beneath != null) {
            covered = beneath;
        }
        currentSession = session;
    }

    /**
     * Makes the session the current one and joins it on the channel.
     */
    public synchronized void attach(Session session) {
        sessions.put(session.getStreamId(), session);
        currentSession = session;
        enter(session.getRoomId(), session.getStreamId(), null);
    }

    /**
     * Leaves the session on the channel, unless another session holds its stream again, and
     * forgets it.
     */
    public synchronized void detach(Session session) {
        Session holder = findSession(session.getStreamId());
        if (session.isValid() && (holder == null || holder == session)) {
            exit(session.getRoomId(), session.getStreamId());
        }
        session.setValid(false);
        removeSession(session);
    }

    public synchronized void removeSession(Session session) {
        sessions.values().removeIf(registered -> registered == session);
        if (covered == session) {
            covered = null;
        }
        if (currentSession == session) {
            currentSession = null;
        }
    }

    /**
     * Leaves the current session and forgets them all; but when the current one is a room that a
     * page covered, that page has gone and the room keeps its session.
     */
    public synchronized void clear() {
        Session current = currentSession;
        if (current != null && current == covered) {
            covered = null;
            return;
        }
        if (current != null) {
            detach(current);
        }
        sessions.clear();
        currentSession = null;
    }

    /**
     * The current session.
     */
    public Session getSession() throws SessionEmptyException {
        Session session = currentSession;
        if (session == null) {
            throw new SessionEmptyException();
        }
        return session;
    }

    /**
     * The session that the notices of this stream go to, or null. A session moved to another
     * stream in place (Session.setStreamId) is found under its new stream.
     */
    public Session findSession(String streamId) {
        if (streamId == null) {
            return null;
        }
        Session session = sessions.get(streamId);
        if (session == null) {
            for (Session candidate : sessions.values()) {
                if (streamId.equals(candidate.getStreamId())) {
                    return candidate;
                }
            }
        }
        return session;
    }

    /**
     * Whether the current session is joined on the channel, so that its requests can be sent.
     */
    public boolean isLoggedIn() {
        Session session = currentSession;
        return session != null && session.isValid();
    }

    /**
     * Sends the IM join of a room's session; a success marks the session of that stream valid.
     * callback may be null.
     */
    public void enter(int roomId, final String streamId, final ApiResultCallback callback) {
        ChannelManager.instance.sendSession(true, roomId, streamId, new ApiResultCallback() {
            @Override
            public void onResult(ApiKey apiKey, int requestId, RspMsg rspMsg) {
                Session session = findSession(streamId);
                if (session != null && rspMsg.getRspCode() == RspCode.RSP_SUCCESS) {
                    session.setValid(true);
                }
                if (callback != null) {
                    callback.onResult(apiKey, requestId, rspMsg);
                }
            }

            @Override
            public void onError(ApiKey apiKey, int requestId, IMError error) {
                if (callback != null) {
                    callback.onError(apiKey, requestId, error);
                }
            }
        });
    }

    /**
     * Sends the IM leave of a room's session.
     */
    public void exit(int roomId, String streamId) {
        ChannelManager.instance.sendSession(false, roomId, streamId, null);
    }
}
