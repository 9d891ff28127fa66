/*
 * Records one diamonds transaction for Gson: id, numeric type, diamond amount, timestamp, a
 * direction string, an anchor BaseUser, gift title, quantity and a list of LiveSku.I18nS gift
 * texts. It also holds an Extend object with its own userId, nickname and avatar. getShowTitle is
 * the only computed member.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;
import com.lenovo.anyshare.I18nTextResolver;

import java.util.List;

public class DiamondsTransactionDto {
    @SerializedName("id")
    private Long id;

    /**
     * Direction is an empty marker interface; the direction field itself is a free String that
     * this class never checks.
     */
    public interface Direction {}

    /**
     * Every scalar here is boxed, so a key missing from the JSON stays null, and unboxing it to
     * long or int throws NullPointerException.
     */
    @SerializedName("type")
    private Integer type;
    @SerializedName("diamonds")
    private Long diamonds;
    @SerializedName("tsp")
    private Long tsp;

    @SerializedName("direction")
    private String direction;

    @SerializedName("anchor")
    private BaseUser anchor;

    @SerializedName("giftTitle")
    private String giftTitle;

    @SerializedName("giftQuantity")
    private Integer giftQuantity;

    @SerializedName("giftI18n")
    private List<LiveSku.I18nS> giftI18n;

    @SerializedName("extend")
    private Extend extend;

    /**
     * Hands this whole record to I18nTextResolver.getDiamondsGiftTitle on each call. Nothing is
     * cached here, so changes made through the setters show up in the next result.
     */
    public String getShowTitle() {
        return I18nTextResolver.getDiamondsGiftTitle(this);
    }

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

    public Long getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(Long diamonds) {
        this.diamonds = diamonds;
    }

    public Long getTsp() {
        return tsp;
    }

    public void setTsp(Long tsp) {
        this.tsp = tsp;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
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

    public Integer getGiftQuantity() {
        return giftQuantity;
    }

    public void setGiftQuantity(Integer giftQuantity) {
        this.giftQuantity = giftQuantity;
    }

    public List<LiveSku.I18nS> getGiftI18n() {
        return giftI18n;
    }

    public void setGiftI18n(List<LiveSku.I18nS> giftI18n) {
        this.giftI18n = giftI18n;
    }

    public Extend getExtend() {
        return extend;
    }

    public void setExtend(Extend extend) {
        this.extend = extend;
    }

    /**
     * Extend has public fields and no accessors. Gson fills them from the nested "extend" object,
     * and the whole Extend is null when that key is absent.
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
