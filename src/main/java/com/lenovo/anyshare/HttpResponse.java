/*
 * An immutable holder for one HTTP reply, filled once by the constructor. HttpClient builds it
 * with the body already decoded to text and the headers stripped of the status line's null key.
 */
package com.lenovo.anyshare;

import java.util.List;
import java.util.Map;

/**
 * An HTTP answer: status, headers and body text.
 */
public class HttpResponse {
    /**
     * This is the raw code, so 4xx and 5xx replies arrive here as values rather than as thrown
     * errors.
     */
    private final int statusCode;
    private final String statusMessage;
    private final Map<String, List<String>> headers;
    private final String content;

    public HttpResponse(int statusCode, String statusMessage, Map<String, List<String>> headers, String content) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.headers = headers;
        this.content = content;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public String getContent() {
        return content;
    }
}
