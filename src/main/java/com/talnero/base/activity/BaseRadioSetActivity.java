/*
 * Base for settings screens shown as a dialog: onCreate fixes the orientation, drops the title
 * bar, inflates a shared dialog container, sets the title from the subclass and then lets the
 * subclass add its own views. The container's OK and cancel buttons call the onConfirm and
 * onCancel hooks, and finish plays an exit animation pair. Subclasses override only the hooks they
 * need.
 */
package com.talnero.base.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.star.live.R;
import com.talnero.core.utils.Utils;

public class BaseRadioSetActivity extends BaseActivity {
    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so that this pair replaces the default close transition.
        overridePendingTransition(R.anim.bf_common_dialog_stable, R.anim.bf_common_dialog_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Pads follow the sensor, other devices stay in portrait
        Utils.setScreenOrientation(this, Utils.getDeviceType(this) == Utils.DEVICETYPE.DEVICE_PAD ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must run before any content view is set, which is why it comes before super.onCreate and
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // A subclass that finished in its onCreate, for a missing extra, gets no views.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.widget_container_dialog_layout);
        ((TextView) findViewById(R.id.title_text)).setText(getTitleResId());
        // Runs after the layout is inflated, so subclasses can find its views; the button
        // listeners are bound only afterwards.
        initViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        findViewById(R.id.quit_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseRadioSetActivity.this.onConfirm();
            }
        });
        findViewById(R.id.quit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseRadioSetActivity.this.onCancel();
            }
        });
    }

    protected void initViews() {
    }

    /**
     * Subclasses return a string resource id, which is passed straight to setText.
     */
    protected int getTitleResId() {
        return -1;
    }

    /**
     * The default hooks do nothing, so a button click closes the screen only if a subclass does so
     * here.
     */
    protected void onConfirm() {
    }

    protected void onCancel() {
    }

    @Override
    public String getFeatureId() {
        return "Settings";
    }

    @Override
    protected int getPrimaryDarkColor() {
        return R.color.common_color_transparent;
    }

    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }
}
