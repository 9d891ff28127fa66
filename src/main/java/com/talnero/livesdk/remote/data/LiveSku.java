/*
 * Holds one item parsed by Gson, with coin and diamond amounts, display URLs, a status, a lock
 * flag and localized titles and descriptions. getShowTitle hands the whole item to
 * I18nTextResolver.getSkuTitle to choose the displayed title. A select flag marked with Expose
 * travels with the object and takes part in equality. equals and hashCode are value-based on API
 * level 19 and above and fall back to identity below it.
 */
package com.talnero.livesdk.remote.data;

import android.os.Build;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lenovo.anyshare.I18nTextResolver;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LiveSku implements Serializable {
    @SerializedName("id")
    private Long id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * Primitive int although the accessors use Integer; an absent key leaves 0.
     */
    @SerializedName("coins")
    private int coins;
    @SerializedName("iconUrl")
    private String iconUrl;
    @SerializedName("effectUrl")
    private String effectUrl;
    @SerializedName("showUrl")
    private String showUrl;
    @SerializedName("status")
    private int status;
    @SerializedName("i18n")
    private List<I18nS> i18n;
    @SerializedName("label")
    private String label;
    @SerializedName("descI18n")
    private Map<String, String> descI18n;
    @SerializedName("locked")
    private boolean locked;
    @SerializedName("h5Url")
    private String h5Url;
    /**
     * When Gson is configured to honour Expose, this field is neither read from nor written to
     * JSON; a default Gson maps it under the name select like any other field.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean select;
    @SerializedName("diamonds")
    private int diamonds;
    @SerializedName("valueType")
    private int valueType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Boxes the int on return, so this never returns null.
     */
    public Integer getCoins() {
        return coins;
    }

    /**
     * Unboxes into the int field; passing null throws NullPointerException.
     */
    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getEffectUrl() {
        return effectUrl;
    }

    public void setEffectUrl(String effectUrl) {
        this.effectUrl = effectUrl;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Unboxes like setCoins, so null throws NullPointerException.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public List<I18nS> getI18n() {
        return i18n;
    }

    public void setI18n(List<I18nS> i18n) {
        this.i18n = i18n;
    }

    /**
     * Delegates the choice of title to I18nTextResolver.getSkuTitle, passing this whole object.
     */
    public String getShowTitle() {
        return I18nTextResolver.getSkuTitle(this);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Map<String, String> getDescI18n() {
        return descI18n;
    }

    public void setDescI18n(Map<String, String> descI18n) {
        this.descI18n = descI18n;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public int getValueType() {
        return valueType;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    /**
     * Compares ten fields: select, locked, id, title, description, coins, status, diamonds,
     * valueType and label; iconUrl, effectUrl, showUrl, i18n, descI18n and h5Url are left out, so
     * two items differing only in iconUrl are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LiveSku)) {
            return false;
        }

        LiveSku other = (LiveSku) obj;

        // java.util.Objects exists only from API 19, hence the version check; below it equality
        // falls back to reference identity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Negates a chain of differences, so any one differing field makes the result false;
            // Objects.equals treats two null ids as equal.
            return !(select != other.select
                    || locked != other.locked
                    || !Objects.equals(id, other.id)
                    || !Objects.equals(title, other.title)
                    || !Objects.equals(description, other.description)
                    || coins != other.coins
                    || status != other.status
                    || diamonds != other.diamonds
                    || valueType != other.valueType
                    || !Objects.equals(label, other.label));
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields equals compares, keeping equal items at equal hashes; as
        // select and the others are mutable, changing one while the item is a HashSet element or
        // HashMap key leaves it under a stale hash.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.hash(id, title, description, coins, status, label,
                    select, locked, diamonds, valueType);
        } else {
            // Identity hash, matching the reference equality used below API 19.
            return super.hashCode();
        }
    }

    /**
     * Pairs a language string with a text value; unlike the surrounding types it has only a
     * two-argument constructor.
     */
    public static class I18nS {
        @SerializedName("lang")
        private String lang;
        @SerializedName("value")
        private String value;

        public I18nS(String lang, String value) {
            this.lang = lang;
            this.value = value;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
