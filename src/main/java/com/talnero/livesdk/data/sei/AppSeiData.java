package com.talnero.livesdk.data.sei;

/**
 * The JSON an anchor puts into its stream's SEI every few seconds, for example
 * {"pk":{"status":0,"ts":...,"tz":...}}.
 */
public class AppSeiData {
    private PkSeiInfo pk;

    public PkSeiInfo getPk() {
        return pk;
    }
}
