/*
 * Runs a phone-number plus verification-code login form and reports what the user sees and taps as
 * stats events. Input from the PhoneLoginView listener goes to the PhoneLoginPresenter (choosing a
 * country, sending a code, logging in). The presenter and AccountManager call back into the view
 * methods here to fill the form, show progress dialogs and error toasts, and report login results.
 * The hooks getLoginItem, getRoomPveType, isHalfMode and shouldShowThirdParty return fixed
 * defaults here and choose between full-screen and half-screen stat paths and behaviour; a
 * subclass overrides them. The host context is cast to LivePhoneLoginActivity, and the login
 * listener added in onViewCreated is removed in onDestroyView.
 */
package com.talnero.livesdk.live.login.phone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.LiveRoomContract;
import com.lenovo.anyshare.LoginListener;
import com.lenovo.anyshare.LoginViewContract;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.PhoneLoginPresenter;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.country.CountryCodeItem;
import com.star.live.R;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.live.login.PhoneLoginView;
import com.talnero.widget.dialog.custom.CommonProgressCustomDialogFragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录页面的 Fragment
 */
@SuppressLint("ModuleApiLint")
public class LivePhoneLoginFragment extends BaseFragment
        implements LoginListener, LiveRoomContract.LiveRoomView {

    private Button loginButton;
    private PhoneLoginView phoneView;
    protected LivePhoneLoginActivity activity;
    private PhoneLoginPresenter presenter;
    /**
     * Taken from the "dest" intent extra's own "portal" extra and sent with every stats event.
     * Stays null when there is no "dest".
     */
    private String portal;
    private CommonProgressCustomDialogFragment progressDialog;
    /**
     * The country applied last, kept so that a change to a different dialing code can clear the
     * typed number.
     */
    private CountryCodeItem countryCode;

    @Override
    public BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    /**
     * getPresenter also calls createPresenter. Each call therefore builds a new
     * PhoneLoginPresenter and replaces the presenter field, which always holds the newest one.
     */
    @Override
    public Presenter getPresenter() {
        return createPresenter();
    }

    public LoginViewContract.LoginPresenter createPresenter() {
        presenter = new PhoneLoginPresenter(this);
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if this fragment is attached to any other activity.
        this.activity = (LivePhoneLoginActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Half mode uses the bottom-up transition and ADJUST_PAN, which pans the window so the
        // focused field stays visible. Full-screen mode uses the slide-right transition and
        // ADJUST_NOTHING, which leaves the layout unchanged when the keyboard opens.
        if (isHalfMode()) {
            activity.overridePendingTransition(R.anim.login_page_in_animation, R.anim.login_page_out_animation);
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } else {
            activity.overridePendingTransition(R.anim.login_page_right_in_animation, R.anim.login_page_right_out_animation);
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        Intent dest = activity.getIntent().getParcelableExtra("dest");
        if (dest != null) {
            portal = dest.getStringExtra("portal");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // Registered here and removed in onDestroyView, so login callbacks only arrive while the
        // view exists.
        AccountManager.addLoginListener(this);
        initViews(view);

    }

    @Override
    public void closePage() {
        this.activity.finish();
    }

    public void initViews(View view) {

        view.findViewById(R.id.iv_close).setOnClickListener(new ClickListenerWrapper(v -> onCloseClicked(v)));
        loginButton =  view.findViewById(R.id.tv_login_phone);
        phoneView = view.findViewById(R.id.phone_view);
        // Both text-change callbacks recheck the login button. onPhoneEmptyChanged asks the
        // presenter to send a code for the current number, passing the mode and the empty flag
        // through unchanged.
        phoneView.setIPhoneLoginViewListener(new PhoneLoginView.PhoneLoginListener() {
            @Override
            public void onPhoneTextChanged(CharSequence s, int start, int before, int count) {
                LivePhoneLoginFragment.this.checkLoginEnabled();
            }

            @Override
            public void onCodeTextChanged() {
                LivePhoneLoginFragment.this.checkLoginEnabled();
            }

            @Override
            public void onAreNoClicked() {
                presenter.selectCountry();
            }

            @Override
            public void onPhoneEmptyChanged(boolean empty) {
                presenter.sendVerifyCode(phoneView.getPhoneNo(), isHalfMode(), empty);
            }

            @Override
            public void onPhoneEntered() {
                if (isHalfMode()) {
                    reportShow("phone_number_box/get_code", getLoginItem(), "other");
                } else {
                    reportShow(getPagePath() + "/phone_number/get_code", null, "other");
                }
            }

            @Override
            public void onCountdownFinished() {
                if (isHalfMode()) {
                    reportShow("phone_number_box/resend", getLoginItem(), "other");
                } else {
                    reportShow(getPagePath() + "/phone_number/resend", null, "other");
                }
            }
        });
        loginButton.setOnClickListener(new ClickListenerWrapper(v -> onLoginClicked(v)));
        // The button starts off unselected and disabled. checkLoginEnabled turns it on once the
        // phone is valid and a code has been entered.
        loginButton.setSelected(false);
        loginButton.setEnabled(false);

        presenter.start();
        // The third-party icons are only made visible when this hook is true. Both this class and
        // the half-screen subclass return false, so the icons keep the visibility set in the
        // layout.
        if (shouldShowThirdParty()){
            ImageView facebookButton = view.findViewById(R.id.iv_fb);
            ImageView googleButton = view.findViewById(R.id.iv_google);
            facebookButton.setVisibility(View.VISIBLE);
            googleButton.setVisibility(View.VISIBLE);
        }


    }


    private void onCloseClicked(View view) {
        if (isHalfMode()) {
            reportClick("phone_number_box/close", getLoginItem(), "");
        } else {
            reportClick(getPagePath() + "/close/x", null, "");
        }
        // The slide-right transition is set before finish so the page leaves the same way a
        // full-screen back press does. This happens in both modes.
        activity.overridePendingTransition(R.anim.login_page_right_in_animation, R.anim.login_page_right_out_animation);
        activity.finish();
    }

    private void onLoginClicked(View view){
        doLogin();
    }

    private void doLogin() {
        String code = phoneView.getCode();
        String phoneNo = phoneView.getPhoneNo();
        String aerNo = phoneView.getAreNo();
        // The login request is sent first and the tap is reported straight away, whatever the
        // outcome. The result is reported later through reportLoginStatus with its own status.
        presenter.login(code, phoneNo, aerNo);
        if (isHalfMode()) {
            reportClick("login_box/phone_number", getLoginItem(), "");
        } else {
            reportClick(getPagePath() + "/phone_number/login", null, "");
        }
    }

    @Override
    public void onCountryChanged(CountryCodeItem item){
        // A null country is ignored, leaving the label, the filters and countryCode as they were.
        if (item == null){
            return;
        }

        // The number is cleared only when switching from an earlier country to a different code.
        // The first call, or a repeat of the same code, keeps what was typed.
        if (countryCode != null && !countryCode.mCode.equals(item.mCode)){
            phoneView.setPhone("");
        }
        countryCode = item;

        // The label is the country name followed directly by its code, for example the name then
        // "+62".
        phoneView.getTvAarNo().setText(TextUtils.concat(item.mCountry, item.mCode));

        // A prefilled number is trimmed and the cursor is moved to its end. An empty one leaves
        // the field untouched.
        if (!TextUtils.isEmpty(item.mPhoneNumber)) {
            phoneView.getEtPhone().setText(item.mPhoneNumber.trim());
            phoneView.getEtPhone().setSelection(phoneView.getEtPhone().getText().length());
        }
        // The maximum length depends on the code: 13 for +62, 10 for +63, 50 for every other code.
        // Each call replaces all existing input filters on the field.
        if ("+62".equals(item.mCode)) {
            phoneView.getEtPhone().setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        } else if ( "+63".equals(item.mCode)){
            phoneView.getEtPhone().setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else {
            phoneView.getEtPhone().setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode,data);
    }

    @Override
    public void onLogined(LoginConfig config) {

    }

    /**
     * Puts the received code into the code field. The null check covers calls made before the view
     * exists.
     */
    @Override
    public void onFollowed(String code) {
        if (phoneView != null) {
            phoneView.getEtCode().setText(code);
        }
    }

    /**
     * Reports a failed code request with status 0, while onModeChanged reports status 1. The path
     * is chosen by the halfMode and resend arguments from the presenter, not by isHalfMode().
     */
    @Override
    public void onUserStatusChanged(int errorCode, String errorMsg, boolean resend, boolean halfMode) {
        JSONObject loginItem = getLoginItem();
        if (loginItem == null) {
            loginItem = new JSONObject();
        }
        try {
            // The object from getLoginItem is changed in place. In the half-screen subclass that
            // is the stored item, so its "status" field stays set until the next report overwrites
            // it.
            loginItem.put("status", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (halfMode) {
            if (resend) {
                reportClick("phone_number_box/resend", loginItem, "other");
            } else {
                reportClick("phone_number_box/get_code", loginItem, "other");
            }
        } else {
            if (resend) {
                reportClick(getPagePath() + "/phone_number/resend", loginItem, "other");
            } else {
                reportClick(getPagePath() + "/phone_number/get_code", loginItem, "other");
            }
        }
    }

    @Override
    public void onModeChanged(boolean resend, boolean halfMode) {
        if (phoneView != null){
            // A successful send starts the resend countdown. When it ends, onCountdownFinished
            // reports the resend entry as shown.
            phoneView.startCountdown();
        }

        JSONObject loginItem = getLoginItem();
        if (loginItem == null) {
            loginItem = new JSONObject();
        }
        try {
            loginItem.put("status", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (halfMode) {
            if (resend) {
                reportClick("phone_number_box/resend", loginItem, "other");
            } else {
                reportClick("phone_number_box/get_code", loginItem, "other");
            }
        } else {
            if (resend) {
                reportClick(getPagePath() + "/phone_number/resend", loginItem, "other");
            } else {
                reportClick(getPagePath() + "/phone_number/get_code", loginItem, "other");
            }
        }
    }

    @Override
    public void showSendingDialog() {
        // Replaces the progressDialog reference. onRoomEntered uses the same "sendCode" tag, and
        // both hide methods dismiss whichever dialog was shown last.
        progressDialog = CommonProgressCustomDialogFragment.show(activity, "sendCode", getString(R.string.login_verify_code_sending_tips));
    }

    @Override
    public void hideSendingDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onUserJoined(int errorCode, String errorMsg, long amount) {
        String errorHint;
        // Server error codes are mapped to local messages; for example 20103 and 20104 both show
        // the expired-code text. Any other code shows errorMsg, or a generic message when errorMsg
        // is empty.
        switch (errorCode){
            case 20109:
                errorHint = activity.getString(R.string.login_error_phone_num_format);
                break;
            case 20102:
                errorHint = activity.getString(R.string.login_error_verify_code_wrong);
                break;
            case 20103:
            case 20104:
                errorHint = activity.getString(R.string.login_error_verify_code_expired);
                break;
            case 20105:
                errorHint = activity.getString(R.string.bind_error_phone_num_bound);
                break;
            case 20110:
                errorHint = activity.getString(R.string.login_error_one_min_limit);
                break;
            case 20606:
                errorHint = activity.getString(R.string.login_error_phone_not_support);
                break;
            case 20607:
            case 20608:
            case 20609:
                errorHint = activity.getString(R.string.login_error_phone_or_device_daily_limit);
                break;
            default:
                if (TextUtils.isEmpty(errorMsg)) {
                    errorHint = activity.getString(R.string.login_error_unknow);
                } else {
                    errorHint = errorMsg;
                }
                break;
        }
        ToastUtils.show(errorHint, Toast.LENGTH_SHORT);


    }

    @Override
    public void onRoomEntered() {
        progressDialog =  CommonProgressCustomDialogFragment.show(activity, "sendCode", getString(R.string.login_please_wait_tips));
    }

    private void checkLoginEnabled() {
        String code = phoneView.getCode();
        String phone = phoneView.getPhoneNo();
        // The button is enabled only when the presenter accepts the phone and the code is not
        // empty.
        boolean isEnable = presenter.isPhoneValid(phone) && !TextUtils.isEmpty(code);
        // The show event fires only when the button goes from disabled to enabled, so further
        // typing while it is already enabled does not report again.
        if (isEnable && !loginButton.isEnabled()) {
            if (isHalfMode()) {
                reportShow("phone_number_box/login", null, "");
            } else {
                reportShow(getPagePath() + "/phone_number/login", null, "");
            }
        }
        Logger.debug("checkEnableLogin", "isEnable ");
        // Selected state is kept equal to enabled state, so the button's look follows its
        // availability.
        loginButton.setSelected(isEnable);
        loginButton.setEnabled(isEnable);
    }



    @Override
    public void onLoginSuccess(LoginConfig loginConfig) {
        reportLoginStatus(loginConfig, 1);
        StatsReporter.onEvent(getContext(), "af_live_login");
    }

    @Override
    public void onLoginFailed(LoginConfig loginConfig) {
        reportLoginStatus(loginConfig, 0);
    }

    @Override
    public void onLoginCancel(LoginConfig loginConfig) {
        reportLoginStatus(loginConfig, -1);

    }

    /**
     * Status is 1 for success, 0 for failure and -1 for cancel. Facebook and Google always use the
     * full-screen path, phone depends on isHalfMode, and any other login type reports nothing.
     */
    private void reportLoginStatus(LoginConfig loginConfig, int status) {
        JSONObject loginItem = getLoginItem();
        if (loginItem == null) {
            loginItem = new JSONObject();
        }
        try {
            loginItem.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (loginConfig.getLoginType()) {
            case "facebook":
                reportClick(getPagePath() + "/third_party/facebook", loginItem, "other");
                break;
            case "google":
                reportClick(getPagePath() + "/third_party/google", loginItem, "other");
                break;
            case "phone":
                if (isHalfMode()) {
                    reportClick("login_box/phone_number", loginItem, "other");
                } else {
                    reportClick(getPagePath() + "/phone_number/login", loginItem, "other");
                }
                break;
            default: {
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.debug("LivePhoneLoginFragment", "onDestroyView  -----");
        AccountManager.removeLoginListener(this);
    }

    /**
     * Delegates to the activity's page name, which is "/live_login" for the full-screen page.
     */
    public String getPagePath() {
        return activity.getPageName();
    }

    public String getPortal() {
        return portal;
    }

    /**
     * reportClick and reportShow build the same map and differ only in the event name,
     * "click_live" or "show_live". pve_cur is the room prefix joined to the path, for example "" +
     * "/live_login/close/x". "item" is added only when it is non-null.
     */
    protected void reportClick(String pve, JSONObject item, String clickArea) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("pve_cur", getRoomPveType() + pve);
        if (item != null) {
            stats.put("item", item.toString());
        }
        stats.put("click_area", clickArea);
        stats.put("portal", getPortal());
        stats.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(getContext(), "click_live", stats);
    }

    protected void reportShow(String pve, JSONObject item, String clickArea) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("pve_cur", getRoomPveType() + pve);
        if(item != null) {
            stats.put("item", item.toString());
        }
        stats.put("click_area", clickArea);
        stats.put("portal", getPortal());
        stats.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(getContext(), "show_live", stats);
    }

    /**
     * Full-screen defaults: no login item, an empty prefix, not half mode, and no third-party
     * icons.
     */
    public JSONObject getLoginItem() {
        return null;
    }

    public String getRoomPveType() {
        return "";
    }

    public boolean isHalfMode() {
        return false;
    }

    public boolean shouldShowThirdParty() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_phone_login;
    }

    @Override
    public Fragment getHostFragment() {
        return this;
    }
}
