/*
 * Callback that receives an item together with its int position.
 */
package com.lenovo.anyshare;

public interface ItemCallback<T> {
    void bind(T item, int position);
}
