/*
 * Six kinds of room tool action, from sharing to admin.
 */
package com.talnero.livesdk.live.roomsetting;

public enum ToolType {
   SHARE,
   QUALITY,
   CLEAR,
   REPORT,
   NO_INTEREST,
   ADMIN
}
