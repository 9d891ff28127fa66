package com.lenovo.anyshare;

import android.os.Handler;
import android.os.Looper;

import com.talnero.livesdk.remote.data.LivePubRspDataItem;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The activity banners of the live rooms (v1/publicLocation/list), by anchor. The square asks for
 * position 0; a room asks for position 1 with its anchor. Listeners hear, on the main thread, that
 * a room's banners arrived.
 */
public class ActManager {

    public interface ActListener {
        void onActsChanged();
    }

    static final int ROOM_POSITION = 1;

    private static final ActManager INSTANCE = new ActManager();

    private final Map<String, List<LivePubRspDataItem>> acts = new ConcurrentHashMap<>();
    private final List<ActListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ActManager() {
    }

    public static ActManager getInstance() {
        return INSTANCE;
    }

    public void addListener(ActListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ActListener listener) {
        listeners.remove(listener);
    }

    /**
     * What was last loaded for the anchor's room, null before that.
     */
    public List<LivePubRspDataItem> getActs(String anchorId) {
        return anchorId == null ? null : acts.get(anchorId);
    }

    public void loadActs(final String anchorId) {
        if (anchorId == null) {
            return;
        }
        AsyncTaskRunner.execute(() -> {
            try {
                List<LivePubRspDataItem> items = LiveApiFacade.LiveRmiClient.getPubItems(ROOM_POSITION, anchorId);
                if (items != null) {
                    acts.put(anchorId, items);
                    mainHandler.post(() -> {
                        for (ActListener listener : listeners) {
                            listener.onActsChanged();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void clear() {
        acts.clear();
    }
}
