/*
 * A button that shows any text passed to setText in upper case, with the constructors of the
 * appcompat button unchanged.
 */
package com.talnero.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class UpperCaseButton extends AppCompatButton {
    public UpperCaseButton(Context context) {
        super(context);
    }

    public UpperCaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpperCaseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Upper-casing uses the default locale, and null is passed through as null.
        super.setText(text == null ? null : text.toString().toUpperCase(), type);
    }
}
