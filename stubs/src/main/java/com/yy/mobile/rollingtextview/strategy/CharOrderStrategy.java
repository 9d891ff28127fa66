package com.yy.mobile.rollingtextview.strategy;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

/**
 * Stand-in for the rolling text view library (served by no registry here): the characters column
 * index rolls through, first to last, when sourceText changes to targetText, and the direction.
 */
public interface CharOrderStrategy {
    Pair<List<Character>, Direction> findCharOrder(CharSequence sourceText, CharSequence targetText, int index,
                                                   List<? extends Collection<Character>> charPool);
}
