/*
 * Hosts the feed-list fragment for one user's personal feed. It adds the fragment once, passing
 * along the intent extras, and wires the return button to back navigation. openPersonalFeed is the
 * entry point: it routes to this screen with the peer id and a page-from value of 1.
 */
package com.talnero.livesdk.moments;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;

public class MomentsPersonalActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_moments_personal_activity);
        setupReturnButton();

        // The commit is allowed even after state was saved, at the cost of possibly losing it.
        // A recreated activity gets its fragment back from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        // The intent extras are handed to the fragment unchanged, so the peer id and page-from
        // value set by openPersonalFeed reach it.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, MomentsSquareFragment.newInstance(getIntent().getExtras())).commitAllowingStateLoss();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void setupReturnButton() {
        findViewById(R.id.return_view).setOnClickListener(v -> onBackClicked(v));
    }

    @Override
    public void applyImmersiveStatusBar() {
        // On API 21 and up, the status bar is made transparent. On 19 and 20, the
        // translucent-status flag is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // These flags apply on every API level and let the content lay out under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    public String getPageName() {
        return "/live_post_personal";
    }

    /**
     * Builds the route with the peer id and a page-from value of 1, then launches it from the
     * given context.
     */
    public static void openPersonalFeed(Context context, String peerId) {
        Router.getInstance().build("/live/activity/feed_personal")
                .putStringExtra(MomentsSquareFragment.PEER_ID_KEY, peerId)
                .putIntExtra(MomentsSquareFragment.PAGE_FROM_KEY, 1)
                .launch(context);
    }
}
