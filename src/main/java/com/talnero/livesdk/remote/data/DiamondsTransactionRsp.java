package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the silver (diamond) bill; cursor is where the next page starts (null after the
 * last page).
 */
public class DiamondsTransactionRsp {
    @SerializedName("list")
    private List<DiamondsTransactionDto> list = new ArrayList<>();
    @SerializedName("cursor")
    private String cursor;

    public List<DiamondsTransactionDto> getList() {
        return list;
    }

    public String getCursor() {
        return cursor;
    }
}
