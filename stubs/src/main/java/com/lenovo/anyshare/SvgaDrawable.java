package com.lenovo.anyshare;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The drawable of an SVGA animation (part of the SVGA player stand-in, see SvgaLoader). It keeps
 * the entity, the slot replacements and the current frame; the stand-in draws nothing.
 */
public class SvgaDrawable extends Drawable {

    private final SvgaVideoEntity videoItem;
    private final SvgaTextBundle textBundle;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.MATRIX;
    private int currentFrame;

    public SvgaDrawable(SvgaVideoEntity videoItem) {
        this(videoItem, new SvgaTextBundle());
    }

    public SvgaDrawable(SvgaVideoEntity videoItem, SvgaTextBundle textBundle) {
        this.videoItem = videoItem;
        this.textBundle = textBundle;
    }

    public SvgaVideoEntity getVideoItem() {
        return videoItem;
    }

    public SvgaTextBundle getTextBundle() {
        return textBundle;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    public void setCurrentFrame(int frame) {
        if (currentFrame != frame) {
            currentFrame = frame;
            invalidateSelf();
        }
    }

    /**
     * Empty here, while the SVGA player's own drawable paints the entity's current frame onto the
     * canvas each time it is drawn.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
