package com.talnero.siplayer.preload;

/**
 * How much of a video to preload: so many milliseconds of play, or a fixed byte range when length
 * is set; with the portal and page that asked.
 */
public class PreloadConfig implements Cloneable {
    public final long durationMs;
    public long offset;
    public long length;
    public String portal;
    public String pageTag;

    public PreloadConfig(long durationMs) {
        this.durationMs = durationMs;
    }

    public PreloadConfig clone(String portal, String pageTag) {
        PreloadConfig copy = copy();
        copy.portal = portal;
        copy.pageTag = pageTag;
        return copy;
    }

    public PreloadConfig clone(long offset, long length, String portal, String pageTag) {
        PreloadConfig copy = clone(portal, pageTag);
        copy.offset = offset;
        copy.length = length;
        return copy;
    }

    private PreloadConfig copy() {
        try {
            return (PreloadConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public long getDurationMs() {
        return durationMs;
    }

    /**
     * The bytes to fetch: the fixed length when one is set, else 0, which leaves the size to the
     * play time at the video's bitrate. A video shorter than the play time is fetched whole (0 as
     * well).
     */
    public long getLength(long videoDurationMs) {
        return length > 0 ? length : 0L;
    }
}
