package stubs.cloudconfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.liveapi.LiveApiStubServer;

/**
 * Stand-in for the cloud config service, which cannot be had: the server that the app's
 * StatsTracker loads its config sections from at the app's start. A small HTTP server on 127.0.0.1
 * that keeps the items the operators set up, by section, and answers GET /config with every
 * section as {"section": {"key": "value", ...}, ...}; it serves the web pages its items name under
 * /h5/, and the pictures they name under /cdn/ as the live API stand-in's plain placeholders. Only
 * items the app has no default for are set up: the red packets a viewer can send, the daily
 * sign-in, vip and contribution pages, and the first-recharge offer's picture and words.
 * <p>
 * Start it with {@link #startAndPointApp()}, which sets the system property
 * "live.config.host.override" that StatsTracker reads.
 */
public final class CloudConfigStubServer {

    public static final String CONFIG_HOST_OVERRIDE_PROPERTY = "live.config.host.override";

    private final HttpServer http;
    private final String baseUrl;
    private final Map<String, Map<String, String>> sections = new LinkedHashMap<>();

    private CloudConfigStubServer(HttpServer http) {
        this.http = http;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        Map<String, String> live = new LinkedHashMap<>();
        live.put("live_packet_config", "{\"gold\":[{\"gold_num\":10,\"totlaNum\":5}]}");
        live.put("live_sign_url", baseUrl + "/h5/sign");
        live.put("live_vip_h5", baseUrl + "/h5/vip");
        live.put("live_contribution_h5", baseUrl + "/h5/contribution");
        live.put("live_first_recharge_url_new", baseUrl + "/cdn/first_recharge.png");
        live.put("live_first_recharge_title", "First recharge offer");
        live.put("live_first_recharge_subtitle", "Recharge once and check in for rewards");
        live.put("live_first_recharge_banner_title", "First recharge: get extra rewards");
        sections.put("live", live);
    }

    /** Starts a server on 127.0.0.1 with a free port and points the app's cloud config at it. */
    public static CloudConfigStubServer startAndPointApp() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        CloudConfigStubServer server = new CloudConfigStubServer(http);
        http.createContext("/", server::handle);
        http.start();
        System.setProperty(CONFIG_HOST_OVERRIDE_PROPERTY, server.baseUrl);
        return server;
    }

    public void stop() {
        http.stop(0);
        if (System.getProperty(CONFIG_HOST_OVERRIDE_PROPERTY, "").equals(baseUrl)) {
            System.clearProperty(CONFIG_HOST_OVERRIDE_PROPERTY);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        String body;
        int status = 200;
        byte[] picture = path.startsWith("/cdn/") ? LiveApiStubServer.placeholder(path.substring(5)) : null;
        if (path.equals("/config")) {
            body = new JSONObject((Map) sections).toString();
        } else if (path.startsWith("/h5/")) {
            type = "text/html; charset=utf-8";
            body = "<!DOCTYPE html><title>" + path.substring(4) + "</title>";
        } else if (picture != null) {
            type = "image/png";
            body = "";
        } else {
            status = 404;
            body = "{}";
        }
        byte[] bytes = picture != null ? picture : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
