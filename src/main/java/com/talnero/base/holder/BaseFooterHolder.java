/*
 * Holds a list footer whose bound Integer is a status code; a null value reaches updateFooterState
 * as 0.
 */
package com.talnero.base.holder;

public abstract class BaseFooterHolder extends BaseRecyclerViewHolder<Integer> {

    protected BaseFooterHolder() {
        super(null, 0);
    }

    @Override
    public void onBindViewHolder(Integer info) {
        super.onBindViewHolder(info);
        updateFooterState(info == null ? 0 : info);
    }

    public abstract void updateFooterState(int status);

}
