/*
 * Maps a recharge-offer response with Gson: a recharge count, an optional FirstRechargeDiscount
 * naming a product id, a CommonDiscount with two long values, and a Mission task. The class and
 * its nested classes are final with final accessors, and Kotlin's Intrinsics guards the one setter
 * that takes a String. Setters can replace any part after parsing.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FirstRechargeInfo {

    /**
     * Primitive long, so it reads 0 when the key is absent.
     */
    @SerializedName("rechargeCount")
    private long rechargeCount;

    @SerializedName("firstRechargeDiscount")
    private FirstRechargeDiscount firstRechargeDiscount;

    @SerializedName("commonDiscount")
    private CommonDiscount commonDiscount;

    @SerializedName("task")
    private Mission task;

    public final long getRechargeCount() {
        return rechargeCount;
    }

    public final void setRechargeCount(long rechargeCount) {
        this.rechargeCount = rechargeCount;
    }

    public final FirstRechargeDiscount getFirstRechargeDiscount() {
        return firstRechargeDiscount;
    }

    public final void setFirstRechargeDiscount(
            FirstRechargeDiscount firstRechargeDiscount) {
        this.firstRechargeDiscount = firstRechargeDiscount;
    }

    public final CommonDiscount getCommonDiscount() {
        return commonDiscount;
    }

    public final void setCommonDiscount(CommonDiscount commonDiscount) {
        this.commonDiscount = commonDiscount;
    }

    public final Mission getTask() {
        return task;
    }

    public final void setTask(Mission task) {
        this.task = task;
    }

    public static final class FirstRechargeDiscount {
        @SerializedName("productId")
        private String productId = "";

        public final String getProductId() {
            return productId;
        }

        public final void setProductId(String productId) {
            // Throws at once if productId is null, so this setter never stores null; the message
            // carries the placeholder parameter name shown.
            Intrinsics.checkNotNullParameter(productId, "<set-?>");
            this.productId = productId;
        }
    }

    public static final class CommonDiscount {

        /**
         * Both values are primitive longs that default to 0 when missing; nothing here bounds or
         * relates them.
         */
        @SerializedName("bonusPercentage")
        private long bonusPercentage;

        @SerializedName("discountTTL")
        private long discountTTL;

        public final long getBonusPercentage() {
            return bonusPercentage;
        }

        public final void setBonusPercentage(long bonusPercentage) {
            this.bonusPercentage = bonusPercentage;
        }

        public final long getDiscountTTL() {
            return discountTTL;
        }

        public final void setDiscountTTL(long discountTTL) {
            this.discountTTL = discountTTL;
        }
    }
}
