/*
 * Presenter for the sign-in screen. onCreate reads the LoginConfig from the launching intent,
 * registers closeOnLogin with AccountManager, asks the router to show the layout and then shows
 * either the first-flash or the regular login view; onDestroy unregisters the listener. When built
 * from a screen, ScreenRouter maps the router calls onto that screen's own methods. The config
 * field is set only through loadConfig, so useWhiteTheme and isNotFirstFlash answer false until
 * onCreate has run.
 */
package com.lenovo.anyshare;

import android.content.Intent;
import android.os.Bundle;

import com.talnero.component.login.config.LoginConfig;

public class LoginPresenter extends BasePresenterImpl<LoginContract.LoginContractView, BaseModel, LoginContract.LoginContractRouter>
    implements LoginContract.LoginContractListener, LoginViewContract.Presenter, LoginModel.Handler {
    /**
     * Null until loadConfig runs, and stays null when there is no intent or the intent has no
     * "login_config" extra.
     */
    private LoginConfig config;
    /** The login that this screen started succeeded: the screen closes. */
    private final LoginResultListener closeOnLogin = new LoginResultListener() {
        @Override
        public void onLoginSuccess() {
            getRouter().closeLogin();
        }
    };

    public LoginPresenter(LoginContract.LoginContractRouter router, LoginContract.LoginContractView view, LoginContract.LoginContractPresenter presenter) {
        // The model slot is given null; only the view and router are passed up.
        super(view, null, router);
    }

    /**
     * The sign-in screen's presenter: the screen is the router under its own method names.
     */
    public LoginPresenter(LoginViewContract.View screen, LoginContract.LoginContractView view, LoginContract.LoginContractPresenter presenter) {
        // Wraps the screen so router calls land on setContentLayout, getActivityIntent and
        // closeView.
        this(new ScreenRouter(screen), view, presenter);
    }

    @Override
    public boolean useWhiteTheme() {
        // False for a null config or a first-flash portal, true otherwise.
        return isNotFirstFlash();
    }

    private static class ScreenRouter implements LoginContract.LoginContractRouter {
        private final LoginViewContract.View screen;

        ScreenRouter(LoginViewContract.View screen) {
            this.screen = screen;
        }

        @Override
        public void showLoginView() {
            screen.setContentLayout();
        }

        @Override
        public Intent getLoginIntent() {
            return screen.getActivityIntent();
        }

        @Override
        public void closeLogin() {
            screen.closeView();
        }
    }

    public void dispatchConfig(LoginConfig config){
        // The portal match here is case-sensitive. A null config counts as first flash, as in
        // isNotFirstFlash.
        if(config == null || "first_flash".equals(config.getPortal())){
            // For example, a portal of "FIRST_FLASH" skips this branch and goes to showLogin,
            // while isNotFirstFlash returns false for it.
            getView().showFirstFlashLogin(config);
        }else{
            getView().showLogin(config);
        }
    }

    @Override
    public boolean isNotFirstFlash() {
        // A null config counts as first flash, so the method returns false.
        if(config == null)
            return false;

        return !"first_flash".equalsIgnoreCase(config.getPortal());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The config must be loaded before dispatchConfig, which reads it.
        loadConfig();
        // Registered before the view is shown, so a login finishing from here on closes the
        // screen.
        AccountManager.addLoginResultListener(closeOnLogin);
        getRouter().showLoginView();
        dispatchConfig(config);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestroy() {
        // Balances the registration in onCreate so closeOnLogin no longer reaches this presenter's
        // router.
        AccountManager.removeLoginResultListener(closeOnLogin);
    }

    @Override
    public void onDetach() {

    }

    public void loadConfig(){
        readConfig(getRouter().getLoginIntent());
    }

    private void readConfig(Intent intent) {
        if(intent != null){
            // getParcelableExtra gives null when the extra is missing, which dispatchConfig then
            // treats as first flash.
            config = intent.getParcelableExtra("login_config");
        }else{
            config = defaultConfig();
        }
    }

    private LoginConfig defaultConfig() {
        // Always null, so a missing intent leaves config null as well.
        return null;
    }
}
