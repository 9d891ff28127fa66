/*
 * Holds one reward entry read from JSON, with every field final and set once through a
 * constructor. Most numbers are boxed and may be null, and takeFlag is the only primitive. The
 * second constructor takes a bitmask and a DefaultConstructorMarker and forwards to the first one,
 * substituting a default only for takeFlag.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Reward {

    @SerializedName("count")
    private final Integer count;
    @SerializedName("itemDetail")
    private final ItemDetail itemDetail;
    @SerializedName("order")
    private final Integer order;
    @SerializedName("sku_id:")
    private final Integer sku_id;
    @SerializedName("takeFlag")
    private final int takeFlag;
    @SerializedName("ttl")
    private final Integer ttl;
    @SerializedName("type")
    private final Integer type;
    @SerializedName("value")
    private final Integer value;
    @SerializedName("vip_type")
    private final String vip_type;
    @SerializedName("icon")
    private final String icon;
    /**
     * Companion declares no members. Its single instance is created once, when the class loads.
     */
    public static final Reward.Companion Companion = new Reward.Companion((DefaultConstructorMarker) null);

    public Reward(Integer count, ItemDetail itemDetail, Integer order, Integer sku_id, int takeFlag, Integer ttl, Integer type, Integer value, String vip_type, String icon) {
        this.count = count;
        this.itemDetail = itemDetail;
        this.order = order;
        this.sku_id = sku_id;
        this.takeFlag = takeFlag;
        this.ttl = ttl;
        this.type = type;
        this.value = value;
        this.vip_type = vip_type;
        this.icon = icon;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final ItemDetail getItemDetail() {
        return this.itemDetail;
    }

    public final Integer getOrder() {
        return this.order;
    }

    public final Integer getSku_id() {
        return this.sku_id;
    }

    // Default-argument constructor: takeFlag falls back to 0 when bit 0x10 of the mask is set.
    public Reward(Integer count, ItemDetail itemDetail, Integer order, Integer sku_id, int takeFlag, Integer ttl, Integer type, Integer value, String vip_type, String icon, int mask, DefaultConstructorMarker marker) {
        // Only bit 16 is consulted; the other mask bits and the marker are ignored, and every
        // other argument passes through unchanged. Example: mask 16 with takeFlag 7 yields 0, and
        // mask 0 keeps 7.
        this(count, itemDetail, order, sku_id, (mask & 16) != 0 ? 0 : takeFlag, ttl, type, value, vip_type, icon);
    }

    public final int getTakeFlag() {
        return this.takeFlag;
    }

    public final Integer getTtl() {
        return this.ttl;
    }

    public final Integer getType() {
        return this.type;
    }

    public final Integer getValue() {
        return this.value;
    }

    public final String getVip_type() {
        return this.vip_type;
    }

    public final String getIcon() {
        return this.icon;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a marker argument it does not use and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
