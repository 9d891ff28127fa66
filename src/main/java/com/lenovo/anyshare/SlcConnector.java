package com.lenovo.anyshare;

/**
 * One address of the SLC long-link server, as the token request lists them.
 */
public class SlcConnector {
    private final String ip;
    private final int port;

    public SlcConnector(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return "SlcConnector{" + ip + ":" + port + "}";
    }
}
