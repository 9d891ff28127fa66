/*
 * Gson-mapped response for a wish: a title, three integer flags, a set type, a list of WishItem
 * entries and a top user. When Gson builds it through the implicit no-argument constructor, keys
 * missing from the JSON leave wishTitle empty, wishFlag and currentFlag at 1, finishedFlag and
 * setType at 0, and wishList and topUser null. Each getter and setter reads or writes one field
 * directly.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WishAllRsp {
    @SerializedName("wishTitle")
    private String wishTitle = "";
    @SerializedName("wishFlag")
    private int wishFlag = 1;
    @SerializedName("currentFlag")
    private int currentFlag = 1;
    @SerializedName("finishedFlag")
    private int finishedFlag;
    @SerializedName("setType")
    private int setType;
    /**
     * Stays null when the response has no "wishList" key, so callers check before iterating.
     */
    @SerializedName("wishList")
    private List<WishItem> wishList;
    @SerializedName("topUser")
    private BaseUser topUser;

    public final String getWishTitle() {
        return this.wishTitle;
    }

    public final void setWishTitle(String wishTitle) {
        this.wishTitle = wishTitle;
    }

    public final int getWishFlag() {
        return this.wishFlag;
    }

    public final void setWishFlag(int wishFlag) {
        this.wishFlag = wishFlag;
    }

    public final int getCurrentFlag() {
        return this.currentFlag;
    }

    public final void setCurrentFlag(int currentFlag) {
        this.currentFlag = currentFlag;
    }

    public final int getFinishedFlag() {
        return this.finishedFlag;
    }

    public final void setFinishedFlag(int finishedFlag) {
        this.finishedFlag = finishedFlag;
    }

    public final int getSetType() {
        return this.setType;
    }

    public final void setSetType(int setType) {
        this.setType = setType;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up here too.
     */
    public final List<WishItem> getWishList() {
        return this.wishList;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public final void setWishList(List<WishItem> list) {
        this.wishList = list;
    }

    public final BaseUser getTopUser() {
        return this.topUser;
    }

    public final void setTopUser(BaseUser baseUser) {
        this.topUser = baseUser;
    }
}
