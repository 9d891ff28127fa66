package com.lenovo.anyshare;

import com.talnero.core.io.sfile.SFile;

import java.util.regex.Pattern;

/**
 * Finds the media files under a folder: a file whose name matches MediaConfig.filterPattern and
 * not MediaConfig.excludePattern goes into the data source. Hidden files and folders (a leading
 * dot) are passed over unless MediaConfig.includeHidden is set.
 */
public class MediaScanner {

    private final MediaDataSource dataSource;
    private final MediaStoreHelper mediaStore;

    public MediaScanner(MediaDataSource dataSource, MediaStoreHelper mediaStore) {
        this.dataSource = dataSource;
        this.mediaStore = mediaStore;
    }

    /**
     * Scans MediaConfig.rootFolder, when one is set.
     */
    public void init() {
        if (MediaConfig.rootFolder != null) {
            scan(MediaConfig.rootFolder);
        }
    }

    public void addFolder(String path) {
        scan(SFile.create(path));
    }

    private void scan(SFile folder) {
        if (!MediaConfig.enabled || !folder.isDirectory()) {
            return;
        }
        Pattern filter = Pattern.compile(MediaConfig.filterPattern, Pattern.CASE_INSENSITIVE);
        Pattern exclude = Pattern.compile(MediaConfig.excludePattern, Pattern.CASE_INSENSITIVE);
        scan(folder, filter, exclude);
    }

    private void scan(SFile folder, Pattern filter, Pattern exclude) {
        SFile[] children = folder.listFiles(null);
        if (children == null) {
            return;
        }
        for (SFile child : children) {
            if (!MediaConfig.includeHidden && child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                scan(child, filter, exclude);
            } else if (filter.matcher(child.getName()).matches() && !exclude.matcher(child.getName()).matches()) {
                dataSource.add(child.getAbsolutePath());
            }
        }
    }
}
