/*
 * Maps one adapter position range onto header views first, then subclass data items, then footer
 * views. Headers and footers sit in two private lists that start empty, while subclasses supply
 * the data count, the items and the binding. The isHeader and isFooter tests compare a position
 * with the header count and with the header-plus-data count. Every index conversion in the class
 * uses these same boundaries.
 */
package com.lenovo.anyshare;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter<T> implements ItemBinder<T> {
    private List<View> headerViews = new ArrayList<>();
    private List<View> footerViews = new ArrayList<>();

    public int getItemCount() {
        return getHeaderCount() + getDataCount() + getFooterCount();
    }

    /**
     * position is an adapter position, so the data index is position minus getHeaderCount(). Header
     * and footer positions, and anything outside the data, return null.
     */
    public T getItem(int position) {
        int dataPos;
        T data = null;
        if (!isHeader(position) && !isFooter(position)) {
            dataPos = position - getHeaderCount();
            data = getDataItem(dataPos);
        }
        return data;
    }

    public View getHeaderView(int position) {
        // Headers come first, so a header position is already its index in headerViews.
        return headerViews.get(position);
    }

    public View getFooterView(int position) {
        // Subtracts header and data counts to get the footer index: with 2 headers and 5 items,
        // position 8 becomes footer 1.
        return footerViews.get(position - getHeaderCount() - getDataCount());
    }

    public boolean isHeader(int position) {
        return position < getHeaderCount();
    }

    public boolean isFooter(int position) {
        // Any position at or past header plus data counts as a footer, including positions beyond
        // getItemCount.
        return position >= getHeaderCount() + getDataCount();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public abstract int getDataCount();

    public abstract T getDataItem(int dataPos);

    public abstract void bindView(ViewHolderItem holderItem, SimpleLoadListener loadListener, boolean isSelected);

    /**
     * Defaults to false, so no item is selectable unless a subclass overrides this.
     */
    public boolean isSelectable(T data) {
        return false;
    }
}
