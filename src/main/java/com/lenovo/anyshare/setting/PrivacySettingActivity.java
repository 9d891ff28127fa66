/*
 * Sets up a settings list screen on the same layout as the notification screen. Its click handler
 * toggles the switch of any item with id 2 through SettingBuilder.toggleSwitch. buildItems returns
 * an empty list, so the adapter is handed no rows. The remaining listener methods have empty
 * bodies.
 */
package com.lenovo.anyshare.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.SettingBuilder;
import com.lenovo.anyshare.SettingItem;
import com.lenovo.anyshare.SettingItemListener;
import com.lenovo.anyshare.setting.adapter.SettingAdapter;
import com.lenovo.anyshare.setting.adapter.SettingItemHolder;
import com.star.live.R;
import com.talnero.base.activity.BaseTitleActivity;
import com.talnero.base.holder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PrivacySettingActivity extends BaseTitleActivity implements SettingItemListener {
    /**
     * A compile-time constant, since it is final with a constant initializer, which allows its use
     * as a case label in onItemClick.
     */
    private final int typeRecommend = 2;
    private RecyclerView recyclerView;
    private SettingAdapter adapter;
    private List<SettingItem> items;

    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacySettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the notification layout, which supplies the setting_list RecyclerView looked up
        // below.
        setContentView(R.layout.setting_notification_activity);
        setTitleText(R.string.settings_item_trans_privacy);
        recyclerView = (RecyclerView) findViewById(R.id.setting_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SettingAdapter();
        items = buildItems(this);
        adapter.updateData(items, true);
        recyclerView.setAdapter(adapter);
        // The click listener is set on the adapter after the adapter is attached to the list.
        adapter.setItemClickListener(this);
    }

    @Override
    public void onRefresh() {

    }


    @Override
    public void onBack() {
        finish();
    }

    private List<SettingItem> buildItems(Context context) {
        // Builds a new list on each call and adds no rows to it.
        List<SettingItem> items = new ArrayList<>();
        return items;
    }

    @Override
    public void onItemClick(BaseRecyclerViewHolder holder, int position) {
        // Rows whose holder is not a SettingItemHolder have no item id to switch on and are
        // ignored.
        if (!(holder instanceof SettingItemHolder)) {
            return;
        }
        SettingItemHolder itemHolder = (SettingItemHolder) holder;
        SettingItem item = itemHolder.getData();
        switch (item.getId()) {
            case typeRecommend:
                // Only id 2 has an action. Any other id falls to the default branch and does
                // nothing.
                SettingBuilder.toggleSwitch(this, itemHolder, item);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemEvent(BaseRecyclerViewHolder holder, int position, Object object, int clickEventType) {

    }


    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }

    @Override
    public String getFeatureId() {
        return "Settings";
    }
}
