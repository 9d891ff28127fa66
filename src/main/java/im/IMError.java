/*
 * Lists IM failure kinds, each holding a short English reason that getReason returns.
 */
package im;

public enum IMError {

    SOCKET_INVALID("Channel Invalid"),
    SOCKET_TIMEOUT("Channel Timeout"),
    SESSION_INVALID("Session Invalid"),
    COMMENT_SEND_ERROR("Comment Send Error"),
    LIKE_SEND_ERROR("Like Send Error"),
    DATA_NOTICE_ERROR("Data Notice Error"),
    DATE_SEND_ERROR("Data Send Error");

    String readableReason;

    IMError(String reason) {
        readableReason = reason;
    }

    public String getReason() {
        return readableReason;
    }
}
