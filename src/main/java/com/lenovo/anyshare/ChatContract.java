/*
 * Contract between a session list view and its presenter: the view receives loaded sessions, as a
 * map, a list and a size, and loaded users paired with their ids.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.ChatUser;

import im.chat.SessionItem;

import java.util.List;
import java.util.Map;

public interface ChatContract {
    interface SessionView extends BaseView {
        void onSessionsLoaded(Map<String, SessionItem> sessionItemMap, List<SessionItem> sessionItems, int size);

        void onUsersLoaded(List<String> userIds, List<ChatUser> users);
    }

    interface SessionPresenter extends Presenter<SessionView> {
        void onLoadComplete();
        void showSessionIds(List<String> sessionIds);
    }
}
