/*
 * Holder pairing an item view with its position, offset, size and bound data; position stays -1
 * until assigned.
 */
package com.lenovo.anyshare;

import android.view.View;

@Deprecated
public class ViewHolderItem {
    final static int INVALID_POSITION = -1;

    public View itemView;
    public int position = INVALID_POSITION;
    public int offset = 0;
    public int size = 0;
    public Object data;

    public View getView() {
        return itemView;
    }

    public int getPosition() {
        return position;
    }
}
