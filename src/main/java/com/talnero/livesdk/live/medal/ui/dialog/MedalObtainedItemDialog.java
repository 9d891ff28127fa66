/*
 * Shows one medal's detail: its image, title, description and, for an obtained medal, the
 * formatted time it was obtained. The medal arrives serialized in the arguments built by
 * newInstance. It is read in onViewCreated and bound once in setupViews, and a back control
 * dismisses the dialog.
 */
package com.talnero.livesdk.live.medal.ui.dialog;

import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.BaseListView;
import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.Presenter;
import com.star.live.R;
import com.talnero.livesdk.base.BaseMvpAnimDialogFragment;
import com.talnero.livesdk.remote.data.MedalList;

import java.util.Locale;

public class MedalObtainedItemDialog extends BaseMvpAnimDialogFragment {

    /**
     * Read from the arguments in onViewCreated, and setupViews dereferences it, so the
     * "bundle_data" argument must hold a medal.
     */
    private MedalList.Medal medal;

    @Override
    public BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_medal_obtained_item_dialog, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the inflated view stays unbound.
        if (getArguments() == null) {
            return;
        }
        medal = (MedalList.Medal) getArguments().getSerializable("bundle_data");
        setupViews(view);
    }

    private void setupViews(View view) {
        if (Build.VERSION.SDK_INT >= 21) {
            view.setClipToOutline(true);
            // The radius in pixels for 16dp, also used to extend the outline below the view so
            // only the top corners show rounded.
            int radius = DensityUtils.dpToPx(mContext, 16.0F);
            // round only the top corners by extending the outline below the view
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + radius, radius);
                }
            });
        }
        view.findViewById(R.id.medal_obtained_item_back).setOnClickListener(view1 -> onBackClicked(view1));
        // Obtained medals show the enabled image and the rest show the disabled one.
        ImageLoadHelper.loadImage(mContext, medal.has ? medal.enableUrl : medal.disableUrl, (ImageView) view.findViewById(R.id.medal_obtained_item_image_view));
        ((TextView) view.findViewById(R.id.medal_obtained_item_name)).setText(medal.getTitleByLang());
        ((TextView) view.findViewById(R.id.medal_obtained_item_desc)).setText(medal.getDescriptionByLang());
        // Only obtained medals show the time line.
        if (medal.has) {
            // Formats with Locale.US so the digits stay ASCII whatever the device locale. The
            // resource string supplies the pattern and getFormatTsp supplies the value.
            view.findViewById(R.id.medal_obtained_item_datetime).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.medal_obtained_item_datetime)).setText(String.format(Locale.US, getString(R.string.live_medal_common_got_time_format), medal.getFormatTsp()));
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the layout has the same height
            // whether or not the medal is obtained.
            view.findViewById(R.id.medal_obtained_item_datetime).setVisibility(View.INVISIBLE);
        }
    }

    private void onBackClicked(View view) {
        // Closes only this dialog, so when it was opened from the obtained-medal list, that list
        // stays showing.
        dismiss();
    }

    public static MedalObtainedItemDialog newInstance(MedalList.Medal data) {
        Bundle bundle = new Bundle();
        // The key must match the one onViewCreated reads.
        bundle.putSerializable("bundle_data", data);
        MedalObtainedItemDialog dialog = new MedalObtainedItemDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public Presenter<BaseListView> createPresenter() {
        return null;
    }

}
