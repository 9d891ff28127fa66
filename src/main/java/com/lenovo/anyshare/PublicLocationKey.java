/*
 * Value key made of a location name and an action. equals and hashCode both use these two fields,
 * so equal keys hash alike in hash-based collections.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;

import com.talnero.livesdk.remote.data.LivePublicLocationDto;

public class PublicLocationKey {
    public final String name;
    public final LivePublicLocationDto.Action action;

    public PublicLocationKey(String name, LivePublicLocationDto.Action action) {
        this.name = name;
        this.action = action;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes with getClass means a subclass instance is never equal to this one.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        PublicLocationKey other = (PublicLocationKey) obj;
        return TextUtils.equals(name, other.name)
                && (action == null ? other.action == null : action.equals(other.action));
    }

    @Override
    public int hashCode() {
        // The name's hash is shifted left 16 bits and the action's hash added; each null field
        // contributes 0. Overflow wraps as int arithmetic.
        return (name == null ? 0 : name.hashCode() << 16) + (action == null ? 0 : action.hashCode());
    }
}
