/*
 * Shows a single text editor whose titles, line mode, starting text and length limit all come from
 * intent extras set by launch, and launch always starts it for a result with the given request
 * code.
 */
package com.talnero.livesdk.personalpage.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.personalpage.ui.fragment.LivePersonalHomepageEditTextFragment;

public class LivePersonalHomepageEditTextActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Titles of the previous page and of the editor itself, read from the title and subtitle
        // extras.
        String lastPageTitle = getIntent().getStringExtra("bundle_title");
        String editTitle = getIntent().getStringExtra("bundle_subtitle");
        // Missing extras default to multi-line and a max length of -1; launch always puts both, so
        // these defaults apply only to other callers.
        boolean isSingleLine = getIntent().getBooleanExtra("bundle_single_line", false);
        String content = getIntent().getStringExtra("bundle_last_content");
        int maxLength = getIntent().getIntExtra("bundle_max_length", -1);
        setContentView(R.layout.live_base_activity);
        // A recreated activity gets its fragment back from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, LivePersonalHomepageEditTextFragment.newInstance(
                        lastPageTitle,
                        editTitle,
                        isSingleLine,
                        content,
                        maxLength
                ))
                .commitAllowingStateLoss();
    }

    /**
     * Every argument travels as an extra, null strings included; the request code lets the caller
     * tell which edited field came back.
     */
    public static void launch(Context context, String lastPageTitle, String editTitle, boolean isSingleLine, String lastContent, int maxLength, int requestCode) {
        Router.getInstance()
                .build("/live/activity/live_personal_homepage_edit_text")
                .putStringExtra("bundle_title", lastPageTitle)
                .putStringExtra("bundle_subtitle", editTitle)
                .putBooleanExtra("bundle_single_line", isSingleLine)
                .putStringExtra("bundle_last_content", lastContent)
                .putIntExtra("bundle_max_length", maxLength)
                .setRequestCode(requestCode)
                .launch(context);
    }

    @Override
    public String getPageName() {
        return "/live_personal_page_detail_edit";
    }

}
