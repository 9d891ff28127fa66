/*
 * Room access to tb_record: insert replaces a row with the same url, update rewrites an existing
 * one, and deleteBefore drops rows older than a timestamp.
 */
package com.lenovo.anyshare;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface PlaybackRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PlaybackRecord record);

    @Update
    void update(PlaybackRecord record);

    @Query("DELETE FROM tb_record WHERE timestamp < :ts")
    void deleteBefore(long ts);
}
