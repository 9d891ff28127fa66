/*
 * getItemOffsets reserves room below each row, and onDraw paints a rectangle into that room. Both
 * skip the last item and children without an adapter position, so the reserved space and the drawn
 * lines always match. The setters return this so they can be chained. By default the line is 1 px
 * thick with no indent, in the Paint's default colour.
 */
package com.talnero.livesdk.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A coloured divider line under every row but the last, spacing pixels thick, drawn from
 * leftOffset (plus margin) to the right edge less margin.
 */
public class HorExchangeDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float spacing = 1f;
    private float leftOffset;
    private float margin;

    public HorExchangeDecoration setSpacing(float spacing) {
        this.spacing = spacing;
        return this;
    }

    public HorExchangeDecoration setColor(int color) {
        paint.setColor(color);
        return this;
    }

    public HorExchangeDecoration setLeftOffset(float leftOffset) {
        this.leftOffset = leftOffset;
        return this;
    }

    public HorExchangeDecoration setMargin(float margin) {
        this.margin = margin;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && position >= 0 && position < adapter.getItemCount() - 1) {
            // The float thickness is rounded up to whole pixels, so a spacing of 1.5 reserves 2 px
            // and the line fits inside it.
            outRect.bottom = (int) Math.ceil(spacing);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        // leftOffset is added only on the left. The line is therefore inset by margin on both ends
        // and by leftOffset more on the left.
        float left = parent.getPaddingLeft() + leftOffset + margin;
        float right = parent.getWidth() - parent.getPaddingRight() - margin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Same test as in getItemOffsets. Without it, a line would be drawn under the last row
            // or under rows that are being removed.
            if (position < 0 || position >= adapter.getItemCount() - 1) {
                continue;
            }
            // Adding translationY keeps the line attached to its row while item animations move
            // the row.
            float top = child.getBottom() + child.getTranslationY();
            canvas.drawRect(left, top, right, top + spacing, paint);
        }
    }
}
