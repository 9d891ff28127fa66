package com.talnero.siplayer.source;

/**
 * A local video the player can play: its file path, title and duration in seconds.
 */
public class VideoSource {

    private final String path;
    private final String title;
    private final long duration;

    public VideoSource(String path, String title, long duration) {
        this.path = path;
        this.title = title;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }
}
