package com.talnero.livesdk.data.sei;

/**
 * The PK part of a stream's SEI: status 1 while a PK runs.
 */
public class PkSeiInfo {
    private int status;

    public int getStatus() {
        return status;
    }
}
