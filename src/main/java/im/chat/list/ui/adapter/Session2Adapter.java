package im.chat.list.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import com.bumptech.glide.RequestManager;

import com.lenovo.anyshare.ChatConfig;
import com.lenovo.anyshare.ChatContract;
import com.lenovo.anyshare.ImageOptions;
import com.norlanix.api.model.SMESession;
import com.talnero.base.adapter.HeaderFooterRecyclerAdapter;
import com.talnero.base.holder.BaseRecyclerViewHolder;
import com.talnero.livesdk.remote.data.ChatUser;

import im.chat.SessionItem;
import im.chat.list.ui.fragment.Sessions2Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sticky sessions occupy data positions [0, stickyCount) and the rest follow. sessionItems maps
 * each talker id to the one item shown for it.
 */
public class Session2Adapter extends HeaderFooterRecyclerAdapter<SessionItem, Session2Holder> implements View.OnLongClickListener {

    /**
     * Returns the sign of the long difference instead of casting it to int, which could truncate
     * and flip the order.
     */
    private static final Comparator<SMESession> SESSION_TIME_COMPARATOR = (o1, o2) -> {
        long diff = o1.getSessionTime() - o2.getSessionTime();
        if (diff > 0) {
            return 1;
        } else if (diff < 0) {
            return -1;
        } else {
            return 0;
        }
    };

    /**
     * Keyed by talker id, with at most one item per id in getData().
     */
    private final Map<String, SessionItem> sessionItems = new HashMap<>();
    private final Sessions2Fragment fragment;

    private int stickyCount = 0;

    public Session2Adapter(Sessions2Fragment fragment, RequestManager imageloader,
                           ImageOptions options) {
        super(imageloader, options);
        this.fragment = fragment;
    }

    @Override
    public BaseRecyclerViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return createSessionHolder(parent, viewType);
    }

    public Session2Holder createSessionHolder(ViewGroup parent, int viewType) {
        return new Session2Holder(parent);
    }

    @Override
    public BaseRecyclerViewHolder<Session2Holder> onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public BaseRecyclerViewHolder<Object> onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // the header holder binds UnreadNum, not SessionItem
        return (BaseRecyclerViewHolder<Object>) (BaseRecyclerViewHolder) new Session2HeadHolder(parent, Session2HeadHolder.LAYOUT_RES);
    }

    @Override
    public int getBasicItemType(int position) {
        return 0;
    }

    @Override
    public void onBindBasicItemViewHolder(BaseRecyclerViewHolder<SessionItem> holder, int position) {
        super.onBindBasicItemViewHolder(holder, position);
        // The tag holds the holder, so onLongClick can map the view back to a position.
        holder.itemView.setTag(holder);
        holder.itemView.setOnLongClickListener(this);
    }

    private LongClickListener longClickListener;

    public void setLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public boolean onLongClick(View view) {
        try {
            BaseRecyclerViewHolder holder = (BaseRecyclerViewHolder) view.getTag();
            if (longClickListener != null) {
                // Passes the data position derived from the holder's layout position.
                longClickListener.onLongClick(view, getDataPosition(holder.getLayoutPosition()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The long click is always consumed, even with no listener or when the lookup throws.
        return true;
    }

    @UiThread
    public void refreshSessions(Map<String, SessionItem> sessions, List<SessionItem> smeSessions, int stickyCount) {
        if (sessions == null) {
            sessions = new HashMap<>();
        }
        this.sessionItems.clear();
        this.sessionItems.putAll(sessions);
        this.stickyCount = stickyCount;
        updateDataAndNotify(smeSessions == null ? new ArrayList<>() : smeSessions, true);
    }

    @UiThread
    public void updateSessions(List<SMESession> sessions) {
        // Sorts the caller's list in place, oldest first. Each session is inserted at the head of
        // its section, so the newest ends up on top: times 1, 2, 3 give the order 3, 2, 1.
        Collections.sort(sessions, SESSION_TIME_COMPARATOR);
        List<String> changedIds = new ArrayList<>();

        List<String> stickyIds = ChatConfig.INSTANCE.getStickyIds();
        List<String> blockIds = ChatConfig.INSTANCE.getBlockIds();
        for (SMESession smeSession : sessions) {
            boolean isSticky = stickyIds.contains(smeSession.getTalkerId());
            boolean isBlock = blockIds.contains(smeSession.getTalkerId());
            // Blocked talkers are neither added nor moved.
            if (isBlock) {
                continue;
            }
            // Sticky sessions go to index 0. Others go to the first slot after the sticky block.
            int position = isSticky ? 0 : stickyCount;
            boolean isNewItem = !sessionItems.containsKey(smeSession.getTalkerId());
            if (isNewItem) {
                SessionItem sessionItem = new SessionItem(smeSession);
                this.sessionItems.put(smeSession.getTalkerId(), sessionItem);
                changedIds.add(smeSession.getTalkerId());
                // Only newly added sticky items grow the sticky block.
                stickyCount += isSticky ? 1 : 0;
                insertItem(position, sessionItem);
            } else {
                SessionItem oldItem = sessionItems.get(smeSession.getTalkerId());
                oldItem.setSMESession(smeSession);
                // The existing item is moved rather than added a second time.
                removeItems(getData().indexOf(oldItem), 1);
                insertItem(position, oldItem);
            }
        }
        notifyDataSetChanged();
        ((ChatContract.SessionPresenter) fragment.getPresenter()).showSessionIds(changedIds);
    }

    @UiThread
    public void clearUnread(String talkerId) {
        if (!sessionItems.containsKey(talkerId)) {
            return;
        }
        SessionItem oldItem = sessionItems.get(talkerId);
        oldItem.getSMESession().setUnreadCount(0);
        int realPosition = getData().indexOf(oldItem);
        if (realPosition >= 0) {
            notifyItemChanged(realPosition);
        }
    }

    @UiThread
    public void removeSession(SessionItem sessionItem) {
        int realPosition = getData().indexOf(sessionItem);
        // An item not in the list triggers a full refresh and leaves the map and count unchanged.
        if (realPosition < 0) {
            notifyDataSetChanged();
            return;
        }
        // Removing from the sticky block shrinks it, so later inserts at stickyCount land after
        // it.
        if (realPosition < stickyCount) {
            stickyCount -= 1;
        }
        removeItems(realPosition, 1);
        this.sessionItems.remove(sessionItem.getSMESession().getTalkerId());
        notifyItemRemoved(realPosition);
    }

    @UiThread
    public void updateUsers(List<String> talkerIds, List<ChatUser> users) {
        // Users with no matching session are ignored.
        if (users == null || users.isEmpty() || sessionItems.isEmpty()) {
            return;
        }
        for (ChatUser chatUser : users) {
            if (sessionItems.containsKey(chatUser.getUserId())) {
                sessionItems.get(chatUser.getUserId()).setUser(chatUser);
            }
        }
        notifyDataSetChanged();
    }

    @UiThread
    public void onStickyChanged(boolean isSticky, String talkerId) {
    }

    @UiThread
    public void setSessionSticky(boolean isSticky, String talkerId) {
        if (!sessionItems.containsKey(talkerId)) {
            return;
        }
        SessionItem changeItem = sessionItems.get(talkerId);
        int position = getData().indexOf(changeItem);

        if (isSticky) {
            // With stickyCount 2 and the item at index 5, it moves to index 2 and the count
            // becomes 3.
            if (position < stickyCount) { // already sticky.
                return;
            }
            removeItems(position, 1);
            insertItem(stickyCount, changeItem);
            stickyCount += 1;
        } else {
            if (position >= stickyCount) { // already not sticky.
                return;
            }
            removeItems(position, 1);
            // An unstuck item goes to the end of the list, not to its place by time.
            insertItem(getData().size(), changeItem); // last
            stickyCount -= 1;
        }
        notifyDataSetChanged();
    }

    public interface LongClickListener {
        void onLongClick(View v, int position);
    }

}
