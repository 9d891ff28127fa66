package com.lenovo.anyshare;

public interface ItemCallback<T> {
    /**
     * Called once per item together with that item's position.
     */
    void onItem(T item, int position);
}
