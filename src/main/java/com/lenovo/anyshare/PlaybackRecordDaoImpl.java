/*
 * Implements PlaybackRecordDao on a RoomDatabase with three statements set up once in the
 * constructor: an insert-or-replace adapter, an update adapter keyed on url and a shared delete
 * statement. Each public method first runs Room's check against being called inside a suspending
 * transaction. It then runs its statement inside a transaction that is marked successful only if
 * the statement returns normally. endTransaction in finally commits in that case and rolls back
 * otherwise, so an exception leaves the table unchanged.
 */
package com.lenovo.anyshare;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaybackRecordDaoImpl implements PlaybackRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlaybackRecord> __insertionAdapterOfPlaybackRecord;

  private final EntityDeletionOrUpdateAdapter<PlaybackRecord> __updateAdapterOfPlaybackRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public PlaybackRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaybackRecord = new EntityInsertionAdapter<PlaybackRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert with an existing url delete the old row and store the new
        // one, matching the REPLACE strategy declared on the interface.
        return "INSERT OR REPLACE INTO `tb_record` (`url`,`content_id`,`player`,`resolution`,`state`,`position`,`offset`,`extras`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaybackRecord value) {
        if (value.url == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.url);
        }
        if (value.contentId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.contentId);
        }
        if (value.player == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.player);
        }
        if (value.resolution == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.resolution);
        }
        if (value.state == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.state);
        }
        if (value.position == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.position);
        }
        if (value.offset == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.offset);
        }
        if (value.extras == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.extras);
        }
        if (value.timestamp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.timestamp);
        }
      }
    };
    this.__updateAdapterOfPlaybackRecord = new EntityDeletionOrUpdateAdapter<PlaybackRecord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint error; a record whose url matches no row
        // changes nothing.
        return "UPDATE OR ABORT `tb_record` SET `url` = ?,`content_id` = ?,`player` = ?,`resolution` = ?,`state` = ?,`position` = ?,`offset` = ?,`extras` = ?,`timestamp` = ? WHERE `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaybackRecord value) {
        if (value.url == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.url);
        }
        if (value.contentId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.contentId);
        }
        if (value.player == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.player);
        }
        if (value.resolution == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.resolution);
        }
        if (value.state == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.state);
        }
        if (value.position == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.position);
        }
        if (value.offset == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.offset);
        }
        if (value.extras == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.extras);
        }
        if (value.timestamp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.timestamp);
        }
        // Parameter 10 is the WHERE url, bound from the same field as parameter 1, so an update
        // can never move a row to a different url.
        if (value.url == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.url);
        }
      }
    };
    // A SharedSQLiteStatement hands out one compiled statement for reuse, so each deleteBefore
    // call acquires it and releases it afterwards.
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_record WHERE timestamp < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(PlaybackRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlaybackRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PlaybackRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlaybackRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBefore(long ts) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    int _argIndex = 1;
    // The comparison is strict: with ts 1000 a row stamped 999 is deleted and one stamped 1000
    // stays, and rows with a NULL timestamp never match.
    _stmt.bindLong(_argIndex, ts);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement goes back even
      // when the delete throws.
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }
}
