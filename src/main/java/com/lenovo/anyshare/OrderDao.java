/*
 * Room DAO for tb_live_order: inserts that replace on conflict, deletion and lookup by order_id,
 * and a full listing.
 */
package com.lenovo.anyshare;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface OrderDao {
    /**
     * REPLACE acts on a primary key clash; the entity shows no unique index on order_id, so that
     * column alone triggers no replacement.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrder(LiveOrder order);

    @Query("DELETE FROM tb_live_order WHERE  order_id =:orderId")
    void deleteOrder(String orderId);

    @Query("SELECT * FROM tb_live_order")
    List<LiveOrder> getAllOrders();

    @Query("SELECT * FROM tb_live_order WHERE  order_id =:orderId")
    List<LiveOrder> getOrdersByOrderId(String orderId);
}
