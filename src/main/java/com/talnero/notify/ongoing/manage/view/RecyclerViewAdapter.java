/*
 * Backs the notification list. It keeps its own copy of the items, creates a single kind of row,
 * and binds each row to one item. A row shows the item's title and a switch whose starting state
 * is read from NotificationSwitchStore. User toggles go to the OnItemSwitchListener, and the
 * ignoreChange flag stops the adapter's own setChecked calls from being treated as user input.
 */
package com.talnero.notify.ongoing.manage.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.NotificationItem;
import com.lenovo.anyshare.NotificationSwitchStore;
import com.lenovo.anyshare.OngoingNotificationTracker;
import com.lenovo.anyshare.OnItemSwitchListener;
import com.lenovo.anyshare.main.music.equalizer.SwitchButton;
import com.star.live.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter {
    private List<NotificationItem> items = new ArrayList<>();
    private OnItemSwitchListener listener;

    public RecyclerViewAdapter(OnItemSwitchListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen, then redraws every row. A null list throws from addAll.
     */
    public void setItems(List<NotificationItem> newItems) {
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    /**
     * viewType is ignored, so every holder is an OngoingNotificationViewHolder; that is what makes
     * the cast in onBindViewHolder hold.
     */
    public OngoingNotificationViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new OngoingNotificationViewHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((OngoingNotificationViewHolder) holder,position);
    }

    public void bindItemViewHolder(OngoingNotificationViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OngoingNotificationViewHolder extends RecyclerView.ViewHolder{
        private NotificationItem item;
        private OnItemSwitchListener listener;
        private TextView titleView;
        private SwitchButton switchView;
        /**
         * True only around setChecked calls made by this code; while it is set, the change
         * listener returns without calling the OnItemSwitchListener.
         */
        private boolean ignoreChange;

        public OngoingNotificationViewHolder(ViewGroup parent, OnItemSwitchListener listener) {
            super(View.inflate(parent.getContext(), R.layout.setting_ongoing_notification_manage_item, null));
            this.listener = listener;
            titleView = itemView.findViewById(R.id.textView_text);
            switchView = itemView.findViewById(R.id.switchButton_opened);
            switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // item stays null until the first bind, so a toggle before binding is ignored.
                    if (item == null || ignoreChange) {
                        return;
                    }
                    if (isChecked) {
                        // The listener may refuse to enable, so the switch follows its answer
                        boolean enabled = OngoingNotificationViewHolder.this.listener.onItemSwitch(item, true);
                        ignoreChange = true;
                        switchView.setChecked(enabled);
                        ignoreChange = false;
                    } else {
                        // The answer is ignored when turning off, because the activity's listener
                        // always accepts that case.
                        OngoingNotificationViewHolder.this.listener.onItemSwitch(item, false);
                    }
                }
            });
        }

        public void bind(NotificationItem item) {
            // A null item leaves the holder's previous item and switch state in place.
            if (item != null) {
                // The state shown comes from the store, not from the user, so it is not reported.
                this.item = item;
                titleView.setText(item.getTitle());
                ignoreChange = true;
                switchView.setChecked(NotificationSwitchStore.getInstance().isEnabled(item.getId()));
                ignoreChange = false;
                // Reported on every bind, so a recycled row that is bound again while scrolling
                // reports again.
                OngoingNotificationTracker.statsSwitchShow(item.getId(), NotificationSwitchStore.getInstance().isEnabled(item.getId()));
            }
        }

    }

}
