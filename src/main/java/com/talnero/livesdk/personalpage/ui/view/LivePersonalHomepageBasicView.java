/*
 * Fills the header of a personal page from a UserProfileBasic: photo banner, avatar and frame,
 * nickname, gender and age, hometown, level badge, user id with copy actions, expandable bio, VIP
 * badge and authentication label. Each constructor inflates the layout and looks up the child
 * views once. bindProfile then hands each field to a setter, and several of these setters only
 * fill and show a view when their value is non-empty. Banner pages and the VIP badge are reported
 * as "show_live" events, which requires the context to be a LivePersonalHomepageActivity. On one's
 * own page, a frame editor dialog is opened through a FragmentActivity.
 */
package com.talnero.livesdk.personalpage.ui.view;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.AvatarListener;
import com.lenovo.anyshare.CountryCodeManager;
import com.lenovo.anyshare.I18nTextResolver;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.widget.CircleImageView;
import com.star.live.R;
import com.talnero.livesdk.live.banneradapter.ImageAdapter;
import com.talnero.livesdk.live.personinfo.avatar.AvatarFrameEditDialog;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.remote.data.AvatarItem;
import com.talnero.livesdk.remote.data.ImageInfo;
import com.talnero.livesdk.remote.data.UserProfileBasic;
import com.talnero.livesdk.widget.LiveBanner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint ({
        "ModuleApiLint"
})
public class LivePersonalHomepageBasicView
        extends ConstraintLayout {

    private LiveBanner photoWall;
    private View    photoWallEmpty;
    private ImageView frameView;
    private CircleImageView avatarView;
    private TextView nicknameView;
    private TextView levelView;
    private LivePersonalHomepageGenderAgeView genderAgeView;
    private TextView hometownView;
    private TextView changeFrameView;
    private TextView userIdView;
    private TextView userIdCopyView;
    private LiveExpandableTextView bioView;
    private boolean isSelf;
    // Created without data and attached to the banner in initViews; the page URLs arrive later
    // through setDatas.
    private final ImageAdapter imageAdapter = new ImageAdapter(null);
    private ImageView authIconView;
    private LinearLayout authLabelLayout;
    private TextView authNickView;
    private ImageView vipView;

    public LivePersonalHomepageBasicView(Context context) {
        super(context);
        initViews(context);
    }

    public LivePersonalHomepageBasicView(Context context,
                                         AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LivePersonalHomepageBasicView(Context context,
                                         AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates straight into this layout, so every lookup below reads this view's own
        // children.
        inflate(context, R.layout.live_personal_homepage_basic_view, this);
        authIconView = (ImageView) findViewById(R.id.iv_auth);
        authLabelLayout = (LinearLayout) findViewById(R.id.ll_label2);
        authNickView = (TextView) findViewById(R.id.tv_auth_nick);
        vipView = (ImageView) findViewById(R.id.live_personal_homepage_vip);
        photoWall = (LiveBanner) findViewById(R.id.live_personal_homepage_photo_wall);
        photoWallEmpty = findViewById(R.id.live_personal_homepage_photo_wall_empty);
        frameView = (ImageView) findViewById(R.id.live_personal_homepage_frame);
        avatarView = (CircleImageView) findViewById(R.id.live_personal_homepage_avatar);
        avatarView.setBorderColor(Color.WHITE);
        // Converts 4 dp to pixels and truncates, e.g. a density of 2.75 gives 11 px of white
        // border.
        int stroke = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                4, getResources().getDisplayMetrics());
        avatarView.setBorderWidth(stroke);
        nicknameView = (TextView) findViewById(R.id.live_personal_homepage_nickname);
        levelView = (TextView) findViewById(R.id.live_personal_homepage_level);
        genderAgeView = (LivePersonalHomepageGenderAgeView) findViewById(R.id.live_personal_homepage_age);
        hometownView = (TextView) findViewById(R.id.live_personal_homepage_hometown);
        changeFrameView = (TextView) findViewById(R.id.live_personal_homepage_change_frame);
        userIdView = (TextView) findViewById(R.id.live_personal_homepage_userid);
        userIdCopyView =
                (TextView) findViewById(R.id.live_personal_homepage_userid_copy);
        bioView = (LiveExpandableTextView) findViewById(R.id.live_personal_homepage_intro);

        // indicator centered
        photoWall.setIndicator(new CircleIndicator(getContext())).setIndicatorGravity(IndicatorConfig.Direction.CENTER).setAdapter(imageAdapter);
    }

    public void bindProfile(boolean isSelf,
                            UserProfileBasic user) {
        // Stored first because step 7 of bindUserProfile reads it. user.userProfile and
        // user.levelDetail are dereferenced, so both must be non-null.
        this.isSelf = isSelf;
        // bind the photo wall
        setBannerData(user);
        // bind the user profile
        bindUserProfile(user.userProfile.avatar,
                user.userProfile.frameUrl,
                user.userProfile.nickname,
                user.userProfile.gender,
                user.userProfile.birthday,
                user.userProfile.hometown,
                user.userProfile.userId,
                user.userProfile.description,
                user.levelDetail.level,
                user.userProfile.vipType,
                user.userProfile.authenticationInfo);
    }

    private void setBannerData(UserProfileBasic user) {
        // A null or empty wall shows the placeholder. The banner is INVISIBLE rather than GONE, so
        // it keeps its layout space.
        if (user.userProfile.imageWall == null || user.userProfile.imageWall.isEmpty()) {
            photoWall.setVisibility(INVISIBLE);
            photoWallEmpty.setVisibility(View.VISIBLE);
            return;
        }

        try {
            photoWall.setVisibility(View.VISIBLE);
            photoWallEmpty.setVisibility(INVISIBLE);
            List<String> uris = new ArrayList<>();
            for (ImageInfo img : user.userProfile.imageWall) {
                uris.add(img.url);
            }
            photoWall.setClipToPadding(false);
            // Only the URL of each ImageInfo is passed to the banner, in list order.
            photoWall.setDatas(uris);
            photoWall.setBannerChangeListener(new LiveBanner.BannerChangeListener() {
                @Override
                public void onPageSelected(int index) {
                    reportBannerShown(index);
                }

                @Override
                public void onPageScrolled(int position,
                                            float positionOffset,
                                            int positionOffsetPixels) {
                    // no-op
                }

                @Override
                public void onPageScrollStateChanged(int state,
                                                      int position,
                                                      LiveBanner.Direction direction,
                                                      boolean dragging) {
                    // no-op
                }
            });
            photoWall.start();
            // The first page is reported here directly, and later pages through onPageSelected.
            reportBannerShown(0);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            photoWall.setVisibility(INVISIBLE);
            photoWallEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void reportBannerShown(int index) {
        // The set of reported indices lives in a tag on the banner, so each page index is reported
        // at most once for the life of this banner view, even across rebinds.
        HashMap<Integer, Boolean> isShown =
                (HashMap<Integer, Boolean>) photoWall.getTag(R.id.live_personal_homepage_photo_wall);

        if (isShown == null) {
            isShown = new HashMap<>();
            photoWall.setTag(R.id.live_personal_homepage_photo_wall, isShown);
        }

        if (isShown.get(index) != null) {
            return;
        }

        isShown.put(index, true);

        HashMap<String, String> statsData = new HashMap<>();
        // Index 2 gives a pve_cur of the activity's page name plus "/photo_wall/2". The cast
        // throws unless the context is a LivePersonalHomepageActivity.
        String                  pageId =
                ((LivePersonalHomepageActivity) getContext()).getPageName() + "/photo_wall";
        statsData.put("pve_cur", pageId + "/" + index);

        StatsReporter.onEvent(getContext(), "show_live", statsData);
    }

    public void bindUserProfile(String avatar,
                                String frameUrl,
                                String nickname,
                                String gender,
                                String birthday,
                                String hometown,
                                String userId,
                                String description,
                                int level,
                                String vip,
                                UserProfileBasic.AuthLabel authLabel) {
        // step 1. set the avatar
        setAvatar(avatar);
        setFrameUrl(frameUrl);
        // step 2. set the nickname
        setNickname(nickname);
        // step 3. set the gender and age.
        if (genderAgeView != null && !TextUtils.isEmpty(birthday)) {
            // Gender and age are shown only when a birthday is present; the gender alone is never
            // shown.
            genderAgeView.setGenderAndAge(gender, birthday);
        }

        // step 4. set the hometown
        if (hometownView != null && !TextUtils.isEmpty(hometown)) {
            hometownView.setVisibility(VISIBLE);
            // The hometown value is passed to CountryCodeManager, and its returned country name is
            // displayed.
            hometownView.setText(CountryCodeManager.instance.getCountryName(hometown));
        }

        // step 5. set the level
        setLevel(level);
        // step 6. set the userId, and add a onClickListener.
        if (userIdView != null && userIdCopyView != null && !TextUtils.isEmpty(userId)) {
            userIdView.setVisibility(VISIBLE);
            // A userId of 12345 is displayed as "ID: 12345".
            userIdView.setText(String.format("ID: %s", userId));
            userIdView.setOnClickListener(v -> {
                onUserIdClicked(userId, v);
            });
            userIdCopyView.setVisibility(VISIBLE);
            userIdCopyView.setOnClickListener(v -> {
                onUserIdCopyClicked(userId, v);
            });
        }

        // step 7. if is my own page, then show the change avatar frame btn.
        if (changeFrameView != null) {
            // The listener is attached either way, but the button is GONE unless this is the
            // viewer's own page.
            changeFrameView.setVisibility(isSelf ? View.VISIBLE : View.GONE);
            changeFrameView.setOnClickListener(this::onChangeFrameClicked);
        }

        // step 8. set the description
        setBio(description);

        // step 9. set the vip label
        setVip(!TextUtils.isEmpty(vip));

        // step 10. set the auth label
        setAuthLabel(authLabel);
    }

    private void onUserIdClicked(String userId,
                                 View v) {
        copyToClipboard(userId);
    }

    private void onUserIdCopyClicked(String userId,
                                     View v) {
        copyToClipboard(userId);
    }

    private void onChangeFrameClicked(View v) {
        showAvatarFrameEditor();
    }

    private void setAuthLabel(UserProfileBasic.AuthLabel authLabel) {
        // All three views are hidden first, so a rebind without a label clears the previous one.
        // The layout reappears if either the icon or the resolved title is present.
        authIconView.setVisibility(GONE);
        authNickView.setVisibility(GONE);
        authLabelLayout.setVisibility(GONE);

        if (authLabel != null && !TextUtils.isEmpty(authLabel.icon)) {
            ImageLoadHelper.loadImage(getContext(), authLabel.icon, authIconView);
            authIconView.setVisibility(View.VISIBLE);
            authLabelLayout.setVisibility(View.VISIBLE);
        }

        if (authLabel != null && !TextUtils.isEmpty(I18nTextResolver.getAuthLabelTitle(authLabel))) {
            authNickView.setText(I18nTextResolver.getAuthLabelTitle(authLabel));
            authNickView.setVisibility(VISIBLE);
            authLabelLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setVip(boolean isVip) {
        // Every bind with a non-empty vip value sends one more show event.
        vipView.setVisibility(isVip ? View.VISIBLE : View.GONE);
        vipView.setOnClickListener(this::onVipClicked);
        if (isVip) {
            reportVipShown();
        }
    }

    private void onVipClicked(View v) {
        DensityUtils.openVip(getContext());
    }

    private void reportVipShown() {
        HashMap<String, String> data = new HashMap<>();
        String                  pageId =
                ((LivePersonalHomepageActivity) getContext()).getPageName() + "/x/vip";
        data.put("pve_cur", pageId);

        StatsReporter.onEvent(getContext(), "show_live", data);
    }

    public void setAvatar(String avatar) {
        if (avatarView != null && !TextUtils.isEmpty(avatar)) {
            avatarView.setVisibility(View.VISIBLE);
            // live_default_avatar is the fallback drawable passed to the loader.
            ImageLoader.load(avatarView, avatar, R.drawable.live_default_avatar);
        }
    }

    public void setFrameUrl(String frameUrl) {
        if (frameView != null) {
            frameView.setVisibility(VISIBLE);
            // An empty URL clears the drawable, so a previous frame does not linger; the view
            // stays visible either way.
            if (!TextUtils.isEmpty(frameUrl)) {
                ImageLoadHelper.loadImage(getContext(), frameUrl, frameView);
            } else {
                frameView.setImageDrawable(null);
            }
        }
    }

    public void setNickname(String nickname) {
        if (nicknameView != null && !TextUtils.isEmpty(nickname)) {
            nicknameView.setVisibility(View.VISIBLE);
            nicknameView.setText(nickname);
        }
    }

    public void setLevel(int level) {
        // Levels of 0 or below leave the badge untouched; the background comes from
        // LevelBadgeFactory for that level.
        if (levelView != null && level > 0) {
            levelView.setVisibility(VISIBLE);
            levelView.setText(String.valueOf(level));
            LevelBadgeFactory factory = LevelBadgeFactory.getInstance();
            levelView.setBackground(factory.getLevelBackground(level));
        }
    }

    public void setBio(String bio) {
        if (bioView != null && !TextUtils.isEmpty(bio)) {
            bioView.setVisibility(VISIBLE);
            // LiveExpandableTextView.setText arms its collapse measurement, and it hides the view
            // again for empty text.
            bioView.setText(bio);
        }
    }

    public void copyToClipboard(String userId) {
        ClipboardManager clipboard =
                (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the id as plain text under the label "UserID", then shows a short confirmation
        // toast.
        ClipData clip = ClipData.newPlainText("UserID", userId);
        clipboard.setPrimaryClip(clip);
        ToastUtils.show(getResources().getString(R.string.live_personal_homepage_uid_copy),
                Toast.LENGTH_SHORT);
    }

    public void showAvatarFrameEditor() {
        AvatarFrameEditDialog dialog = new AvatarFrameEditDialog();
        dialog.setCallback(new AvatarListener() {
            @Override
            public void onAvatarClicked(AvatarItem item) {
                // no-op
            }

            @Override
            public void onAvatarSelected(AvatarItem item) {
                // no-op
            }

            @Override
            public void onAvatarDownloaded(AvatarItem item) {
                ((FragmentActivity) LivePersonalHomepageBasicView.this.getContext()).runOnUiThread(() -> {
                    updateFrame(item);
                });
            }

            private void updateFrame(AvatarItem item) {
                // Updates the visible frame and, when a user info holder exists, its frameUrl, so
                // both show the same frame.
                LivePersonalHomepageBasicView.this.setFrameUrl(item.getFrameUrl());
                if (AppConfig.INSTANCE.getUserInfoHolder() != null) {
                    AppConfig.INSTANCE.getUserInfoHolder().frameUrl = item.getFrameUrl();
                }
            }
        });
        // Shown through the activity's support fragment manager, tagged with this class's simple
        // name.
        dialog.safeShow(((FragmentActivity) getContext()).getSupportFragmentManager(),
                getClass().getSimpleName());
    }
}
