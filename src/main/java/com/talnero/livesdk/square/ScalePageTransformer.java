/*
 * Banner page transformer that squashes pages vertically as they move away from the centre.
 */
package com.talnero.livesdk.square;

import android.view.View;

import androidx.annotation.NonNull;

import com.youth.banner.transformer.BasePageTransformer;

public class ScalePageTransformer extends BasePageTransformer {
    private float minScale = 0.8f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        // Example: position 0.1 gives scaleY 0.9, and position 0.5 gives 0.5, which is raised to
        // the 0.8 floor; pages beyond 1.5 keep their last scale.
        if (position >= -1.5D && position <= 1.5D) {
            view.setScaleY(Math.max(this.minScale, 1.0f - Math.abs(position)));
        }
    }
}
