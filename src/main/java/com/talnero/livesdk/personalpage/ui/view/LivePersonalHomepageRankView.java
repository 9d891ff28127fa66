/*
 * Shows a compact top-three rank strip on a personal homepage and opens the full rank when tapped.
 * bindRank stores the profiles, rank list and rank type in fields, picks the fans or likes icon
 * and label, and fills up to three avatars. The click listener set during inflation later reads
 * those same fields to log a click_live event and then open either a configured web page or
 * LivePersonalHomepageRankActivity. bindRank has to run before a click for the stored data to be
 * non-null.
 */
package com.talnero.livesdk.personalpage.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.LiveUtils;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.widget.CircleImageView;
import com.star.live.R;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageRankActivity;
import com.talnero.livesdk.personalpage.ui.enums.RankType;
import com.talnero.livesdk.remote.data.UserProfileBasic;
import com.talnero.livesdk.remote.data.UserProfileDynamic;
import com.talnero.livesdk.remote.data.UserProfileRank;

import java.util.HashMap;

public class LivePersonalHomepageRankView extends ConstraintLayout {

    private ImageView rankImage;
    private TextView rankLabel;
    private CircleImageView item1Avatar;
    private CircleImageView item2Avatar;
    private CircleImageView item3Avatar;

    /**
     * These are held from the latest bindRank call only so the click path can pass them on, and
     * they stay null until that call.
     */
    private UserProfileBasic basicProfile;
    private UserProfileDynamic dynamicProfile;
    private UserProfileRank rankData;
    private RankType rankType;

    public LivePersonalHomepageRankView(Context context) {
        super(context);
        initViews(context);
    }

    public LivePersonalHomepageRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LivePersonalHomepageRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * All three constructors share this setup. It inflates the layout into this view itself, so
     * the child lookups below find their views, and it makes the whole strip clickable.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.live_personal_homepage_rank_view, this);
        rankImage = findViewById(R.id.live_personal_homepage_rank_img);
        rankLabel = findViewById(R.id.live_personal_homepage_rank_label);
        item1Avatar = findViewById(R.id.live_personal_homepage_rank_item_1);
        item2Avatar = findViewById(R.id.live_personal_homepage_rank_item_2);
        item3Avatar = findViewById(R.id.live_personal_homepage_rank_item_3);

        setOnClickListener(this::onRankClicked);
    }

    /**
     * The click is reported first and the rank page opened second, and both steps read the fields
     * set by bindRank.
     */
    private void onRankClicked(View view) {
        reportClick();
        openRankPage();
    }

    private void openRankPage() {
        if (rankType == RankType.FANS) {
            // Fans rank opens the configured H5 page when available
            String url = LiveConfig.getString(getContext(), "live_contribution_h5");
            // The web page is used only when the config string is non-empty and a user ID can be
            // read from the basic profile. A missing profile falls back to the native rank screen,
            // just as a non-fans type does.
            if (!TextUtils.isEmpty(url) && basicProfile != null && basicProfile.userProfile != null) {
                Bundle extras = new Bundle();
                extras.putString("BUNDLE_USER_ID", basicProfile.userProfile.userId);
                LiveUtils.openUrl(getContext(), url, extras);
            } else {
                LivePersonalHomepageRankActivity.launch(getContext(), dynamicProfile, rankData, rankType);
            }
        } else {
            LivePersonalHomepageRankActivity.launch(getContext(), dynamicProfile, rankData, rankType);
        }
    }

    private void reportClick() {
        // This cast needs the view's context to be a LivePersonalHomepageActivity. If getPageName
        // returns P, a fans rank reports P/x/top_fans and every other rank type reports
        // P/x/top_likes.
        String pageName = ((LivePersonalHomepageActivity) getContext()).getPageName() + "/x";
        String pveCur = pageName + (rankType == RankType.FANS ? "/top_fans" : "/top_likes");
        HashMap<String, String> map = new HashMap<>();
        map.put("pve_cur", pveCur);
        map.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(getContext(), "click_live", map);
    }

    /**
     * All arguments are stored before any early return, so even a hidden strip keeps the latest
     * data for the click path.
     */
    public void bindRank(UserProfileBasic basicProfile, UserProfileDynamic dynamicProfile, UserProfileRank rankData, RankType type) {
        this.basicProfile = basicProfile;
        this.dynamicProfile = dynamicProfile;
        this.rankData = rankData;
        this.rankType = type;

        // A null or empty rank list hides the strip entirely and skips the icon and avatar setup.
        if (rankData == null || rankData.isEmpty()) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }

        // All avatars are reset first because the view can be rebound. Without this, a list of 3
        // followed by a list of 1 would leave the second and third avatars from the earlier bind
        // showing.
        item1Avatar.setVisibility(View.GONE);
        item2Avatar.setVisibility(View.GONE);
        item3Avatar.setVisibility(View.GONE);

        // Any type other than FANS gets the likes icon and label.
        if (type == RankType.FANS) {
            rankImage.setImageResource(R.drawable.live_personal_homepage_top_fans);
            rankLabel.setText(R.string.live_personal_homepage_rank_top_fans);
        } else {
            rankImage.setImageResource(R.drawable.live_personal_homepage_top_likes);
            rankLabel.setText(R.string.live_personal_homepage_rank_top_likes);
        }

        // At most three slots are filled. A list of 5 shows avatars 1 to 3, and a list of 2 shows
        // avatars 1 and 2 while the third stays hidden.
        int count = Math.min(rankData.size(), 3);
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                item1Avatar.setVisibility(View.VISIBLE);
                ImageLoader.load(item1Avatar,
                        rankData.get(0).baseUser.avatar,
                        R.drawable.live_default_avatar);
            } else if (i == 1) {
                item2Avatar.setVisibility(View.VISIBLE);
                ImageLoader.load(item2Avatar,
                        rankData.get(1).baseUser.avatar,
                        R.drawable.live_default_avatar);
            } else {
                item3Avatar.setVisibility(View.VISIBLE);
                ImageLoader.load(item3Avatar,
                        rankData.get(2).baseUser.avatar,
                        R.drawable.live_default_avatar);
            }
        }
    }
}
