package com.lenovo.anyshare;

import com.talnero.core.io.sfile.SFile;

/**
 * A named task exposing its FileTaskInfo details and an SFile.
 */
public interface FileTask {

    String getName();

    FileTaskInfo getInfo();

    SFile getFile();

}
