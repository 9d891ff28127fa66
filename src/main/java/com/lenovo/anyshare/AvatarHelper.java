package com.lenovo.anyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.star.live.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The user's avatar on this device: the picture picked and cropped on the profile screen is kept
 * in one file of the app (avatar type 9); without one, the account's own avatar is shown.
 */
public class AvatarHelper {

    private static final String TAG = "AvatarHelper";

    /**
     * Shown while an avatar loads and when there is none.
     */
    public static final int DEFAULT_AVATAR = R.drawable.default_avatar;

    public static String getAvatarPath(Context context) {
        return new File(context.getFilesDir(), "user_avatar").getAbsolutePath();
    }

    /**
     * Writes the bitmap to the avatar file; false when there is no bitmap or it cannot be written.
     */
    public static boolean saveAvatar(Context context, Bitmap.CompressFormat format, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(getAvatarPath(context));
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            Logger.warn(TAG, "cannot save avatar", e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Puts the avatar into view, cropped round. A newly saved file is loaded again rather than
     * taken from Glide's caches.
     */
    public static void loadAvatar(Context context, ImageView view) {
        File local = new File(getAvatarPath(context));
        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(DEFAULT_AVATAR)
                .error(DEFAULT_AVATAR);
        if (PreferenceStore.getAvatarType() == 9 && local.exists()) {
            ImageLoader.with(context).load(local)
                    .apply(options.signature(new ObjectKey(local.lastModified())))
                    .into(view);
        } else {
            ImageLoader.with(context).load(AccountManager.getDefaultAvatar()).apply(options).into(view);
        }
    }
}
