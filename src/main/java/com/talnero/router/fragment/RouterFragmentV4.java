/*
 * Keeps a NavigationCallback per request code in a SparseArray from the start of a request until
 * its result arrives, then drops it.
 */
package com.talnero.router.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lenovo.anyshare.NavigationCallback;

/**
 * Headless fragment that starts an activity for a result on behalf of its FragmentActivity and
 * hands the result to the request's callback.
 */
public class RouterFragmentV4 extends Fragment {

    private final SparseArray<NavigationCallback> callbacks = new SparseArray<>();

    public static RouterFragmentV4 newInstance() {
        return new RouterFragmentV4();
    }

    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options, NavigationCallback callback) {
        // A second request with the same code before the first returns replaces the earlier
        // callback, which then never hears back.
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NavigationCallback callback = callbacks.get(requestCode);
        // Removed before the call, so a result for the same code arriving again finds no callback
        // and is ignored.
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(requestCode, resultCode, data);
        }
    }
}
