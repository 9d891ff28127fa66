/*
 * Implements OrderDao against Room: inserts go through a cached EntityInsertionAdapter and deletes
 * through a reusable SharedSQLiteStatement, both inside a transaction. Reads acquire a pooled
 * RoomSQLiteQuery, map each cursor row into a new LiveOrder by column name, and close the cursor
 * and release the query in finally. Each method first asserts it is not inside a suspending
 * transaction.
 */
package com.lenovo.anyshare;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class OrderDaoImpl implements OrderDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<LiveOrder> insertAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public OrderDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<LiveOrder>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh key; a nonzero id
        // overwrites the row that already has it.
        return "INSERT OR REPLACE INTO `tb_live_order` (`id`,`order_id`,`purchase_json`,`purchase_signature`,`purchase_token`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveOrder value) {
        // The id is always bound, even when 0, because the SQL itself maps 0 to NULL.
        stmt.bindLong(1, value.id);
        // Each text column binds SQL NULL for a null field, since bindString does not accept null.
        if (value.orderId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.orderId);
        }
        if (value.purchaseJson == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.purchaseJson);
        }
        if (value.purchaseSignature == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.purchaseSignature);
        }
        if (value.purchaseToken == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.purchaseToken);
        }
      }
    };
    // The delete is compiled once and reused; each use must pair acquire with release.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_live_order WHERE  order_id =?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrder(LiveOrder order) {
    database.assertNotSuspendingTransaction();
    // endTransaction commits only if setTransactionSuccessful ran, so a failing insert is rolled
    // back.
    database.beginTransaction();
    try {
      insertAdapter.insert(order);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteOrder(String orderId) {
    database.assertNotSuspendingTransaction();
    // The statement is released in finally after endTransaction, so it returns to the shared slot
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    // In SQL, order_id = NULL matches no row, so a null orderId deletes nothing.
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public List<LiveOrder> getAllOrders() {
    final String _sql = "SELECT * FROM tb_live_order";
    // Zero bind arguments; release in finally puts the query back in Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up once by name and reused for every row; a missing column
      // throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfPurchaseJson = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_json");
      final int _cursorIndexOfPurchaseSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_signature");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<LiveOrder> _result = new ArrayList<LiveOrder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveOrder _item;
        _item = new LiveOrder();
        // NULL text columns come back as null strings, and the id as its stored int.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.orderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.purchaseJson = _cursor.getString(_cursorIndexOfPurchaseJson);
        _item.purchaseSignature = _cursor.getString(_cursorIndexOfPurchaseSignature);
        _item.purchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveOrder> getOrdersByOrderId(String orderId) {
    final String _sql = "SELECT * FROM tb_live_order WHERE  order_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderId binds NULL, which order_id = NULL never matches, so the result is an empty
    // list.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfPurchaseJson = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_json");
      final int _cursorIndexOfPurchaseSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_signature");
      final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_token");
      final List<LiveOrder> _result = new ArrayList<LiveOrder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveOrder _item;
        _item = new LiveOrder();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.orderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.purchaseJson = _cursor.getString(_cursorIndexOfPurchaseJson);
        _item.purchaseSignature = _cursor.getString(_cursorIndexOfPurchaseSignature);
        _item.purchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
