package com.talnero.livesdk.widget.pk;

/**
 * The phase of a PK: running, punishment time, closed, or not known.
 */
public enum PkStatus {
    PK_UNKNOWN,
    PK_GOING,
    PK_PUNISH,
    PK_CLOSE
}
