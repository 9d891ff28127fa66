/*
 * Bitmap transformation that crops the centre of the source to the output aspect ratio and draws
 * it with rounded corners into a bitmap from the loader's pool. The crop keeps the source's
 * resolution, and only its shape follows outWidth and outHeight. The corner radius is scaled to
 * match, so it looks radius pixels wide once the result is shown at the output size.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransformation implements Transformation<Bitmap> {
    private BitmapPool bitmapPool;
    private float radius;
    private boolean roundTopLeft;
    private boolean roundTopRight;
    private boolean roundBottomLeft;
    private boolean roundBottomRight;

    public RoundedCornersTransformation(Context context, float radius) {
        this.bitmapPool = ImageLoader.get(context).getBitmapPool();
        this.radius = radius;
    }

    @Override
    @NonNull
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();

        // For an output of 200x100 from a 400x400 source, the ratio is 0.5, so the crop is 400
        // wide and 200 high. From a 400x100 source that height would exceed 100, so the crop
        // becomes 100 high and 200 wide instead.
        int cropWidth;
        int cropHeight;
        if (outWidth > outHeight) {
            float ratio = outHeight / ((float) outWidth);
            cropHeight = (int) (bitmap.getWidth() * ratio);
            cropWidth = bitmap.getWidth();
            if (cropHeight > bitmap.getHeight()) {
                cropHeight = bitmap.getHeight();
                cropWidth = (int) (bitmap.getHeight() * (outWidth / ((float) outHeight)));
            }
        } else if (outWidth < outHeight) {
            float ratio = outWidth / ((float) outHeight);
            cropWidth = (int) (bitmap.getHeight() * ratio);
            cropHeight = bitmap.getHeight();
            if (cropWidth > bitmap.getWidth()) {
                cropWidth = bitmap.getWidth();
                cropHeight = (int) (bitmap.getWidth() * (outHeight / ((float) outWidth)));
            }
        } else {
            cropWidth = cropHeight = Math.min(bitmap.getWidth(), bitmap.getHeight());
        }
        // Converts the radius from output pixels to crop pixels: radius 10 with a 200-high crop
        // and outHeight 100 becomes 20.
        float radius = this.radius * ((float) cropHeight / outHeight);

        Bitmap cropped = bitmapPool.get(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        if (cropped == null) {
            cropped = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        }
        // draw the centred crop of the source with rounded corners
        Canvas canvas = new Canvas(cropped);
        Paint paint = new Paint();
        BitmapShader paintShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // These offsets centre the crop. The 400x100 source with a 200-wide crop gives x = 100,
        // and translating the shader by -100 maps source column 100 to the crop's left edge.
        int x = (bitmap.getWidth() - cropWidth) / 2;
        int y = (bitmap.getHeight() - cropHeight) / 2;
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            paintShader.setLocalMatrix(matrix);
        }
        paint.setShader(paintShader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // A set flag paints the image over that corner with a plain rectangle, covering the
        // rounded edge there.
        if (roundTopLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (roundTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, radius, radius, paint);
        }
        if (roundBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (roundBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wrapping the bitmap with the pool lets it return to the pool when the resource is
        // recycled.
        return BitmapResource.obtain(cropped, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
