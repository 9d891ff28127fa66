/*
 * Shows a language fragment in a shared container layout and decides where to go once selection is
 * done. onCreate reads the "portal" and optional "dest" extras. It reuses the fragment restored
 * after recreation, or adds a new one built from the portal, and keeps a reference so the back key
 * can be forwarded to it. goToDestination prefers the "dest" intent. Failing that, for two portal
 * values it broadcasts an exit action and relaunches the main screen from a background task
 * callback; for any other portal it does nothing.
 */
package com.lenovo.anyshare.main.preference.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.BroadcastUtils;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.main.preference.fragment.LanguageFragment;
import com.star.live.R;
import com.talnero.base.activity.BaseActivity;
import com.talnero.core.lang.ObjectStore;

public class LanguageSettingActivity extends BaseActivity {

    private Fragment languageFragment;
    private String portal;
    private Intent destIntent;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.common_fragment_container_activity);
        Intent intent = getIntent();
        portal = intent.getStringExtra("portal");
        // Only a recreated activity looks up the existing fragment; adding a new one every time
        // would stack a second fragment in the same container.
        languageFragment = bundle != null ? getSupportFragmentManager().findFragmentById(R.id.fragment_container) : null;
        if (languageFragment == null) {
            languageFragment = LanguageFragment.newInstance(portal);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, languageFragment).commitAllowingStateLoss();
        }
        // Stays null when the extra is absent, which is how goToDestination picks its branch.
        destIntent = intent.hasExtra("dest") ? (Intent) intent.getParcelableExtra("dest") : null;
    }

    @Override
    public String getFeatureId() {
        return null;
    }

    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back goes to the fragment and is consumed, so the activity is not finished by default
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK && languageFragment != null) {
            ((LanguageFragment) languageFragment).onBackKeyPressed();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void goToDestination(String portalArg) {
        if (destIntent != null) {
            startActivity(destIntent);
            finish();
            return;
        }

        // Compared against the field read in onCreate; the constant strings come first, so a
        // missing extra (null) simply fails both checks.
        if ("portal_shareit_avatar".equals(portal) || "me_page".equals(portal)) {
            // Close the running app instance, then relaunch the main screen
            Intent intent = new Intent("com.lenovo.anyshare.action.EXIT_SELF");
            BroadcastUtils.send(ObjectStore.getContext(), intent);
            AsyncTaskRunner.execute(new AsyncTaskRunner.TaskCallback() {
                @Override
                public void callback(Exception e) {
                    Router.getInstance()
                            .build("/home/activity/main")
                            .putStringExtra("PortalType", "share_fm_language")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            .launch(ObjectStore.getContext());
                }
            });
        }
    }
}
