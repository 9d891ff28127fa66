/*
 * Mutable holder for one ping's statistics: host, address, packet counts, round-trip times, loss
 * rate, timeouts, TTL and location. The class exposes setters for all fields, but only host can be
 * read back, and that is what the ping logging reports.
 */
package com.lenovo.anyshare;

public class PingResult {

    private String host;
    /**
     * Starts as "*" and stays that way unless setIpAddress is called; location uses the same
     * default.
     */
    private String ipAddress = "*";
    private int recvCount;
    private int sentCount;
    private int packetCount;
    /**
     * The RTT and loss fields default to 0 until set, so an unfilled result looks the same as a
     * zero measurement.
     */
    private float minRtt;
    private float maxRtt;
    private float avgRtt;
    private float stdDev;
    private float lossRate;
    private int timeoutCount;
    private int ttl;
    private String location = "*";

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setTimeoutCount(int timeoutCount) {
        this.timeoutCount = timeoutCount;
    }

    public void setRecvCount(int recvCount) {
        this.recvCount = recvCount;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setAvgRtt(float avgRtt) {
        this.avgRtt = avgRtt;
    }

    public void setPacketCount(int packetCount) {
        this.packetCount = packetCount;
    }

    public void setMinRtt(float minRtt) {
        this.minRtt = minRtt;
    }

    public void setMaxRtt(float maxRtt) {
        this.maxRtt = maxRtt;
    }

    public void setStdDev(float stdDev) {
        this.stdDev = stdDev;
    }

    public void setLossRate(float lossRate) {
        this.lossRate = lossRate;
    }

    public void setSentCount(int sentCount) {
        this.sentCount = sentCount;
    }
}
