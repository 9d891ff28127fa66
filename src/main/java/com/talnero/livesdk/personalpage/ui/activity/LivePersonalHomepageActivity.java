/*
 * Hosts a personal homepage fragment for one user, built from intent extras that the static launch
 * helpers fill in. Every helper funnels into launchFull, which puts every extra and sets a request
 * code only when it is non-negative. When a child screen returns with request code 1 the fragment
 * reloads and the result is passed on to the caller, and finishing the activity opens the home
 * screen first.
 */
package com.talnero.livesdk.personalpage.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.RouteRequest;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.personalpage.ui.fragment.LivePersonalHomepageFragment;

public class LivePersonalHomepageActivity extends BaseActivity {

    private LivePersonalHomepageFragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String peerId = getIntent().getStringExtra("bundle_peer_id");
        String avatar = getIntent().getStringExtra("bundle_avatar");
        String frameUrl = getIntent().getStringExtra("bundle_frame");
        String nickname = getIntent().getStringExtra("bundle_nickname");
        // Level arrives as text; the short launch helper sends -1, which reads here as "-1".
        String level = getIntent().getStringExtra("bundle_level");
        String bio = getIntent().getStringExtra("bundle_bio");
        // Defaults to true only when the extra is absent; every launch helper here puts it, as
        // false unless launchFull is given true.
        boolean editableSelf = getIntent().getBooleanExtra("bundle_editable_self", true);
        setContentView(R.layout.live_base_activity);
        fragment = LivePersonalHomepageFragment.newInstance(peerId, avatar, frameUrl, nickname, level, bio, editableSelf);
        // Uses replace rather than add, so a recreated activity swaps any restored fragment for
        // this fresh one and the field points at the attached fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void applyImmersiveStatusBar() {
        // Transparent status bar on Lollipop and later, translucent flag on KitKat; in both cases
        // the layout then extends under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 refreshes the page and forwards the result data as RESULT_OK, whatever
        // result code the child returned.
        if (requestCode == 1) {
            fragment.refreshData();
            setResult(RESULT_OK, data);
        }
    }

    @Override
    public void finish() {
        // Home is opened before the normal finish runs, on every exit path that calls finish.
        LiveSdk.openHome(this);
        super.finish();
    }

    public static void launch(Context context, String peerId) {
        launchFull(context, peerId, null, null, null, -1, null, false, -1);
    }

    public static void launchWithNickname(Context context, String peerId, String avatar, String nickname, int level) {
        launchFull(context, peerId, avatar, null, nickname, level, null, false, -1);
    }

    public static void launchWithFrame(Context context, String peerId, String avatar, String frameUrl, String nickname, int level) {
        launchFull(context, peerId, avatar, frameUrl, nickname, level, null, false, -1);
    }

    public static void launchWithBio(Context context, String peerId, String avatar, String frameUrl, String nickname, int level, String bio) {
        launchFull(context, peerId, avatar, frameUrl, nickname, level, bio, false, -1);
    }

    /**
     * Level is turned into a string, so -1 becomes "-1"; a negative request code launches without
     * asking for a result.
     */
    public static void launchFull(Context context, String peerId, String avatar, String frameUrl, String nickname, int level, String bio, boolean editableSelf, int requestCode) {
        RouteRequest routeRequest = Router.getInstance()
                .build("/live/activity/live_personal_homepage")
                .putStringExtra("bundle_peer_id", peerId)
                .putStringExtra("bundle_avatar", avatar)
                .putStringExtra("bundle_frame", frameUrl)
                .putStringExtra("bundle_nickname", nickname)
                .putStringExtra("bundle_level", String.valueOf(level))
                .putStringExtra("bundle_bio", bio)
                .putBooleanExtra("bundle_editable_self", editableSelf);
        if (requestCode >= 0) {
            routeRequest.setRequestCode(requestCode);
        }
        routeRequest.launch(context);
    }

    @Override
    public String getPageName() {
        return "/live_personal_page";
    }

}
