/*
 * Helpers that turn a null or empty string into Uri.EMPTY and treat a null Uri and Uri.EMPTY alike
 * as empty.
 */
package com.lenovo.anyshare;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * 路由交互方法
 */
public class UriUtils {

    /**
     * 获取Uri
     */
    public static Uri parse(@Nullable String url) {
        return TextUtils.isEmpty(url) ? Uri.EMPTY : Uri.parse(url);
    }

    /**
     * 当前 Uri 是否为空，如果为 Uri.EMPTY 当前判断也会返回 true
     */
    public static boolean isEmpty(Uri uri) {
        return (uri == null || Uri.EMPTY.equals(uri));
    }
}
