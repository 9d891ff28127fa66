/*
 * Shows the chat sessions in a RecyclerView through a Session2Adapter, which is made in
 * onViewCreated and is the state every callback shares. A SessionPresenterImpl delivers sessions
 * and user profiles through the SessionView callbacks. These fill the adapter, and after sessions
 * the presenter is told the load is complete. Unread counts are fetched in the background on each
 * resume and each time the fragment is shown again, and they become the adapter's header data.
 * Deleting a session removes it from SMEClient in the background, and from the adapter only when
 * that removal threw nothing.
 */
package im.chat.list.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.ChatContract;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.SessionPresenterImpl;
import com.norlanix.api.SMEClient;
import com.star.live.R;
import com.talnero.base.holder.BaseRecyclerViewHolder;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.remote.data.ChatUser;
import com.talnero.livesdk.remote.data.UnreadNum;

import im.chat.SessionItem;
import im.chat.list.ui.adapter.Session2Adapter;

import java.util.List;
import java.util.Map;

/**
 * The chat tab of the home screen: the private-chat sessions, with the interaction unread counts
 * (v1/channel/unreadNum) as the header row. A tap opens the chat, a long press deletes the
 * session.
 */
public class Sessions2Fragment extends BaseFragment implements ChatContract.SessionView {

    private Session2Adapter adapter;

    public Sessions2Fragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_fragment_sessions;
    }

    @Override
    public BasePresenter onPresenterCreate() {
        return new SessionPresenterImpl(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initBaseViews();
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Session2Adapter(this, Glide.with(this), null);
        adapter.setItemClickListener(new BaseRecyclerViewHolder.OnHolderItemClickListener<SessionItem>() {
            @Override
            public void onItemClick(BaseRecyclerViewHolder<SessionItem> holder, int eventType) {
                openChat(holder.getData());
            }
        });
        adapter.setLongClickListener(new Session2Adapter.LongClickListener() {
            @Override
            public void onLongClick(View v, int position) {
                deleteSession(position);
            }
        });
        recyclerView.setAdapter(adapter);
        // The base call comes last, after the list and adapter are in place. The callbacks still
        // check for a null adapter, because they can run before this method has.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with onHiddenChanged, this refetches the counts both when the screen resumes
        // and when the tab is shown again.
        loadUnreadNum();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadUnreadNum();
        }
    }

    @Override
    public void onSessionsLoaded(Map<String, SessionItem> sessionItemMap, List<SessionItem> sessionItems, int size) {
        // Sessions that arrive before the adapter exists are dropped, and onLoadComplete is then
        // not called either.
        if (adapter == null) {
            return;
        }
        adapter.refreshSessions(sessionItemMap, sessionItems, size);
        ((ChatContract.SessionPresenter) getPresenter()).onLoadComplete();
    }

    @Override
    public void onUsersLoaded(List<String> userIds, List<ChatUser> users) {
        if (adapter != null) {
            adapter.updateUsers(userIds, users);
        }
    }

    public Session2Adapter getAdapter() {
        return adapter;
    }

    private void openChat(SessionItem item) {
        // A null item, or a fragment with no context, opens nothing.
        if (item == null || getContext() == null) {
            return;
        }
        // The whole session goes to the chat detail route as a Parcelable extra under
        // "live_chat_session".
        Router.getInstance().build("/live/activity/live_chat_detail")
                .putParcelableExtra("live_chat_session", item)
                .launch(getContext());
    }

    private void deleteSession(int position) {
        // Long-press positions outside the adapter's data are ignored; for example, with 3
        // sessions, position 3 returns at once.
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        // The item is taken now, so the callback removes this exact session even if the list has
        // shifted by then.
        final SessionItem item = adapter.getData().get(position);
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() {
                // This runs off the main thread, and the callback below then runs on it, which
                // AsyncTaskRunnerTest checks.
                SMEClient.getInstance().removeSessionById(item.getSMESession().getSessionsId());
            }

            @Override
            public void callback(Exception e) {
                // If the removal threw, the row stays in the list and no error is shown.
                if (e == null && adapter != null) {
                    adapter.removeSession(item);
                }
            }
        });
    }

    private void loadUnreadNum() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // This field carries the result of execute over to callback.
            UnreadNum unreadNum;

            @Override
            public void execute() throws Exception {
                unreadNum = LiveApiFacade.LiveRmiClient.getUnreadNum();
            }

            @Override
            public void callback(Exception e) {
                // A failed fetch is only logged, and the header keeps whatever data it had.
                if (e != null) {
                    Logger.debug("Sessions2Fragment", "unread numbers: " + e);
                    return;
                }
                if (adapter != null && unreadNum != null) {
                    adapter.setHeaderData(unreadNum);
                }
            }
        });
    }
}
