/*
 * Hosts the profile edit fragment and routes the results of the screens it opens back to that
 * fragment. The first byte of the request code picks the handler: 1 and 2 deliver edited nickname
 * and bio text, 3 a chosen country, 4 and 6 photo results, 5 and 7 avatar results, and 8 through
 * 11 country code results. Text and country updates need only non-null data, while the others also
 * require RESULT_OK.
 */
package com.talnero.livesdk.personalpage.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.ByteUtils;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.RouteRequest;
import com.lenovo.anyshare.country.CountryCodeItem;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.personalpage.ui.fragment.LivePersonalHomepageEditFragment;
import com.talnero.livesdk.remote.data.UserProfileBasic;

public class LivePersonalHomepageEditActivity extends BaseActivity {

    private LivePersonalHomepageEditFragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the activity was started through launch without a profile.
        UserProfileBasic profileBasic = (UserProfileBasic) getIntent().getSerializableExtra("bundle_data");
        setContentView(R.layout.live_base_activity);
        // A recreated activity gets its fragment back from the saved state.
        fragment = (LivePersonalHomepageEditFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            return;
        }
        // Created only on first start; the field holds whichever instance is attached, and the
        // result handlers below depend on it.
        fragment = LivePersonalHomepageEditFragment.newInstance(profileBasic);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first byte of the request code tells which picker or editor returned
        byte requestByte = ByteUtils.shortToBytes((short) requestCode)[0];
        // Only the low 16 bits of the request code reach the byte conversion, because of the short
        // cast.
        if (requestByte == 1) {
            // Returning without data leaves the field unchanged.
            if (data == null) {
                return;
            }
            // The nickname and bio editors both return their text under the same extra key.
            String nickname = data.getStringExtra("extra_text");
            fragment.updateNickname(nickname);
        } else if (requestByte == 2) {
            if (data == null) {
                return;
            }
            String bio = data.getStringExtra("extra_text");
            fragment.updateBio(bio);
        } else if (requestByte == 3) {
            if (data == null) {
                return;
            }
            CountryCodeItem countryCodeItem = (CountryCodeItem) data.getSerializableExtra("country_code_item");
            fragment.updateHometown(countryCodeItem.mCountry);
        } else if (requestByte == 4 && resultCode == Activity.RESULT_OK) {
            fragment.onPhotoResult(requestCode, data);
        } else if (requestByte == 6 && resultCode == Activity.RESULT_OK) {
            fragment.onPhotoResult(requestCode, data);
        } else if (requestByte == 5 && resultCode == Activity.RESULT_OK) {
            fragment.onAvatarResult(requestCode, data);
        } else if (requestByte == 7 && resultCode == Activity.RESULT_OK) {
            fragment.onAvatarResult(requestCode, data);
        } else if (requestByte == 9 && resultCode == Activity.RESULT_OK) {
            fragment.onCountryCodeResult(requestCode, data);
        } else if (requestByte == 11 && resultCode == Activity.RESULT_OK) {
            fragment.onCountryCodeResult(requestCode, data);
        } else if (requestByte == 8 && resultCode == Activity.RESULT_OK) {
            fragment.onCountryCodeResult(requestCode, data);
        } else if (requestByte == 10 && resultCode == Activity.RESULT_OK) {
            fragment.onCountryCodeResult(requestCode, data);
        }
    }


    public static void launch(Context context, int requestCode) {
        launchWithProfile(context, null, requestCode);
    }

    /**
     * The profile extra is added only when non-null; the request code is always set, so this
     * screen is always started for a result.
     */
    public static void launchWithProfile(Context context, UserProfileBasic profile, int requestCode) {
        RouteRequest routeRequest = Router.getInstance()
                .build("/live/activity/live_personal_homepage_edit");
        if (profile != null) {
            routeRequest.putSerializableExtra("bundle_data", profile);
        }
        routeRequest.setRequestCode(requestCode);
        routeRequest.launch(context);
    }

    @Override
    public String getPageName() {
        return "/live_personal_page_edit";
    }

}
