/*
 * Hosts the family create-or-edit form fragment, fills it from intent extras, and passes results
 * from child screens back into that fragment by request code. Both launchers open the same router
 * route. The detailed launcher writes the extras that onCreate reads back under matching keys, so
 * a renamed key must change in both places. onCreate sets the fragment field, either from the
 * restored fragment or from a new instance, and onActivityResult calls into it. Request codes 1
 * and 2 go to the fragment's generic handlers, and codes 3 to 6 each deliver a text value read
 * from "extra_text".
 */
package com.talnero.livesdk.family.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.NavigationCallback;
import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.family.ui.fragment.FamilyCreateOrModifyFragment;

public class FamilyCreateOrModifyActivity extends BaseActivity {

    /**
     * Assigned in onCreate on both paths, fresh start and recreation, because onActivityResult
     * dispatches every handled request code through this reference.
     */
    private FamilyCreateOrModifyFragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_base_activity);

        // After recreation the fragment manager has already restored the fragment. Reusing it
        // avoids adding a second copy, and the field still gets the reference that result dispatch
        // needs.
        fragment = (FamilyCreateOrModifyFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            return;
        }

        // Missing extras fall back to id 0, level 1, level limit 0 and null strings.
        // startForResult sends none of these extras, so a create flow starts from exactly these
        // defaults.
        fragment = FamilyCreateOrModifyFragment.newInstance(getIntent().getLongExtra("bundle_family_id", 0),
                getIntent().getStringExtra("bundle_cover"),
                getIntent().getStringExtra("bundle_name"),
                getIntent().getStringExtra("bundle_sign"),
                getIntent().getIntExtra("bundle_level", 1),
                getIntent().getIntExtra("bundle_level_limit", 0),
                getIntent().getStringExtra("bundle_slogan")
        );
        // commitAllowingStateLoss lets the add go through even if the activity state has already
        // been saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1, 3, 4, 5 and 6 ignore a result that has no data intent. Code 2 checks only that
        // the result code is RESULT_OK.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            fragment.handleActivityResult(requestCode, data);
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                fragment.handleEditResult(requestCode, data);
            }
        } else if (requestCode == 3) {
            if (data == null) {
                return;
            }
            fragment.setFamilyName(data.getStringExtra("extra_text"));
        } else if (requestCode == 4) {
            if (data == null) {
                return;
            }
            fragment.setFamilySign(data.getStringExtra("extra_text"));
        } else if (requestCode == 5) {
            if (data == null) {
                return;
            }
            try {
                // The level limit comes back as text and is parsed here. For example, "20" sets
                // 20, null or empty returns early, and "abc" throws NumberFormatException, which
                // the catch prints, leaving the limit unchanged.
                String levelLimit = data.getStringExtra("extra_text");
                if (levelLimit == null || levelLimit.isEmpty()) {
                    return;
                }
                fragment.setLevelLimit(Integer.parseInt(levelLimit));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 6) {
            if (data == null) {
                return;
            }
            fragment.setFamilySlogan(data.getStringExtra("extra_text"));
        }

    }

    /**
     * Opens the form with no extras, so onCreate builds the fragment from its defaults.
     */
    public static void startForResult(Context context, int requestCode, NavigationCallback callback) {
        Router.getInstance().build("/live/activity/family_create")
                .setRequestCode(requestCode)
                .setCallback(callback)
                .launch(context);
    }

    /**
     * Each value is put under the key onCreate reads, so the form opens prefilled with the
     * existing family. The request code and callback go to the router so the caller can get a
     * result.
     */
    public static void startWithDetails(Context context,
                                        long id,
                                        String cover,
                                        String name,
                                        String sign,
                                        int level,
                                        int levelLimit,
                                        String slogan,
                                        int requestCode,
                                        NavigationCallback callback) {
        Router.getInstance().build("/live/activity/family_create")
                .putLongExtra("bundle_family_id", id)
                .putStringExtra("bundle_cover", cover)
                .putStringExtra("bundle_name", name)
                .putStringExtra("bundle_sign", sign)
                .putIntExtra("bundle_level", level)
                .putIntExtra("bundle_level_limit", levelLimit)
                .putStringExtra("bundle_slogan", slogan)
                .setRequestCode(requestCode)
                .setCallback(callback)
                .launch(context);
    }

    @Override
    public String getPageName() {
        return "/live_family_create";
    }
}
