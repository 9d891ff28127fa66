/*
 * Defines the status codes a client call can report, each pairing a numeric code with a fixed
 * message string.
 */
package com.talnero.slc.api;

public class SLCClientConstants {

  public enum SLC_ERROR {
    SLC_ERR_CODE_UNKNOW(1000,"SLC_ERR_CODE_UNKNOW!!!"),
    SLC_ERR_CODE_NULL(1001,"SLC_ERR_CODE_CONTENT_NULL!!!"),
    SLC_ERR_CODE_JSON(1002,"SLC_ERR_CODE_JSON_EXCEPTION!!!"),
    SLC_ERR_UNCONNECTED(1003,"SLC_ERR_UNCONNECTED!!!"),
    SLC_ERR_CALL_TIMEOUT(1004,"SLC_ERR_CALL_TIMEOUT!!!"),


        /**
         * These codes share their numbers with HTTP statuses, while the 1000-range codes above
         * cover client-side failures such as null content, JSON errors, no connection and
         * timeouts.
         */
        SLC_ERR_TOKEN_EXPIRED(401,"SLC_ERR_TOKEN_EXPIRED!!!"),
        SLC_ERR_SLCM_UNLOGIN(403,"SLC_ERR_SLCM_UNLOGIN!!!"),
        SLC_ERR_BIZ_ID_ERROR(404,"SLC_ERR_SLC_BIZ_ID_ERROR!!!"),

        SLC_CALL_SUCCESS(200,"SLC_CALL_SUCCESS!!!");



    private final String errMsg;
    private final int errCode;

    public String getErrMsg() {
        return errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    /**
     * Code and message are fixed per constant at declaration, and there are no setters, so neither
     * changes at runtime.
     */
    private SLC_ERROR(int errCode, String errMsg) {
      this.errMsg = errMsg;
      this.errCode = errCode;
    }
  }
}
