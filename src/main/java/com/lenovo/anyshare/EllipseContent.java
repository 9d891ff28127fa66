/*
 * Builds an ellipse outline as four cubic Bezier arcs for a Lottie shape, sized and placed by two
 * keyframe animations created from the shape model. The constructor adds both animations to the
 * layer and listens to them. Any size, position or collected trim change clears the cached-path
 * flag and asks the drawable to redraw. getPath then rebuilds lazily on its next call, and returns
 * the same reused Path object while the flag stays set. Simultaneous trim paths gathered in
 * setContents are applied to every rebuilt path.
 */
package com.lenovo.anyshare;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class EllipseContent implements PathContent, KeyPathElementContent, BaseKeyframeAnimation.UpdateListener {
    // Control point distance factor for approximating a quarter ellipse with a cubic Bezier curve.
    private static final float KAPPA = 0.55228f;

    private final String name;
    private final LottieDrawable lottieDrawable;
    private final BaseKeyframeAnimation<?, PointF> sizeAnimation;
    private final BaseKeyframeAnimation<?, PointF> positionAnimation;
    private final shape shape;
    /**
     * Reused for every build, so callers holding the returned Path see it reset and redrawn on the
     * next rebuild.
     */
    private final Path path = new Path();
    /**
     * Holds only SIMULTANEOUSLY-type trim paths found before this content, applied at the end of
     * each rebuild.
     */
    private CompoundTrimPathContent trimPathCollector = new CompoundTrimPathContent();
    /**
     * True means path holds the current ellipse and getPath returns it untouched; false forces a
     * rebuild.
     */
    private boolean dirty;

    public EllipseContent(LottieDrawable lottieDrawable, Layer layer, shape shape) {
        name = shape.getName();
        this.lottieDrawable = lottieDrawable;
        sizeAnimation = shape.getSize().createAnimation();
        positionAnimation = shape.getPosition().createAnimation();
        this.shape = shape;

        layer.addAnimation(sizeAnimation);
        layer.addAnimation(positionAnimation);

        // With these listeners any size or position change reaches onValuesChanged, which clears
        // the flag so the next getPath rebuilds.
        sizeAnimation.addUpdateListener(this);
        positionAnimation.addUpdateListener(this);
    }

    @Override
    public void onValuesChanged() {
        invalidate();
    }

    private void invalidate() {
        // Clearing the flag is what makes the next getPath rebuild; invalidateSelf then requests a
        // redraw.
        dirty = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contents before this one are scanned and contentsAfter is ignored; non-trim
        // contents and other trim types are skipped.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPathCollector.addTrimPath(trimPath);
                    // Listening lets a change on this trim reach onValuesChanged and invalidate
                    // the cached path.
                    trimPath.addListener(this);
                }
            }

        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (dirty) {
            return path;
        }

        path.reset();

        // A hidden shape yields an empty path, still marked current, so repeated calls skip the
        // work until a value changes.
        if (shape.isHidden()) {
            dirty = true;
            return path;
        }

        PointF size = sizeAnimation.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        // Example: size 100 by 50 gives half sizes 50 and 25 and control distances 0.55228*50 =
        // 27.614 and 0.55228*25 = 13.807, so the first unreversed arc runs from (0, -25) via
        // (27.614, -25) and (50, -13.807) to (50, 0).
        float controlPointDistanceX = KAPPA * halfWidth;
        float controlPointDistanceY = KAPPA * halfHeight;

        path.reset();
        // Both branches start at the top point (0, -halfHeight); the reversed one goes left,
        // bottom, right and the other right, bottom, left, so only the winding direction differs.
        if (shape.isReversed()) {
            path.moveTo(0, -halfHeight);
            path.cubicTo(
                    0 - controlPointDistanceX,
                    -halfHeight,
                    -halfWidth,
                    0 - controlPointDistanceY,
                    -halfWidth,
                    0);
            path.cubicTo(
                    -halfWidth,
                    0 + controlPointDistanceY,
                    0 - controlPointDistanceX,
                    halfHeight,
                    0,
                    halfHeight);
            path.cubicTo(
                    0 + controlPointDistanceX,
                    halfHeight,
                    halfWidth,
                    0 + controlPointDistanceY,
                    halfWidth,
                    0);
            path.cubicTo(
                    halfWidth,
                    0 - controlPointDistanceY,
                    0 + controlPointDistanceX,
                    -halfHeight,
                    0,
                    -halfHeight);
        } else {
            path.moveTo(0, -halfHeight);
            path.cubicTo(
                    0 + controlPointDistanceX,
                    -halfHeight,
                    halfWidth,
                    0 - controlPointDistanceY,
                    halfWidth,
                    0);
            path.cubicTo(
                    halfWidth,
                    0 + controlPointDistanceY,
                    0 + controlPointDistanceX,
                    halfHeight,
                    0,
                    halfHeight);
            path.cubicTo(
                    0 - controlPointDistanceX,
                    halfHeight,
                    -halfWidth,
                    0 + controlPointDistanceY,
                    -halfWidth,
                    0);
            path.cubicTo(
                    -halfWidth,
                    0 - controlPointDistanceY,
                    0 - controlPointDistanceX,
                    -halfHeight,
                    0,
                    -halfHeight);
        }

        // The ellipse is built around the origin and only then moved, so position gives its
        // centre.
        PointF position = positionAnimation.getValue();
        path.offset(position.x, position.y);
        path.close();

        // Trims act on the final offset and closed outline, before the path is marked current.
        trimPathCollector.apply(path);
        dirty = true;
        return path;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth,
                               List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // Only size and position accept callbacks; any other property is ignored without error.
        if (property == AnimatableProperty.ELLIPSE_SIZE) {
            sizeAnimation.setValueCallback((ValueCallback<PointF>) callback);
        } else if (property == AnimatableProperty.POSITION) {
            positionAnimation.setValueCallback((ValueCallback<PointF>) callback);
        }
    }
}
