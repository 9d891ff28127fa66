package com.facebook;

/**
 * Stand-in for the Facebook SDK's access token (Facebook login is not rebuilt here): there is
 * never a signed-in Facebook account, so the current token is always null and a refresh tells the
 * trackers that no token came.
 */
public final class AccessToken {

    private final String token;
    private final long expiresAtMillis;

    public AccessToken(String token, long expiresAtMillis) {
        this.token = token;
        this.expiresAtMillis = expiresAtMillis;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    /**
     * Tells the trackers (old token null, new token null): no Facebook session to refresh.
     */
    public static void refreshCurrentAccessTokenAsync() {
        AccessTokenTracker.notifyChanged(null, null);
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expiresAtMillis;
    }
}
