package com.lenovo.anyshare;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.livesdk.widget.comment.BaseMsgAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a message list: messages that arrive while the list is hidden or has no adapter wait and
 * are added in one batch by flush. The list keeps the last MAX_MESSAGES rows. While the list shows
 * its end it follows new rows; while the user has scrolled away, new rows are counted and the
 * count goes to the NewTipClickListener once the list is back at its end.
 */
public class MsgHelper<V extends RecyclerView> {

    static final int MAX_MESSAGES = 200;

    private final V listView;
    private final List<LiveMessage> pending = new ArrayList<>();
    private final List<LiveMessage> shown = new ArrayList<>();
    private BaseMsgAdapter adapter;
    private NewTipClickListener newTipClickListener;
    private int unread;

    public MsgHelper(V listView) {
        this.listView = listView;
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && unread > 0 && isAtEnd()) {
                    int count = unread;
                    unread = 0;
                    if (newTipClickListener != null) {
                        newTipClickListener.onNewTipClick(count);
                    }
                }
            }
        });
    }

    public void setAdapter(BaseMsgAdapter adapter) {
        this.adapter = adapter;
    }

    public void setNewTipClickListener(NewTipClickListener listener) {
        this.newTipClickListener = listener;
    }

    /**
     * Forgets the waiting messages and the rows the list had, for a new adapter.
     */
    public void reset() {
        pending.clear();
        shown.clear();
        unread = 0;
    }

    public boolean isEmpty() {
        return pending.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public void addMessage(LiveMessage msg) {
        if (msg == null) {
            return;
        }
        pending.add(msg);
        if (adapter != null && listView.getVisibility() == android.view.View.VISIBLE) {
            flush();
        }
    }

    @SuppressWarnings("unchecked")
    public void flush() {
        if (adapter == null || pending.isEmpty()) {
            return;
        }
        boolean follow = isAtEnd();
        List<LiveMessage> batch = new ArrayList<>(pending);
        pending.clear();
        adapter.addItems(batch);
        shown.addAll(batch);
        int excess = shown.size() - MAX_MESSAGES;
        if (excess > 0) {
            // removeRange takes an exclusive end
            adapter.removeRange(0, excess);
            shown.subList(0, excess).clear();
        }
        if (follow) {
            listView.scrollToPosition(adapter.getItemCount() - 1);
        } else {
            unread += batch.size();
        }
    }

    public void removeMessage(LiveMessage msg) {
        if (pending.remove(msg)) {
            return;
        }
        int index = shown.indexOf(msg);
        if (index >= 0 && adapter != null) {
            adapter.removeRange(index, index + 1);
            shown.remove(index);
        }
    }

    private boolean isAtEnd() {
        if (!(listView.getLayoutManager() instanceof LinearLayoutManager) || adapter == null) {
            return true;
        }
        int last = ((LinearLayoutManager) listView.getLayoutManager()).findLastVisibleItemPosition();
        return last == RecyclerView.NO_POSITION || last >= adapter.getItemCount() - 1;
    }
}
