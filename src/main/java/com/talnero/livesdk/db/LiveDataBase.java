package com.talnero.livesdk.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.lenovo.anyshare.LiveOrder;
import com.lenovo.anyshare.OrderDao;

/**
 * Room database "live_s.db" with the stored recharge orders (tb_live_order), at schema version 1.
 */
@Database(entities = {LiveOrder.class}, version = 1, exportSchema = false)
public abstract class LiveDataBase extends RoomDatabase {

    public abstract OrderDao orderDao();
}
