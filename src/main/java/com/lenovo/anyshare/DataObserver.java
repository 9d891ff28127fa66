/*
 * Declares a library-internal observer that binds data to an optional change callback and
 * dispatches single-item updates given the old list and new item.
 */
package com.lenovo.anyshare;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface DataObserver {
    <T> void bindTo(T data, @Nullable ValueCallback<T> changeHandler);

    void dispatchUpdate(final DataItem dataItem, final int dataIndex, final List<DataItem> oldData, final DataItem newData);
}
