package com.kk.taurus.playerbase.render;

/**
 * Stand-in for the kk playerbase AspectRatio (no registry serves that library): how the video is
 * fitted into its render view.
 */
public enum AspectRatio {
    AspectRatio_16_9,
    AspectRatio_4_3,
    AspectRatio_MATCH_PARENT,
    AspectRatio_FILL_PARENT,
    AspectRatio_FIT_PARENT,
    AspectRatio_ORIGIN,
    AspectRatio_FILL_WIDTH,
    AspectRatio_FILL_HEIGHT
}
