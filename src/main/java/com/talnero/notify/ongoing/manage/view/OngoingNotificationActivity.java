/*
 * Shows a titled screen that lists ongoing notifications, each with an on/off switch. onCreate
 * builds the list and its adapter before it starts an OngoingNotificationLoader, because the
 * loader's callback writes straight into the adapter. Switch changes reach the loader through an
 * OnItemSwitchListener given to the adapter. Turning an item on first checks that the app may post
 * notifications; if it may not, the screen offers to open the system settings and the item stays
 * off. The loader is released in onDestroy.
 */
package com.talnero.notify.ongoing.manage.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ActivityUtils;
import com.lenovo.anyshare.ConfirmDialog;
import com.lenovo.anyshare.ConfirmDialogHelper;
import com.lenovo.anyshare.NotificationItem;
import com.lenovo.anyshare.NotificationSettingsLauncher;
import com.lenovo.anyshare.OnItemSwitchListener;
import com.lenovo.anyshare.OnItemsLoadedListener;
import com.lenovo.anyshare.OngoingNotificationLoader;
import com.lenovo.anyshare.OngoingNotificationTracker;
import com.star.live.R;
import com.talnero.base.activity.BaseTitleActivity;

import java.util.List;

public class OngoingNotificationActivity extends BaseTitleActivity {
    private OngoingNotificationLoader presenter;
    private RecyclerView recyclerView;
    private RecyclerViewAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_ongoing_notification_activity);
        initViews();
        loadNotifications();
    }

    @Override
    public void onDestroy() {
        // presenter is only assigned in loadNotifications, so this check covers a destroy that
        // happens before loading started.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }

    //////////////////////////////////////initViews

    private void initViews() {
        // The right title button has no action here, since onRightButtonClick is empty, so it is
        // hidden.
        getRightButton().setVisibility(View.GONE);
        setTitleText(getString(R.string.setting_notification_ongoing));
        recyclerView = findViewById(R.id.recyclerView_ongoing_notification);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The return value decides where the switch ends up. True keeps the user's choice; false
        // makes the row set it back to off. Turning off is always accepted. Turning on is accepted
        // only when permission is already granted, and only accepted changes are passed to the
        // loader and counted by the tracker.
        OnItemSwitchListener listener = new OnItemSwitchListener() {
            @Override
            public boolean onItemSwitch(NotificationItem item, boolean newValue) {
                if (newValue) {
                    // Turning a notification on requires the notification permission first
                    if (ensureNotifyPermission()) {
                        if (presenter != null) {
                            presenter.setItemEnabled(item, newValue);
                        }
                        OngoingNotificationTracker.statsSwitchClick(item.getId(), newValue);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    if (presenter != null) {
                        presenter.setItemEnabled(item, newValue);
                    }
                    OngoingNotificationTracker.statsSwitchClick(item.getId(), newValue);
                    return true;
                }
            }
        };
        adapter = new RecyclerViewAdapter(listener);
        recyclerView.setAdapter(adapter);
    }
    //////////////////////////////////////[end]initViews

    private void loadNotifications() {
        OnItemsLoadedListener listener = new OnItemsLoadedListener() {
            @Override
            public void onLoaded(List<NotificationItem> items) {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
        };
        presenter = new OngoingNotificationLoader(listener);
        presenter.start();
    }

    /**
     * Returns at once and does not wait for the dialog. With notifications blocked it shows a
     * confirm dialog whose OK opens the notification settings, then returns false, so the user
     * must flip the switch again after granting.
     */
    private boolean ensureNotifyPermission() {
        final Context activity = this;
        if (!ActivityUtils.isNotificationEnabled(this)) {
            ConfirmDialogHelper.createBuilder().setMessage(getString(R.string.setting_notification_toolbar_permission_message)).setOkButton(getString(R.string.setting_notification_toolbar_permission_enable)).setOnOkListener(new ConfirmDialog.DialogOkListener() {
                @Override
                public void onOK() {
                    NotificationSettingsLauncher.open(activity);
                }
            }).show(this, "Ongoing Notification");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
    }

    @Override
    public String getFeatureId() {
        return null;
    }

}
