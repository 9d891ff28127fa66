/*
 * Action kinds sent as the data_type extra of local broadcasts.
 */
package com.talnero.livesdk.web;

public enum H5ActionType {
    RECHARGE,
    RECHARGE_ONE,
    SEND_GIFT,
    SEND_ONE_GIFT,
    SHARE_LIVE,
    FOLLOW_LIVE,
    PLAY,
    NONE
}
