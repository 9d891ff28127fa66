/*
 * Hosts a fragment fed with a family id and a FamilyDetail, both taken from the intent. start
 * writes both extras and gives the router a request code and callback so the caller can receive a
 * result.
 */
package com.talnero.livesdk.family.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.NavigationCallback;
import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.family.ui.fragment.FamilyTransferMembersFragment;
import com.talnero.livesdk.remote.data.FamilyDetail;

public class FamilyTransferMembersActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras give id 0 and a null detail. Both go to the fragment as they are, unlike
        // the home screen, which picks one.
        long familyId = getIntent().getLongExtra("bundle_family_id", 0);
        FamilyDetail detail = (FamilyDetail) getIntent().getSerializableExtra("bundle_family_detail");
        setContentView(R.layout.live_base_activity);
        // A recreated activity gets its fragment back from the saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, FamilyTransferMembersFragment.newInstance(familyId, detail))
                .commitAllowingStateLoss();
    }

    public static void start(Context context,
                             long familyId,
                             FamilyDetail detail,
                             int requestCode,
                             NavigationCallback callback) {
        // The detail travels as a Serializable extra next to the id, under the keys onCreate
        // reads.
        Router.getInstance().build("/live/activity/family_transfer")
                .putSerializableExtra("bundle_family_detail", detail)
                .putLongExtra("bundle_family_id", familyId)
                .setRequestCode(requestCode)
                .setCallback(callback)
                .launch(context);
    }

    @Override
    public String getPageName() {
        return null;
    }
}
