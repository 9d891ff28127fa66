/*
 * Shows one switch for the personal_ad_switch preference and keeps the two in step. The switch is
 * set from the stored value when the screen opens. After that, both flipping the switch and
 * tapping the surrounding row write the new value back.
 */
package com.lenovo.anyshare.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.lenovo.anyshare.PreferenceStore;
import com.lenovo.anyshare.main.music.equalizer.SwitchButton;
import com.star.live.R;
import com.talnero.base.activity.BaseTitleActivity;

public class PrivacyAdSettingActivity extends BaseTitleActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacyAdSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_ad_privacy_activity);
        setTitleText(R.string.setting_privacy_title);
        final SwitchButton switchButton = (SwitchButton) findViewById(R.id.switch_button);
        // Set before the listener is attached, so loading the stored value does not trigger a
        // write.
        switchButton.setCheckedImmediately(isPersonalAdEnabled());
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePersonalAdSwitch(isChecked);
            }
        });
        findViewById(R.id.setting_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored value, not the switch state, flips it, and writes the flipped
                // value directly instead of relying on the switch listener.
                boolean option = isPersonalAdEnabled();
                switchButton.setCheckedImmediately(!option);
                savePersonalAdSwitch(!option);
            }
        });
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }

    private void savePersonalAdSwitch(boolean b) {
        // Stored as the text "true" or "false", not as a boolean preference.
        PreferenceStore.putString("personal_ad_switch", Boolean.toString(b));
    }

    private boolean isPersonalAdEnabled() {
        try {
            // Boolean.valueOf gives true only for "true" in any letter case. Any other text, or
            // null, gives false, and a missing key falls back to "false". Any exception while
            // reading also yields false.
            return Boolean.valueOf(PreferenceStore.getString("personal_ad_switch", Boolean.toString(false)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public String getFeatureId() {
        return "Settings";
    }
}
