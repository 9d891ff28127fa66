package com.lenovo.anyshare;

import java.util.HashMap;
import java.util.Map;

/**
 * The extra fields of a login click report: the login's portal and source page, and how long
 * the chooser had been shown, in seconds.
 */
public class LoginStatsParams {
    private final String loginPortal;
    private final String sourcePage;
    private final long durationSeconds;

    private LoginStatsParams(String loginPortal, String sourcePage, long durationSeconds) {
        this.loginPortal = loginPortal;
        this.sourcePage = sourcePage;
        this.durationSeconds = durationSeconds;
    }

    public static LoginStatsParams create(String loginPortal, String sourcePage, long durationSeconds) {
        return new LoginStatsParams(loginPortal, sourcePage, durationSeconds);
    }

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("login_portal", loginPortal);
        map.put("source_page", sourcePage);
        map.put("duration", String.valueOf(durationSeconds));
        return map;
    }
}
