/*
 * Preloads the first bytes of a video into one file under the exo_preload folder of the app cache.
 * createDownloader works out how many bytes to fetch and names the file, and the PreloadDownloader
 * it returns tries each address in order until one succeeds. A completed fetch passes the address,
 * the byte count and the elapsed time to ExoCacheServiceImpl.onPreloaded. cancel, getProgress and
 * getCachedBytes read the volatile fields that the downloading thread writes.
 */
package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloaders that fetch the first bytes of a video into the app's cache, trying each address in
 * turn, and report finished preloads to ExoCacheServiceImpl.
 */
public class ExoDownloaderFactoryImpl implements ExoDownloaderFactory {

    @Override
    public Downloader createDownloader(String cacheKey, long durationMs, long length, int bitrate, boolean isAudio, String[] urls) {
        // Without a length, as much as the duration takes at the bitrate.
        long bytes = length > 0 ? length : Math.max(0L, durationMs * bitrate / 8000L);
        // For example, 10,000 ms at 800,000 bits per second gives 10,000 × 800,000 / 8000 =
        // 1,000,000 bytes; a result of 0 means no range limit.
        File dir = new File(ObjectStore.getContext().getCacheDir(), "exo_preload");
        return new PreloadDownloader(new File(dir, String.valueOf(cacheKey).hashCode() + ".cache"), bytes, urls);
    }

    static class PreloadDownloader implements Downloader {
        private final File file;
        private final long length;
        private final String[] urls;
        private volatile boolean cancelled;
        private volatile long cachedBytes;

        PreloadDownloader(File file, long length, String[] urls) {
            this.file = file;
            this.length = length;
            this.urls = urls == null ? new String[0] : urls;
        }

        @Override
        public void download() throws InterruptedException, IOException {
            IOException last = new IOException("no url");
            for (String url : urls) {
                try {
                    fetch(url);
                    // The first address that completes ends the search. An InterruptedException is
                    // not caught here, so a cancel also skips the remaining addresses.
                    return;
                } catch (IOException e) {
                    last = e;
                }
            }
            throw last;
        }

        private void fetch(String url) throws InterruptedException, IOException {
            long start = System.currentTimeMillis();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            if (length > 0) {
                // Asks for bytes 0 to length − 1, for example "bytes=0-999999" for 1,000,000
                // bytes; with no length the whole body is read.
                connection.setRequestProperty("Range", "bytes=0-" + (length - 1));
            }
            try {
                int code = connection.getResponseCode();
                // 206 is a granted range and 200 a full body; any other code moves download on to
                // the next address.
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("http " + code + " for " + url);
                }
                file.getParentFile().mkdirs();
                cachedBytes = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[16 * 1024];
                    int read;
                    // Stops at end of stream or once length is reached. Each read is written
                    // whole, so the file can pass length by less than one 16 KiB buffer.
                    while ((length <= 0 || cachedBytes < length) && (read = in.read(buffer)) != -1) {
                        if (cancelled || Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException("preload cancelled");
                        }
                        out.write(buffer, 0, read);
                        cachedBytes += read;
                    }
                }
                // Only reached after a full read. For example, 1,000,000 bytes in 2000 ms,
                // connection time included, gives an estimate of 1,000,000 × 8 × 1000 / 2000 =
                // 4,000,000 bits per second.
                ExoCacheServiceImpl.onPreloaded(url, cachedBytes, System.currentTimeMillis() - start);
            } finally {
                connection.disconnect();
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        /**
         * Bytes given here are added to the cached file.
         */
        @Override
        public <T> void write(T content) {
            if (!(content instanceof byte[])) {
                return;
            }
            byte[] data = (byte[]) content;
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file, true)) {
                out.write(data);
                cachedBytes += data.length;
            } catch (IOException e) {
                Logger.warn("ExoDownloader", "write failed", e);
            }
        }

        @Override
        public int getProgress() {
            // 0 when the size is unknown. Otherwise it is a percentage: 250,000 of 1,000,000 bytes
            // gives 25. It is clamped to 100 because the last read and write can both pass length.
            return length <= 0 ? 0 : (int) Math.min(100L, cachedBytes * 100L / length);
        }

        @Override
        public long getCachedBytes() {
            return cachedBytes;
        }
    }
}
