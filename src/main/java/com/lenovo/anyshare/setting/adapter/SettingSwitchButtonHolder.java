/*
 * A settings row with a switch. Binding sets the switch from isSwitchOn() and enables it together
 * with the item. Every checked change is forwarded to the item click listener with the fixed
 * position 3.
 */
package com.lenovo.anyshare.setting.adapter;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lenovo.anyshare.SettingItem;
import com.lenovo.anyshare.main.music.equalizer.SwitchButton;
import com.star.live.R;

public class SettingSwitchButtonHolder extends SettingItemHolder {
    private SwitchButton switchButton;
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor registers it.
     */
    private CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (getItemClickListener() != null) {
                getItemClickListener().onItemClick(SettingSwitchButtonHolder.this, 3);
            }
        }
    };

    public SettingSwitchButtonHolder(ViewGroup parent) {
        super(parent, R.layout.setting_item_slip_button_view);
        switchButton = (SwitchButton) findView(R.id.settings_item_slipbutton);
        switchButton.setOnCheckedChangeListener(checkListener);
    }

    /**
     * Lets a caller set the switch state directly, outside of binding.
     */
    public void setChecked(boolean checked) {
        switchButton.setCheckedImmediately(checked);
    }

    @Override
    public void onBindViewHolder(SettingItem item) {
        super.onBindViewHolder(item);
        switchButton.setCheckedImmediately(item.isSwitchOn());
        switchButton.setEnabled(item.isEnabled());
    }
}
