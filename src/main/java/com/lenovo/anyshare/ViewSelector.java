package com.lenovo.anyshare;

import android.view.View;

/**
 * Keeps a view's selected state and tells the callback each time it is set, so the callback can
 * switch the views that show the state.
 */
public class ViewSelector<V extends View> {

    public interface SelectionCallback {
        void onSelectionChanged(boolean selected);
    }

    private final V view;
    private final SelectionCallback callback;

    public ViewSelector(V view, SelectionCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    public void select() {
        setSelected(true);
    }

    public void setSelected(boolean selected) {
        view.setSelected(selected);
        if (callback != null) {
            callback.onSelectionChanged(selected);
        }
    }

    public boolean isSelected() {
        return view.isSelected();
    }

    public V getView() {
        return view;
    }
}
