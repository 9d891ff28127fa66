/*
 * A live activity whose pages are built by BundleLinkAdapter, which picks the fragment for each
 * room.
 */
package com.talnero.full_live;

import com.talnero.livesdk.live.LiveActivity;
import com.talnero.livesdk.live.fragment.LiveSlidePageAdapter;

public class LiveLinkActivity extends LiveActivity {

    @Override
    public LiveSlidePageAdapter newAdapter() {
        return new BundleLinkAdapter(this);
    }
}
