package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * One entry of the user's baggage (v1/baggage/list), parsed by Gson: an item of a type
 * ("liveGift", "doubleExp", "discountCard", "steed", "skinCard", "fragment"...) with its count,
 * in-use flag, earliest expiry (ms, null for none) and the SKU it stands for. Two entries are the
 * same item when type and id match.
 */
public class BaggageItem implements Serializable {
    @SerializedName("itemId")
    private String itemId;
    @SerializedName("itemType")
    private String itemType;
    @SerializedName("num")
    private int num;
    @SerializedName("using")
    private Boolean using;
    @SerializedName("minExpireTsp")
    private Long minExpireTsp;
    @SerializedName("itemDetail")
    private LiveSku itemDetail;
    @Expose(serialize = false, deserialize = false)
    private boolean select;

    public String getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Boolean getUsing() {
        return using;
    }

    public void setUsing(Boolean using) {
        this.using = using;
    }

    public Long getMinExpireTsp() {
        return minExpireTsp;
    }

    public LiveSku getItemDetail() {
        return itemDetail;
    }

    public String getIconUrl() {
        return itemDetail != null ? itemDetail.getIconUrl() : null;
    }

    public String getTitle() {
        return itemDetail != null ? itemDetail.getTitle() : null;
    }

    public String getLabel() {
        return itemDetail != null ? itemDetail.getLabel() : null;
    }

    public String getH5Url() {
        return itemDetail != null ? itemDetail.getH5Url() : null;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaggageItem)) {
            return false;
        }
        BaggageItem other = (BaggageItem) obj;
        return Objects.equals(itemType, other.itemType) && Objects.equals(itemId, other.itemId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemType, itemId);
    }
}
