/*
 * Lists each storage path with its description as a radio button and checks the one in use. On a
 * new check, it saves that path and finishes with RESULT_OK. The whole layout is built in code
 * inside a scroll view.
 */
package com.lenovo.anyshare.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.lenovo.anyshare.StoragePathHelper;
import com.lenovo.anyshare.StorageUtils;
import com.star.live.R;
import com.talnero.base.activity.BaseTitleActivity;

import java.util.List;

/**
 * Picks the storage the app keeps its files on (route "/setting/activity/storagesetting"); a new
 * choice is stored and the screen ends with RESULT_OK.
 */
public class StorageSetActivity extends BaseTitleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> storages = StoragePathHelper.getStorages(this);
        String current = StorageUtils.getCurrentStorage(this);
        RadioGroup group = new RadioGroup(this);
        for (int i = 0; i < storages.size(); i++) {
            RadioButton button = new RadioButton(this);
            // Ids are the list index plus one, and the listener subtracts one again, so the button
            // with id 3 stands for storages.get(2).
            button.setId(i + 1);
            button.setText(storages.get(i) + "\n" + StorageUtils.describe(this, storages.get(i)));
            group.addView(button);
            if (storages.get(i).equals(current)) {
                // This check happens before the listener is set, so marking the current storage
                // neither saves it nor closes the screen.
                group.check(button.getId());
            }
        }
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                StorageUtils.setCurrentStorage(StorageSetActivity.this, storages.get(checkedId - 1));
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        ScrollView content = new ScrollView(this);
        content.addView(group);
        setContentView(content);
        setTitleText(R.string.setting_storage);
    }

    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }
}
