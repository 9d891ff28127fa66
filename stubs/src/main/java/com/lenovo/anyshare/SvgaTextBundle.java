package com.lenovo.anyshare;

import android.graphics.Bitmap;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

/**
 * Images and texts that replace the named slots of an SVGA animation (part of the SVGA player
 * stand-in, see SvgaLoader). The stand-in keeps them on the drawable; it does not render them.
 */
public class SvgaTextBundle {

    private final Map<String, Bitmap> bitmaps = new HashMap<>();
    private final Map<String, CharSequence> texts = new HashMap<>();
    private final Map<String, TextPaint> textPaints = new HashMap<>();
    private final Map<String, StaticLayout> layouts = new HashMap<>();

    public void addBitmap(Bitmap bitmap, String key) {
        bitmaps.put(key, bitmap);
    }

    public void addText(String text, TextPaint paint, String key) {
        texts.put(key, text);
        textPaints.put(key, paint);
    }

    public void addText(StaticLayout layout, String key) {
        layouts.put(key, layout);
        texts.put(key, layout.getText());
    }

    public Bitmap getBitmap(String key) {
        return bitmaps.get(key);
    }

    public CharSequence getText(String key) {
        return texts.get(key);
    }
}
