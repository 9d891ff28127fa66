/*
 * Shows one list of interaction messages, chosen by the "key" intent extra as comment, like or
 * follow. onCreate turns a missing or empty key into follow, picks the matching title, inflates
 * the layout and adds a CFLDetailListFragment built with the same key. getPageName maps that same
 * key to a page path, so it depends on onCreate having set it first. Finishing the screen,
 * including through the back button, opens the home screen before the activity closes.
 */
package com.talnero.livesdk.moments.itemdetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.LiveSdk;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;

@SuppressLint("ModuleApiLint")
public class CFLDetailActivity extends BaseActivity {

    /**
     * Set only in onCreate. A switch on a null String throws NullPointerException, so getPageName
     * must not run before onCreate.
     */
    private String messageType;

    @Override
    public String getPageName() {
        String currentPage;
        switch (messageType) {
            case "comment":
                currentPage = "/live_comment_message";
                break;
            case "follow":
                currentPage = "/live_follow_message";
                break;
            case "like":
                currentPage = "/live_like_message";
                break;
            default:
                // Keys outside the three known ones give a null page name, for example "share"
                // gives null.
                currentPage = null;
        }
        return currentPage;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageType = getIntent().getStringExtra("key");
        // An absent or empty extra becomes follow, so the title and the fragment both get a known
        // type.
        if (TextUtils.isEmpty(messageType)) {
            messageType = "follow";
        }
        String title;
        switch (messageType) {
            case "comment":
                title = getString(R.string.live_message_item_Comment);
                break;
            case "like":
                title = getString(R.string.live_message_item_Like);
                break;
            case "follow":
                title = getString(R.string.live_follow_follow);
                break;
            default:
                // An unknown type such as "share" gets a blank title but still gets a fragment
                // created with that key.
                title = "";
                break;
        }
        setContentView(R.layout.live_activity_cfl_detail_layout);
        TextView titleView = findViewById(R.id.title);
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        titleView.setText(title);
        // A recreated activity gets its fragment back from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        // commitAllowingStateLoss lets the add go ahead even if the activity state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, CFLDetailListFragment.newInstance(messageType)).commitAllowingStateLoss();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void finish() {
        // Every finish, whether from the back view or from elsewhere, opens home first.
        LiveSdk.openHome(this);
        super.finish();
    }
}
