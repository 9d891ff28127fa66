package com.lenovo.anyshare;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.yy.mobile.rollingtextview.strategy.Direction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Pair;

public final class RollingTextLayout {
    private final Paint textPaint;
    private final cxg charOrderManager;
    private final Map<Character, Float> widthCache;
    private float height;
    private float baseline;
    private final List<cxj> charCells;
    private int spacing;
    private List<? extends List<Character>> targetChars;
    public static final RollingTextLayout.Companion Companion = new RollingTextLayout.Companion(null);

    public final int getSpacing() {
        return this.spacing;
    }

    public final void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public final float measureChar(char character, Paint textPaint) {
        float width;
        if (character == '\0') {
            width = 0.0F;
        } else {
            Float cached = this.widthCache.get(character);
            if (cached != null) {
                width = cached.floatValue();
            } else {
                float measured = textPaint.measureText(String.valueOf(character));
                this.widthCache.put(character, measured);
                width = measured;
            }
        }

        return width;
    }

    public final void updateMetrics() {
        this.widthCache.clear();
        Paint.FontMetrics metrics = this.textPaint.getFontMetrics();
        this.height = metrics.bottom - metrics.top;
        this.setBaseline(-metrics.top);

        for (cxj cell : this.charCells) {
            cell.f();
        }

    }

    // Walks the cells from last to first, each cell's result feeding the next one.
    public final void layoutChars(float progress) {
        PreviousProgress previous = new PreviousProgress(0, 0.0D, progress, '\u0000', 0.0F, 24, null);
        List<cxj> cells = this.charCells;
        if (!cells.isEmpty()) {
            ListIterator<cxj> iterator = cells.listIterator(cells.size());
            while (iterator.hasPrevious()) {
                int index = iterator.previousIndex();
                cxj charCell = iterator.previous();
                NextProgress next = this.charOrderManager.a(previous, index, this.targetChars, charCell.e());
                previous = charCell.a(next.getCurrentIndex(), next.getOffsetPercentage(), next.getProgress());
            }
        }

    }

    public final void reset() {
        for (cxj cell : this.charCells) {
            cell.g();
        }

        this.charOrderManager.b();
    }

    public final void draw(Canvas canvas) {
        for (cxj cell : this.charCells) {
            cell.a(canvas);
            canvas.translate((float)(cell.a() + this.spacing), 0.0F);
        }

    }

    public final float measureWidth() {
        int totalSpacing = this.spacing * Math.max(0, this.charCells.size() - 1);
        Collection<Float> widths = new ArrayList<>(dbg.a(this.charCells, 10));

        for (cxj cell : this.charCells) {
            widths.add(cell.a());
        }

        float total = 0.0F;
        for (Float width : widths) {
            total += width.floatValue();
        }

        return total + (float)totalSpacing;
    }

    // Existing cells are updated; when the target is longer, new cells are inserted at the front.
    public final void setText(CharSequence targetText) {
        char[] chars = this.getCurrentChars();
        String currentText = new String(chars);
        int maxSize = Math.max(currentText.length(), targetText.length());
        cxg manager = this.charOrderManager;
        manager.a((CharSequence)currentText, targetText);

        for (int left = 0; left < maxSize; ++left) {
            Pair<List<Character>, Direction> pair = manager.a((CharSequence)currentText, targetText, left);
            List<Character> charList = pair.component1();
            Direction direction = pair.component2();
            if (left >= maxSize - currentText.length()) {
                this.charCells.get(left).a(charList, direction);
            } else {
                this.charCells.add(left, new cxj(this, this.textPaint, charList, direction));
            }
        }

        Collection<List<Character>> targets = new ArrayList<>(dbg.a(this.charCells, 10));

        for (cxj cell : this.charCells) {
            targets.add(cell.h());
        }

        this.targetChars = (List<List<Character>>)targets;
    }

    public final char[] getCurrentChars() {
        char[] chars = new char[this.charCells.size()];

        for (int i = 0, size = chars.length; i < size; ++i) {
            chars[i] = this.charCells.get(i).b();
        }

        return chars;
    }

    public final float getHeight() {
        return this.height;
    }

    public final float getBaseline() {
        return this.baseline;
    }

    private final void setBaseline(float baseline) {
        this.baseline = baseline;
    }

    public RollingTextLayout(Paint textPaint, cxg charOrderManager) {
        this.textPaint = textPaint;
        this.charOrderManager = charOrderManager;
        this.widthCache = new LinkedHashMap<>(36);
        this.charCells = new ArrayList<>();
        this.targetChars = Collections.emptyList();
        this.updateMetrics();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(dee constructorMarker) {
            this();
        }
    }
}
