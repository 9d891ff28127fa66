/*
 * Declares an empty class with no fields or methods.
 */
package com.talnero.full_live.model;

public class TRTCLiveRoomDef {
}
