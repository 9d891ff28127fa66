/*
 * Contract for animating each character position. It prepares with source text, target text and
 * character pool, resolves each position's character list and scroll direction, computes
 * per-position progress, and resets.
 */
package com.lenovo.anyshare;

import com.yy.mobile.rollingtextview.strategy.Direction;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

public  interface CharOrderStrategy {
    void prepare(CharSequence sourceText, CharSequence targetText, List<? extends  Collection<Character>> charPool);

    void reset();

    NextProgress computeNextProgress(PreviousProgress previousProgress, int index, List<? extends  List<Character>> targetChars, int charIndex);

    Pair< List<Character>, Direction> resolveCharPair(CharSequence sourceText, CharSequence targetText, int index, List<? extends  Collection<Character>> charPool);
}
