/*
 * Drives the phone login page: it looks up a default country in the background, lets the user pick
 * another country on a separate page and reads the choice back from its result, then sends an SMS
 * code for the chosen country and number and logs in with that code. Each background job runs a
 * handler inside execute, keeps what the handler's callback reported in fields of the anonymous
 * task, and reads those fields in callback, where the view is checked again because the page may
 * be gone by then. sendVerifyCode needs a country, so it does nothing until start or a pick has
 * set one. Both requests share the login config, which is built once.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lenovo.anyshare.country.CountryCodeItem;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.net.rmframework.client.MobileClientException;

/**
 * The phone login page's presenter: default country, country picker (request 257, result
 * "country_code_item"), SMS code (VerifyCodeHandler) and login with it (PhoneLoginHandler).
 * Through the view's callbacks under their LiveRoomView names: onModeChanged = code sent,
 * onUserStatusChanged = sending failed, onFollowed = fill in the code, onRoomEntered = please
 * wait, onUserJoined = show an error.
 */
public class PhoneLoginPresenter extends BasePresenterImpl<LiveRoomContract.LiveRoomView, BaseModel, BaseRouter>
        implements LoginViewContract.LoginPresenter {

    /**
     * The same code launches the country page in selectCountry and matches its answer in
     * onActivityResult.
     */
    public static final int REQUEST_COUNTRY_CODE = 257;
    public static final String EXTRA_COUNTRY_CODE_ITEM = "country_code_item";

    /**
     * Set by start's lookup or by a pick from the country page. sendVerifyCode returns early while
     * this is null and also writes the typed phone number into it.
     */
    private CountryCodeItem country;
    /**
     * Built lazily by getConfig and then kept, so later changes to the activity's intent are not
     * seen.
     */
    private LoginConfig config;

    public PhoneLoginPresenter(LiveRoomContract.LiveRoomView view) {
        // This presenter has no model and no router.
        super(view, null, null);
    }

    @Override
    public void start() {
        final DefaultCountryHandler handler = new DefaultCountryHandler();
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // Written by the handler's callback during execute and read in callback. It stays null
            // when the lookup fails, and the view then keeps whatever country it shows.
            CountryCodeItem found;

            @Override
            public void execute() {
                handler.setCallback(new UseCase.UseCaseCallback() {
                    @Override
                    public void onResult(Object result) {
                        found = ((DefaultCountryHandler.CountryResult) result).getCountry();
                    }

                    @Override
                    public void onFailure() {
                    }
                });
                handler.run(new DefaultCountryHandler.CountryRequest(null));
            }

            @Override
            public void callback(Exception e) {
                // Once the page is gone, getView is null and the found country is dropped without
                // being stored.
                if (found != null && getView() != null) {
                    country = found;
                    getView().onCountryChanged(found);
                }
            }
        });
    }

    @Override
    public void selectCountry() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Nothing here waits for the pick. It comes back through onActivityResult under
        // REQUEST_COUNTRY_CODE.
        Router.getInstance().build("/login/activity/countryCode")
                .setRequestCode(REQUEST_COUNTRY_CODE)
                .launch(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other requests, a cancelled pick and a missing intent are all ignored.
        if (requestCode != REQUEST_COUNTRY_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        CountryCodeItem item = (CountryCodeItem) data.getSerializableExtra(EXTRA_COUNTRY_CODE_ITEM);
        if (item != null && getView() != null) {
            country = item;
            getView().onCountryChanged(item);
        }
    }

    @Override
    public boolean isPhoneValid(String phone) {
        // Trims the input, then requires 6 to 15 ASCII digits and nothing else. " 0123456 "
        // passes, while "+86123456" and "12345" fail. Null counts as invalid and does not throw.
        return phone != null && phone.trim().matches("[0-9]{6,15}");
    }

    @Override
    public void sendVerifyCode(String phone, final boolean halfMode, final boolean resend) {
        if (country == null || getView() == null) {
            return;
        }
        // Mutates the shared country item, so the number travels inside the request and stays on
        // the item for later resends.
        country.mPhoneNumber = phone;
        getView().showSendingDialog();
        final VerifyCodeHandler handler = new VerifyCodeHandler();
        final VerifyCodeHandler.VerifyCodeRequest request = new VerifyCodeHandler.VerifyCodeRequest(country, getConfig());
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // Three paths signal failure here: error is a server error carried in a normal result,
            // failed marks the handler's own failure, and the task's exception e is the third.
            MobileClientException error;
            boolean failed;

            @Override
            public void execute() {
                handler.setCallback(new UseCase.UseCaseCallback() {
                    @Override
                    public void onResult(Object result) {
                        error = ((VerifyCodeHandler.VerifyCodeResult) result).getError();
                    }

                    @Override
                    public void onFailure() {
                        failed = true;
                    }
                });
                handler.run(request);
            }

            @Override
            public void callback(Exception e) {
                LiveRoomContract.LiveRoomView view = getView();
                if (view == null) {
                    return;
                }
                view.hideSendingDialog();
                // Any of the three paths counts as failure. Without a server error, the code is -1
                // and the message is null. The send-failure callback and the error display receive
                // the same code and message.
                if (error != null || failed || e != null) {
                    int code = error != null ? error.error : -1;
                    String message = error != null ? error.errorMsg : null;
                    view.onUserStatusChanged(code, message, resend, halfMode);
                    view.onUserJoined(code, message, 0);
                } else {
                    // Success passes resend and halfMode through, so the view knows which kind of
                    // send this was.
                    view.onModeChanged(resend, halfMode);
                }
            }
        });
    }

    @Override
    public void login(String code, String phone, String areaNo) {
        if (getView() == null) {
            return;
        }
        // Shows the wait state. callback dismisses it with dismissProgressDialog before reporting
        // the outcome.
        getView().onRoomEntered();
        final PhoneLoginHandler handler = new PhoneLoginHandler();
        final PhoneLoginHandler.PhoneLoginRequest request = new PhoneLoginHandler.PhoneLoginRequest(areaNo, phone, code, getConfig());
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            MobileClientException error;
            boolean failed;

            @Override
            public void execute() {
                handler.setCallback(new UseCase.UseCaseCallback() {
                    @Override
                    public void onResult(Object result) {
                        error = ((PhoneLoginHandler.LoginResult) result).getError();
                    }

                    @Override
                    public void onFailure() {
                        failed = true;
                    }
                });
                handler.run(request);
            }

            @Override
            public void callback(Exception e) {
                LiveRoomContract.LiveRoomView view = getView();
                if (view == null) {
                    return;
                }
                view.dismissProgressDialog();
                // A server error takes precedence and its own code and message are shown. A
                // handler failure or task exception shows -1 with no message. Only a clean result
                // closes the page.
                if (error != null) {
                    view.onUserJoined(error.error, error.errorMsg, 0);
                } else if (e != null || failed) {
                    view.onUserJoined(-1, null, 0);
                } else {
                    view.closePage();
                }
            }
        });
    }

    /**
     * The page's "login_config" as a phone login, or a new phone login config.
     */
    private LoginConfig getConfig() {
        // If the intent holds a config, it is copied and typed as phone. Otherwise a fresh builder
        // takes the intent's portal. Without an activity both values are null, which gives a bare
        // phone config, and that config is cached too.
        if (config == null) {
            Activity activity = getActivity();
            LoginConfig given = activity == null ? null : (LoginConfig) activity.getIntent().getParcelableExtra("login_config");
            String portal = activity == null ? null : activity.getIntent().getStringExtra("portal");
            config = (given == null ? new LoginConfig.Builder().setPortal(portal) : new LoginConfig.Builder(given))
                    .setLoginType("phone")
                    .build();
        }
        return config;
    }

    private Activity getActivity() {
        LiveRoomContract.LiveRoomView view = getView();
        // Reached through the view's host fragment. The result is null when the view or fragment
        // is gone, or when the fragment has no activity.
        Fragment fragment = view == null ? null : view.getHostFragment();
        return fragment == null ? null : fragment.getActivity();
    }
}
