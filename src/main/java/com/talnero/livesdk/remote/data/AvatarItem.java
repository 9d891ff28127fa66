/*
 * Holds one avatar list entry: id, description, frame URL, lock state and expiry from the server,
 * plus two client-side flags, use and select, that are set locally through their setters. Every
 * accessor is final and only reads or writes its field. desc and frameUrl start as empty strings,
 * while the boxed id and expire start as null.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AvatarItem {
    @SerializedName("id")
    private Long id;
    @SerializedName("desc")
    private String desc = "";
    @SerializedName("frameUrl")
    private String frameUrl = "";
    @SerializedName("locked")
    private boolean locked;
    @SerializedName("expire")
    private Long expire;

    @Expose(deserialize = false, serialize = false)
    private boolean use;
    @Expose(deserialize = false, serialize = false)
    private boolean select;

    public final Long getId() {
        return id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final String getDesc() {
        return desc;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final String getFrameUrl() {
        return frameUrl;
    }

    public final void setFrameUrl(String frameUrl) {
        this.frameUrl = frameUrl;
    }

    public final boolean getLocked() {
        return locked;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final Long getExpire() {
        return expire;
    }

    public final void setExpire(Long expire) {
        this.expire = expire;
    }

    public final boolean getUse() {
        return use;
    }

    public final void setUse(boolean use) {
        this.use = use;
    }

    public final boolean getSelect() {
        return select;
    }

    public final void setSelect(boolean select) {
        this.select = select;
    }

}
