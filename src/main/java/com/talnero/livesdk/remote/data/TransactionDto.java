/*
 * Holds one transaction record parsed from JSON, with a getter and setter for each field. Display
 * text comes from getShowTitle, which passes the whole object to I18nTextResolver. The shown title
 * therefore depends on that resolver, not on giftTitle alone.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;
import com.lenovo.anyshare.I18nTextResolver;

import java.util.List;

public class TransactionDto {

    /**
     * The boxed numbers stay null when the JSON omits them, unlike giftQuantity, which falls back
     * to 0.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("type")
    private Integer type;
    @SerializedName("coins")
    private Long coins;
    @SerializedName("tsp")
    private Long tsp;
    @SerializedName("anchor")
    private BaseUser anchor;
    @SerializedName("giftTitle")
    private String giftTitle;
    @SerializedName("giftI18n")
    private List<LiveSku.I18nS> giftI18n;

    @SerializedName("direction")
    private String direction;
    @SerializedName("giftQuantity")
    private int giftQuantity; // 个数

    @SerializedName(value = "extend")
    private Extend extend;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getCoins() {
        return coins;
    }

    public void setCoins(Long coins) {
        this.coins = coins;
    }

    public Long getTsp() {
        return tsp;
    }

    public void setTsp(Long tsp) {
        this.tsp = tsp;
    }

    public BaseUser getAnchor() {
        return anchor;
    }

    public void setAnchor(BaseUser anchor) {
        this.anchor = anchor;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    public List<LiveSku.I18nS> getGiftI18n() {
        return giftI18n;
    }

    public void setGiftI18n(List<LiveSku.I18nS> giftI18n) {
        this.giftI18n = giftI18n;
    }

    /**
     * No field backs this value, so it is computed again on each call. Gson works on fields, so
     * this value is not read from or written to JSON.
     */
    public String getShowTitle() {
        return I18nTextResolver.getTransactionGiftTitle(this);
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getGiftQuantity() {
        return giftQuantity;
    }

    public void setGiftQuantity(int giftQuantity) {
        this.giftQuantity = giftQuantity;
    }

    public Extend getExtend() {
        return extend;
    }

    public void setExtend(Extend extend) {
        this.extend = extend;
    }

    /**
     * Holds the user details carried in the extend object. Each string is null when the JSON
     * leaves it out.
     */
    public static class Extend {
        @SerializedName("userId")
        public String userId;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar")
        public String avatar;
    }
}
