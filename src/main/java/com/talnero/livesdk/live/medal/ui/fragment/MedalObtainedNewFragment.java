/*
 * Announces a newly obtained medal: its enabled image, its localized title, and a description
 * built around that title, with two actions. newInstance stores a LiveMedal under bundle_data and
 * onViewCreated reads it back before filling the views. Check more opens the medal grid for the
 * current user, filled from the shared user-info holder and the SDK token, then closes this screen
 * through the host Activity's back; OK only closes it. Both clicks go through
 * ClickListenerWrapper.
 */
package com.talnero.livesdk.live.medal.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.BaseListView;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.I18nTextResolver;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.UserInfoHolder;
import com.telrevan.live.proto.LiveMedal;
import com.star.live.R;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.live.medal.ui.activity.MedalMainActivity;

import java.util.Locale;

public class MedalObtainedNewFragment extends BaseFragment<BaseListView, Presenter<BaseListView>> {

    private LiveMedal medal;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        // With no arguments initViews is skipped and the screen stays unfilled.
        medal = (LiveMedal) getArguments().getSerializable("bundle_data");
        initViews(view);
    }

    private void initViews(View view) {
        // image view
        ImageView imageView = view.findViewById(R.id.medal_obtained_new_image_view);
        // The enabled image is used unconditionally; the detail screen instead chooses by
        // ownership.
        ImageLoadHelper.loadImage(context, medal.getEnableUrl(), imageView);
        // title view
        TextView nameView = view.findViewById(R.id.medal_obtained_new_name);
        nameView.setText(I18nTextResolver.getMedalTitle(medal));
        // desc
        TextView descView = view.findViewById(R.id.medal_obtained_new_desc);
        // The title is inserted into the description template with the default locale.
        descView.setText(String.format(Locale.getDefault(), getString(R.string.live_medal_obtained_new_desc_format), I18nTextResolver.getMedalTitle(medal)));
        // check more
        view.findViewById(R.id.medal_obtained_new_check_more).setOnClickListener(new ClickListenerWrapper(this::onCheckMoreClick));
        // ok
        TextView okView = view.findViewById(R.id.medal_obtained_new_ok);
        // Each side margin is 2/15 of the screen width; on a 1080px-wide screen that is 144px per
        // side, leaving 792px between them.
        int margin = (int) (DensityUtils.getScreenWidth(context) * 2 / 15f);
        ((ViewGroup.MarginLayoutParams) okView.getLayoutParams()).setMarginStart(margin);
        ((ViewGroup.MarginLayoutParams) okView.getLayoutParams()).setMarginEnd(margin);
        okView.setOnClickListener(new ClickListenerWrapper(this::onOkClick));
    }

    private void onCheckMoreClick(View view) {
        // levelDetail must be non-null here, since its level is read without a check.
        UserInfoHolder userInfo = AppConfig.INSTANCE.getUserInfoHolder();
        // The SDK token is passed as the user id, so the grid opened here treats the medals as the
        // viewer's own.
        MedalMainActivity.start(
                context,
                LiveSdk.getToken(),
                userInfo.avatarUrl,
                userInfo.frameUrl,
                userInfo.nickname,
                userInfo.levelDetail.getLevel()
        );
        ((Activity) context).onBackPressed();
    }

    private void onOkClick(View view) {
        ((Activity) context).onBackPressed();
    }

    /**
     * The key must match the one read back in onViewCreated.
     */
    public static MedalObtainedNewFragment newInstance(LiveMedal medal) {
        Bundle args = new Bundle();
        args.putSerializable("bundle_data", medal);
        MedalObtainedNewFragment fragment = new MedalObtainedNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_medal_obtained_new_fragment;
    }
}
