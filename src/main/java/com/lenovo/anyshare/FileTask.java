package com.lenovo.anyshare;

import com.talnero.core.io.sfile.SFile;

/**
 * A named task exposing its TaskInfo2 details and an SFile.
 */
public interface FileTask {

    String getName();

    TaskInfo2 getInfo();

    SFile getFile();

}
