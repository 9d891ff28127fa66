package com.lenovo.anyshare;

/**
 * Marker for the screens (fragments, dialogs) that host a presenter.
 */
public interface BaseListView extends BaseView {
}
