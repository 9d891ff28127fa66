/*
 * Process-wide publish and subscribe by string key. Listener lists are CopyOnWriteArrayLists in a
 * ConcurrentHashMap, so listeners can register or unregister from any thread while a delivery
 * iterates.
 */
package com.lenovo.anyshare;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide events by key: post delivers the value to every listener registered for the key,
 * on the main thread.
 */
public class EventBus {

    private static final EventBus instance = new EventBus();

    private final Map<String, List<EventListener>> listeners = new ConcurrentHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getInstance() {
        return instance;
    }

    public void register(String key, EventListener listener) {
        List<EventListener> list = listeners.get(key);
        if (list == null) {
            // putIfAbsent followed by a second get makes two threads adding the first listener of
            // a key share one list instead of one replacing the other.
            listeners.putIfAbsent(key, new CopyOnWriteArrayList<EventListener>());
            list = listeners.get(key);
        }
        // A listener already in the key's list is not added again.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /**
     * Lists are never removed from the map, even when emptied.
     */
    public void unregister(String key, EventListener listener) {
        List<EventListener> list = listeners.get(key);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void post(String key) {
        post(key, null);
    }

    public void post(final String key, final Object value) {
        final List<EventListener> list = listeners.get(key);
        // With no listener at post time the event is lost; a listener registered later does not
        // get it.
        if (list == null || list.isEmpty()) {
            return;
        }
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : list) {
                    listener.onEvent(key, value);
                }
            }
        };
        // On the main thread delivery completes before post returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            delivery.run();
        } else {
            // Off the main thread the list is read when the Runnable runs, so listeners added or
            // removed before then are included or skipped.
            mainHandler.post(delivery);
        }
    }
}
