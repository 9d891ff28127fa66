/*
 * Contract for a cancellable download that reports progress and cached byte count.
 */
package com.lenovo.anyshare;

import java.io.IOException;

public interface Downloader {
    void download() throws InterruptedException, IOException;
    void cancel();
    <T> void write(T content);
    int getProgress();
    long getCachedBytes();
}
