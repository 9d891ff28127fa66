package com.lenovo.anyshare;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tb_chat_user")
public class ChatUserEntity {

    /**
     * Leave rowId at 0 so each insert gets a fresh id. uid has no unique constraint, so the same
     * uid can occupy several rows.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int rowId;

    @ColumnInfo(name = "uid")
    public String uid;

    @ColumnInfo(name = "nickname")
    public String nickname;

    @ColumnInfo(name = "avatar")
    public String avatar;

    @ColumnInfo(name = "sessionId")
    public String sessionId;

    @ColumnInfo(name = "level")
    public int level;
}
