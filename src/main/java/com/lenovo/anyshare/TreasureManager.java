/*
 * A single shared instance keeps the current box and counts its duration down once a second on the
 * main looper. start() sets the started flag and loads the box list in a background task;
 * setCurrent, called from that task's callback, stores the first box, tells listeners and posts
 * the first tick only while started. Each tick lowers the duration by one and re-posts itself
 * until the duration reaches 0. openTreasure saves the current box in the background and, on
 * success, loads again, which replaces the box and restarts the countdown.
 */
package com.lenovo.anyshare;

import android.os.Handler;
import android.os.Looper;

import com.talnero.livesdk.remote.data.TreasureBox;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's treasure box in a room (v1/treasure/list, v1/treasure/open): the current box and its
 * countdown in seconds. start loads the box and runs the countdown, stop ends it. Listeners hear
 * on the main thread of every tick, of the countdown's end, of a new current box (null for none)
 * and of each open's outcome; a successful open loads the next box.
 */
public class TreasureManager {

    public interface TimerListener {
        void onTick(long remainSeconds);

        void onCountdownFinished();

        void onTreasureChanged(TreasureBoxInfo info);

        void onOpenSuccess();

        void onOpenFailed(String message);
    }

    private static final TreasureManager INSTANCE = new TreasureManager();

    /**
     * Copy-on-write, so listeners can be added or removed while a loop over them is notifying.
     */
    private final List<TimerListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile TreasureBoxInfo current;
    /**
     * Only setCurrent reads this flag: a box loaded after stop() is still stored and announced,
     * but its countdown is not posted.
     */
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            TreasureBoxInfo info = current;
            // Stops when the box is gone or its time has already run out, so a leftover post does
            // nothing.
            if (info == null || info.getDuration() <= 0) {
                return;
            }
            // The duration is changed on the shared info object itself, so getCurrent() callers
            // see the remaining seconds; for example 3 becomes 2, listeners hear 2, and the next
            // tick is posted.
            info.setDuration(info.getDuration() - 1);
            for (TimerListener listener : listeners) {
                listener.onTick(info.getDuration());
            }
            if (info.getDuration() > 0) {
                mainHandler.postDelayed(this, 1000L);
            } else {
                for (TimerListener listener : listeners) {
                    listener.onCountdownFinished();
                }
            }
        }
    };

    private TreasureManager() {
    }

    public static TreasureManager getInstance() {
        return INSTANCE;
    }

    public void addListener(TimerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * True when the listener was registered.
     */
    public boolean removeListener(TimerListener listener) {
        return listeners.remove(listener);
    }

    /**
     * The current box, null while the user has none.
     */
    public TreasureBoxInfo getCurrent() {
        return current;
    }

    public void start() {
        started = true;
        load();
    }

    public void stop() {
        started = false;
        // Removing the pending tick halts the countdown where it is; the current box and its
        // remaining duration stay.
        mainHandler.removeCallbacks(tick);
    }

    private void load() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            List<TreasureBox> boxes;

            @Override
            public void execute() throws Exception {
                boxes = LiveApiFacade.LiveRmiClient.listTreasureBoxes(AccountManager.getUserId());
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    // A failed load clears the box, so listeners hear null, the same as for an
                    // empty list.
                    setCurrent(null);
                    return;
                }
                setCurrent(boxes == null || boxes.isEmpty() ? null : new TreasureBoxInfo(boxes.get(0)));
            }
        });
    }

    private void setCurrent(TreasureBoxInfo info) {
        // Any pending tick is dropped first, so only one tick is ever waiting to run.
        mainHandler.removeCallbacks(tick);
        current = info;
        for (TimerListener listener : listeners) {
            listener.onTreasureChanged(info);
        }
        if (info != null && info.getDuration() > 0 && started) {
            mainHandler.postDelayed(tick, 1000L);
        }
    }

    /**
     * Opens the current box; nothing happens without one.
     */
    public void openTreasure() {
        final TreasureBoxInfo info = current;
        if (info == null) {
            return;
        }
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.saveTreasureBox(info.getTreasureBox());
            }

            @Override
            public void callback(Exception e) {
                if (e == null) {
                    for (TimerListener listener : listeners) {
                        listener.onOpenSuccess();
                    }
                    load();
                } else {
                    // Uses the server's errorMsg when the client library raised
                    // MobileClientException, and the exception's own message otherwise.
                    String message = e instanceof MobileClientException ? ((MobileClientException) e).errorMsg : e.getMessage();
                    for (TimerListener listener : listeners) {
                        listener.onOpenFailed(message);
                    }
                }
            }
        });
    }
}
