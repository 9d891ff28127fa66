package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.SerializedName;
import com.lenovo.anyshare.I18nTextResolver;

import java.util.Map;

/**
 * A treasure box of the room: how many there are, the seconds left until it opens and its
 * description per language.
 */
public class TreasureBox {
    @SerializedName("id")
    private Long id;
    @SerializedName("num")
    private int num;
    @SerializedName("duration")
    private Long duration;
    @SerializedName("icon")
    private String icon;
    @SerializedName("descI18n")
    private Map<String, String> descI18n;

    public Long getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public Long getDuration() {
        return duration;
    }

    public String getIcon() {
        return icon;
    }

    public String getI18nDesc() {
        return I18nTextResolver.getI18nText(descI18n);
    }
}
