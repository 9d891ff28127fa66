/*
 * Outcomes of sending a gift, each paired with an integer code from 0 to 3.
 */
package com.talnero.livesdk.live.present.impl;

public enum GiftSendFailCode {

    NotEnough(0),
    Success(1),
    Locked(2),
    Other(3);
    public int value;

    GiftSendFailCode(int value) {
        this.value = value;
    }
}
