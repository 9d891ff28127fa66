package com.talnero.net.rmframework.client;

/**
 * A failed remote call: the server's error code and message, or a client code (negative) when the
 * call never got an answer. traceId is the server's id of the request, when it sent one.
 */
public class MobileClientException extends Exception {

    public int error;
    public String errorMsg;
    public String traceId;

    public MobileClientException(int error, String errorMsg) {
        this(null, error, errorMsg);
    }

    public MobileClientException(int error, Throwable cause) {
        this(null, error, cause);
    }

    public MobileClientException(String url, int error, String errorMsg) {
        super(describe(url, error, errorMsg));
        this.error = error;
        this.errorMsg = errorMsg;
    }

    public MobileClientException(String url, int error, Throwable cause) {
        super(describe(url, error, cause == null ? null : cause.toString()), cause);
        this.error = error;
        this.errorMsg = cause == null ? null : cause.getMessage();
    }

    /** The message to show the user. */
    public String getReason() {
        return errorMsg;
    }

    private static String describe(String url, int error, String msg) {
        return "[" + error + "] " + msg + (url == null ? "" : " (" + url + ")");
    }

    /** The server answered with an HTTP status other than 200. */
    public static class MobileHttpException extends MobileClientException {
        private final int httpStatus;

        public MobileHttpException(int httpStatus, String errorMsg) {
            this(null, httpStatus, errorMsg);
        }

        public MobileHttpException(String url, int httpStatus, String errorMsg) {
            super(url, httpStatus, errorMsg);
            this.httpStatus = httpStatus;
        }

        public int getHttpStatus() {
            return httpStatus;
        }
    }

    /** The session token the request carried is no longer linked to an account. */
    public static class MobileUnlinkedException extends MobileClientException {
        public static final int ERROR_UNLINKED = 401;

        public String token;

        public MobileUnlinkedException(String url, String errorMsg) {
            super(url, ERROR_UNLINKED, errorMsg);
        }

        public String getToken() {
            return token;
        }
    }
}
