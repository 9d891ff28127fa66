/*
 * Half-screen version of the phone login fragment. It switches the mode hooks to half mode, uses
 * its own layout, and takes the stats login item and room prefix from the host intent's
 * "loginItemJson" and "roomPveType" extras. Tapping the root view finishes the activity.
 */
package com.talnero.livesdk.live.login.phone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.ClickListenerWrapper;
import com.star.live.R;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ModuleApiLint")
public class LivePhoneLoginHalfFragment extends LivePhoneLoginFragment {
    private JSONObject loginItem;
    private String roomPveType;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The extras are read here, so getLoginItem returns null and getRoomPveType returns ""
        // until this runs.
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            if (getActivity().getIntent() != null) {
                String loginItemJson = getActivity().getIntent().getStringExtra("loginItemJson");
                if (loginItemJson != null) {
                    try {
                        // Malformed JSON leaves loginItem null. Status reports then use a fresh
                        // object, and show events leave out "item".
                        loginItem = new JSONObject(loginItemJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                roomPveType = getActivity().getIntent().getStringExtra("roomPveType");
            }
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // A tap on the root finishes the activity without the close stats event or the transition
        // that the close button uses.
        view.findViewById(R.id.root).setOnClickListener(new ClickListenerWrapper(v -> onRootClicked(v)));
    }

    private void onRootClicked(View view) {
        activity.finish();
    }

    @Override
    public JSONObject getLoginItem() {
        return loginItem;
    }

    @Override
    public boolean isHalfMode() {
        return true;
    }

    @Override
    public boolean shouldShowThirdParty() {
        return false;
    }

    @Override
    public String getRoomPveType() {
        // A missing extra becomes "", so the pve_cur prefix is never the text "null".
        return roomPveType == null ? "" : roomPveType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_half_login;
    }
}
