/*
 * Base holder for settings rows. The caller passes a layout, which must provide the title, message
 * and tip views looked up in the constructor. Binding fills the title and shows the summary only
 * when it is non-empty. The tip shows only for checked items, and the enabled flag is applied to
 * the row and to each child view.
 */
package com.lenovo.anyshare.setting.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.anyshare.SettingItem;
import com.star.live.R;
import com.talnero.base.holder.BaseRecyclerViewHolder;

public class SettingItemHolder extends BaseRecyclerViewHolder<SettingItem> {

    private TextView titleView;
    private TextView messageView;
    private ImageView tipView;

    public SettingItemHolder(ViewGroup itemView, int resId) {
        super(itemView, resId);
        titleView = (TextView) findView(R.id.setting_item_title);
        messageView = (TextView) findView(R.id.setting_item_msg);
        tipView = (ImageView) findView(R.id.setting_item_tip);
    }


    @Override
    public void onBindViewHolder(SettingItem item) {
        super.onBindViewHolder(item);
        // Title, summary and checked state are read through getData() after the base bind, while
        // the enabled flag is read from the item argument.
        SettingItem data = getData();
        titleView.setText(data.getTitle());
        if (TextUtils.isEmpty(data.getSummary())) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(data.getSummary());
        }
        tipView.setVisibility(data.isChecked() ? View.VISIBLE : View.GONE);
        itemView.setEnabled(item.isEnabled());
        titleView.setEnabled(item.isEnabled());
        messageView.setEnabled(item.isEnabled());
        tipView.setEnabled(item.isEnabled());
    }
}
