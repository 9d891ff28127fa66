/*
 * List item that passes a LivePresenter to its view; TYPE_PRESENTER is a mutable static, so
 * changing it alters getType for all instances.
 */
package com.lenovo.anyshare;

public class PresenterItem implements ListItem {
    public static int TYPE_PRESENTER = 1;

    private LivePresenter presenter;

    public PresenterItem(LivePresenter presenter) {
        this.presenter = presenter;
    }

    public LivePresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getType() {
        return TYPE_PRESENTER;
    }
}
