/*
 * Shows the family ranking list in a fragment that takes no arguments. It uses the same
 * transparent status bar handling and the same finish behaviour as the family home screen, where
 * finishing first opens the live home through LiveSdk. start launches it through the router with
 * no extras.
 */
package com.talnero.livesdk.family.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.family.ui.fragment.FamilyRankFragment;

public class FamilyRankActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_base_activity);
        // A recreated activity gets its fragment back from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, FamilyRankFragment.newInstance())
                .commitAllowingStateLoss();
    }

    // Transparent status bar with the content laid out behind it.
    @Override
    public void applyImmersiveStatusBar() {
        // Lollipop and later get a transparent status bar color, and KitKat gets the translucent
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Lets the list draw behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public void finish() {
        // Each finish opens the live home before this activity closes.
        LiveSdk.openHome(this);
        super.finish();
    }

    public static void start(Context context) {
        Router.getInstance().build("/live/activity/family_rank")
                .launch(context);
    }

    @Override
    public String getPageName() {
        return "/live_family_list";
    }
}
