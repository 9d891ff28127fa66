/*
 * Registers login and user-info service implementations with the router registry, passing true and
 * no trailing priority argument.
 */
package com.lenovo.anyshare;

public class LoginServiceInit {
    public static void registerServices() {
        RouterServiceRegistry.register(LoginService.class, "/login/service/login", LoginServiceImpl.class, true);
        RouterServiceRegistry.register(Api.UserApi.class, "/service/user/inject", UserInfoServiceImpl.class, true);
    }
}
