/*
 * Shows a sign-in prompt in one of three layouts, picked by the "loginStyle" argument, with
 * Facebook, Google and phone buttons, and sends show, click and result analytics. onViewCreated
 * reads the arguments and the host intent's "loginItemJson" and "roomPveType" extras, registers as
 * a login listener, and only then calls bindViews. That order means the first show event already
 * carries the item and the pve prefix. Each button routes to a login screen; the outcome comes
 * back later through the LoginListener callbacks, which report a status, and a success closes the
 * host activity. The listener is removed again in onDestroyView.
 */
package com.talnero.livesdk.live.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.LoginListener;
import com.lenovo.anyshare.RouteRequest;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.StatsReporter;
import com.star.live.R;
import com.talnero.component.login.config.LoginConfig;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives login results from AccountManager while registered, and routes button taps to the
 * shared login screens.
 */
@SuppressLint("ModuleApiLint")
public class LiveLoginAdapterFragment extends Fragment implements LoginListener {
    private TextView disView;
    private TextView linkView;
    private TextView phoneLoginText;
    private ImageView fbButton;
    private ImageView googleButton;
    private View userLayout;
    private View phoneLayout;

    private ImageView iconDisplay;
    private TextView descView;
    private ImageView iconView;
    private TextView userNameView;

    /**
     * Comes from the "portal" argument and is put into every analytics event sent by reportClick
     * and reportShow.
     */
    private String portal;
    /**
     * Prefixed to every pve_cur value. It defaults to an empty string, so when the intent has no
     * "roomPveType" extra, pve_cur is just the path, e.g. "login_box/x".
     */
    private String roomPveType = "";

    /**
     * Replaced in onViewCreated by the "loginStyle" argument. Bundle.getInt returns 0 for a
     * missing key, so an argument bundle without it selects case 0, the user layout, not this
     * default of 1.
     */
    private int loginStyle = 1;
    /**
     * Stays null when the intent has no item or its JSON is malformed. It is created lazily by
     * loginWithGoogle and reportLoginResult, and its "status" key is overwritten in place, so
     * later events carry the most recent status.
     */
    private JSONObject loginItemJson;

    /**
     * The bundle should hold "loginStyle", "portal" and "des", plus "resId" for style 1 or
     * "userName" and "iconUrl" for style 0; bindViews reads them directly from the arguments.
     */
    public static LiveLoginAdapterFragment newInstance(Bundle params) {
        LiveLoginAdapterFragment dialog = new LiveLoginAdapterFragment();
        dialog.setArguments(params);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the arguments set through newInstance; getArguments() is dereferenced without a
        // check.
        loginStyle = getArguments().getInt("loginStyle");
        portal = getArguments().getString("portal");
        // Without an attached activity or intent, loginItemJson stays null and roomPveType stays
        // "".
        if (getActivity() != null && getActivity().getIntent() != null) {
            String json = getActivity().getIntent().getStringExtra("loginItemJson");
            if (json != null) {
                try {
                    loginItemJson = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String pveType = getActivity().getIntent().getStringExtra("roomPveType");
            roomPveType = pveType != null ? pveType : "";
        }
        // Paired with removeLoginListener in onDestroyView, so results stop reaching this fragment
        // once its views are gone.
        AccountManager.addLoginListener(this);
        bindViews(view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AccountManager.removeLoginListener(this);
    }

    public void bindViews(final View view) {
        // Sent before any view is looked up. With roomPveType "room_" the pve_cur becomes
        // "room_login_box/x".
        reportShow("login_box/x", loginItemJson, "other");
        // A tap on the root view outside the buttons counts as closing the prompt.
        view.findViewById(R.id.root).setOnClickListener(new ClickListenerWrapper(v -> onCloseClick(v)));
        linkView = view.findViewById(R.id.tv_link);
        descView = view.findViewById(R.id.tv_d_des);
        iconDisplay = view.findViewById(R.id.iv_d);
        iconView = view.findViewById(R.id.iv_icon);
        disView = view.findViewById(R.id.tv_dis);
        userNameView = view.findViewById(R.id.tv_user_name);
        phoneLoginText = view.findViewById(R.id.tv_phone_login);
        userLayout = view.findViewById(R.id.cl0);
        phoneLayout = view.findViewById(R.id.cl1);
        fbButton = view.findViewById(R.id.iv_fb);
        googleButton = view.findViewById(R.id.iv_google);

        fbButton.setOnClickListener(new ClickListenerWrapper(v -> onFbClick(v)));
        googleButton.setOnClickListener(new ClickListenerWrapper(v -> onGoogleClick(v)));

        // Style 1 shows the "resId" icon and the description above the phone layout; style 0 shows
        // the user layout with name, description and an avatar loaded from "iconUrl" with
        // default_avatar as placeholder; style 2 shows the phone layout with the icon hidden. Any
        // other value leaves the layout as inflated.
        switch (loginStyle) {
            case 1:
                iconDisplay.setVisibility(View.VISIBLE);
                String des = getArguments().getString("des");
                int resId = getArguments().getInt("resId");
                iconDisplay.setImageResource(resId);
                descView.setText(des);
                userLayout.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.VISIBLE);
                break;
            case 0:
                userLayout.setVisibility(View.VISIBLE);
                phoneLayout.setVisibility(View.GONE);
                String userName = getArguments().getString("userName");
                String descLogined = getArguments().getString("des");
                String iconUrl = getArguments().getString("iconUrl");
                // In style 0 the description goes into disView, while styles 1 and 2 put it in
                // descView.
                disView.setText(descLogined);
                userNameView.setText(userName);
                ImageLoader.load(iconView, iconUrl, R.drawable.default_avatar);
                break;
            case 2:
                userLayout.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.VISIBLE);
                disView.setVisibility(View.VISIBLE);
                iconDisplay.setVisibility(View.GONE);
                String descTxt = getArguments().getString("des");
                descView.setText(descTxt);
                break;
            default:
                break;
        }

        phoneLoginText.setOnClickListener(new ClickListenerWrapper(v -> onPhoneClick(v)));
        // Turns linkView into the agreement link text shared with other login screens.
        LoginContract.bindAgreementLink(linkView, getContext());
    }

    private void onCloseClick(View v) {
        reportClick("login_box/close", loginItemJson, "other");
        getActivity().finish();
    }

    private void onFbClick(View v) {
        loginWithFacebook();
    }

    private void onGoogleClick(View v) {
        loginWithGoogle();
    }

    private void onPhoneClick(View v) {
        openPhoneLogin();
    }

    /**
     * Opens the shared login activity with portal "personal" and type "google", then stores status
     * 2 in the shared item before sending the click. The item keeps status 2 until a login
     * callback overwrites it.
     */
    private void loginWithGoogle() {
        LoginConfig.Builder build = new LoginConfig.Builder().setPortal("personal");
        build.setLoginType("google");
        Router.getInstance().build("/login/activity/login")
                .putParcelableExtra("login_config", build.build())
                .launch(getContext());
        if (loginItemJson == null) {
            loginItemJson = new JSONObject();
        }
        try {
            // put can only throw JSONException for invalid values; an int status is accepted, so
            // the catch is a formality here.
            loginItemJson.put("status", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportClick("login_box/google_click", loginItemJson, "other");
    }

    /**
     * Routes like loginWithGoogle but sends no click event; the Facebook outcome is reported only
     * through reportLoginResult.
     */
    private void loginWithFacebook() {
        LoginConfig.Builder build = new LoginConfig.Builder().setPortal("personal");
        build.setLoginType("facebook");
        Router.getInstance().build("/login/activity/login")
                .putParcelableExtra("login_config", build.build())
                .launch(getContext());
    }

    private void openPhoneLogin() {
        // Launches the phone screen first and then logs the tap. The item, pve prefix and portal
        // are forwarded so the phone screen can continue the same analytics context.
        startPhoneLogin(getContext(), loginItemJson, roomPveType, getPortal());
        reportClick("login_box/phone_number", loginItemJson, "other");
    }

    private void startPhoneLogin(Context context, JSONObject loginItem, String roomPveType, String portal) {
        RouteRequest routeRequest = Router.getInstance().build("/live/activity/live_login_phone");
        routeRequest.putParcelableExtra("login_config", new LoginConfig.Builder().setPortal("personal").setLoginType("phone").build());
        routeRequest.putStringExtra("portal", portal);
        // isHalf is true here, while LiveLoginMainFragment passes false for the same phone screen.
        routeRequest.putBooleanExtra("isHalf", true);
        // Null values are left out rather than sent as empty extras, so the receiving screen sees
        // them as absent.
        if (loginItem != null) {
            routeRequest.putStringExtra("loginItemJson", loginItem.toString());
        }
        if (roomPveType != null) {
            routeRequest.putStringExtra("roomPveType", roomPveType);
        }
        routeRequest.launch(context);
    }

    @Override
    public void onLogined(LoginConfig loginConfig) {

    }

    /**
     * A success reports status 1, logs "af_live_login" and closes the host activity. Failure and
     * cancel only report 0 and -1.
     */
    @Override
    public void onLoginSuccess(LoginConfig loginConfig) {
        reportLoginResult(loginConfig, 1);
        StatsReporter.onEvent(getContext(), "af_live_login");
        // The callback can arrive when the fragment is not attached, so finishing is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onLoginFailed(LoginConfig loginConfig) {
        reportLoginResult(loginConfig, 0);
    }

    @Override
    public void onLoginCancel(LoginConfig loginConfig) {
        reportLoginResult(loginConfig, -1);
    }

    private String getPortal() {
        return portal;
    }

    /**
     * Writes the status into the shared item and chooses pve_cur from the login type. Types other
     * than "facebook" or "google", such as "phone", leave posId empty, so pve_cur is just
     * roomPveType. loginConfig and its login type must be non-null, since equals is called on it.
     */
    private void reportLoginResult(LoginConfig loginConfig, int status) {
        try {
            if (loginItemJson == null) {
                loginItemJson = new JSONObject();
            }
            loginItemJson.put("status", status);
            String posId = "";
            if (loginConfig.getLoginType().equals("facebook")) {
                posId = "login_box/facebook";
            } else if (loginConfig.getLoginType().equals("google")) {
                posId = "login_box/google";
            }
            reportClick(posId, loginItemJson, "other");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends "click_live". "item" is added only when non-null; the other four keys are always
     * present.
     */
    protected void reportClick(String pveCur, JSONObject item, String clickArea) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pve_cur", roomPveType + pveCur);
        if (item != null) {
            map.put("item", item.toString());
        }
        map.put("click_area", clickArea);
        map.put("portal", getPortal());
        map.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(getContext(), "click_live", map);
    }

    /**
     * Builds the same map as reportClick but sends it as "show_live".
     */
    protected void reportShow(String pveCur, JSONObject item, String clickArea) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pve_cur", roomPveType + pveCur);
        if (item != null) {
            map.put("item", item.toString());
        }
        map.put("click_area", clickArea);
        map.put("portal", getPortal());
        map.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(getContext(), "show_live", map);
    }

    /**
     * Subclasses may return another layout, but it must contain every id bindViews looks up, or
     * findViewById returns null and the listener setup fails.
     */
    protected int getLayoutId() {
        return R.layout.live_fragment_adapter_login;
    }
}
