/*
 * Displays a newly obtained medal, carried as a serialized LiveMedal under "bundle_data", inside a
 * MedalObtainedNewFragment. If the running activity receives a new intent, it finishes itself and
 * launches a fresh instance with the new medal, so each medal gets its own page through start().
 * The screen fades in, is locked to portrait except on API 26, and draws under a transparent
 * status bar.
 */
package com.talnero.livesdk.live.medal.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.Router;
import com.telrevan.live.proto.LiveMedal;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.live.medal.ui.fragment.MedalObtainedNewFragment;

public class MedalObtainedNewActivity extends BaseActivity {

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Finishing first and then calling start() makes the replacement a new instance. onCreate
        // then runs again and builds a fresh fragment for the incoming medal instead of reusing
        // the current one.
        finish();
        start(this, (LiveMedal) intent.getSerializableExtra("bundle_data"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Uses a fade-in entrance, and 0 leaves the previous screen without an exit animation.
        overridePendingTransition(R.anim.live_medal_fade_in_animation, 0);
        super.onCreate(savedInstanceState);
        // Portrait is requested on every API level except exactly 26, so versions above 26 are
        // locked again.
        if (Build.VERSION.SDK_INT != 26) {
            // 26 对应的是 Android O
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.live_base_activity);
        // This is null if the extra is absent, and the fragment then receives null.
        LiveMedal data = (LiveMedal) getIntent().getSerializableExtra("bundle_data");
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, MedalObtainedNewFragment.newInstance(data))
                .commitAllowingStateLoss();
    }

    @Override
    public void applyImmersiveStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            // API 21 and up get a transparent bar colour, API 19 and 20 get the translucent flag,
            // and the layout flags below apply on every version.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public String getPageName() {
        return "";
    }

    public static void start(Context context, LiveMedal medal) {
        Router.getInstance()
              .build("/live/activity/medal_obtained_new")
              .putSerializableExtra("bundle_data", medal)
              .launch(context);
    }

}
