/*
 * Builds the random upward path that a floating heart follows, and holds the parameters that shape
 * it. Subclasses implement animate and call createPath with the parent and a burst factor.
 * Config.create fills the parameters once from the layout's typed attributes, falling back to
 * values derived from the heart's size, and the animator keeps that Config for every heart it
 * moves.
 */
package com.lenovo.anyshare;

import android.content.res.TypedArray;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

/**
 * Floats a heart view up its parent along a random curve. Config holds the curve's parameters,
 * read from the TRTCLiveRoomHeartLayout attributes with defaults from the heart's size.
 */
public abstract class HeartAnimator {

    protected final Config config;
    /**
     * One Random per animator, shared by every path it builds, so successive hearts get different
     * end points and lengths.
     */
    protected final Random random = new Random();

    protected HeartAnimator(Config config) {
        this.config = config;
    }

    /**
     * Adds the heart to the parent, animates it and removes it when done.
     */
    public abstract void animate(View heart, ViewGroup parent);

    /**
     * A curve from the bottom of the parent, at initX, to its top. factor bends it: the n-th heart
     * of a burst drifts further.
     */
    protected Path createPath(ViewGroup parent, int factor) {
        int width = parent.getWidth();
        int height = parent.getHeight();
        float startX = config.initX;
        // Places the heart's top edge initY plus one heart height above the parent's bottom, so
        // the heart starts fully inside the parent.
        float startY = height - config.initY - config.heartHeight;
        // endX lies uniformly in [startX - xRand, startX + xRand]: nextInt(2 * xRand + 1) gives
        // 0..2 * xRand, and xRand is then subtracted, so xRand 40 gives an offset from -40 to 40.
        // A non-positive xRand keeps the heart going straight up, since nextInt needs a positive
        // bound.
        float endX = config.xRand <= 0 ? startX : startX + random.nextInt(config.xRand * 2 + 1) - config.xRand;
        // Clamps the end between 0 and width - heartWidth so the whole heart stays within the
        // parent horizontally.
        endX = Math.max(0, Math.min(width - config.heartWidth, endX));
        // The travel length is animLength plus 0..animLengthRand, and endY is clamped at 0 so the
        // heart never ends above the parent's top.
        float length = config.animLength + (config.animLengthRand <= 0 ? 0 : random.nextInt(config.animLengthRand + 1));
        float endY = Math.max(0, startY - length);
        // The control-point offset grows by bezierFactor percent per step of factor: xPointFactor
        // 30, bezierFactor 6 and factor 5 give 30 * (1 + 30 / 100) = 39.
        float bend = config.xPointFactor * (1 + factor * config.bezierFactor / 100f);
        Path path = new Path();
        path.moveTo(startX, startY);
        // The two control points sit at one third and two thirds of the climb and are pushed in
        // opposite directions, which bends the path into an S shape.
        path.cubicTo(startX + bend, startY - (startY - endY) / 3f,
                endX - bend, startY - (startY - endY) * 2f / 3f,
                endX, endY);
        return path;
    }

    public static class Config {
        public int initX;
        public int initY;
        public int xRand;
        public int animLengthRand;
        public int bezierFactor;
        public int xPointFactor;
        public int animLength;
        public int heartWidth;
        public int heartHeight;
        public int animDuration;
        public int angle;
        public int angleLimit;

        public static Config create(TypedArray ta, int angleLimit, int centerOffsetX, int currentAngle,
                                    int heartHeight, int heartWidth) {
            Config config = new Config();
            // The default initX centres the heart on centerOffsetX by subtracting half its width;
            // getDimension returns pixels, which the cast truncates.
            config.initX = (int) ta.getDimension(com.talnero.live.R.styleable.TRTCLiveRoomHeartLayout_initX, centerOffsetX - heartWidth / 2f);
            config.initY = (int) ta.getDimension(com.talnero.live.R.styleable.TRTCLiveRoomHeartLayout_initY, 0);
            config.xRand = (int) ta.getDimension(com.talnero.live.R.styleable.TRTCLiveRoomHeartLayout_xRand, heartWidth);
            config.animLength = (int) ta.getDimension(com.talnero.live.R.styleable.TRTCLiveRoomHeartLayout_animLength, heartHeight * 6f);
            config.animLengthRand = (int) ta.getDimension(com.talnero.live.R.styleable.TRTCLiveRoomHeartLayout_animLengthRand, heartHeight * 2f);
            // bezierFactor and animDuration are read as plain integers rather than dimensions, so
            // density does not scale them.
            config.bezierFactor = ta.getInteger(com.talnero.live.R.styleable.TRTCLiveRoomHeartLayout_bezierFactor, 6);
            config.xPointFactor = (int) ta.getDimension(com.talnero.live.R.styleable.TRTCLiveRoomHeartLayout_xPointFactor, heartWidth / 2f);
            config.heartWidth = (int) ta.getDimension(com.talnero.live.R.styleable.TRTCLiveRoomHeartLayout_heart_width, heartWidth);
            config.heartHeight = (int) ta.getDimension(com.talnero.live.R.styleable.TRTCLiveRoomHeartLayout_heart_height, heartHeight);
            config.animDuration = ta.getInteger(com.talnero.live.R.styleable.TRTCLiveRoomHeartLayout_anim_duration, 3000);
            config.angle = currentAngle;
            config.angleLimit = angleLimit;
            return config;
        }
    }
}
