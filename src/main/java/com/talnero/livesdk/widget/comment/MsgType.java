/*
 * Defines the message kinds the comment list can show, each paired with an integer code, and turns
 * codes back into kinds. getTypeInt gives a constant's code and parseType reverses it. For every
 * constant declared here, parseType(t.getTypeInt()) returns t, so the two stay in step only while
 * each new constant also gets a matching case.
 */
package com.talnero.livesdk.widget.comment;

public enum MsgType {
    UNKNOWN(0),
    NOTICE(1),
    INFORM_FOLLOW(2),
    INFORM_SHARE(3),
    INFORM_LIVE(4),
    INFORM_JOIN(5),
    INFORM_EXIT(6),
    INFORM_HOST_CONNECT(7),
    INFORM_HOST_DISCONNECT(8),
    INFORM_HOST_EXCEPTION(9),

    COMMENT(10),
    GIFT(11),
    INFORM_FIRST_LIKE(12),
    INFORM_LIKE_MILESTONE(13),
    DOUBLE_LIKE(14),
    HOST_NOTICE(15),
    INFORM_LIVE_MILESTONE(16),
    /**
     * Codes are not contiguous: they run 0 to 16, then jump to 200, 400, 500, 700 and 801 to 803.
     */
    REMIND_LOGIN(200),
    WISH_SHOW_TIP(400),
    PK_START_SHOW_TIP(500),
    PK_ROOM_LOSS_TIP(700),
    REMIND_FOLLOW_ANCHOR(801),
    REMIND_SAY_HI(802),
    REMIND_SEND_GIFT(803)
    ;

    /**
     * Set once by each constant's constructor argument; parseType repeats these numbers by hand.
     */
    int typeInt;


    MsgType(int typeInt) {
        this.typeInt = typeInt;
    }

    public int getTypeInt() {
        return typeInt;
    }

    /**
     * Maps through an explicit switch rather than a scan of values(), so a constant added without
     * its own case parses as UNKNOWN. Any code with no case, such as 17 or -1, also yields
     * UNKNOWN, never null or an exception.
     */
    public static MsgType parseType(int type) {
        switch (type) {
            case 1:
                return NOTICE;
            case 2:
                return INFORM_FOLLOW;
            case 3:
                return INFORM_SHARE;
            case 4:
                return INFORM_LIVE;
            case 5:
                return INFORM_JOIN;
            case 6:
                return INFORM_EXIT;
            case 7:
                return INFORM_HOST_CONNECT;
            case 8:
                return INFORM_HOST_DISCONNECT;
            case 9:
                return INFORM_HOST_EXCEPTION;
            case 10:
                return COMMENT;
            case 11:
                return GIFT;
            case 12:
                return INFORM_FIRST_LIKE;
            case 13:
                return INFORM_LIKE_MILESTONE;
            case 14:
                return DOUBLE_LIKE;
            case 15:
                return HOST_NOTICE;
            case 16:
                return INFORM_LIVE_MILESTONE;
            case 200:
                return REMIND_LOGIN;
            case 400:
                return WISH_SHOW_TIP;
            case 500:
                return PK_START_SHOW_TIP;
            case 700:
                return PK_ROOM_LOSS_TIP;
            case 801:
                return REMIND_FOLLOW_ANCHOR;
            case 802:
                return REMIND_SAY_HI;
            case 803:
                return REMIND_SEND_GIFT;
            case 0:
            default:
                return UNKNOWN;

        }
    }
}
