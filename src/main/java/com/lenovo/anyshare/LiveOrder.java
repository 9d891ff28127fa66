/*
 * Room entity for table tb_live_order, one row per purchase holding its order id, raw purchase
 * JSON, signature and token.
 */
package com.lenovo.anyshare;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "tb_live_order")
public class LiveOrder {
    /**
     * An id of 0 means unassigned: the insert binds it through nullif so SQLite picks a new id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "order_id")
    public String orderId;
    @ColumnInfo(name = "purchase_json")
    public String purchaseJson;
    @ColumnInfo(name = "purchase_signature")
    public String purchaseSignature;
    @ColumnInfo(name = "purchase_token")
    public String purchaseToken;
}
