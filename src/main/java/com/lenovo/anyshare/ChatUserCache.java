/*
 * ChatUserCache keeps chat user profiles in an in-memory map backed by the tb_chat_user Room table
 * in live_chat.db. saveUser writes a new uid to both places, and getUser checks memory before
 * falling back to the table.
 */
package com.lenovo.anyshare;

import androidx.room.Room;

import com.talnero.core.lang.ObjectStore;

import im.chat.detail.db.ChatDBUserDataBase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChatUserCache {
    /**
     * Created when the class is first used, which builds the database from ObjectStore's context,
     * so that context must already be available.
     */
    private static final ChatUserCache INSTANCE = new ChatUserCache();
    private final Map<String, ChatUserEntity> userMap = new ConcurrentHashMap<>();
    private final ChatDBUserDataBase database;

    private ChatUserCache() {
        database = Room.databaseBuilder(ObjectStore.getContext(), ChatDBUserDataBase.class, "live_chat.db")
                .build();
    }

    public static ChatUserCache getInstance() {
        return INSTANCE;
    }

    /**
     * A uid already in memory returns early, so later calls with a new avatar or level are dropped
     * for this process; a null uid throws from ConcurrentHashMap.
     */
    public void saveUser(String uid, String avatar, String nickname, int level, String sessionId) {
        if (userMap.containsKey(uid)) {
            return;
        }
        ChatUserEntity entity = new ChatUserEntity();
        entity.uid = uid;
        entity.avatar = avatar;
        entity.nickname = nickname;
        entity.sessionId = sessionId;
        entity.level = level;
        userMap.put(uid, entity);
        database.getChatUserDao().insert(entity);
    }

    public ChatUserEntity getUser(String id) {
        if (userMap.containsKey(id)) {
            return userMap.get(id);
        }
        // A row found here is not put into the map, so every miss queries the table again; no row
        // gives null.
        return database.getChatUserDao().findByUid(id);
    }
}
