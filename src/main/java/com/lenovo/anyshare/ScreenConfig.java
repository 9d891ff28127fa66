package com.lenovo.anyshare;

import android.os.Build;

/**
 * Screen settings the dialogs read.
 */
public final class ScreenConfig {
    private ScreenConfig() {
    }

    public static final class Immersive {
        private Immersive() {
        }

        /**
         * Screens draw under a see-through status bar from Android 5.0 on, as the live
         * BaseActivity sets it up.
         */
        public static boolean isEnabled() {
            return Build.VERSION.SDK_INT >= 21;
        }

        /**
         * No device is left out of immersive mode.
         */
        public static boolean isExcluded() {
            return false;
        }
    }
}
