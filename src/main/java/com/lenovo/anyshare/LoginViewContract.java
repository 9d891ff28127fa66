package com.lenovo.anyshare;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lenovo.anyshare.country.CountryCodeItem;

/**
 * The login screens' contracts: the phone login page and its presenter, and the sign-in screen
 * (LoginActivity) and its presenter.
 */
public interface LoginViewContract {

    /**
     * The phone login page (LiveRoomContract.LiveRoomView adds the code and error callbacks).
     */
    interface LiveBaseView extends BaseView {
        void closePage();

        void onCountryChanged(CountryCodeItem item);

        void showSendingDialog();

        void hideSendingDialog();

        void dismissProgressDialog();

        Fragment getHostFragment();
    }

    /**
     * The phone login page's presenter.
     */
    interface LoginPresenter extends com.lenovo.anyshare.Presenter<LiveRoomContract.LiveRoomView> {
        /**
         * Finds the default country and shows it.
         */
        void start();

        /**
         * Opens the country picker; its result comes back through onActivityResult.
         */
        void selectCountry();

        void sendVerifyCode(String phone, boolean halfMode, boolean resend);

        void login(String code, String phone, String areaNo);

        boolean isPhoneValid(String phone);
    }

    /**
     * What the login screens may call back on their host; nothing so far.
     */
    interface LoginViewCallback {
    }

    /**
     * The sign-in screen: its layout, its intent and closing it.
     */
    interface View {
        void setContentLayout();

        Intent getActivityIntent();

        void closeView();

        Context getContext();
    }

    /**
     * The sign-in screen's presenter.
     */
    interface Presenter extends BasePresenter<LoginContract.LoginContractView> {
    }
}
