/*
 * Gson-backed holder of optional layout settings; boxed types and a nullable enum let each field
 * stay null when unset, and toString serializes the object to JSON.
 */
package com.lenovo.anyshare.main.stats.bean;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

@Keep
public class ExtraLayoutParams {

    public Boolean anim;
    public Integer height;
    public Integer width;
    public String guide;
    public Position position;
    @SerializedName("show_like")
    public Boolean showLike;
    public Boolean implicit;

    public String sub;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public enum Position {
        left,
        right
    }

    /**
     * Field-by-field copy; every field is an immutable wrapper, String or enum, so the copy shares
     * no mutable state with the source.
     */
    public ExtraLayoutParams copy() {
        ExtraLayoutParams result = new ExtraLayoutParams();
        result.width = width;
        result.height = height;
        result.anim = anim;
        result.guide = guide;
        result.position = position;
        result.showLike = showLike;
        result.implicit = implicit;
        result.sub = sub;
        return result;
    }
}
