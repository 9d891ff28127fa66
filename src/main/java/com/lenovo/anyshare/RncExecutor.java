/*
 * Executor holding a context and a preference holder built from it; it adds no methods beyond
 * BaseExecutor.
 */
package com.lenovo.anyshare;

import android.content.Context;

public class RncExecutor extends BaseExecutor {

    private RncPrefsHolder rncStore;
    private Context context;

    public RncExecutor(Context context) {
        this.context = context;
        this.rncStore = new RncPrefsHolder(context);

    }

}
