/*
 * Shows the app's version code and the current user's ID, and holds click handlers that open the
 * guidelines, privacy and agreement pages, copy the user ID to the clipboard, and open
 * MainActivity after a burst of taps. Those handlers are public and take a single View, the form
 * that android:onClick handlers need.
 */
package com.talnero.live.info;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LiveH5Urls;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.core.utils.Utils;
import com.talnero.full_live.wallet.BaseTitleActivity;
import com.talnero.live.main.MainActivity;

public class AboutActivity extends BaseTitleActivity implements View.OnClickListener {

    private TextView mVersionTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        mVersionTv = (TextView) findViewById(R.id.app_version);
        mVersionTv.setText(String.valueOf(Utils.getVersionCode(ObjectStore.getContext(), getPackageName())));

        TextView uidTv = (TextView)findViewById(R.id.user_id);
        // The ID from AccountManager is shown with a fixed English prefix rather than a string
        // resource.
        uidTv.setText("User ID: " + AccountManager.getUserId());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn){
            finish();
        }
    }

    public void clickGuidelines(View view) {
        String url = LiveH5Urls.getServiceUrl();
        DensityUtils.openUrl(this,url);
    }

    public void clickPrivacy(View view) {
        String url = LiveH5Urls.getPrivacyPolicyUrl();
        DensityUtils.openUrl(this,url);
    }
    /**
     * Counts taps within the current 2-second window; 0 means no window is open.
     */
    private int posternClickCount = 0;
    public void showBackDoor(View view) {
        // Only the first tap of a burst schedules the check, so one timer runs per window.
        // Example: nine taps within 2000 ms leave the count at 9, which is above 8, so
        // MainActivity opens; eight taps do not.
        if(posternClickCount == 0){
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(posternClickCount > 8){
                        Intent intent = new Intent(AboutActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                    // Reset on every timer run, whether or not the screen opened, so the next tap
                    // starts a new window.
                    posternClickCount = 0;
                }
            }, 2000);
        }
        posternClickCount++;
    }

    public void copyUserId(View view){
        ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        // The user ID is copied as plain text under a fixed clip label.
        ClipData mClipData = ClipData.newPlainText("Label", AccountManager.getUserId());
        cm.setPrimaryClip(mClipData);
        ToastUtils.show("User id is copied", Toast.LENGTH_SHORT);
    }

    @Override
    public String getRoomType() {
        return "/live_about/";
    }

    public void clickAgreement(View view) {
        String url = LiveH5Urls.getLiveAgreementUrl();
        DensityUtils.openUrl(this,url);
    }
}
