package com.lenovo.anyshare;

public class LoginServiceProvider {

    /**
     * Resolves LoginService from Router by path.
     */
    public static LoginService getLoginService() {
        return Router.getInstance()
                .getService("/login/service/login", LoginService.class);

    }

}
