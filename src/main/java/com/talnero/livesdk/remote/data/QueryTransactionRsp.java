package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the gold bill; cursor is where the next page starts (null after the last page).
 */
public class QueryTransactionRsp {
    @SerializedName("list")
    private List<TransactionDto> list = new ArrayList<>();
    @SerializedName("cursor")
    private String cursor;

    public List<TransactionDto> getList() {
        return list;
    }

    public String getCursor() {
        return cursor;
    }
}
