package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

/**
 * The font the app may use in place of the system one: loaded once by FontSettings at start-up,
 * then applied to the text of the screens that ask for it.
 */
public class FontManager {
    private static final FontManager INSTANCE = new FontManager();

    private volatile Typeface typeface;

    public static FontManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the font file when replacement is on and the file exists; otherwise no font is
     * replaced.
     */
    public void applyFont(Context context, boolean replaceFont, String fontPath) {
        Typeface loaded = null;
        if (replaceFont && !TextUtils.isEmpty(fontPath) && new File(fontPath).isFile()) {
            try {
                loaded = Typeface.createFromFile(fontPath);
            } catch (RuntimeException e) {
                Logger.warn("FontManager", "cannot load " + fontPath, e);
            }
        }
        typeface = loaded;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * Sets the font on the activity's text once its views are laid out; nothing when no font is
     * loaded.
     */
    public void apply(final Activity activity) {
        if (typeface == null || activity == null) {
            return;
        }
        final View decor = activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                applyTo(decor);
            }
        });
    }

    private void applyTo(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Typeface current = textView.getTypeface();
            textView.setTypeface(typeface, current == null ? Typeface.NORMAL : current.getStyle());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTo(group.getChildAt(i));
            }
        }
    }
}
