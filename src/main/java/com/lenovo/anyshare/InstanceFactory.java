package com.lenovo.anyshare;

import androidx.annotation.NonNull;

/**
 * Used for create instance of implements class.
 */
public interface InstanceFactory {
    /**
     * Must return a non-null instance, and failure to create one is reported by throwing.
     */
    @NonNull
    <T> T createInstance(@NonNull Class<T> clazz) throws Exception;
}
