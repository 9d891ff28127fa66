/*
 * Builds bitmaps and image spans for text views. drawTextOnBitmap paints a string onto a mutable
 * copy of a drawable resource. The three Spanned builders each wrap a single img tag in HTML, so
 * Html.fromHtml calls back into an ImageGetter that supplies the drawable. That drawable is sized
 * to its intrinsic bounds for local drawables, or supplied by NetImageGetter for URLs.
 */
package com.lenovo.anyshare;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnero.core.lang.ObjectStore;

import java.util.HashMap;
import java.util.Map;

public class ImageTextHelper {

    private static Map<String, Drawable> drawableCache = new HashMap<>();
    /**
     * 在bitmap 对像上面写入text
     *
     * @param resId  原图资源 id
     * @param size   字体大小
     * @param color  字体颜色
     * @param text   写入的文字
     * @return 新的bitmap
     */
    public synchronized static Bitmap drawTextOnBitmap(int resId, int size, int color, String text, int marginLeft, int yReserve, int fontStyle) {
        Bitmap orignBitmap = BitmapFactory.decodeResource(ObjectStore.getContext().getResources(), resId);
        // The decoded resource bitmap is immutable, so it is copied as a mutable ARGB_8888 bitmap
        // before a Canvas can draw on it.
        Bitmap newBitMap = orignBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Rect bounds = new Rect(0, 0, newBitMap.getWidth(), newBitMap.getHeight());
        Canvas canvas = new Canvas(newBitMap);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, fontStyle));
        paint.setAntiAlias(true);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // Centers the text vertically. top is negative and bottom positive, so centerY -
        // (top+bottom)/2 puts the glyph box's middle on the center; for example, centerY 50, top
        // -20 and bottom 6 give a baseline of 57. yReserve then lifts the text by that many
        // pixels.
        float baseLineY = bounds.centerY() - top / 2 - bottom / 2;
        // String.valueOf turns a null text into the literal "null" rather than failing.
        canvas.drawText(String.valueOf(text), marginLeft, baseLineY - yReserve, paint);
        return newBitMap;
    }

    public static Spanned drawableToSpanned(Drawable drawable) {
        // The src value is ignored; the tag only makes fromHtml ask the getter once, and the
        // getter returns the given drawable.
        String html = "<img src='0'/>";
        Spanned spanned = Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                 return setDrawableBounds(drawable, source);
            }
        }, null);
        return spanned;
    }

    private static Drawable setDrawableBounds(Drawable drawable, String source){
        if (drawable != null) {
            // An image span draws using the drawable's bounds, so they are set to the intrinsic
            // size here; a null drawable is passed through unchanged.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    public static Spanned resourceToSpanned(int resId) {
        String temp = "<img src='";
        // The resource id is written into src and parsed back to an int in the getter, which loads
        // it through the application context from ObjectStore.
        String html = temp+ resId + "'/> ";
        Spanned spanned = Html.fromHtml(html, new Html.ImageGetter() {

            @Override
            public Drawable getDrawable(String source) {
                if (!TextUtils.isEmpty(source)) {
                    int id = Integer.parseInt(source);
                    Drawable drawable = ContextCompat.getDrawable(ObjectStore.getContext(), id);
                    String iconStr = "getImageSpan ";
                    Logger.debug(iconStr, "getIntrinsicHeight " + drawable.getMinimumHeight());
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight());
                    }

                    return drawable;
                }

                return null;
            }
        }, null);

       return spanned;
    }

    public static Spanned urlToSpanned(String url, int width, int height, TextView tv) {
        String iconStr = "getImageSpan";
        Logger.debug(iconStr, url);
        String temp = "<img src='";
        String html = temp + url + "'/> ";
        // width, height and tv go to NetImageGetter, which supplies the drawable for the url
        // placed in src.
        Spanned spanned = Html.fromHtml(html, new NetImageGetter(width, height, NetImageGetter.ImageSource.Net, tv), null);
        return spanned;
    }

}
