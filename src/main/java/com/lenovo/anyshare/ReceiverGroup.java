/*
 * Holds a player's covers under string keys and fans events out to them. The PlayerCore that calls
 * setOwner then calls dispatchPlayerEvent and dispatchErrorEvent. A cover's notifyReceiverEvent
 * reaches every other cover, then the owner. release unbinds all covers and empties the group.
 */
package com.lenovo.anyshare;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The covers of a player, by key, and the values they share. The PlayerCore it is set on hands it
 * the player's events and hears the covers' events.
 */
public class ReceiverGroup {

    /**
     * Insertion order is the dispatch order; a repeated key replaces the earlier cover without
     * unbinding it.
     */
    private final Map<String, BaseCover> layers = new LinkedHashMap<>();
    private final GroupListener groupValue;
    private PlayerCore owner;

    public ReceiverGroup(GroupListener groupValue) {
        // A null listener becomes a new GroupListener, so getGroupValue never returns null.
        this.groupValue = groupValue == null ? new GroupListener() : groupValue;
    }

    public void addLayer(String key, BaseCover layer) {
        layers.put(key, layer);
        layer.bind(this, key);
    }

    public GroupListener getGroupValue() {
        return groupValue;
    }

    /**
     * The covers, the lowest level first.
     */
    public List<BaseCover> getLayers() {
        List<BaseCover> sorted = new ArrayList<>(layers.values());
        // The sort is stable: levels 2, 0, 2 give 0, 2, 2, the two 2s in the order added.
        sorted.sort((a, b) -> Integer.compare(a.getCoverLevel(), b.getCoverLevel()));
        return sorted;
    }

    /**
     * Unbinds every cover.
     */
    public void release() {
        for (BaseCover layer : layers.values()) {
            layer.unbind();
        }
        layers.clear();
    }

    void setOwner(PlayerCore owner) {
        this.owner = owner;
    }

    void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        for (BaseCover layer : layers.values()) {
            layer.onPlayerEvent(eventCode, bundle);
        }
    }

    void dispatchErrorEvent(int eventCode, Bundle bundle) {
        for (BaseCover layer : layers.values()) {
            layer.onErrorEvent(eventCode, bundle);
        }
    }

    void notifyReceiverEvent(BaseCover sender, int eventCode, Bundle bundle) {
        for (BaseCover layer : layers.values()) {
            // The sender is skipped so it does not hear its own event.
            if (layer != sender) {
                layer.onReceiverEvent(eventCode, bundle);
            }
        }
        // Read once, so one value is both checked and called.
        PlayerCore core = owner;
        if (core != null) {
            core.onReceiverEvent(eventCode, bundle);
        }
    }
}
