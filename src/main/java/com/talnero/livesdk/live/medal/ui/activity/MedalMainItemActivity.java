/*
 * Shows one medal's detail page. start() routes here with a serialized MedalList.Medal under
 * "bundle_data", and onCreate casts it back and passes it to a MedalMainItemFragment in the shared
 * container. The window draws under a transparent status bar.
 */
package com.talnero.livesdk.live.medal.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.live.medal.ui.fragment.MedalMainItemFragment;
import com.talnero.livesdk.remote.data.MedalList;

public class MedalMainItemActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the enter animation applies to this activity's entrance,
        // and 0 gives the outgoing screen no exit animation.
        overridePendingTransition(R.anim.live_page_right_in_animation, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_base_activity);
        // The cast assumes the extra was stored as a MedalList.Medal, as start() does. Without the
        // extra this is null, and it is passed to the fragment as is.
        MedalList.Medal medal = (MedalList.Medal) getIntent().getSerializableExtra("bundle_data");
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, MedalMainItemFragment.newInstance(medal))
                .commitAllowingStateLoss();
    }

    @Override
    public void applyImmersiveStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            // setStatusBarColor only takes effect when the window draws system bar backgrounds, so
            // this flag is added first on API 21 and up.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public String getPageName() {
        return "/medal_detail";
    }

    /**
     * The "bundle_data" key must match the one onCreate reads.
     */
    public static void start(Context context, MedalList.Medal medal) {
        Router.getInstance()
              .build("/live/activity/medal_main_item")
              .putSerializableExtra("bundle_data", medal)
              .launch(context);
    }

}
