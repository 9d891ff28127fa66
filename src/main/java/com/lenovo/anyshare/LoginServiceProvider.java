package com.lenovo.anyshare;

public class LoginServiceProvider {

    /**
     * Resolves LoginService from Router by path and casts it without checking.
     */
    public static LoginService getLoginService() {
        return (LoginService) Router.getInstance()
                .getService("/login/service/login", LoginService.class);

    }

}
