package com.lenovo.anyshare;

import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class FacebookTokenHandler extends UseCase{

    @Override
    protected void execute(Object obj) {
        handleRequest((TokenRequest) obj);
    }

    /**
     * requestValues is ignored. When a refresh is needed, this blocks the calling thread for up to
     * 15 seconds. A null token or an empty token string is reported through onFailure.
     */
    protected void handleRequest(TokenRequest requestValues){
        AccessToken token = getValidToken();
        if(token == null || TextUtils.isEmpty(token.getToken())){
            getCallback().onFailure();
        }else{
            getCallback().onResult(new TokenResult(token));
        }

    }

    private AccessToken getValidToken() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A null current token or an expired one sends control down the refresh path.
        if (accessToken == null || accessToken.isExpired()) {
            Logger.debug("FBLoginAccessUC", "Facebook Access Token is null or expired.");
            return refreshToken();
        } else {
            Logger.debug("FBLoginAccessUC", "Facebook Access Token is OK. Token hashcode = " + accessToken.hashCode());
            return accessToken;
        }
    }

    /**
     * Starts AccessToken.refreshCurrentAccessTokenAsync() on a background task and waits for the listener, then reads the token
     * again. Returns null on timeout or when the re-read token is still unusable.
     */
    private AccessToken refreshToken() {
        Logger.info("FBLoginAccessUC", "Facebook provider refreshing token...");
        // A count of one means the first listener call releases the wait.
        final CountDownLatch latch = new CountDownLatch(1);
        AccessTokenTracker t = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                this.stopTracking();
                if(currentAccessToken == null) {
                    Logger.debug("FBLoginAccessUC", "Facebook token can\'t be refreshed, perhaps the user revoked permissions.");
                } else {
                    Logger.info("FBLoginAccessUC", "Facebook provider token has been updated.");
                }

                // Counted down on both branches, so the waiter is released even when
                // currentAccessToken is null.
                latch.countDown();
            }
        };
        try {
            AsyncTaskRunner.execute(new AsyncTaskRunner.NamedAsyncTask("refresh_token") {
                @Override
                public void execute(){
                    AccessToken.refreshCurrentAccessTokenAsync();
                }
            });
            try {
                Logger.debug("FBLoginAccessUC", "Facebook provider is waiting for token update...");
                // A false result means no listener call arrived within 15 seconds.
                boolean elapsed = latch.await(15L, TimeUnit.SECONDS);
                if(!elapsed) {
                    Logger.warn("FBLoginAccessUC", "Facebook provider timed out refreshing the token.");
                    return null;
                }
            } catch (InterruptedException e) {
                // An interrupt falls through to re-reading the current token instead of returning
                // null.
                Logger.debug("FBLoginAccessUC", "Unexpected Interrupt of refreshToken()", e);
            }
            AccessToken tk = AccessToken.getCurrentAccessToken();
            if(tk != null && !tk.isExpired()) {
                return tk;
            } else {
                Logger.warn("FBLoginAccessUC", "Facebook provider could not refresh the token.");
                return null;
            }

        } finally {
            // The finally block runs on every exit, including the timeout return.
            t.stopTracking();
        }
    }

    public static class TokenResult {

        public TokenResult(AccessToken token) {
            this.token = token;
        }

        AccessToken token;

        public AccessToken getToken() {
            return token;
        }
    }


    public static class TokenRequest {
    }
}
