/*
 * Shows one medal's detail: its image, localized title and description, and, only for a medal the
 * user holds, the time it was obtained. newInstance stores the medal as a Serializable under
 * bundle_data, onViewCreated reads it back and fills the views, and the back control delegates to
 * the hosting Activity.
 */
package com.talnero.livesdk.live.medal.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.BaseListView;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.Presenter;
import com.star.live.R;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.remote.data.MedalList;

import java.util.Locale;

public class MedalMainItemFragment extends BaseFragment<BaseListView, Presenter<BaseListView>> {

    private MedalList.Medal medal;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments the medal stays null and the views are left unfilled.
        if (getArguments() == null) {
            return;
        }
        medal = (MedalList.Medal) getArguments().getSerializable("bundle_data");
        initViews(view);
    }

    private void initViews(View view) {
        // title
        view.findViewById(R.id.medal_main_item_back).setOnClickListener(this::onBackClick);

        ImageView imageView = view.findViewById(R.id.medal_main_item_image_view);
        // The has flag picks the enabled image for an owned medal and the disabled image
        // otherwise.
        ImageLoadHelper.loadImage(context, medal.has ? medal.enableUrl : medal.disableUrl, imageView);
        // name
        TextView nameTextView = view.findViewById(R.id.medal_main_item_name);
        nameTextView.setText(medal.getTitleByLang());
        // desc
        TextView descTextView = view.findViewById(R.id.medal_main_item_desc);
        descTextView.setText(medal.getDescriptionByLang());
        // time
        if (medal.has) {
            view.findViewById(R.id.medal_main_item_datetime).setVisibility(View.VISIBLE);
            TextView gotTimeView = view.findViewById(R.id.medal_main_item_datetime);
            // The obtained time from getFormatTsp is inserted into the format string using
            // Locale.US.
            gotTimeView.setText(String.format(Locale.US, getString(R.string.live_medal_common_got_time_format), medal.getFormatTsp()));
        } else {
            // INVISIBLE rather than GONE keeps the time row's space, so the layout does not shift
            // between owned and unowned medals.
            view.findViewById(R.id.medal_main_item_datetime).setVisibility(View.INVISIBLE);
        }
    }

    private void onBackClick(View view) {
        ((Activity) context).onBackPressed();
    }

    public static MedalMainItemFragment newInstance(MedalList.Medal medal) {
        Bundle args = new Bundle();
        // The key must match the one read back in onViewCreated.
        args.putSerializable("bundle_data", medal);
        MedalMainItemFragment fragment = new MedalMainItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_medal_main_item_fragment;
    }
}
