/*
 * Lines up a source and a target text in a shared column as wide as the longer one, reads the
 * character each holds at a column index (the zero char where a text has none), and passes that
 * pair to the inherited findCharOrderForChars.
 */
package com.yy.mobile.rollingtextview.strategy;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.math.MathKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Picks the characters for column index after placing both texts inside a column as wide as the longer
 * one, aligned Left, Right or Center.
 */
public class AlignAnimationStrategy extends NormalAnimationStrategy {

    public enum TextAlignment {
        Left, Right, Center
    }

    private TextAlignment alignment = TextAlignment.Left;

    public AlignAnimationStrategy() {
    }

    public AlignAnimationStrategy(TextAlignment alignment) {
        this.alignment = alignment;
    }

    @Override
    public Pair<List<Character>, Direction> findCharOrder(
            CharSequence sourceText,
            CharSequence targetText,
            int index,
            List<? extends Collection<Character>> charPool) {
        int maxLength = Math.max(sourceText.length(), targetText.length());
        IntRange sourceRange = computeAlignment(sourceText, maxLength);
        IntRange targetRange = computeAlignment(targetText, maxLength);
        // Example with Right alignment, source "9" and target "10": both fit width 2, and the
        // source occupies only index 1, so index 0 pairs the zero char with '1' and index 1 pairs
        // '9' with '0'.
        char sourceChar = sourceRange.contains(index) ? sourceText.charAt(index - sourceRange.getStart()) : (char) 0;
        char targetChar = targetRange.contains(index) ? targetText.charAt(index - targetRange.getStart()) : (char) 0;
        return findCharOrderForChars(sourceChar, targetChar, index, charPool);
    }

    // Index range the text occupies when aligned inside a column of maxLength characters
    private IntRange computeAlignment(CharSequence text, int maxLength) {
        int start;
        switch (this.alignment) {
            case Left:
                start = 0;
                break;
            case Center:
                // An odd gap is split by rounding: width 5 and length 2 give 1.5, which roundToInt
                // makes 2, so the text takes indices 2 and 3.
                start = MathKt.roundToInt((maxLength - text.length()) / 2.0f);
                break;
            case Right:
                start = maxLength - text.length();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return RangesKt.until(start, start + text.length());
    }
}
