package com.lenovo.anyshare;

import android.content.Context;

/**
 * The login methods the chooser offers, in slot order: the main button, then the two round ones.
 */
public class MethodUtils {

    public static String[] getLoginMethods(Context context) {
        return new String[]{"phone", "google", "facebook"};
    }
}
