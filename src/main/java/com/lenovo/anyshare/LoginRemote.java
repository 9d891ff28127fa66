package com.lenovo.anyshare;

import com.google.gson.Gson;
import com.talnero.entity.user.SZUser;
import com.talnero.login.model.VerifyCodeResponse;
import com.talnero.net.rmframework.client.MobileClientException;
import com.talnero.net.rmframework.client.MobileClientManager;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * The login calls: SMS verification code, phone login, password login, phone sign-up, auto login
 * and token refresh. The secure variants send the code or password as its SHA-256 digest to the
 * ".../secure" endpoint. Every call that opens a session keeps it in the default prefs: the token
 * under {@link #KEY_TOKEN}, the user id under {@link #KEY_USER_ID} and the user (JSON: userId,
 * nickname, avatar, userType) under {@link #KEY_USER}; AccountManager reads them.
 */
public class LoginRemote extends BaseMobileClient {

    public static final LoginRemote INSTANCE = new LoginRemote();

    public static final String KEY_TOKEN = "key_token";
    public static final String KEY_USER_ID = "key_user_id";
    public static final String KEY_USER = "key_login_user";

    private static final Gson GSON = new Gson();

    private LoginRemote() {
    }

    /** Asks the server to send a code to the phone; null when the answer has no details. */
    public VerifyCodeResponse verifyCode(String countryCode, String phone, boolean secure) throws MobileClientException {
        Map<String, Object> params = new HashMap<>();
        params.put("countryCode", countryCode);
        params.put("phone", phone);
        params.put("secure", secure);
        RequestSigner.getInstance().sign(params);
        Object result = connect(MobileClientManager.Method.POST, HostConfig.getInstance(), "v1/login/verifyCode", params);
        return result instanceof JSONObject ? GSON.fromJson(result.toString(), VerifyCodeResponse.class) : null;
    }

    public void phoneLogin(String code, String countryCode, String phone) throws MobileClientException {
        open("v1/login/phone", phone(countryCode, phone, "code", code));
    }

    public void phoneLoginSecure(String code, String countryCode, String phone) throws MobileClientException {
        open("v1/login/phone/secure", phone(countryCode, phone, "code", sha256(code)));
    }

    public void passwordLogin(String password, String account) throws MobileClientException {
        open("v1/login/password", phone(null, account, "password", password));
    }

    public void passwordLoginSecure(String password, String account) throws MobileClientException {
        open("v1/login/password/secure", phone(null, account, "password", sha256(password)));
    }

    public void signUp(SZUser.PhoneInfo phone, String password) throws MobileClientException {
        open("v1/login/signup", phone(phone.mCountryCode, phone.mPhoneNumber, "password", password));
    }

    public void signUpSecure(SZUser.PhoneInfo phone, String password) throws MobileClientException {
        open("v1/login/signup/secure", phone(phone.mCountryCode, phone.mPhoneNumber, "password", sha256(password)));
    }

    /** Opens a new session for the saved token's user, or for the visitor when there is none. */
    public void autoLogin() throws MobileClientException {
        open("v1/login/auto", new HashMap<String, Object>());
    }

    /** Replaces the saved token (the signer sends it) with a new one; the old one stops working. */
    public void refreshToken() throws MobileClientException {
        open("v1/login/refresh", new HashMap<String, Object>());
    }

    private static Map<String, Object> phone(String countryCode, String phone, String secretKey, String secret) {
        Map<String, Object> params = new HashMap<>();
        if (countryCode != null) {
            params.put("countryCode", countryCode);
        }
        params.put("phone", phone);
        params.put(secretKey, secret);
        return params;
    }

    /** Sends a session call and keeps its answer {"token": ..., "user": {...}}. */
    private void open(String path, Map<String, Object> params) throws MobileClientException {
        RequestSigner.getInstance().sign(params);
        Object result = connect(MobileClientManager.Method.POST, HostConfig.getInstance(), path, params);
        JSONObject user = result instanceof JSONObject ? ((JSONObject) result).optJSONObject("user") : null;
        if (user == null) {
            throw new MobileClientException(-1004, "json_exception");
        }
        DefaultPrefs.putString(KEY_TOKEN, ((JSONObject) result).optString("token"));
        DefaultPrefs.putString(KEY_USER_ID, user.optString("userId"));
        DefaultPrefs.putString(KEY_USER, user.toString());
    }

    private static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
