/*
 * Declares the callback that binds a view holder item together with its load listener.
 */
package com.lenovo.anyshare;

public interface ItemBinder<T> {
    void onBind(ViewHolderItem holderItem, SimpleLoadListener loadListener);
}
