/*
 * Builds the chat list's data in two background passes. loadSessions turns SME's single-chat
 * sessions into SessionItems and hands them to the view. Once the view reports the list shown,
 * showSessionIds fetches the profiles of those peers. The presenter subscribes to SME session
 * changes when its view is created and unsubscribes on destroy, so the register and remove calls
 * must stay paired. loadedIds is the state the two passes share: it holds the peer ids of the
 * latest finished load.
 */
package com.lenovo.anyshare;

import android.os.Bundle;
import android.view.View;

import com.norlanix.api.SMEClient;
import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.listener.SMESessionListener;
import com.norlanix.api.model.SMESession;
import com.talnero.livesdk.remote.data.ChatUser;

import im.chat.SessionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat list's presenter: the single-chat sessions from SME (blocked peers left out, sticky
 * peers first), reloaded when SME reports a session change and each time the list shows; then the
 * peers' profiles (v1/user/info/get).
 */
public class SessionPresenterImpl extends BasePresenterImpl<ChatContract.SessionView, BaseModel, BaseRouter>
        implements ChatContract.SessionPresenter, SMESessionListener {

    /**
     * Starts empty, so onLoadComplete before any load finishes requests nothing.
     */
    private List<String> loadedIds = new ArrayList<>();

    public SessionPresenterImpl(ChatContract.SessionView view) {
        super(view, null, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SMEClient.getInstance().registerSessionUpdateListener(this);
    }

    @Override
    public void onResume() {
        // Reloading on each resume picks up sticky and block lists changed while the list was
        // hidden, since execute reads ChatConfig afresh.
        loadSessions();
    }

    @Override
    public void onDestroy() {
        SMEClient.getInstance().removeSessionUpdateListener(this);
    }

    @Override
    public void onSessionUpdate(List<SMESession> sessionList) {
        loadSessions();
    }

    public void loadSessions() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // Filled on the worker in execute and read in callback; each load gets its own set of
            // these fields, so overlapping loads don't share them.
            final Map<String, SessionItem> itemMap = new HashMap<>();
            final List<SessionItem> items = new ArrayList<>();
            int stickyCount;

            @Override
            public void execute() {
                List<String> stickyIds = ChatConfig.INSTANCE.getStickyIds();
                List<String> blockIds = ChatConfig.INSTANCE.getBlockIds();
                List<SessionItem> others = new ArrayList<>();
                for (SMESession session : SMEClient.getInstance().getSessionListByType(SMEChatType.SINGLE)) {
                    String talkerId = session.getTalkerId();
                    // Skips blocked peers and any second session with a peer already seen, keeping
                    // the first one SME lists. Example: A sticky, B, C blocked, D sticky, then A
                    // again gives items A, D, B and stickyCount 2.
                    if (blockIds.contains(talkerId) || itemMap.containsKey(talkerId)) {
                        continue;
                    }
                    SessionItem item = new SessionItem(session);
                    itemMap.put(talkerId, item);
                    if (stickyIds.contains(talkerId)) {
                        items.add(item);
                    } else {
                        others.add(item);
                    }
                }
                // stickyCount marks where the sticky rows end; the sticky rows and the other rows
                // each keep SME's order.
                stickyCount = items.size();
                items.addAll(others);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    Logger.warn("SessionPresenterImpl", "load sessions failed", e);
                    return;
                }
                // Taken from the map's keys, so these ids are in no particular order, not the
                // list's order.
                loadedIds = new ArrayList<>(itemMap.keySet());
                // The view may be gone by the time the load ends.
                if (getView() != null) {
                    getView().onSessionsLoaded(itemMap, items, stickyCount);
                }
            }
        });
    }

    /**
     * The list shows the loaded sessions: their peers' profiles come next.
     */
    @Override
    public void onLoadComplete() {
        showSessionIds(loadedIds);
    }

    /**
     * Loads the profiles of these peers.
     */
    @Override
    public void showSessionIds(final List<String> sessionIds) {
        if (sessionIds == null || sessionIds.isEmpty()) {
            return;
        }
        // Copies the ids so the request and the view's onUsersLoaded see the same list even if the
        // caller later changes its own.
        final List<String> ids = new ArrayList<>(sessionIds);
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            List<ChatUser> users;

            @Override
            public void execute() throws Exception {
                users = LiveApiFacade.LiveRmiClient.getChatUsers(ids);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    Logger.warn("SessionPresenterImpl", "load users failed", e);
                    return;
                }
                if (getView() != null) {
                    getView().onUsersLoaded(ids, users);
                }
            }
        });
    }
}
