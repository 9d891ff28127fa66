/*
 * Keeps one process-wide cache of the current anchor's settings, loads it from the server in the
 * background, pushes single-field edits back, and tells registered listeners after each attempt.
 * sharedInstance lazily creates the one instance, and destroySharedInstance clears its listeners
 * and drops it. requestSettings fills mSettings and copies the subscription description, avatar,
 * name and level into the current user. The update methods send one changed field and copy it into
 * the cache only when the server call succeeds. Every background task ends by showing a toast for
 * any failure and notifying listeners with whatever mSettings holds, which may still be null.
 */
package com.talnero.full_live.model;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.remote.anchor.CategoryItem;
import com.talnero.full_live.utils.CurrentUserApi;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.ArrayList;

public class AnchorSettingManager {

    /**
     * Both static methods lock on the class, since a static synchronized method uses the same
     * monitor as synchronized (AnchorSettingManager.class).
     */
    private static AnchorSettingManager sInstance;
    /**
     * Stays null until the first successful requestSettings; written inside the background tasks
     * and read by getSettings and notifyListener.
     */
    private AnchorSettings mSettings;
    private Context mContext;
    /**
     * addListener does not check for duplicates, so a listener added twice is notified twice per
     * update.
     */
    private ArrayList<OnUpdateListener> mListeners;

    public static synchronized AnchorSettingManager sharedInstance(Context context) {
        if (sInstance == null) {
            // Keeps the application context rather than the caller's, so the long-lived instance
            // does not hold on to the caller.
            sInstance = new AnchorSettingManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public static void destroySharedInstance() {
        synchronized (AnchorSettingManager.class) {
            if (sInstance != null) {
                // Listeners are cleared before the instance is dropped; the next sharedInstance
                // builds a fresh one with no cached settings.
                sInstance.destroy();
                sInstance = null;
            }
        }
    }

    private AnchorSettingManager(Context context) {
        mContext = context;
        mListeners = new ArrayList<>();
    }

    public void destroy() {
        mListeners.clear();
    }

    public void addListener(OnUpdateListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(OnUpdateListener listener) {
        // remove(Object) takes out only the first matching entry, so a listener added twice stays
        // registered once.
        if (mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }


    /**
     * Passes the current cache as is, so listeners must accept null before the first load.
     */
    public void notifyListener() {
        for (OnUpdateListener listener : mListeners) {
            listener.onUpdateSettings(mSettings);
        }
    }

    public void requestSettings() {
        // When logged out, no request is made and listeners are not notified.
        if (!AccountManager.isLoggedIn()) {
            return;
        }

        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                Logger.debug("requestSettings", "requestSettings ------");
                // The cache is replaced before the user fields are copied, so a failure in those
                // copies still leaves the new settings in place.
                mSettings = LiveAPI.getAnchorSettings(AccountManager.getUserId());
                CurrentUserApi.get().setDescription(mSettings.getSubscription().description);
                CurrentUserApi.get().setAvatar(mSettings.getSubscription().avatar);
                CurrentUserApi.get().setName(mSettings.getSubscription().name);
                CurrentUserApi.get().setLevel(mSettings.level);
            }

            @Override
            public void callback(Exception exception) {
                try {
                    // Code 23101 gets its own message; any other MobileClientException shows the
                    // network text with its code appended, e.g. code 500 gives that text followed
                    // by 500; any other exception gets the plain text; null means success and
                    // shows nothing.
                    if (exception instanceof MobileClientException && ((MobileClientException) exception).error == 23101) {
                        ToastUtils.show(mContext.getResources().getString(R.string.error_text_23101), Toast.LENGTH_SHORT);
                    } else if (exception instanceof MobileClientException) {
                        ToastUtils.show(mContext.getResources().getString(R.string.error_text_network) + ((MobileClientException) exception).error, Toast.LENGTH_SHORT);
                    } else if (exception != null) {
                        ToastUtils.show(mContext.getResources().getString(R.string.error_text_network), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                } finally {
                    // In finally, so listeners are notified even when building the toast throws,
                    // an exception that is swallowed.
                    notifyListener();
                }
            }
        });
    }

    /**
     * An empty URL changes nothing. The cover is shown at once and sent to the server. If no
     * settings are loaded yet, a fetch is started instead of applying the cover.
     */
    public void updateCover(String coverUrl) {
        if (!TextUtils.isEmpty(coverUrl) && mSettings != null) {
            mSettings.setmCoverUrl(coverUrl);
            notifyListener();
            // Other fields go as null and allowPk as -1, which updateSetting leaves untouched in
            // the cache.
            updateSetting(null, null, coverUrl, null);
        }
        if(mSettings == null){
            requestSettings();
        }
    }

    public void updateCategory(CategoryItem category) {
        // A null category is sent as id 0.
        updateSetting(null, category, null, null);
    }

    public void updateTitle(String title) {
        updateSetting(title, null, null, null);
    }

    public void updateBulletin(String bulletin) {
        updateSetting(null, null, null, bulletin);
    }

    public void updateAllowPk(int allowPk) {
        updateSetting(null, null, null, null, allowPk);
    }

    private void updateSetting(String title, CategoryItem category, String coverUrl, String bulletin) {
        // -1 marks allowPk as not set; the cache takes it only when it is 0 or more.
        updateSetting(title, category, coverUrl, bulletin, -1);
    }

    private void updateSetting(String title, CategoryItem category, String coverUrl, String bulletin, int allowPk) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                // The cache changes only if the server call returns true and settings are loaded;
                // empty strings and category ids of 0 or less keep the old values, e.g.
                // updateTitle("") sends "" yet the cached title stays. The category is cached by
                // name, not id.
                if (LiveAPI.updateAnchorSettings(title, category == null ? 0 : category.getmId(), coverUrl, bulletin, allowPk) && mSettings != null) {
                    if (!TextUtils.isEmpty(title)) {
                        mSettings.setmTitle(title);
                    }
                    if (category != null && category.getmId() > 0) {
                        mSettings.setmCategory(category.getmName());
                    }
                    if (!TextUtils.isEmpty(bulletin)) {
                        mSettings.setmNotice(bulletin);
                    }
                    if (allowPk >= 0) {
                        mSettings.mAllowPk = allowPk;
                    }
                }
                if (mSettings == null) {
                    // The fetch's own callback notifies listeners again, so one update can notify
                    // them twice.
                    requestSettings();
                }
            }

            @Override
            public void callback(Exception exception) {
                try {
                    if (exception instanceof MobileClientException && ((MobileClientException) exception).error == 23101) {
                        ToastUtils.show(mContext.getResources().getString(R.string.error_text_23101), Toast.LENGTH_SHORT);
                    } else if (exception instanceof MobileClientException) {
                        ToastUtils.show(mContext.getResources().getString(R.string.error_text_network) + ((MobileClientException) exception).error, Toast.LENGTH_SHORT);
                    } else if (exception != null) {
                        ToastUtils.show(mContext.getResources().getString(R.string.error_text_network), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                } finally {
                    // Runs after every update attempt, success or failure.
                    notifyListener();
                }
            }
        });
    }

    /**
     * Null until a fetch has succeeded.
     */
    public AnchorSettings getSettings() {
        return mSettings;
    }


}
