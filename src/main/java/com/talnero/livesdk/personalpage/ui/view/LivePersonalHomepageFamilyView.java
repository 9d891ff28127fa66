/*
 * Shows the profile's family name and cover in a rounded card, and hides the card when the profile
 * has no family info. A tap reports a click_live event and then opens the family home page for the
 * stored profile's family id, so setData must have stored such a profile first.
 */
package com.talnero.livesdk.personalpage.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.star.live.R;
import com.talnero.livesdk.family.ui.activity.FamilyHomeActivity;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.remote.data.UserProfileBasic;
import com.talnero.livesdk.widget.RoundImageView;

import java.util.HashMap;

public class LivePersonalHomepageFamilyView extends ConstraintLayout {
    private RoundImageView coverView;
    private TextView nameView;
    private UserProfileBasic profile;
    public LivePersonalHomepageFamilyView(Context context) {
        super(context);
        init(context);
    }

    public LivePersonalHomepageFamilyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LivePersonalHomepageFamilyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.live_personal_homepage_family_view, this);
        nameView = findViewById(R.id.live_personal_homepage_family_label);
        coverView = findViewById(R.id.live_personal_homepage_family_cover);
        coverView.setCornerRadius(DensityUtils.dpToPx(3.0f));
        // The whole card is the click target.
        setOnClickListener(new ClickListenerWrapper(this::onFamilyClicked));
    }

    /**
     * Reads profile.familyInfo.id, so it depends on setData having stored a profile that has
     * family info.
     */
    private void onFamilyClicked(View v) {
        trackClick();
        FamilyHomeActivity.startWithFamilyId(getContext(), profile.familyInfo.id);
    }

    private void trackClick() {
        // The cast requires the card to sit in LivePersonalHomepageActivity; the event's pve_cur
        // is that activity's page name plus "/x/family".
        String portal = ((LivePersonalHomepageActivity) getContext()).getPageName();
        portal += "/x/family";
        HashMap<String, String> map = new HashMap<>();
        map.put("pve_cur", portal);
        map.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(getContext(), "click_live", map);
    }

    public void setData(UserProfileBasic profile) {
        // The profile is stored even when it is null; the card is then hidden if the profile or
        // its family info is missing.
        this.profile = profile;
        if (profile == null || profile.familyInfo == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        nameView.setText(this.profile.familyInfo.name);
        ImageLoadHelper.loadImage(getContext(), this.profile.familyInfo.poster, coverView);
    }
}
