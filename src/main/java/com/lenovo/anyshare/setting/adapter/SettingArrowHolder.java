/*
 * Binds a settings row whose layout adds a status text. When the item's extra string is non-empty
 * it is shown in the color from getExtraCode, otherwise it is hidden. In both cases the text
 * follows the item's enabled flag.
 */
package com.lenovo.anyshare.setting.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.anyshare.SettingItem;
import com.star.live.R;

public class SettingArrowHolder extends SettingItemHolder {
    private TextView statusView;

    public SettingArrowHolder(ViewGroup parent) {
        super(parent, R.layout.setting_arrow_item_layout);
        statusView = (TextView) findView(R.id.settings_status_view);
    }

    @Override
    public void onBindViewHolder(SettingItem item) {
        super.onBindViewHolder(item);
        // TextUtils.isEmpty treats null as empty, so a null extra also hides the view.
        if (!TextUtils.isEmpty(item.getExtra())) {
            statusView.setText(item.getExtra());
            statusView.setVisibility(View.VISIBLE);
            statusView.setTextColor(item.getExtraCode());
        } else {
            statusView.setVisibility(View.GONE);
        }
        statusView.setEnabled(item.isEnabled());
    }
}
