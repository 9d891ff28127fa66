/*
 * Picks drawable resources for the like and download buttons from an A/B/C/D style. The style
 * comes from OperatesViewAbTest, where a value kept in PrefsStore wins over one cached in a static
 * field. That cache is filled once from the config key online_operates_view_style_test. The like
 * icons split the styles as A/C versus B/D and the download icon as A/B versus C/D, so each style
 * is one combination of the two icon sets.
 */
package com.talnero.listplayer.widget;

import android.text.TextUtils;

import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.PrefsStore;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;

public class VideoOperatesViewHelper {

    /**
     * The same string serves as the store name and as the key inside that store.
     */
    private static final String PREF_NAME = "operates_view_style";

    private static final String PREF_KEY = "operates_view_style";

    public static PrefsStore createPrefs() {
        return new PrefsStore(ObjectStore.getContext(), PREF_NAME);
    }

    public static OperatesViewAbTest.OperatesViewStyle getStyle() {
        return OperatesViewAbTest.resolveStyle();
    }

    public static int getLikeSelectedIcon() {
        OperatesViewAbTest.OperatesViewStyle operatesViewStyle = getStyle();
        int likeSelectIcon;
        switch (operatesViewStyle) {
            case A:
            case C:
                likeSelectIcon = R.drawable.media_item_btn_like_select;
                break;
            case B:
            case D:
                likeSelectIcon = R.drawable.media_item_btn_like_select_b;
                break;
            default:
                likeSelectIcon = -1;
        }

        // No enum constant reaches the -1 default, since all four are listed; this check would map
        // it to the standard selected icon anyway.
        if (likeSelectIcon <= 0) {
            likeSelectIcon = R.drawable.media_item_btn_like_select;
        }

        return likeSelectIcon;
    }


    public static int getLikeNormalIcon() {
        OperatesViewAbTest.OperatesViewStyle operatesViewStyle = getStyle();
        int likeNormalIcon;
        switch (operatesViewStyle) {
            case A:
            case C:
                likeNormalIcon = R.drawable.media_item_btn_like_normal;
                break;
            case B:
            case D:
                likeNormalIcon = R.drawable.media_item_btn_like_normal_b;
                break;
            default:
                likeNormalIcon = -1;
        }
        if (likeNormalIcon <= 0) {
            likeNormalIcon = R.drawable.media_item_btn_like_normal;
        }

        return likeNormalIcon;
    }

    public static int getDownloadIcon() {
        OperatesViewAbTest.OperatesViewStyle operatesViewStyle = getStyle();
        int likeSelectIcon;


        switch (operatesViewStyle) {
            case A:
            case B:
                likeSelectIcon = R.drawable.media_item_btn_download;
                break;
            case C:
            case D:
                likeSelectIcon = R.drawable.media_item_btn_download_b;
                break;
            default:
                likeSelectIcon = -1;
        }

        if (likeSelectIcon <= 0) {
            likeSelectIcon = R.drawable.media_item_btn_download;
        }

        return likeSelectIcon;
    }

    public static class OperatesViewAbTest {

        /**
         * Kept for the life of the process once resolved; a stored style overwrites it on every
         * resolveStyle call.
         */
        private static OperatesViewStyle currentStyle;

        public enum OperatesViewStyle {
            A, B, C, D
        }

        public static OperatesViewStyle resolveStyle() {
            // A locally stored style overrides the online test value
            if (!TextUtils.isEmpty(readStoredStyle())) {
                // The stored value is read a second time here and must exactly match a constant
                // name, such as B.
                currentStyle = OperatesViewStyle.valueOf(readStoredStyle());
            }
            // The config is read only while nothing is cached, so a later change to the online
            // value is not seen within the same process; an unknown string falls back to A.
            if (currentStyle == null) {
                String onlineStyle = LiveConfig.getString(ObjectStore.getContext(), "online_operates_view_style_test",
                        OperatesViewStyle.A.toString());
                try {
                    currentStyle = OperatesViewStyle.valueOf(onlineStyle);
                } catch (Exception e) {
                    currentStyle = OperatesViewStyle.A;
                }
            }

            return currentStyle;
        }

        private static String readStoredStyle() {
            return VideoOperatesViewHelper.createPrefs().getString(VideoOperatesViewHelper.PREF_KEY, null);
        }
    }
}
