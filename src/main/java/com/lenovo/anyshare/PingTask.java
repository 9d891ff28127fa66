package com.lenovo.anyshare;

import android.net.Uri;
import android.text.TextUtils;

import java.net.InetAddress;

/**
 * Checks how a host answers: it is resolved, then probed count times (one second each) with
 * InetAddress.isReachable, and the counts and round trips go into a PingResult. A URL may be
 * given for the host.
 */
public class PingTask {
    private static final int TIMEOUT_MS = 1000;

    private final int count;
    private final String host;

    public PingTask(String url) {
        this(4, url);
    }

    public PingTask(int count, String url) {
        this.count = count;
        String host = Uri.parse(url).getHost();
        this.host = TextUtils.isEmpty(host) ? url : host;
    }

    /** Throws when the host cannot be resolved. */
    public PingResult ping() throws Exception {
        PingResult result = new PingResult();
        result.setHost(host);
        InetAddress address = InetAddress.getByName(host);
        result.setIpAddress(address.getHostAddress());
        int received = 0;
        float min = Float.MAX_VALUE;
        float max = 0;
        float sum = 0;
        for (int i = 0; i < count; i++) {
            long start = System.nanoTime();
            if (address.isReachable(TIMEOUT_MS)) {
                float rtt = (System.nanoTime() - start) / 1e6f;
                received++;
                sum += rtt;
                min = Math.min(min, rtt);
                max = Math.max(max, rtt);
            }
        }
        result.setPacketCount(count);
        result.setSentCount(count);
        result.setRecvCount(received);
        result.setTimeoutCount(count - received);
        result.setLossRate(count == 0 ? 0 : (count - received) * 100f / count);
        if (received > 0) {
            result.setMinRtt(min);
            result.setMaxRtt(max);
            result.setAvgRtt(sum / received);
        }
        return result;
    }
}
