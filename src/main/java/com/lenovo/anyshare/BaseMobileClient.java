package com.lenovo.anyshare;

import com.talnero.livesdk.http.LiveMobileClientException;
import com.talnero.net.rmframework.client.MobileClientException;
import com.talnero.net.rmframework.client.MobileClientManager;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends API calls. The parameters go as a JSON body; with "use_multiparty" set to true they go as
 * a multipart form instead, each File value as a file part. A call with a host goes to
 * host.getHost(true) + "/" + path; a named call (no host) goes to the API host with the name as
 * its path and its version from mVersions in the "X-Api-Version" header.
 * <p>
 * The answer is unwrapped by a ResponseParsers.JsonParser. Failures arrive as
 * LiveMobileClientException: an HTTP status other than 200 as its LiveMobileHttpException, 401 as
 * LiveMobileUnlinkedException (carrying the token that was sent), no answer at all as code
 * {@link #ERROR_NETWORK}.
 */
public class BaseMobileClient {

    public static final int ERROR_NETWORK = -1001;

    private static final String TAG = "MobileClient";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /** Version of each named call; a name not listed has version 1. */
    protected static final Map<String, Integer> mVersions = new HashMap<>();
    /** Named calls whose parameters are never written to the log. */
    protected static final List<String> mSenseFuncKeys = new ArrayList<>();
    /** Parameters whose values are masked in the log. */
    protected static final List<String> mSenseParamKeys = new ArrayList<>();

    protected Object connect(MobileClientManager.Method method, BaseHostConfig host, String path,
                             Map<String, Object> params) throws MobileClientException {
        String url = host.getHost(true) + "/" + path;
        return send(method, new ResponseParsers.JsonParser(), url, null, params, false);
    }

    protected Object connect(MobileClientManager.Method method, ResponseParsers.JsonParser parser, String name,
                             Map<String, Object> params) throws MobileClientException {
        String url = HostConfig.getInstance().getHost(true) + "/" + name;
        Integer version = mVersions.get(name);
        return send(method, parser, url, version == null ? 1 : version, params, mSenseFuncKeys.contains(name));
    }

    private Object send(MobileClientManager.Method method, ResponseParsers.JsonParser parser, String url,
                        Integer version, Map<String, Object> params, boolean sensitive) throws MobileClientException {
        Logger.debug(TAG, method + " " + url + (sensitive ? "" : " " + loggable(params)));
        String packet;
        RequestBody body;
        if (Boolean.TRUE.equals(params.get("use_multiparty"))) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof File) {
                    File file = (File) value;
                    form.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(file, OCTET_STREAM));
                } else if (value != null && value != JSONObject.NULL) {
                    form.addFormDataPart(entry.getKey(), String.valueOf(value));
                }
            }
            body = form.build();
            packet = loggable(params);
        } else {
            packet = new JSONObject(params).toString();
            body = RequestBody.create(packet, JSON);
        }
        Request.Builder request = new Request.Builder().url(url).method(method.name(), body);
        if (version != null) {
            request.header("X-Api-Version", String.valueOf(version));
        }
        String content;
        int status;
        try (Response response = HTTP.newCall(request.build()).execute()) {
            status = response.code();
            ResponseBody responseBody = response.body();
            content = responseBody == null ? "" : responseBody.string();
        } catch (IOException e) {
            throw new LiveMobileClientException(url, ERROR_NETWORK, e, url, packet, null, null);
        }
        Object sentToken = params.get(RequestSigner.KEY_TOKEN);
        if (status == 401 && sentToken != null && AccountManager.isTokenReplaced(String.valueOf(sentToken))) {
            // Sent with the token held before a refresh: signed again with the new one and resent.
            RequestSigner.getInstance().sign(params);
            return send(method, parser, url, version, params, sensitive);
        }
        if (status == 401) {
            LiveMobileClientException.LiveMobileUnlinkedException error =
                    new LiveMobileClientException.LiveMobileUnlinkedException(url, content, url, packet, content, null);
            Object token = params.get(RequestSigner.KEY_TOKEN);
            error.token = token == null ? null : String.valueOf(token);
            throw error;
        }
        if (status != 200) {
            throw new LiveMobileClientException.LiveMobileHttpException(url, status, content, url, packet, content, null);
        }
        return parser.parse(url, packet, content);
    }

    private static String loggable(Map<String, Object> params) {
        Map<String, Object> shown = new HashMap<>(params);
        for (String key : mSenseParamKeys) {
            if (shown.get(key) != null) {
                shown.put(key, "***");
            }
        }
        return shown.toString();
    }
}
