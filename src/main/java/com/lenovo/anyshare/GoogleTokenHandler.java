/*
 * Exchanges a Google OAuth authorization code for an access token with the google-api-client token
 * request over NetHttpTransport and Jackson parsing. The exchange is a blocking HTTP call, so it
 * runs on whatever thread calls execute. Success reports the access token string through onResult;
 * an IOException reports onFailure.
 */
package com.lenovo.anyshare;

import com.google.api.client.googleapis.auth.oauth2.GoogleAuthorizationCodeTokenRequest;
import com.google.api.client.googleapis.auth.oauth2.GoogleTokenResponse;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;

public class GoogleTokenHandler extends UseCase {

    /**
     * Fields are read directly by handleRequest and passed on as given, with no null checks.
     */
    public static class GoogleTokenRequest {
        String authCode;
        String clientId;
        String clientSecret;

        public GoogleTokenRequest(String authCode, String clientId, String clientSecret) {
            this.authCode = authCode;
            this.clientId = clientId;
            this.clientSecret = clientSecret;
        }
    }

    public static class GoogleTokenResult {

        String accessToken;

        public GoogleTokenResult(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }

    @Override
    protected void execute(Object obj) {
        handleRequest((GoogleTokenRequest) obj);
    }

    protected void handleRequest(GoogleTokenRequest requestValues){
        GoogleTokenResponse response = null;
        try {
            response = new GoogleAuthorizationCodeTokenRequest(new NetHttpTransport(), JacksonFactory.getDefaultInstance(),
                    "https://oauth2.googleapis.com/token",
                    requestValues.authCode,
                    requestValues.clientId,
                    requestValues.clientSecret,
                    "")
                    .execute();
        } catch (IOException e) {
            // onFailure comes before the stack trace is printed, and the return keeps the null
            // response from being read below.
            getCallback().onFailure();
            e.printStackTrace();
            return;
        }
        // Only the access token is kept; other fields of the response, such as a refresh token or
        // expiry, are dropped.
        String accessToken = response.getAccessToken();
        getCallback().onResult(new GoogleTokenResult(accessToken));
    }
}
