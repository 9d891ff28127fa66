/*
 * Hosts the screen for writing and publishing a moment. It adds the publish fragment if there is
 * none, then starts login when no account is signed in. Photo results returned to the activity are
 * routed to the fragment by one byte of the request code, and only RESULT_OK results are
 * forwarded. Finishing always opens the home screen first.
 */
package com.talnero.livesdk.moments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.ByteUtils;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.NavigationCallback;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.RouteRequest;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;

public class MomentsPublishActivity extends BaseActivity {
    /**
     * Kept so onActivityResult can forward results. It is set in onCreate, either from the
     * restored fragment or from a newly added one.
     */
    private MomentsPublishFragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_base_activity);

        // A recreated activity gets its fragment back from the saved state.
        fragment = (MomentsPublishFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = MomentsPublishFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
        }
        // The login check runs after the fragment is in place, so the fragment exists even while
        // login is being shown.
        ensureLoggedIn();
    }

    private void ensureLoggedIn() {
        if (AccountManager.isLoggedIn()) {
            return;
        }
        LoginContract.startLogin(this, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first byte of the request code tells which photo action returned
        byte[] bytes = ByteUtils.shortToBytes((short) requestCode);
        byte second = bytes[0];

        // Dispatch by that byte: 0x0a goes to handleAddPhotoResult, 0x0b and 0x15 go to
        // handlePhotoResult, and 0x14 goes to handleReplacePhotoResult. Any other byte, or a
        // result other than RESULT_OK, is ignored.
        if (second == 0x0a && resultCode == RESULT_OK) {
            fragment.handleAddPhotoResult(requestCode, data);
        } else if (second == 0x0b && resultCode == RESULT_OK) {
            fragment.handlePhotoResult(requestCode, data);
        } else if (second == 0x14 && resultCode == RESULT_OK) {
            fragment.handleReplacePhotoResult(requestCode, data);
        } else if (second == 0x15 && resultCode == RESULT_OK) {
            fragment.handlePhotoResult(requestCode, data);
        }
    }

    @Override
    public void finish() {
        // Every finish, including the one after a successful publish, opens the home screen before
        // closing this activity.
        LiveSdk.openHome(this);
        super.finish();
    }

    @Override
    public String getPageName() {
        return "/live_post_send";
    }


    /**
     * The request code and callback are attached to the route before launching.
     */
    public static void launch(Context context, int requestCode, NavigationCallback callback) {
        RouteRequest request = Router.getInstance().build("/live/activity/feed_publish");
        request.setRequestCode(requestCode);
        request.setCallback(callback);
        request.launch(context);
    }

    /**
     * Launches with request code -1 and no callback.
     */
    public static void launch(Context context) {
        launch(context, -1, null);
    }
}
