/*
 * Room entity for table tb_record, one row per url, which is the non-null primary key; the other
 * columns are nullable strings or boxed numbers such as player, resolution, state, position,
 * offset, extras and a timestamp.
 */
package com.lenovo.anyshare;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tb_record")
public class PlaybackRecord {
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "url")
    public String url;

    @ColumnInfo(name = "content_id")
    public String contentId;

    @ColumnInfo(name = "player")
    public String player;

    @ColumnInfo(name = "resolution")
    public Integer resolution;

    @ColumnInfo(name = "state")
    public String state;

    @ColumnInfo(name = "position")
    public Long position;

    @ColumnInfo(name = "offset")
    public Long offset;

    @ColumnInfo(name = "extras")
    public String extras;

    @ColumnInfo(name = "timestamp")
    public Long timestamp;
}
