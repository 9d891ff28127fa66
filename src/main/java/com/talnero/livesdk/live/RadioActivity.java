/*
 * Shows a single-choice list built from string extras and returns the chosen string to the caller.
 * onCreate reads the items, the title resource and the preselected index. initViews inflates one
 * checkable row per item, and taps move the check from row to row. Confirm returns the selected
 * row's text under radio_select with RESULT_OK, cancel returns RESULT_CANCELED, and every close
 * plays the same exit animation.
 */
package com.talnero.livesdk.live;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.star.live.R;
import com.talnero.base.activity.BaseRadioSetActivity;

import java.util.ArrayList;
import java.util.List;

public class RadioActivity extends BaseRadioSetActivity implements View.OnClickListener {
    private int titleRes;
    private List<String> radioItems;
    private int selectedIndex;
    private View selectedView;
    private List<View> itemViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        radioItems = getIntent().getStringArrayListExtra("radio_data");
        // finish() here does not leave onCreate; the method keeps running after it, as it does
        // after the title check below.
        if (radioItems == null || radioItems.isEmpty()) {
            finish();
        }

        // When the extra is absent, index 0 preselects the first row; an index outside the list
        // preselects nothing.
        selectedIndex = getIntent().getIntExtra("radio_index", 0);

        titleRes = getIntent().getIntExtra("radio_title", -1);
        if (titleRes == -1) {
            finish();
        }

        itemViews = new ArrayList<>();
        super.onCreate(savedInstanceState);
        // orientation is not locked on Android 8.0 (API 26)
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public int getTitleResId() {
        return titleRes;
    }

    @Override
    public void initViews() {
        LinearLayout itemContainer;
        itemContainer = findViewById(R.id.set_list);
        for (int i = 0; i < radioItems.size(); i++) {
            String item = radioItems.get(i);
            View view = View.inflate(this, R.layout.pop_select_item, null);
            TextView textView = view.findViewById(R.id.radio_item_text);
            textView.setText(item);
            view.setOnClickListener(this);
            // The tag holds the item text; it is both the value returned on confirm and what
            // onClick checks for.
            view.setTag(item);

            itemContainer.addView(view);
            itemViews.add(view);
            if(i == selectedIndex){
                selectedView = view;
                selectedView.findViewById(R.id.radio_check_view).setSelected(true);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every close path, including the finish calls in onCreate, onConfirm and
        // onCancel.
        this.overridePendingTransition(R.anim.live_bf_common_dialog_stable, R.anim.live_bf_common_dialog_out);
    }

    @Override
    public void onConfirm() {
        // With nothing selected, confirm leaves the screen open and sets no result.
        if (selectedView == null) {
            return;
        }
        Intent intent = new Intent();
        // Returns the text, not the index; for example, items [Low, High] with High tapped return
        // "High".
        intent.putExtra("radio_select", (String) selectedView.getTag());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View view) {
        Object o = view.getTag();
        if(o == null){
            return ;
        }
        selectItem(view);
    }

    private void selectItem(View view){
        // Tapping the checked row again changes nothing; otherwise the old check is cleared first,
        // so only one row is checked.
        if(selectedView == view){
            return ;
        }
        if(selectedView != null){
            selectedView.findViewById(R.id.radio_check_view).setSelected(false);
        }
        selectedView = view;
        selectedView.findViewById(R.id.radio_check_view).setSelected(true);
    }
}
