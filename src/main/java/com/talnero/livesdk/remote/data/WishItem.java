/*
 * One entry of a wish list: a LiveSku together with its wished count and its finished count,
 * mapped from JSON by Gson. equals and hashCode both use all three fields, so items with equal
 * counts and equal skus match in hash-based collections.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class WishItem {
    @SerializedName("finishedCount")
    private int finishedCount;
    @SerializedName("liveSku")
    private LiveSku liveSku;
    @SerializedName("wishCount")
    private int wishCount;

    public final int getFinishedCount() {
        return this.finishedCount;
    }

    public final void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }

    public final LiveSku getLiveSku() {
        return this.liveSku;
    }

    public final void setLiveSku(LiveSku liveSku) {
        this.liveSku = liveSku;
    }

    public final int getWishCount() {
        return this.wishCount;
    }

    public final void setWishCount(int wishCount) {
        this.wishCount = wishCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WishItem)) {
            return false;
        }
        if (this.finishedCount != ((WishItem) obj).finishedCount) {
            return false;
        }
        // Intrinsics.areEqual treats two null skus as equal and otherwise calls the sku's equals.
        if (!Intrinsics.areEqual(this.liveSku, ((WishItem) obj).liveSku)) {
            return false;
        }
        return this.wishCount == ((WishItem) obj).wishCount;
    }

    @Override
    public int hashCode() {
        // Folds the fields with factor 31, and a null sku counts as 0; for example finishedCount
        // 2, no sku and wishCount 5 give (2*31+0)*31+5 = 1927.
        int i = this.finishedCount * 31;
        LiveSku liveSku = this.liveSku;
        return ((i + (liveSku != null ? liveSku.hashCode() : 0)) * 31) + this.wishCount;
    }
}
