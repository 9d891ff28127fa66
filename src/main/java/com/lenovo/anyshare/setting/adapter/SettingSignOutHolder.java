/*
 * Holds the sign-out button row and reports taps on the button to the holder's item click
 * listener. setSignOutEnabled lets callers enable or disable the button.
 */
package com.lenovo.anyshare.setting.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lenovo.anyshare.ClickDebouncer;
import com.lenovo.anyshare.SettingItem;
import com.star.live.R;
import com.talnero.base.holder.BaseRecyclerViewHolder;

public class SettingSignOutHolder extends BaseRecyclerViewHolder<SettingItem> {
    private Button signOutButton;

    public SettingSignOutHolder(ViewGroup parent) {
        super(parent, R.layout.setting_user_items_sign_out);
        signOutButton = (Button) findView(R.id.sign_out_btn);
        signOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View non) {
                // Taps that ClickDebouncer judges too fast are dropped.
                if (ClickDebouncer.isFastClick(non)) {
                    return;
                }
                if (getItemClickListener() != null) {
                    // Passes the fixed position 1, not the adapter position. Nothing happens when
                    // no listener is set.
                    getItemClickListener().onItemClick(SettingSignOutHolder.this, 1);
                }
            }
        });
    }

    public void setSignOutEnabled(boolean enabled) {
        signOutButton.setEnabled(enabled);
    }
}
