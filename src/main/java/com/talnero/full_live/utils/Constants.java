/*
 * Holds shared video settings: a default beauty-filter setup, three encoder resolutions ordered
 * from 640x360 up to 1280x720, and mirror-mode values.
 */
package com.talnero.full_live.utils;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class Constants {

    public static final BeautyOptions DEFAULT_BEAUTY_OPTIONS = new BeautyOptions(1, 0.7F, 1.0F, 0.3F);

    /**
     * The middle 960x540 size is built directly from its width and height rather than taken from a
     * preset.
     */
    public static VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = new VideoEncoderConfiguration.VideoDimensions[]{VideoEncoderConfiguration.VD_640x360, new VideoEncoderConfiguration.VideoDimensions(960, 540), VideoEncoderConfiguration.VD_1280x720};

    public static int[] VIDEO_MIRROR_MODES = new int[] { 0, 1, 2 };

}
