/*
 * Shows a family's home page in a fragment. The fragment is built from a full FamilyDetail when
 * the intent carries one, otherwise from a family id. The three launchers differ only in which
 * extra they set; start sets none, so the fragment is built from id 0. The window draws under a
 * transparent status bar, and each finish also opens the live home through LiveSdk.
 */
package com.talnero.livesdk.family.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.IntentExtras;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.family.ui.fragment.FamilyHomeFragment;
import com.talnero.livesdk.remote.data.FamilyDetail;

public class FamilyHomeActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is read through IntentExtras with default 0, while the detail is read directly
        // from the intent.
        long familyId = IntentExtras.getLong(this, "bundle_family_id", 0L);
        FamilyDetail detail = (FamilyDetail) getIntent().getSerializableExtra("bundle_family_detail");
        setContentView(R.layout.live_base_activity);
        // A recreated activity gets its fragment back from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        // A passed detail takes priority: if both extras are present, the id is ignored.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, detail != null ? FamilyHomeFragment.newInstance(detail) : FamilyHomeFragment.newInstanceById(familyId))
                .commitAllowingStateLoss();
    }

    // Transparent status bar with the content laid out behind it.
    @Override
    public void applyImmersiveStatusBar() {
        // From Lollipop the status bar color itself is made transparent, and on KitKat a
        // translucent flag is used instead. Below KitKat only the layout flags that follow apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // These flags lay the content out behind the status bar while keeping insets stable.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public void finish() {
        // Runs on every call to finish, so opening the live home is tied to closing this screen.
        LiveSdk.openHome(this);
        super.finish();
    }

    public static void start(Context context) {
        Router.getInstance().build("/live/activity/family_home")
                .launch(context);
    }

    /**
     * Only the id is passed, so the fragment is built by id.
     */
    public static void startWithFamilyId(Context context, long familyId) {
        Router.getInstance().build("/live/activity/family_home")
                .putLongExtra("bundle_family_id", familyId)
                .launch(context);
    }

    /**
     * FamilyDetail is sent as a Serializable extra and read back with getSerializableExtra.
     */
    public static void startWithDetail(Context context, FamilyDetail familyDetail) {
        Router.getInstance().build("/live/activity/family_home")
                .putSerializableExtra("bundle_family_detail", familyDetail)
                .launch(context);
    }

    @Override
    public String getPageName() {
        return "/live_family_host";
    }
}
