package com.lenovo.anyshare;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.talnero.core.io.sfile.SFile;

import java.io.File;

/**
 * Uris for the app's files, and the files behind uris that other apps hand back. From Android N a
 * file goes to another app (the camera, the crop screen) as a content uri of the app's
 * FileProvider, authority "<package>.fileprovider" with the paths of res/xml/file_paths.xml; before
 * N as a file uri.
 */
public class FileUriHelper {

    private static final String TAG = "FileUriHelper";

    public static Uri getUriFromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    public static Uri getUriFromFile(Context context, SFile file) {
        return getUriFromFile(context, file.toFile());
    }

    /**
     * The path of the file behind uri: a file uri's own path, the file of a picked document (shared
     * storage or a media item), or the "_data" column of other content uris. Null when the uri names
     * no file the app can read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // A document id is "<volume or type>:<rest>", for example "primary:DCIM/a.jpg" or "image:42".
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            if (split.length < 2) {
                return null;
            }
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                return "primary".equalsIgnoreCase(split[0])
                        ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                return queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        return queryDataColumn(context, uri, null, null);
    }

    /**
     * The file behind uri (see getPathFromUri). When the uri names no readable file, the result is
     * a file of the uri's path that does not exist, so callers can check exists() and log it.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        String path = getPathFromUri(context, uri);
        if (path == null) {
            path = uri.getPath() == null ? "" : uri.getPath();
        }
        return new File(path);
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            Logger.warn(TAG, "no file for " + uri, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
