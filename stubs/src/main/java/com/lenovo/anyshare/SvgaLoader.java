package com.lenovo.anyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the SVGA player's parser (com.opensource.svgaplayer, served by no registry here;
 * the player renders with native-speed canvas code that is not rebuilt). It really reads the file
 * from the app's assets or from a URL on a background thread and hands a SvgaVideoEntity to the
 * callback on the main thread; a missing asset or a failed download calls onFailed.
 */
public class SvgaLoader {

    public interface LoadCallback {
        void onLoaded(SvgaVideoEntity entity);

        void onFailed();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    public SvgaLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void load(final String assetName, final LoadCallback callback) {
        new Thread(() -> {
            try (InputStream in = context.getAssets().open(assetName)) {
                deliver(readAll(in), callback);
            } catch (IOException e) {
                fail(callback);
            }
        }, "svga-load").start();
    }

    public void load(final URL url, final LoadCallback callback) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (connection.getResponseCode() / 100 != 2) {
                    fail(callback);
                    return;
                }
                try (InputStream in = connection.getInputStream()) {
                    deliver(readAll(in), callback);
                }
            } catch (IOException | ClassCastException e) {
                fail(callback);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "svga-load").start();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void deliver(byte[] data, LoadCallback callback) {
        if (data.length == 0) {
            fail(callback);
            return;
        }
        final SvgaVideoEntity entity = new SvgaVideoEntity(data);
        MAIN.post(() -> {
            if (callback != null) {
                callback.onLoaded(entity);
            }
        });
    }

    private static void fail(LoadCallback callback) {
        MAIN.post(() -> {
            if (callback != null) {
                callback.onFailed();
            }
        });
    }
}
