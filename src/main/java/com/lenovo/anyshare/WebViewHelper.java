package com.lenovo.anyshare;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * WebView set-up for the process.
 */
public class WebViewHelper {

    public static final WebViewHelper INSTANCE = new WebViewHelper();

    /**
     * Gives the process's WebView data its own directory, named after the process, so that two
     * processes never share one (Android 9 and later forbid that).
     */
    public void setDataDirectorySuffix(Context context, String processName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !TextUtils.isEmpty(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }
    }
}
