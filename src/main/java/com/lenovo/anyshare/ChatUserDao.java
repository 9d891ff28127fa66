/*
 * Room DAO for tb_chat_user: insert replaces a row on a primary-key conflict, and findByUid
 * returns a matching row or null.
 */
package com.lenovo.anyshare;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface ChatUserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ChatUserEntity entity);

    @Query("SELECT *  FROM tb_chat_user WHERE  uid =:userId")
    ChatUserEntity findByUid(String userId);
}
