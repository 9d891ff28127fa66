package com.lenovo.anyshare;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;

/**
 * Headless platform fragment that starts an activity for a result on behalf of a plain Activity
 * and hands the result to the request's callback.
 */
public class LauncherFragment extends Fragment {

    private final SparseArray<NavigationCallback> callbacks = new SparseArray<>();

    public static LauncherFragment newInstance() {
        return new LauncherFragment();
    }

    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options, NavigationCallback callback) {
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NavigationCallback callback = callbacks.get(requestCode);
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(requestCode, resultCode, data);
        }
    }
}
