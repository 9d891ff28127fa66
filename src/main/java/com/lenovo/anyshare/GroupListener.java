package com.lenovo.anyshare;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The values that a player's owner and its covers share (a ReceiverGroup's group value): whoever
 * puts a value tells the listeners that take its key.
 */
public class GroupListener {

    /**
     * Hears the values of the keys it names.
     */
    public interface ValueUpdateListener {
        String[] filterKeys();

        void onValueUpdate(String key, Object value);
    }

    private final Map<String, Object> values = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<ValueUpdateListener> listeners = new CopyOnWriteArrayList<>();

    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        for (ValueUpdateListener listener : listeners) {
            for (String filterKey : listener.filterKeys()) {
                if (filterKey.equals(key)) {
                    listener.onValueUpdate(key, value);
                    break;
                }
            }
        }
    }

    public Object get(String key) {
        return values.get(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public void registerOnGroupValueUpdateListener(ValueUpdateListener listener) {
        listeners.add(listener);
    }

    public void unregisterOnGroupValueUpdateListener(ValueUpdateListener listener) {
        listeners.remove(listener);
    }
}
