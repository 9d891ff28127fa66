/*
 * Hybrid screen that creates its controller from the page factory right after base setup, then
 * hands it the saved-state bundle.
 */
package com.talnero.hybrid.ui;

import android.os.Bundle;

import com.lenovo.anyshare.HybridPageFactory;

public class HybridLocalActivity extends BaseHybridActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = HybridPageFactory.create(this);
        controller.saveState(savedInstanceState);
    }
}
