package com.lenovo.anyshare;

import androidx.fragment.app.FragmentActivity;

/**
 * Makes the controller of a hybrid page screen.
 */
public class HybridPageFactory {

    public static HybridPageHost create(FragmentActivity activity) {
        return new HybridPageModule(activity);
    }
}
