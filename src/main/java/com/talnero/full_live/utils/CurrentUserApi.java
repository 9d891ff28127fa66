/*
 * Keeps the current user's profile values (avatar, level, description, edit-page flag, local
 * avatar path) in PreferenceStore under keys prefixed with the user id, and loads the avatar into
 * an ImageView. A lazily created singleton supplies the instance, and each setter writes the same
 * prefixed key its getter reads. The nickname goes through PreferenceStore's own nickname
 * accessors without the prefix. loadAvatar tries the remote avatar first, then the local path,
 * then the account default.
 */
package com.talnero.full_live.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lenovo.anyshare.PreferenceStore;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.star.live.R;

public class CurrentUserApi {

    public static volatile CurrentUserApi sInstance;

    private CurrentUserApi() {

    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from building two instances, and volatile makes the stored instance visible to all
     * threads.
     */
    public static CurrentUserApi get() {
        if (sInstance == null) {
            synchronized (CurrentUserApi.class) {
                if (sInstance == null) {
                    sInstance = new CurrentUserApi();
                }
            }
        }
        return sInstance;
    }

    /**
     * Computed once when the singleton is constructed, so every key keeps the user id read at that
     * moment.
     */
    String mCurrentPrefix = AccountManager.getUserId() + "_";

    public String getNickName() {
        return PreferenceStore.getNickname();
    }

    /**
     * see {@link AccountManager#getDefaultAvatar()}
     */
    public String getAvatar() {
        // Falls back to the account's default avatar when no value is stored under the prefixed
        // key.
        return PreferenceStore.getString(getCurrentUserKey("s_ua"), AccountManager.getDefaultAvatar());
    }

    public int getLevel() {
        // Defaults to level 1 when nothing is stored.
        return PreferenceStore.getInt(getCurrentUserKey("s_ul"), 1);
    }

    public String getDescription() {
        return PreferenceStore.getString(getCurrentUserKey("s_ud"));
    }

    public boolean hasEditPageShowed() {
        return PreferenceStore.getBoolean(getCurrentUserKey("s_ueps"));
    }

    public String getLocalAvatarPath() {
        return PreferenceStore.getString(getCurrentUserKey("s_ulap"));
    }

    public void setName(String name) {
        PreferenceStore.setNickname(name);
    }

    public void setAvatar(String mAvatar) {
        PreferenceStore.putString(getCurrentUserKey("s_ua"), mAvatar);
    }

    public void setLevel(int mLevel) {
        PreferenceStore.putInt(getCurrentUserKey("s_ul"), mLevel);
    }

    public void setDescription(String mDescription) {
        PreferenceStore.putString(getCurrentUserKey("s_ud"), mDescription);
    }


    public void setEditPageShowed() {
        PreferenceStore.putBoolean(getCurrentUserKey("s_ueps"), true);
    }

    public void setLocalAvatarPath(String mLocalAvatarPath) {
        // Clearing the remote avatar lets loadAvatar fall through to this local path, because it
        // checks the avatar first.
        setAvatar("");
        PreferenceStore.putString(getCurrentUserKey("s_ulap"), mLocalAvatarPath);
    }

    String getCurrentUserKey(String key) {
        // For user id 42 and key s_ul this yields 42_s_ul.
        return mCurrentPrefix + key;
    }

    public void loadAvatar(ImageView imageView) {
        if (imageView == null) {
            return;
        }

        Context context = imageView.getContext();
        String avatar = getAvatar();
        String localAvatarPath = getLocalAvatarPath();
        // A non-empty stored or default avatar wins; the local path is used only when the avatar
        // string is empty.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(context)
                    .load(avatar)
                    .placeholder(R.drawable.live_default_avatar)
                    .error(R.drawable.live_default_avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        } else if (!TextUtils.isEmpty(localAvatarPath)) {
            loadAvatar(imageView, localAvatarPath);
        } else {
            ImageLoader.load(imageView, replaceShareitIcon(), R.drawable.live_default_avatar);
        }
    }

    public void loadAvatar(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        ImageLoader.load(imageView, url, R.drawable.live_default_avatar);
    }

    public static String replaceShareitIcon() {
        String avatar = AccountManager.getDefaultAvatar();
        if (avatar != null && avatar.startsWith("internal://")) {
            return null;
        }
        return avatar;
    }

}
