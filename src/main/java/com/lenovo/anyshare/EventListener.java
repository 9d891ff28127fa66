package com.lenovo.anyshare;

/**
 * Told about the events posted to {@link EventBus} under the key it registered for.
 */
public interface EventListener {
    void onEvent(String key, Object value);
}
