/*
 * Contract for reading file metadata: set a path, read values by key, then release.
 */
package com.lenovo.anyshare;

import java.io.IOException;

public interface MetadataExtractor {

    void setDataSource(String filePath);

    String extractMetadata(int keyCode);

    void release() throws IOException;

}
