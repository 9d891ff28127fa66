package com.talnero.full_live.ui.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;

import com.star.live.R;

/**
 * The summary shown when a live ends: its duration, likes and viewers, under the reason it ended
 * when there is one. Closing it closes the anchor screen.
 */
public class FinishDetailDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String title = args.getString("title_string");
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.live_finish_detail_title);
        }
        String summary = getString(R.string.live_finish_detail_summary,
                args.getString("live_total_time"),
                args.getString("anchor_heart_count"),
                args.getString("total_audience_count"));
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(summary)
                .setPositiveButton(R.string.common_operate_ok, (dialog, which) -> {
                    dialog.dismiss();
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                })
                .create();
    }
}
