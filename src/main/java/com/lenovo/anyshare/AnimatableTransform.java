/*
 * Holds the per-property animations of a layer transform, built from TransformProperties, and
 * turns their current values into an android Matrix. The properties are anchor, position, scale,
 * rotation, skew, skew angle and three opacities. The usual flow is to construct, register the
 * animations with a Layer through addAnimationsTo, attach listeners, push one progress with
 * setProgress, then read getMatrix or the opacity getters. applyValueCallback can swap values for
 * callback-driven ConstantValueAnimations. getMatrix and getMatrixForProgress both reset and
 * return the same Matrix instance, so a kept result changes on the next call of either.
 */
package com.lenovo.anyshare;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;

public class AnimatableTransform
{
	@Nullable
	private FloatKeyframeAnimation skew;
	@Nullable
	private FloatKeyframeAnimation skewAngle;
	@NonNull
	private BaseKeyframeAnimation<PointF, PointF> anchor;
	@NonNull
	private BaseKeyframeAnimation<?, PointF> position;
	@NonNull
	private BaseKeyframeAnimation<ScaleXy, ScaleXy> scale;
	@NonNull
	private BaseKeyframeAnimation<Float, Float> rotation;
	@NonNull
	private BaseKeyframeAnimation<Integer, Integer> opacity;
	@Nullable
	private BaseKeyframeAnimation<?, Float> startOpacity;
	@Nullable
	private BaseKeyframeAnimation<?, Float> endOpacity;
	/**
	 * Shared result of getMatrix and getMatrixForProgress; it is reused rather than reallocated,
	 * so a caller that needs a lasting value must copy it.
	 */
	private final Matrix matrix = new Matrix();

	/**
	 * Scratch objects for the skew step, allocated only when a skew animation exists;
	 * applyValueCallback touches skew only when it already exists, so these are non-null whenever
	 * getMatrix reads them.
	 */
	private final Matrix xSkewMatrix;
	private final Matrix ySkewMatrix;
	private final Matrix skewMatrix;
	private final float[] matrixValues;

	public AnimatableTransform(TransformProperties properties)
	{
		// A property absent from TransformProperties leaves its animation null; the methods below
		// other than addAnimationsTo check for null before use.
		anchor = properties.getAnchorPoint() == null ? null : properties.getAnchorPoint().createAnimation();
		position = properties.getPosition() == null ? null : properties.getPosition().createAnimation();
		scale = properties.getScale() == null ? null : properties.getScale().createAnimation();
		rotation = properties.getRotation() == null ? null : properties.getRotation().createAnimation();
		skew = properties.getSkew() == null ? null : (FloatKeyframeAnimation) properties.getSkew().createAnimation();
		if (skew != null)
		{
			xSkewMatrix = new Matrix();
			ySkewMatrix = new Matrix();
			skewMatrix = new Matrix();
			matrixValues = new float[9];
		}
		else
		{
			xSkewMatrix = null;
			ySkewMatrix = null;
			skewMatrix = null;
			matrixValues = null;
		}
		skewAngle = properties.getSkewAngle() == null ? null : (FloatKeyframeAnimation) properties.getSkewAngle().createAnimation();
		if (properties.getOpacity() != null)
		{
			opacity = properties.getOpacity().createAnimation();
		}
		if (properties.getStartOpacity() != null)
		{
			startOpacity = properties.getStartOpacity().createAnimation();
		}
		else
		{
			startOpacity = null;
		}
		if (properties.getEndOpacity() != null)
		{
			endOpacity = properties.getEndOpacity().createAnimation();
		}
		else
		{
			endOpacity = null;
		}
	}

	/**
	 * Passes all nine animations to the layer, including any that are null.
	 */
	public void addAnimationsTo(Layer layer)
	{
		layer.addAnimation(opacity);
		layer.addAnimation(startOpacity);
		layer.addAnimation(endOpacity);
		layer.addAnimation(anchor);
		layer.addAnimation(position);
		layer.addAnimation(scale);
		layer.addAnimation(rotation);
		layer.addAnimation(skew);
		layer.addAnimation(skewAngle);
	}

	public void addUpdateListener(BaseKeyframeAnimation.UpdateListener listener)
	{
		if (opacity != null)
		{
			opacity.addUpdateListener(listener);
		}
		if (startOpacity != null)
		{
			startOpacity.addUpdateListener(listener);
		}
		if (endOpacity != null)
		{
			endOpacity.addUpdateListener(listener);
		}
		if (anchor != null)
		{
			anchor.addUpdateListener(listener);
		}
		if (position != null)
		{
			position.addUpdateListener(listener);
		}
		if (scale != null)
		{
			scale.addUpdateListener(listener);
		}
		if (rotation != null)
		{
			rotation.addUpdateListener(listener);
		}
		if (skew != null)
		{
			skew.addUpdateListener(listener);
		}
		if (skewAngle != null)
		{
			skewAngle.addUpdateListener(listener);
		}
	}

	/**
	 * Drives every present animation with the same progress, so the values getMatrix reads later
	 * all come from the same point in time.
	 */
	public void setProgress(float progress)
	{
		if (opacity != null)
		{
			opacity.setProgress(progress);
		}
		if (startOpacity != null)
		{
			startOpacity.setProgress(progress);
		}
		if (endOpacity != null)
		{
			endOpacity.setProgress(progress);
		}
		if (anchor != null)
		{
			anchor.setProgress(progress);
		}
		if (position != null)
		{
			position.setProgress(progress);
		}
		if (scale != null)
		{
			scale.setProgress(progress);
		}
		if (rotation != null)
		{
			rotation.setProgress(progress);
		}
		if (skew != null)
		{
			skew.setProgress(progress);
		}
		if (skewAngle != null)
		{
			skewAngle.setProgress(progress);
		}
	}

	@Nullable
	public BaseKeyframeAnimation<?, Integer> getOpacity()
	{
		return opacity;
	}

	@Nullable
	public BaseKeyframeAnimation<?, Float> getStartOpacity()
	{
		return startOpacity;
	}

	@Nullable
	public BaseKeyframeAnimation<?, Float> getEndOpacity()
	{
		return endOpacity;
	}

	/**
	 * Built with pre-operations, so points are transformed in the reverse order of the calls:
	 * moved by minus the anchor, then scaled, skewed, rotated and finally moved to the position.
	 * For example, anchor (10,10), scale 2 and position (50,50) map the point (10,10) to (0,0),
	 * keep it at (0,0) when scaling, then move it to (50,50).
	 */
	public Matrix getMatrix()
	{
		matrix.reset();

		if (position != null)
		{
			PointF position = this.position.getValue();
			// Identity values are skipped, leaving the matrix unchanged for that step.
			if (position.x != 0 || position.y != 0)
			{
				matrix.preTranslate(position.x, position.y);
			}
		}

		if (rotation != null)
		{
			float rotationValue;
			// A rotation that is not a ConstantValueAnimation is cast to FloatKeyframeAnimation;
			// any other animation type throws ClassCastException here.
			if (rotation instanceof ConstantValueAnimation)
			{
				rotationValue = rotation.getValue();
			}
			else
			{
				rotationValue = ((FloatKeyframeAnimation) rotation).getFloatValue();
			}
			if (rotationValue != 0)
			{
				matrix.preRotate(rotationValue);
			}
		}

		if (skew != null)
		{
			// The skew direction is 90 degrees minus the skew angle; without a skew angle
			// animation it is 90 degrees, giving cos 0 and sin 1.
			float cos = skewAngle == null ? 0 : (float) Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90));
			float sin = skewAngle == null ? 1 : (float) Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90));
			float tan = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

			// matrixValues is the row-major 3x3 array used by setValues and is shared by all three
			// matrices, so it is cleared first each time; otherwise a stale entry, such as index 1
			// from this first matrix, would leak into the shear matrix.
			resetMatrixValues();
			// Rotation by minus the direction angle: row 0 is (cos, sin) and row 1 is (-sin, cos).
			matrixValues[0] = cos;
			matrixValues[1] = sin;
			matrixValues[3] = -sin;
			matrixValues[4] = cos;
			matrixValues[8] = 1;
			xSkewMatrix.setValues(matrixValues);

			resetMatrixValues();
			// Shear where y gains tan(skew) times x; a skew of 45 degrees gives tan 1, so (1,0)
			// maps to (1,1).
			matrixValues[0] = 1;
			matrixValues[3] = tan;
			matrixValues[4] = 1;
			matrixValues[8] = 1;
			ySkewMatrix.setValues(matrixValues);

			resetMatrixValues();
			// Rotation back by the direction angle, the inverse of xSkewMatrix.
			matrixValues[0] = cos;
			matrixValues[1] = -sin;
			matrixValues[3] = sin;
			matrixValues[4] = cos;
			matrixValues[8] = 1;
			skewMatrix.setValues(matrixValues);

			// Forms skewMatrix times ySkewMatrix times xSkewMatrix, so a point is rotated into the
			// skew direction, sheared, then rotated back.
			ySkewMatrix.preConcat(xSkewMatrix);
			skewMatrix.preConcat(ySkewMatrix);
			matrix.preConcat(skewMatrix);
		}

		if (scale != null)
		{
			ScaleXy scale = this.scale.getValue();
			if (scale.getScaleX() != 1 || scale.getScaleY() != 1)
			{
				matrix.preScale(scale.getScaleX(), scale.getScaleY());
			}
		}

		if (anchor != null)
		{
			PointF anchor = this.anchor.getValue();
			if (anchor.x != 0 || anchor.y != 0)
			{
				matrix.preTranslate(-anchor.x, -anchor.y);
			}
		}

		return matrix;
	}

	private void resetMatrixValues()
	{
		for (int i = 0; i < 9; i++)
		{
			matrixValues[i] = 0;
		}
	}

	/**
	 * Interpolates from identity toward the current values without calling setProgress. Position
	 * scales linearly, scale is raised to the power of progress, and rotation scales linearly
	 * around the anchor. Only these three properties contribute. Progress 0 gives the identity
	 * matrix and progress 1 gives the full values.
	 */
	public Matrix getMatrixForProgress(float progress)
	{
		PointF position = this.position == null ? null : this.position.getValue();
		ScaleXy scale = this.scale == null ? null : this.scale.getValue();
		matrix.reset();
		if (position != null)
		{
			matrix.preTranslate((float) position.x * progress, (float) position.y * progress);
		}
		if (scale != null)
		{
			double scaleX = scale.getScaleX();
            double scaleY = scale.getScaleY();

            // Power interpolation is multiplicative: a scaleX of 4 gives 2 at progress 0.5 and 1
            // at progress 0.
            if (scaleX != 1.0)
            {
                scaleX = Math.pow(scaleX, progress);
            }

            if (scaleY != 1.0)
            {
                scaleY = Math.pow(scaleY, progress);
            }

			matrix.preScale((float)scaleX, (float)scaleY);
		}
		if (rotation != null)
		{
			float rotation = this.rotation.getValue();
			PointF anchor = this.anchor == null ? null : this.anchor.getValue();
			// Rotation pivots on the anchor point, or on the origin when no anchor animation
			// exists.
			matrix.preRotate((float) rotation * progress, (float) (anchor == null ? 0 : anchor.x), (float) (anchor == null ? 0 : anchor.y));
		}
		return matrix;
	}

    /**
     * Matches the property by reference against the AnimatableProperty constants and returns true
     * when a branch handled it, false otherwise. Start opacity, end opacity, skew and skew angle
     * are handled only when their animation already exists; otherwise they fall through to the
     * remaining checks. The casts on callback are unchecked, so a callback of the wrong value type
     * fails only when the value is later read.
     */
    public <T> boolean applyValueCallback(T property, @Nullable ValueCallback<T> callback)
    {
        if (property == AnimatableProperty.TRANSFORM_ANCHOR_POINT)
        {
            // A missing animation is replaced by a ConstantValueAnimation whose value comes from
            // the callback; this method neither registers it with a layer nor attaches listeners
            // to it.
            if (anchor == null)
            {
                anchor = new ConstantValueAnimation<>((ValueCallback<PointF>) callback, new PointF());
            }
            else
            {
                anchor.setValueCallback((ValueCallback<PointF>)callback);
            }
        }
        else if (property == AnimatableProperty.TRANSFORM_POSITION)
        {
            if (position == null)
            {
                position = new ConstantValueAnimation<>((ValueCallback<PointF>) callback, new PointF());
            }
            else
            {
                position.setValueCallback((ValueCallback<PointF>)callback);
            }
        }
        else if (property == AnimatableProperty.TRANSFORM_SCALE)
        {
            if (scale == null)
            {
                scale = new ConstantValueAnimation<>((ValueCallback<ScaleXy>) callback, new ScaleXy());
            }
            else
            {
                scale.setValueCallback((ValueCallback<ScaleXy>)callback);
            }
        }
        else if (property == AnimatableProperty.TRANSFORM_ROTATION)
        {
            if (rotation == null)
            {
                rotation = new ConstantValueAnimation<>((ValueCallback<Float>) callback, 0f);
            }
            else
            {
                rotation.setValueCallback((ValueCallback<Float>)callback);
            }
        }
        else if (property == AnimatableProperty.TRANSFORM_OPACITY)
        {
            if (opacity == null)
            {
                // The default opacity handed to the callback is 100.
                opacity = new ConstantValueAnimation<>((ValueCallback<Integer>) callback, 100);
            }
            else
            {
                opacity.setValueCallback((ValueCallback<Integer>)callback);
            }
        }
        else if (property == AnimatableProperty.TRANSFORM_START_OPACITY && startOpacity != null)
        {
            if (startOpacity == null)
            {
                startOpacity = new ConstantValueAnimation(callback, 100);
            }
            else
            {
                startOpacity.setValueCallback((ValueCallback<Float>) callback);
            }
        }
        else if (property == AnimatableProperty.TRANSFORM_END_OPACITY && endOpacity != null)
        {
            if (endOpacity == null)
            {
                endOpacity = new ConstantValueAnimation(callback, 100);
            }
            else
            {
                endOpacity.setValueCallback((ValueCallback<Float>) callback);
            }
        }
        else if (property == AnimatableProperty.TRANSFORM_SKEW && skew != null)
        {
            if (skew == null)
            {
                skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
            }
            // Setting the callback on the existing skew animation changes the shear that getMatrix
            // reads.
            skew.setValueCallback((ValueCallback<Float>)callback);
        }
        else if (property == AnimatableProperty.TRANSFORM_SKEW_ANGLE && skewAngle != null)
        {
            if (skewAngle == null)
            {
                skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
            }
            skewAngle.setValueCallback((ValueCallback<Float>) callback);
        }
        else
        {
            return false;
        }

        return true;
    }
}
