/*
 * Binds a section header row in the settings list. It shows only the item's title and sets no
 * summary, switch, enabled or click state.
 */
package com.lenovo.anyshare.setting.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.anyshare.SettingItem;
import com.star.live.R;
import com.talnero.base.holder.BaseRecyclerViewHolder;

public class SettingCategoryHolder extends BaseRecyclerViewHolder<SettingItem> {
    private TextView categoryView;

    public SettingCategoryHolder(ViewGroup parent) {
        super(parent, R.layout.setting_item_category_view);
        categoryView = (TextView) findView(R.id.setting_category);
    }

    @Override
    public void onBindViewHolder(SettingItem item) {
        categoryView.setText(item.getTitle());
    }
}
