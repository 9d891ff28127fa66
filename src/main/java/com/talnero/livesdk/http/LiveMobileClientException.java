/*
 * Exception types for the mobile client that keep four extra values beside the base error's URL,
 * code and message or cause: the request URL, the request packet, the raw response content and a
 * free-form data object. A handler can then see what was sent and what came back. The outer class
 * covers general client errors, and two nested classes extend the base HTTP and unlinked exception
 * types in the same way. Every constructor passes its leading arguments to the superclass, then
 * stores the four extra values as given in public, mutable fields.
 */
package com.talnero.livesdk.http;

import com.talnero.net.rmframework.client.MobileClientException;

public class LiveMobileClientException extends MobileClientException {

    /**
     * Set by each constructor; callers may read or overwrite these four fields directly, and any
     * of them may be null.
     */
    public String requestUrl;
    public String requestPacket;
    public String responseContent;
    public Object data;

    public LiveMobileClientException(String url, int code, Throwable cause, String requestUrl, String requestPacket, String responseContent, Object data) {
        super(url, code, cause);
        this.requestUrl = requestUrl;
        this.requestPacket = requestPacket;
        this.responseContent = responseContent;
        this.data = data;
    }

    public LiveMobileClientException(String url, int code, String message, String requestUrl, String requestPacket, String responseContent, Object data) {
        super(url, code, message);
        this.requestUrl = requestUrl;
        this.requestPacket = requestPacket;
        this.responseContent = responseContent;
        this.data = data;
    }

    public LiveMobileClientException(int code, Throwable cause, String requestUrl, String requestPacket, String responseContent, Object data) {
        super(code, cause);
        this.requestUrl = requestUrl;
        this.requestPacket = requestPacket;
        this.responseContent = responseContent;
        this.data = data;
    }

    public LiveMobileClientException(int code, String message, String requestUrl, String requestPacket, String responseContent, Object data) {
        super(code, message);
        this.requestUrl = requestUrl;
        this.requestPacket = requestPacket;
        this.responseContent = responseContent;
        this.data = data;
    }

    /**
     * Short form for errors with no request context: delegates to the code-and-message constructor
     * with all four extra fields null.
     */
    public LiveMobileClientException(int code, String message) {
        this(code, message, null, null, null, null);
    }

    public static class LiveMobileHttpException extends MobileHttpException {

        public String requestUrl;
        public String requestPacket;
        public String responseContent;
        public Object data;

        /**
         * Unlike the other constructors, this one hands the superclass a numeric code plus an
         * error-code string instead of a URL or message.
         */
        public LiveMobileHttpException(int code, String errorCode, String requestUrl, String requestPacket, String responseContent, Object data) {
            super(code, errorCode);
            this.requestUrl = requestUrl;
            this.requestPacket = requestPacket;
            this.responseContent = responseContent;
            this.data = data;
        }


        public LiveMobileHttpException(String url, int code, String message, String requestUrl, String requestPacket, String responseContent, Object data) {
            super(url, code, message);
            this.requestUrl = requestUrl;
            this.requestPacket = requestPacket;
            this.responseContent = responseContent;
            this.data = data;
        }
    }

    /**
     * Takes no numeric code; only the URL and message reach the superclass.
     */
    public static class LiveMobileUnlinkedException extends MobileUnlinkedException {

        public String requestUrl;
        public String requestPacket;
        public String responseContent;
        public Object data;


        public LiveMobileUnlinkedException(String url, String message, String requestUrl, String requestPacket, String responseContent, Object data) {
            super(url, message);
            this.requestUrl = requestUrl;
            this.requestPacket = requestPacket;
            this.responseContent = responseContent;
            this.data = data;
        }
    }
}
