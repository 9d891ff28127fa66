package com.lenovo.anyshare;

public class LoginServiceInit {
    public static void registerServices() {
        // Both use the overload without a priority; the key /service/user/inject lacks the module
        // prefix other keys have.
        ServiceRegistry2.register(LoginService.class, "/login/service/login", LoginServiceImpl.class, true);
        ServiceRegistry2.register(Api.UserApi.class, "/service/user/inject", UserInfoServiceImpl.class, true);
    }
}
