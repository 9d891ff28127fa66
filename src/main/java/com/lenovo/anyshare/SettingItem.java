/*
 * Holds the data of one settings row: the id chosen by SettingBuilder, the texts, a type, and
 * either display extras or a switch state with its preference key and stats values. Holders and
 * click handling read and change the same instance, so a row's switch state stays with it while
 * the list lives.
 */
package com.lenovo.anyshare;

import android.util.Pair;

public class SettingItem {
    private int id;
    private String title;
    private String summary;
    private boolean checked = false;
    private boolean switchOn = false;
    private boolean inverted = false; // prefKey is inverted actual value
    private boolean enabled = true;
    private int type;
    private String extra;
    private int extraCode;
    private String prefKey;
    private String onStatsValue;
    private String offStatsValue;

    /**
     * Used for title rows, the sign-out row and plain rows. The switch fields keep their defaults,
     * so prefKey and both stats values are null.
     */
    public SettingItem(int id, String title, String summary, int type, String extra, int extraCode) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.type = type;
        this.extra = extra;
        this.extraCode = extraCode;
    }

    /**
     * Used for switch rows; extra stays null and extraCode stays 0.
     */
    public SettingItem(int id, String title, String summary, int type, boolean switchOn, String prefKey, String onStatsValue, String offStatsValue) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.type = type;
        this.switchOn = switchOn;
        this.prefKey = prefKey;
        this.onStatsValue = onStatsValue;
        this.offStatsValue = offStatsValue;
    }

    /**
     * Plain rows get type 2, a null extra and extraCode 0.
     */
    public SettingItem(int id, String title, String summary) {
        this(id, title, summary, 2, null, 0);
    }

    public int getId() {
        return id;
    }
    public String getTitle() {
        return title;
    }
    public void setSummary(String summary) {
        this.summary = summary;
    }
    public String getSummary() {
        return summary;
    }
    public boolean isChecked() {
        return checked;
    }
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
    public void setSwitchOn(boolean on) {
        this.switchOn = on;
    }
    public boolean isSwitchOn() {
        return this.switchOn;
    }
    public boolean isEnabled() {
        return this.enabled;
    }
    public String getExtra() {
        return extra;
    }
    public void setExtra(String extra) {
        this.extra = extra;
    }
    public void setExtraCode(int extraCode) {
        this.extraCode = extraCode;
    }
    public int getExtraCode() {
        return extraCode;
    }
    public int getType() {
        return type;
    }
    public String getPrefKey() {
        return prefKey;
    }
    public boolean isInverted() {
        return inverted;
    }
    /**
     * Builds a new pair on each call; both sides are null for rows built without stats values.
     */
    public Pair<String, String> getStatsValues() {
        return Pair.create(onStatsValue, offStatsValue);
    }
}
