/*
 * Describes a task's file by a path string and a size held as a long.
 */
package com.lenovo.anyshare;

public interface FileTaskInfo {

    String getPath();

    long getSize();

}
