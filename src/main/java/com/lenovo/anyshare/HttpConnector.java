/*
 * Runs one bootstrap request on whatever thread executes it. It builds the URL from the override
 * property or ImHostConfig, POSTs the payload SlcCodec builds and parses the JSON envelope.
 * Results reach the callback as success with the token and connector list, or as failure with the
 * HTTP status, the envelope code or -1. onTaskFailed lets the executor report a task that could
 * not run through that same failure path.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The SLC bootstrap request: asks the IM host over HTTP for a link token and the addresses of the
 * long-link servers, and reports them to its callback. The answer is the live API's envelope,
 * {"code": 0, "msg": ..., "data": {"token": ..., "connectors": [{"ip": ..., "port": ...}]}}.
 * The system property {@link #SME_HOST_OVERRIDE_PROPERTY} (for example "http://127.0.0.1:8082")
 * points it at another server, such as the stand-in IM server on this machine.
 */
public class HttpConnector implements Runnable, SlcTaskExecutor.FailureHandler {

    public static final String SME_HOST_OVERRIDE_PROPERTY = "live.sme.host.override";
    static final String PATH = "v1/slc/connector";

    public interface Callback {
        void onTokenAndConnectorSuccess(String token, List<SlcConnector> connectors);

        void onTokenAndConnectorFailure(int errCode, String errMsg);
    }

    private final Context context;
    private final boolean https;
    private final Callback callback;

    public HttpConnector(Context context, boolean https, Callback callback) {
        this.context = context;
        this.https = https;
        this.callback = callback;
    }

    static String getUrl(boolean https) {
        String host = System.getProperty(SME_HOST_OVERRIDE_PROPERTY);
        if (TextUtils.isEmpty(host)) {
            host = ImHostConfig.getInstance().getHost(https);
        }
        if (!host.startsWith("http://") && !host.startsWith("https://")) {
            host = (https ? "https://" : "http://") + host;
        }
        // Joins the host and path with exactly one slash, whether or not the host already ends in
        // one.
        return host.endsWith("/") ? host + PATH : host + "/" + PATH;
    }

    @Override
    public void run() {
        String url = getUrl(https);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            // The body is whatever SlcCodec builds for this context and URL; it is written and
            // closed before the status is read.
            out.write(SlcCodec.getInstance().buildPayload(context, url));
            out.close();
            int status = connection.getResponseCode();
            // Any status other than 200 counts as failure, with the status itself as the error
            // code, so even 204 fails.
            if (status != HttpURLConnection.HTTP_OK) {
                callback.onTokenAndConnectorFailure(status, "http " + status);
                return;
            }
            JSONObject envelope = new JSONObject(read(connection.getInputStream()));
            // A missing code reads as -1, which fails like any other non-zero code.
            int code = envelope.optInt("code", -1);
            if (code != 0) {
                callback.onTokenAndConnectorFailure(code, envelope.optString("msg"));
                return;
            }
            JSONObject data = envelope.optJSONObject("data");
            if (data == null) {
                callback.onTokenAndConnectorFailure(-1, "no data");
                return;
            }
            List<SlcConnector> connectors = new ArrayList<>();
            JSONArray array = data.optJSONArray("connectors");
            // A missing connectors array gives an empty list that still counts as success; an
            // entry without ip or port throws JSONException, which the catch turns into failure
            // -1.
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                connectors.add(new SlcConnector(item.getString("ip"), item.getInt("port")));
            }
            // optString gives an empty string when the token is absent.
            callback.onTokenAndConnectorSuccess(data.optString("token"), connectors);
        } catch (Exception e) {
            // Every exception, malformed JSON included, becomes failure -1 with the exception's
            // text as the message.
            Logger.warn("HttpConnector", "token request failed: " + url, e);
            callback.onTokenAndConnectorFailure(-1, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void onTaskFailed(Throwable t) {
        // String.valueOf turns a null throwable into the text null instead of throwing.
        callback.onTokenAndConnectorFailure(-1, String.valueOf(t));
    }

    /**
     * Reads the stream to its end and closes it, even when reading throws.
     */
    private static String read(InputStream in) throws java.io.IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
