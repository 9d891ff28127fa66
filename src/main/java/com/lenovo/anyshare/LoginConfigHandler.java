/*
 * Passes a login config back through onResult only when the request, its config and the device
 * account list are all present. Otherwise it returns without calling the callback at all, so the
 * caller gets no result.
 */
package com.lenovo.anyshare;

import com.talnero.component.login.config.LoginConfig;
import com.talnero.core.lang.ObjectStore;

public class LoginConfigHandler extends UseCase {

    public static class ConfigResult {

        LoginConfig config;

        public ConfigResult(LoginConfig config) {
            this.config = config;
        }
    }

    public static class ConfigRequest {
        LoginConfig config;
    }

    @Override
    protected void execute(Object obj) {
        handleRequest((ConfigRequest) obj);
    }

    protected void handleRequest(ConfigRequest requestValues){
        if(requestValues == null)
            return ;

        LoginConfig config = requestValues.config;
        if(config == null)
            return ;

        // Accounts are looked up with the app-wide context; a null or empty array ends the request
        // silently.
        String[] accounts = AccountUtils.getAccounts(ObjectStore.getContext());
        if(accounts != null && accounts.length > 0){
            getCallback().onResult(new ConfigResult(config));
        }
    }
}
