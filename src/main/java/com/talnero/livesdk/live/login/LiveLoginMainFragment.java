/*
 * Provides the full-page login screen: a looping background video, policy text with two clickable
 * phrases, and phone, Facebook and Google buttons. onViewCreated reads the portal, registers a
 * login listener and binds the views; the listener is removed in onDestroy. onPause and onResume
 * save and restore the video position. Login results are reported as "click_live" events per login
 * type with status 1, 0 or -1, and a success closes the host activity.
 */
package com.talnero.livesdk.live.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.BaseListView;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.LoginListener;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.RouteRequest;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.StatsReporter;
import com.star.live.R;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.livesdk.base.BaseFragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ModuleApiLint")
public class LiveLoginMainFragment extends BaseFragment<BaseListView, Presenter<BaseListView>> implements LoginListener {
    private VideoView videoView;
    /**
     * Playback position in milliseconds, saved in onPause and sought to in onResume; 0 until the
     * first pause.
     */
    private int playPosition = 0;
    /**
     * newInstance passes an empty bundle, so this stays "" unless a caller adds "portal" to the
     * arguments.
     */
    private String portal = "";

    public static LiveLoginMainFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveLoginMainFragment fragment = new LiveLoginMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The "" default keeps portal non-null when the key is missing.
            portal = getArguments().getString("portal", "");
        } else {
            portal = "";
        }
        AccountManager.addLoginListener(this);
        bindViews(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_login;
    }

    private void bindViews(final View view) {
        view.findViewById(R.id.login_close).setOnClickListener(new ClickListenerWrapper(v -> onCloseClick(v)));
        view.findViewById(R.id.login_phone).setOnClickListener(new ClickListenerWrapper(v -> onPhoneClick(v)));
        view.findViewById(R.id.login_other_type_facebook).setOnClickListener(new ClickListenerWrapper(v -> onFacebookClick(v)));
        view.findViewById(R.id.login_other_type_google).setOnClickListener(new ClickListenerWrapper(v -> onGoogleClick(v)));

        TextView policyView = view.findViewById(R.id.login_policy);
        SpannableString spannableString = buildPolicyText();
        policyView.setText(spannableString);
        // Removes the colored highlight the link text would otherwise show while a span is
        // pressed.
        policyView.setHighlightColor(Color.TRANSPARENT);
        // ClickableSpan receives taps only when the TextView uses a LinkMovementMethod.
        policyView.setMovementMethod(LinkMovementMethod.getInstance());

        Uri uri = Uri.parse("android.resource://" + view.getContext().getPackageName() + "/2131755009");
        videoView = view.findViewById(R.id.login_video);
        videoView.setVideoURI(uri);
        // Restarting on completion makes the background video loop.
        videoView.setOnCompletionListener(mp -> onVideoCompletion(mp));
        videoView.start();
    }

    private void onCloseClick(View v) {
        getActivity().finish();
    }

    private void onPhoneClick(View v) {
        openPhoneLogin();
    }

    private void onFacebookClick(View v) {
        loginWithFacebook();
    }

    private void onGoogleClick(View v) {
        loginWithGoogle();
    }

    private void onVideoCompletion(MediaPlayer mp) {
        videoView.start();
    }

    /**
     * Underlines the first occurrence of the privacy and terms phrases in the full text and makes
     * each one open its URL. If the full text is "By continuing you agree to Privacy Policy" and
     * the phrase is "Privacy Policy", indexOf gives 27 and the span covers 27 to 41. A phrase
     * missing from the text gives -1, and setSpan then throws, so translations must contain both
     * phrases verbatim.
     */
    private SpannableString buildPolicyText() {
        String fullText = context.getResources().getString(R.string.live_login_main_full_policy_text);
        SpannableString spannableString = new SpannableString(fullText);

        String ps = context.getResources().getString(R.string.live_login_main_privacy_policy);
        int psStart = fullText.indexOf(ps);
        int psEnd = psStart + ps.length();

        spannableString.setSpan(new UnderlineSpan(), psStart, psEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                DensityUtils.openUrl(view.getContext(), AccountManager.getInstance().getPrivacyPolicyUrl());
            }
        }, psStart, psEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String ts = context.getResources().getString(R.string.live_login_main_terms_of_service);
        int tsStart = fullText.indexOf(ts);
        int tsEnd = tsStart + ts.length();

        spannableString.setSpan(new UnderlineSpan(), tsStart, tsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                DensityUtils.openUrl(view.getContext(), AccountManager.getInstance().getTermsOfServiceUrl());
            }
        }, tsStart, tsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onResume() {
        // Resumes only a stopped video, seeking to the saved position first. On the first resume
        // playPosition is 0.
        if (videoView != null && !videoView.isPlaying()) {
            videoView.seekTo(playPosition);
            videoView.start();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Captures the position before pausing so onResume can continue from the same frame.
        if (videoView != null && videoView.isPlaying()) {
            playPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregisters in onDestroy, not onDestroyView, so results still arrive while only the view
        // is destroyed.
        AccountManager.removeLoginListener(this);
        super.onDestroy();
    }

    /**
     * Opens the shared login activity for Google, then logs the tap with item {"status":2}. The
     * outcome comes later through the listener callbacks.
     */
    private void loginWithGoogle() {
        LoginConfig.Builder build = new LoginConfig.Builder().setPortal("personal");
        build.setLoginType("google");
        Router.getInstance().build("/login/activity/login").putParcelableExtra("login_config", build.build()).launch(getContext());
        try {
            JSONObject posIdJson = new JSONObject();
            posIdJson.put("status", 2);
            reportClick("/live_login/third_party/google_click", posIdJson, "other");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes like Google but sends no click event; the Facebook outcome is reported only by the
     * listener callbacks.
     */
    private void loginWithFacebook() {
        LoginConfig.Builder build = new LoginConfig.Builder().setPortal("personal");
        build.setLoginType("facebook");
        Router.getInstance().build("/login/activity/login").putParcelableExtra("login_config", build.build()).launch(getContext());
    }

    private void openPhoneLogin() {
        // The phone screen's portal is this portal plus "/login/x", e.g. "" gives "/login/x" and
        // "feed" gives "feed/login/x".
        startPhoneLogin(getActivity(), portal + "/login/x");
        reportClick("/live_login/phone_number/login", null, "");
    }

    private void startPhoneLogin(Context context, String portal) {
        RouteRequest routeRequest = Router.getInstance().build("/live/activity/live_login_phone");
        routeRequest.putParcelableExtra("login_config", new LoginConfig.Builder().setPortal("personal").setLoginType("phone").build());
        routeRequest.putStringExtra("portal", portal);
        // false here, while the adapter prompt passes true for the same route.
        routeRequest.putBooleanExtra("isHalf", false);
        routeRequest.launch(context);
    }

    @Override
    public void onLogined(LoginConfig loginConfig) {
    }

    @Override
    public void onLoginSuccess(LoginConfig loginConfig) {
        // Only Facebook and Google results are reported and logged as "af_live_login"; other types
        // still close the activity without an event.
        try {
            JSONObject posIdJson = new JSONObject();
            posIdJson.put("status", 1);

            if (loginConfig.getLoginType().equals("facebook")) {
                reportClick("/live_login/third_party/facebook", posIdJson, "other");
                StatsReporter.onEvent(getContext(), "af_live_login");
            } else if (loginConfig.getLoginType().equals("google")) {
                reportClick("/live_login/third_party/google", posIdJson, "other");
                StatsReporter.onEvent(getContext(), "af_live_login");
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * A failure reports status 0 and leaves the screen open for another attempt.
     */
    @Override
    public void onLoginFailed(LoginConfig loginConfig) {
        try {
            JSONObject posIdJson = new JSONObject();
            posIdJson.put("status", 0);
            if (loginConfig.getLoginType().equals("facebook")) {
                reportClick("/live_login/third_party/facebook", posIdJson, "other");
            } else if (loginConfig.getLoginType().equals("google")) {
                reportClick("/live_login/third_party/google", posIdJson, "other");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * A cancel reports status -1 and keeps the screen open.
     */
    @Override
    public void onLoginCancel(LoginConfig loginConfig) {
        try {
            JSONObject posIdJson = new JSONObject();
            posIdJson.put("status", -1);
            if (loginConfig.getLoginType().equals("facebook")) {
                reportClick("/live_login/third_party/facebook", posIdJson, "other");
            } else if (loginConfig.getLoginType().equals("google")) {
                reportClick("/live_login/third_party/google", posIdJson, "other");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike the adapter fragment, pve_cur is sent as given, with no room prefix, and "item" is
     * left out when null.
     */
    protected void reportClick(String pveCur, JSONObject item, String clickArea) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pve_cur", pveCur);
        if (item != null) {
            map.put("item", item.toString());
        }
        map.put("click_area", clickArea);
        map.put("portal", portal);
        map.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(getContext(), "click_live", map);
    }
}
