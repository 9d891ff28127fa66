/*
 * Heart image view used by TCHeartLayout; it either shows a given drawable directly or builds a
 * tinted heart bitmap from two resource images. Tinting draws the base image onto a fresh ARGB
 * bitmap, then draws the overlay image centred on top, recoloured with the given colour. The
 * decoded images, the canvas and the paint are static, so every instance shares them.
 */
package com.talnero.livesdk.widget.like;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.star.live.R;

public class TCHeartView extends AppCompatImageView {
    private static final Paint paint = new Paint(3);
    private int overlayResId;
    private int baseResId;
    /**
     * Decoded on the first tint and reused by all instances afterwards.
     */
    private static Bitmap baseBitmap;
    private static final Canvas canvas = new Canvas();
    private static Bitmap overlayBitmap;

    public TCHeartView(Context context) {
        super(context);
        this.overlayResId = R.mipmap.trtcliveroom_heart0;
        this.baseResId = R.mipmap.trtcliveroom_heart1;
    }

    public void setDrawable(BitmapDrawable heartDrawable) {
        this.setImageDrawable(heartDrawable);
    }

    public void setColor(int color) {
        // Each call builds a new bitmap and a new drawable.
        Bitmap bitmap = this.tintBitmap(color);
        this.setImageDrawable(new BitmapDrawable(this.getResources(), bitmap));
    }

    @Nullable
    public Bitmap tintBitmap(int color) {
        if (overlayBitmap == null) {
            overlayBitmap = BitmapFactory.decodeResource(this.getResources(), this.overlayResId);
        }

        if (baseBitmap == null) {
            baseBitmap = BitmapFactory.decodeResource(this.getResources(), this.baseResId);
        }

        Bitmap overlay = overlayBitmap;
        Bitmap base = baseBitmap;
        Bitmap bitmap = createArgbBitmap(base.getWidth(), base.getHeight());
        if (bitmap == null) {
            return null;
        } else {
            Canvas canvas = TCHeartView.canvas;
            // The shared canvas is pointed at the new bitmap and detached again at the end, and
            // the paint's filter is cleared, so the next tint starts from a clean state.
            canvas.setBitmap(bitmap);
            Paint paint = TCHeartView.paint;
            canvas.drawBitmap(base, 0.0F, 0.0F, paint);
            // SRC_ATOP fills the overlay's own opaque pixels with the colour while keeping its
            // alpha, so the overlay's shape is recoloured.
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            // Centres the overlay: a 100×90 base and an 80×70 overlay put it at (10, 10), while a
            // larger overlay gets negative offsets and is clipped.
            canvas.drawBitmap(overlay, ((float)(base.getWidth() - overlay.getWidth()) / 2.0F), ((float)(base.getHeight() - overlay.getHeight()) / 2.0F), paint);
            paint.setColorFilter(null);
            canvas.setBitmap(null);
            return bitmap;
        }
    }

    @Nullable
    private static Bitmap createArgbBitmap(int width, int height) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }

    }

}
