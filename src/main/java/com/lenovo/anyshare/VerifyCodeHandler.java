/*
 * Calls LoginRemote.verifyCode with the country item's code and phone number and the config's
 * secure flag, then sorts the outcome three ways. A response is wrapped in VerifyCodeResult, a
 * MobileClientException is wrapped in VerifyCodeResult as its error, and a null response goes to
 * onFailure.
 */
package com.lenovo.anyshare;

import com.lenovo.anyshare.country.CountryCodeItem;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.login.model.VerifyCodeResponse;
import com.talnero.net.rmframework.client.MobileClientException;

public class VerifyCodeHandler extends UseCase {

    /**
     * Exactly one of response and error is set, depending on which constructor is used.
     */
    public static class VerifyCodeResult {
        VerifyCodeResponse response;
        MobileClientException error;

        public VerifyCodeResult(MobileClientException error) {
            this.error = error;
        }

        public VerifyCodeResult(VerifyCodeResponse response) {
            this.response = response;
        }

        public MobileClientException getError() {
            return error;
        }

        public VerifyCodeResponse getResponse() {
            return response;
        }
    }

    public static class VerifyCodeRequest {
        CountryCodeItem country;
        LoginConfig config;

        public VerifyCodeRequest(CountryCodeItem country, LoginConfig config) {
            this.country = country;
            this.config = config;
        }
    }

    @Override
    protected void execute(Object obj) {
        handleRequest((VerifyCodeRequest) obj);
    }

    protected void handleRequest(VerifyCodeRequest requestValues){
        VerifyCodeResponse response  = null;
        try {
            // country and config must be non-null; the phone number comes from the country item,
            // not from a separate field.
            response = LoginRemote.INSTANCE.verifyCode(
                    requestValues.country.mCode,
                    requestValues.country.mPhoneNumber,
                    requestValues.config.isSecure());
        } catch (MobileClientException e){
            e.printStackTrace();
            getCallback().onResult(new VerifyCodeResult(e));
            // The return keeps the error path from also reaching the response checks below.
            return;
        }
        // A null response without an exception is the only case reported through onFailure.
        if(response != null) {
            getCallback().onResult(new VerifyCodeResult(response));
        } else {
            getCallback().onFailure();
        }
    }
}
