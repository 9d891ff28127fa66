/*
 * Maps the follow-list kind to an int code and back; valueOf(int) turns 1 into FOLLOWER and any
 * other value into FOLLOWING.
 */
package com.talnero.livesdk.personalpage.ui.enums;

public enum FollowType {
    FOLLOWING(0),
    FOLLOWER(1);


    public final int value;

    FollowType(int value) {
        this.value = value;
    }


    public static FollowType valueOf(int value) {
        switch (value) {
            case 1:
                return FOLLOWER;
            case 0:
            default:
                return FOLLOWING;
        }
    }
}
