/*
 * Shows a generic text-editing fragment that is configured entirely by intent extras, written by
 * the two launchers through the router. start is a shortcut for startWithOptions with input type
 * -1 and emoji detection off. onCreate reads the same keys back and passes them unchanged to the
 * fragment's factory. The caller gets its outcome through the request code and callback handed to
 * the router.
 */
package com.talnero.livesdk.family.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.NavigationCallback;
import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.family.ui.fragment.FamilyEditTextFragment;

public class FamilyEditTextActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the recreation check, so they are read on every create. They are
        // only used when a new fragment is added.
        String title = getIntent().getStringExtra("bundle_title");
        String subtitle = getIntent().getStringExtra("bundle_subtitle");
        boolean singleLine = getIntent().getBooleanExtra("bundle_single_line", false);
        String lastContent = getIntent().getStringExtra("bundle_last_content");
        // A missing extra gives -1, which is also what start passes for input type. The fragment
        // decides what -1 means.
        int maxLength = getIntent().getIntExtra("bundle_max_length", -1);
        int inputType = getIntent().getIntExtra("bundle_input_type", -1);
        boolean detectEmoji = getIntent().getBooleanExtra("bundle_detect_emoji", false);

        setContentView(R.layout.live_base_activity);
        // A recreated activity gets its fragment back from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        // The new fragment gets all seven options in the order its factory takes them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, FamilyEditTextFragment.newInstance(title, subtitle, singleLine, lastContent, maxLength, inputType, detectEmoji))
                .commitAllowingStateLoss();
    }


    /**
     * Same as startWithOptions with inputType -1 and detectEmoji false.
     */
    public static void start(Context context,
                             String title,
                             String subtitle,
                             boolean singleLine,
                             String lastContent,
                             int maxLength,
                             int requestCode,
                             NavigationCallback callback) {
        startWithOptions(context,
                title,
                subtitle,
                singleLine,
                lastContent,
                maxLength,
                -1,
                false,
                requestCode,
                callback
        );
    }

    /**
     * Every argument except context, requestCode and callback becomes an extra under the key
     * onCreate reads.
     */
    public static void startWithOptions(Context context,
                                        String title,
                                        String subtitle,
                                        boolean singleLine,
                                        String lastContent,
                                        int maxLength,
                                        int inputType,
                                        boolean detectEmoji,
                                        int requestCode,
                                        NavigationCallback callback) {
        Router.getInstance().build("/live/activity/family_edit_text")
                .putStringExtra("bundle_title", title)
                .putStringExtra("bundle_subtitle", subtitle)
                .putBooleanExtra("bundle_single_line", singleLine)
                .putStringExtra("bundle_last_content", lastContent)
                .putIntExtra("bundle_max_length", maxLength)
                .putIntExtra("bundle_input_type", inputType)
                .putBooleanExtra("bundle_detect_emoji", detectEmoji)
                .setRequestCode(requestCode)
                .setCallback(callback)
                .launch(context);
    }


    @Override
    public String getPageName() {
        return null;
    }
}
