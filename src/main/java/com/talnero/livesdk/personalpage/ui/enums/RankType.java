/*
 * Maps the rank kind to an int code and back; valueOf(int) turns 1 into LIKES and any other value
 * into FANS.
 */
package com.talnero.livesdk.personalpage.ui.enums;

public enum RankType {
    FANS(0),
    LIKES(1);


    public final int value;

    RankType(int value) {
        this.value = value;
    }


    public static RankType valueOf(int value) {
        switch (value) {
            case 1:
                return LIKES;
            case 0:
            default:
                return FANS;
        }
    }
}
