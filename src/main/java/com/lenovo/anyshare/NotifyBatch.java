package com.lenovo.anyshare;

import java.util.ArrayList;
import java.util.List;

public class NotifyBatch {
    /**
     * lastPullTime starts at -1, and pulledIds starts as an empty list rather than null.
     */
    public long lastPullTime = -1;
    public List<String> pulledIds = new ArrayList<>();
}
