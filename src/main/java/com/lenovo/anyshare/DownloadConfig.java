/*
 * Describes one video to preload: the cache key, type, addresses, duration, player type and live
 * flag are fixed at construction, while downloaded and bitrate stay false and 0 until a caller
 * sets them.
 */
package com.lenovo.anyshare;

/**
 * A video to preload: its addresses, the cache key it is kept under, its length and which player
 * plays it.
 */
public class DownloadConfig {
    private final String cacheKey;
    private final String type;
    private final String[] urls;
    private final long duration;
    private final String playerType;
    private final boolean live;
    private boolean downloaded;
    private int bitrate;

    public DownloadConfig(String cacheKey, String type, String[] urls, long duration, String playerType, boolean live) {
        this.cacheKey = cacheKey;
        this.type = type;
        // A null address array becomes an empty one, so getUrls never returns null; a given array
        // is stored by reference, not copied.
        this.urls = urls == null ? new String[0] : urls;
        this.duration = duration;
        this.playerType = playerType;
        this.live = live;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getType() {
        return type;
    }

    public String[] getUrls() {
        return urls;
    }

    /**
     * The first address, or "" when there is none.
     */
    public String getUrl() {
        // For {} the length check gives ""; for {null, "b"} the null first slot gives ""; later
        // addresses are never tried.
        return urls.length > 0 && urls[0] != null ? urls[0] : "";
    }

    public long getDuration() {
        return duration;
    }

    public String getPlayerType() {
        return playerType;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
