package com.lenovo.anyshare;

/**
 * Size is a long, so values past Integer.MAX_VALUE fit.
 */
public interface TaskInfo2 {

    String getPath();

    long getSize();

}
