/*
 * Names the three outcomes a preview check can report.
 */
package com.talnero.listplayer;

public enum PreViewCondition {
    SUCCESS,
    NO_CACHE,
    FAILED;

}
