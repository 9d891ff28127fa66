package com.lenovo.anyshare;

import android.content.Context;

/**
 * The group the host's registered actions are offered to alongside a page's own group.
 */
public class CommonActions extends HybridActionGroup {

    public CommonActions(Context activity) {
        super(activity, false);
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
