/*
 * Holder that inflates the feed_empty_card layout into the given parent and adds no binding of its
 * own.
 */
package com.talnero.base.holder;

import android.view.ViewGroup;

import com.star.live.R;

public class EmptyViewHolder<T> extends BaseRecyclerViewHolder<T> {

    public EmptyViewHolder(ViewGroup parent) {
        super(parent, R.layout.feed_empty_card);
    }
}
