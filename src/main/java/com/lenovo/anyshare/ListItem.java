package com.lenovo.anyshare;

/**
 * A row or page of a mixed list; getType picks the view type that renders it.
 */
public interface ListItem {
    int getType();
}
