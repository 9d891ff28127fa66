/*
 * Shows a notification settings list with a recommendation switch row and, when
 * NotificationHelper.isSupported() is true, a row that opens the ongoing-notification screen.
 * onCreate builds and shows the rows once. It then runs NotificationHelper.refresh() in the
 * background and rebuilds the list when that finishes. Taps come back through onItemClick, which
 * picks an action from the tapped item's id.
 */
package com.lenovo.anyshare.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.NotificationHelper;
import com.lenovo.anyshare.PreferenceStore;
import com.lenovo.anyshare.Router;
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

public class NotificationSettingActivity extends BaseTitleActivity implements SettingItemListener {
    /**
     * Row ids 2 and 3. As final fields with constant initializers they are compile-time constants,
     * which is what lets onItemClick use them as case labels.
     */
    private final int recommendType = 2;
    private final int ongoingType = 3;
    private RecyclerView recyclerView;
    private SettingAdapter adapter;
    private List<SettingItem> items;
    private boolean initialized = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_notification_activity);
        setTitleText(R.string.setting_sz_message_notification_new);
        recyclerView = (RecyclerView) findViewById(R.id.setting_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SettingAdapter();
        // This first build reflects whatever NotificationHelper.isSupported() reports before the
        // background refresh has run.
        items = buildItems(this);
        adapter.updateData(items, true);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {

            @Override
            public void execute() throws Exception {
                NotificationHelper.refresh();
            }

            // The exception argument is ignored, so the list is rebuilt and redrawn even when
            // refresh threw.
            @Override
            public void callback(Exception e) {
                // Rebuild the list once the background refresh has finished
                items = buildItems(NotificationSettingActivity.this);
                adapter.updateData(items, true);
                adapter.notifyDataSetChanged();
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

    private List<SettingItem> buildItems(Context context) {
        List<SettingItem> items = new ArrayList<>();
        // The switch starts from the cmd_recommend_notification preference and is on when nothing
        // is stored. The same key string is also passed into the item.
        items.add(new SettingItem(recommendType, context.getString(R.string.setting_notification_cmd_recommend), "", 1, PreferenceStore.getBoolean("cmd_recommend_notification", true),
                "cmd_recommend_notification", "CMDRecommendNotificationOpened", "CMDRecommendNotificationClosed"));
        // The ongoing row is added only when supported, so the list holds one or two rows.
        if (NotificationHelper.isSupported()) {
            items.add(new SettingItem(ongoingType, context.getString(R.string.setting_notification_ongoing), ""));
        }
        return items;
    }

    @Override
    public void onItemClick(BaseRecyclerViewHolder holder, int position) {
        // Holders of other types, such as SettingCategoryHolder or SettingSignOutHolder, are
        // ignored here.
        if (!(holder instanceof SettingItemHolder)) {
            return;
        }
        SettingItemHolder itemHolder = (SettingItemHolder) holder;
        SettingItem item = itemHolder.getData();
        switch (item.getId()) {
            case recommendType:
                SettingBuilder.toggleSwitch(this, itemHolder, item);
                break;
            case ongoingType:
                // Opens the ongoing-notification screen through the router path, not through an
                // Intent.
                Router.getInstance().build("/notify/activity/ongoing_notify").launch(this);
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
    public void onBackPressedEx() {
        super.onBackPressedEx();
    }

    @Override
    public String getFeatureId() {
        return "Settings";
    }
}
