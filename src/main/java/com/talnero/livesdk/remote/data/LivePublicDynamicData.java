/*
 * Gson mapping of rank, currentValue, needValue and an icon string, exposed through plain getters
 * and setters. The three numbers are primitive ints, so an absent key reads 0, and no relation
 * between currentValue and needValue is enforced here.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

public class LivePublicDynamicData {
    @SerializedName("rank")
    private int rank;
    @SerializedName("currentValue")
    private int currentValue;
    @SerializedName("needValue")
    private int needValue;
    @SerializedName("icon")
    private String icon;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    public int getNeedValue() {
        return needValue;
    }

    public void setNeedValue(int needValue) {
        this.needValue = needValue;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
