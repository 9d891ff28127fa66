/*
 * Adapts the platform MediaMetadataRetriever to MetadataExtractor, creating the retriever only on
 * API level 10 or later. On older levels every method does nothing or returns null.
 */
package com.lenovo.anyshare;

import android.annotation.TargetApi;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.io.IOException;

@TargetApi(10)
public class MediaMetadataExtractor implements MetadataExtractor {

    private MediaMetadataRetriever retriever;

    public MediaMetadataExtractor() {
        if (Build.VERSION.SDK_INT >= 10) {
            retriever = new MediaMetadataRetriever();
        }
    }

    @Override
    public void setDataSource(String filePath) {
        if (retriever == null) {
            return;
        }
        retriever.setDataSource(filePath);
    }

    @Override
    public String extractMetadata(int keyCode) {
        if (retriever == null) {
            return null;
        }
        // keyCode goes straight to the retriever, so callers pass its METADATA_KEY constants after
        // setDataSource.
        return retriever.extractMetadata(keyCode);
    }

    @Override
    public void release() throws IOException {
        if (retriever == null) {
            return;
        }
        retriever.release();
    }

}
