package com.lenovo.anyshare;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Signs the parameters of every API call and creates the clients registered for the remote-method
 * interfaces.
 * <p>
 * sign (also called signParams) runs after the last parameter is put. It adds the caller's identity
 * ("token" when logged in, "uid"), a time stamp "ts" and a "nonce", then "sign": the lowercase hex
 * SHA-256 of "k1=v1&k2=v2&...&key=APP_KEY" over the parameters sorted by name, leaving out "sign"
 * itself, null values and files. The server computes the same digest to check a request.
 */
public class RequestSigner {

    public static final String KEY_TOKEN = "token";
    public static final String KEY_UID = "uid";
    public static final String KEY_TS = "ts";
    public static final String KEY_NONCE = "nonce";
    public static final String KEY_SIGN = "sign";
    static final String APP_KEY = "talnero-live-api";

    private static final Map<Class<?>, Class<?>> REGISTRY = new ConcurrentHashMap<>();
    private static final RequestSigner INSTANCE = new RequestSigner();

    public static RequestSigner getInstance() {
        return INSTANCE;
    }

    /** Makes create(iface) return a new instance of impl. */
    public static void register(Class<?> iface, Class<?> impl) {
        REGISTRY.put(iface, impl);
    }

    /** A new instance of the class registered for iface, or null when there is none. */
    public <T> T create(Class<T> iface) {
        Class<?> impl = REGISTRY.get(iface);
        if (impl == null) {
            return null;
        }
        try {
            return iface.cast(impl.getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            return null;
        }
    }

    public void sign(Map<String, Object> params) {
        String token = AccountManager.getToken();
        if (!TextUtils.isEmpty(token)) {
            params.put(KEY_TOKEN, token);
        }
        String uid = AccountManager.getUserId();
        if (!TextUtils.isEmpty(uid)) {
            params.put(KEY_UID, uid);
        }
        params.put(KEY_TS, System.currentTimeMillis());
        params.put(KEY_NONCE, UUID.randomUUID().toString());
        params.put(KEY_SIGN, digest(params));
    }

    public void signParams(Map<String, Object> params) {
        sign(params);
    }

    /** The signature of params as sign computes it. */
    public static String digest(Map<String, Object> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            Object value = entry.getValue();
            if (KEY_SIGN.equals(entry.getKey()) || value == null || value == JSONObject.NULL || value instanceof File) {
                continue;
            }
            text.append(entry.getKey()).append('=').append(value).append('&');
        }
        text.append("key=").append(APP_KEY);
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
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
