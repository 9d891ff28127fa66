/*
 * Base holder for video content rows; it passes a null parent and layout id 0 up.
 */
package com.talnero.base.holder;

public abstract class BaseVideoContentViewHolder<T> extends BaseRecyclerViewHolder<T> {

    protected BaseVideoContentViewHolder() {
        super(null, 0);
    }
}
