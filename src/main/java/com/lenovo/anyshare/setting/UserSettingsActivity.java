/*
 * Shows a RecyclerView of setting rows that SettingBuilder builds, with this activity as the
 * adapter's listener; taps go back to SettingBuilder.onItemClick. onRefresh rebuilds the rows,
 * then starts a background count of the internal and external cache directories. The count's
 * callback writes the total as the summary of the row SettingBuilder.findItem returns for 1.
 * cleanCaches empties both directories, shows a toast and recounts. Returning from request 1 runs
 * onRefresh again.
 */
package com.lenovo.anyshare.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.SettingBuilder;
import com.lenovo.anyshare.SettingItem;
import com.lenovo.anyshare.SettingItemListener;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.setting.adapter.SettingAdapter;
import com.star.live.R;
import com.talnero.base.activity.BaseTitleActivity;
import com.talnero.base.holder.BaseRecyclerViewHolder;

import java.io.File;
import java.util.List;

/**
 * The settings list SettingBuilder builds (route "/setting/activity/usersetting"); a row's click
 * goes to SettingBuilder.onItemClick. The clean-caches row shows the size of the app's caches.
 */
public class UserSettingsActivity extends BaseTitleActivity implements SettingItemListener {
    private SettingAdapter adapter;
    private List<SettingItem> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        setTitleText(R.string.setting_name);
        adapter = new SettingAdapter();
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Called once here so the rows and the cache size appear on first show; the adapter must
        // already be set, because onRefresh uses it.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // items is kept in a field because the count's callback looks its row up there later; it
        // reads the field when it runs, so it updates the latest list.
        items = SettingBuilder.buildItems(this);
        adapter.updateData(items, true);
        countCaches();
    }

    private void countCaches() {
        // A one-element array lets the background step hand its total to the callback, since the
        // anonymous class can only capture effectively final locals.
        final long[] size = {0};
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() {
                // sizeOf returns 0 for a null directory, so a missing external cache adds nothing.
                size[0] = sizeOf(getCacheDir()) + sizeOf(getExternalCacheDir());
            }

            @Override
            public void callback(Exception e) {
                // The exception is not checked: if the count failed, size[0] was never assigned
                // and the row shows 0. The isFinishing check keeps a late callback from updating a
                // closing screen.
                SettingItem item = SettingBuilder.findItem(items, 1);
                if (item != null && !isFinishing()) {
                    item.setSummary(Formatter.formatFileSize(UserSettingsActivity.this, size[0]));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Empties the app's caches off the main thread, then shows the new size.
     */
    public void cleanCaches() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() {
                clear(getCacheDir());
                clear(getExternalCacheDir());
            }

            @Override
            public void callback(Exception e) {
                ToastUtils.show(R.string.setting_clean_caches, 0);
                // Recounting shows what is left, which is above 0 when some files could not be
                // deleted.
                countCaches();
            }
        });
    }

    /**
     * A directory's listFiles is non-null and its children are summed; a plain file gives null and
     * counts its length. Example: a folder with 100- and 200-byte files and an empty subfolder
     * gives 300. An unreadable directory also gives null and counts only its own length.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Depth-first: each child is emptied before it is deleted, because File.delete fails on a
     * non-empty directory. The given directory itself is kept, and failed deletes are ignored.
     */
    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            clear(child);
            child.delete();
        }
    }

    /**
     * The storage screen (request 1) changes the storage row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; any return from request 1 rebuilds the rows.
        if (requestCode == 1) {
            onRefresh();
        }
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onItemClick(BaseRecyclerViewHolder holder, int position) {
        SettingBuilder.onItemClick(this, holder, position);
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
