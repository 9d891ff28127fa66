/*
 * Two id lists, sticky and blocked, each read lazily from a JSON array in the preferences file on
 * its first get and rewritten whole after every add or remove. Every public method synchronizes on
 * the singleton. The lists are CopyOnWriteArrayList, so a caller iterating a returned list is not
 * disturbed by later changes. The getters return the live list, so an edit made on it directly is
 * saved only by a later add or remove.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.text.TextUtils;

import com.talnero.core.lang.ObjectStore;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The private chat's per-peer settings: sticky peers (listed first) and blocked peers (hidden),
 * kept in the preferences file "live_chat_config" so they survive a restart; and the peers whose
 * history is not loaded.
 */
public class ChatConfig {

    public static final ChatConfig INSTANCE = new ChatConfig();

    /**
     * Peers whose chat screen loads no history.
     */
    public static final UserIdList skipHistoryUsers = new UserIdList();

    private static final String PREFS_NAME = "live_chat_config";
    private static final String KEY_STICKY = "sticky_ids";
    private static final String KEY_BLOCK = "block_ids";

    private List<String> stickyIds;
    private List<String> blockIds;

    private ChatConfig() {
    }

    public synchronized List<String> getStickyIds() {
        if (stickyIds == null) {
            stickyIds = load(KEY_STICKY);
        }
        return stickyIds;
    }

    public synchronized List<String> getBlockIds() {
        if (blockIds == null) {
            blockIds = load(KEY_BLOCK);
        }
        return blockIds;
    }

    public synchronized void addSticky(String userId) {
        add(getStickyIds(), KEY_STICKY, userId);
    }

    /**
     * Saves even when the id was not in the list.
     */
    public synchronized void removeSticky(String userId) {
        getStickyIds().remove(userId);
        save(KEY_STICKY, getStickyIds());
    }

    public synchronized void addBlock(String userId) {
        add(getBlockIds(), KEY_BLOCK, userId);
    }

    public synchronized void removeBlock(String userId) {
        getBlockIds().remove(userId);
        save(KEY_BLOCK, getBlockIds());
    }

    /**
     * Empty ids and duplicates are dropped, so each id is listed once and nothing is written for
     * them.
     */
    private void add(List<String> ids, String key, String userId) {
        if (TextUtils.isEmpty(userId) || ids.contains(userId)) {
            return;
        }
        ids.add(userId);
        save(key, ids);
    }

    private static List<String> load(String key) {
        List<String> ids = new CopyOnWriteArrayList<>();
        PrefsStore prefs = prefs();
        // Without a context nothing is read, and save writes nothing either, so changes made then
        // stay in memory only.
        if (prefs == null) {
            return ids;
        }
        String json = prefs.getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return ids;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.getString(i));
            }
        } catch (JSONException e) {
            Logger.warn("ChatConfig", "bad " + key, e);
        }
        return ids;
    }

    private static void save(String key, List<String> ids) {
        PrefsStore prefs = prefs();
        if (prefs != null) {
            // Stored as a JSON array, for example ["u1","u2"].
            prefs.putString(key, new JSONArray(ids).toString());
        }
    }

    private static PrefsStore prefs() {
        Context context = ObjectStore.getContext();
        return context == null ? null : new PrefsStore(context, PREFS_NAME);
    }

    /**
     * Holds a copy-on-write list that callers fill and read through getUserIds.
     */
    public static class UserIdList {
        private final List<String> userIds = new CopyOnWriteArrayList<>();

        public List<String> getUserIds() {
            return userIds;
        }
    }
}
