/*
 * Shows a server-supplied notice as a popup dialog fragment with an optional banner image, title
 * and message, plus either a confirm button or a timed auto-dismiss. newInstance stores the notice
 * in the arguments along with the enclosing activity. onViewCreated reads the notice back, binds
 * the views and reports a show event. Tapping the button dismisses the dialog, follows the
 * notice's jump link and reports a click, while the close button only dismisses; both events carry
 * the current live session's ids when a session exists.
 */
package com.talnero.livesdk.live;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.I18nTextResolver;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.Session;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.StatsReporter;
import com.telrevan.live.proto.DialogNotice;
import com.star.live.R;
import com.talnero.widget.dialog.base.PopupDialogFragment;

import im.SessionEmptyException;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ModuleApiLint")
public class LiveRemoteDialog extends PopupDialogFragment {

    private Handler handler;
    private DialogNotice notice;
    /**
     * A single Runnable held for the timed dismiss; onDestroyView clears every pending message on
     * handler, including this one.
     */
    private final Runnable dismissTask = this::dismiss;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_remote_dialog, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created on the thread that runs onViewCreated, so the delayed dismiss runs on that
        // thread's looper.
        handler = new Handler();
        Bundle arguments = requireArguments();
        // Requires the notice stored under bundle_data by newInstance; bindViews reads it without
        // a null check.
        notice = (DialogNotice) arguments.getSerializable("bundle_data");
        bindViews(view);
        reportEvent("show_live");
    }

    private void bindViews(View view) {

        view.findViewById(R.id.live_remote_dialog_close).setOnClickListener(new ClickListenerWrapper(this::onCloseClick));

        View bgLayout = view.findViewById(R.id.live_remote_dialog_bg);
        ViewGroup.MarginLayoutParams bgParams = (ViewGroup.MarginLayoutParams) bgLayout.getLayoutParams();
        // The background starts with no top margin and is pushed down 58 dp only when a banner
        // image is shown.
        bgParams.topMargin = 0;

        final ImageView banner = view.findViewById(R.id.live_remote_dialog_img);
        banner.setVisibility(View.GONE);

        if (!notice.getImage().isEmpty()) {
            bgParams.topMargin = DensityUtils.dpToPx(58.0f);
            banner.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadImage(requireContext(), notice.getImage(), banner);
        }

        TextView titleView = view.findViewById(R.id.live_remote_dialog_title);
        titleView.setVisibility(View.GONE);

        // A title that resolves to null or empty keeps the title view hidden; the message and the
        // button follow the same rule.
        String title = I18nTextResolver.getI18nValue(notice.getTitleI18NMap());
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        TextView messageView = view.findViewById(R.id.live_remote_dialog_content);
        messageView.setVisibility(View.GONE);

        String message = I18nTextResolver.getI18nValue(notice.getMessageI18NMap());
        if (!TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        TextView buttonView = view.findViewById(R.id.live_remote_dialog_button);
        buttonView.setVisibility(View.GONE);

        // The listener is attached even while the button is hidden; it can only fire once the
        // button is made visible.
        buttonView.setOnClickListener(new ClickListenerWrapper(this::onButtonClick));

        String button = I18nTextResolver.getI18nValue(notice.getConfirmButtonTextI18NMap());
        // The button needs both the flag and non-empty text. Otherwise a positive duration, in
        // milliseconds as postDelayed takes it, closes the dialog by itself; for example 3000
        // dismisses it after 3 s. With neither, only the close button dismisses it.
        if (notice.getShowConfirmButton() && !TextUtils.isEmpty(button)) {
            buttonView.setVisibility(View.VISIBLE);
            buttonView.setText(button);
        } else if (notice.getDuration() > 0) {
            handler.postDelayed(dismissTask, notice.getDuration());
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onButtonClick(View view) {
        // Dismisses first, then follows the link and reports the click, so the event is sent even
        // when the link is empty or unsupported.
        dismiss();
        onJumpClick();
        reportEvent("click_live");
    }

    private void onJumpClick() {
        String jumpLink = notice.getJumpLink();
        if (TextUtils.isEmpty(jumpLink)) return;
        if (jumpLink.startsWith("lives://")) {
            // schemeBlocked is static, so a single value applies to every dialog instance.
            if (schemeBlocked) return;
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(jumpLink));
                // The lives link is handed to an explicit activity named by a class string; any
                // exception from the launch is only printed.
                intent.setComponent(new ComponentName(requireContext(),
                        "com.lenovo.anyshare.scheme.SchemeFilterActivity"));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (jumpLink.startsWith("http://") || jumpLink.startsWith("https://")) {
            try {
                // getSession serves only as a check. With a live session the page opens in a
                // half-screen web view; when getSession throws SessionEmptyException, the link
                // opens through openUrl instead.
                LiveSessionManager.getInstance().getSession();
                DensityUtils.openHalfWebView(requireContext(), notice.getJumpLink(), null, null);
            } catch (SessionEmptyException e) {
                DensityUtils.openUrl(requireContext(), notice.getJumpLink());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Drops a pending auto-dismiss so it cannot fire after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void show() {
        // Uses the activity passed to newInstance; without one, the call does nothing.
        if (getEnclosingActivity() != null) {
            this.show(getEnclosingActivity().getSupportFragmentManager(), mTag, null, null);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag, String adPosId, LinkedHashMap<String, String> info) {
        // Any fragment already under the same tag is removed first, so a newer notice replaces an
        // older one instead of stacking. commitAllowingStateLoss lets this run even after the
        // activity's state is saved.
        Fragment oldFragment = manager.findFragmentByTag(tag);
        if (oldFragment != null) {
            manager.beginTransaction().remove(oldFragment).commitAllowingStateLoss();
        }
        super.show(manager, tag, adPosId, info);
    }

    private void reportEvent(String event) {
        HashMap<String, String> eventMap = new HashMap<>();

        eventMap.put("pve_cur", "/live_room_detail/server_popup/x");

        JSONObject jsonObject = new JSONObject();
        try {
            try {
                // Without a session the exception is only printed and the payload holds just
                // is_login. subscription_id is filled from the session title.
                Session session = LiveSessionManager.getInstance().getSession();
                jsonObject.put("room_id", session.getRoomId());
                jsonObject.put("stream_id", session.getStreamId());
                jsonObject.put("subscription_id", session.getTitle());
                jsonObject.put("stream_sid", session.getSessionKey());
            } catch (SessionEmptyException e) {
                e.printStackTrace();
            }
            // Sits inside the outer try, so a JSONException from any put keeps whatever was added
            // before it.
            jsonObject.put("is_login", AccountManager.isLoggedIn());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        eventMap.put("item", jsonObject.toString());
        eventMap.put("app_portal", AppPortal.getInstance().toString());

        StatsReporter.onEvent(requireContext(), event, eventMap);
    }

    /**
     * The tag set here is the one show() uses to find and replace an earlier dialog.
     */
    public static LiveRemoteDialog newInstance(FragmentActivity activity, DialogNotice notice) {
        LiveRemoteDialog fragment = new LiveRemoteDialog();
        fragment.setTag("LiveRemoteDialog");
        fragment.setEnclosingActivity(activity);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", notice);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static boolean schemeBlocked;
}
