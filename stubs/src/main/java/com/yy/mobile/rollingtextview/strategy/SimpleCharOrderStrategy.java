package com.yy.mobile.rollingtextview.strategy;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

/**
 * Stand-in for the rolling text view library (served by no registry here). Both texts are aligned
 * to the right, a missing character being '\0'; the column's two characters are then rolled
 * within the first character order that holds both (none when no order does).
 */
public abstract class SimpleCharOrderStrategy implements CharOrderStrategy {

    @Override
    public Pair<List<Character>, Direction> findCharOrder(CharSequence sourceText, CharSequence targetText, int index,
                                                          List<? extends Collection<Character>> charPool) {
        int maxLength = Math.max(sourceText.length(), targetText.length());
        int sourceIndex = index - (maxLength - sourceText.length());
        int targetIndex = index - (maxLength - targetText.length());
        char sourceChar = sourceIndex >= 0 ? sourceText.charAt(sourceIndex) : (char) 0;
        char targetChar = targetIndex >= 0 ? targetText.charAt(targetIndex) : (char) 0;
        return findCharOrderForChars(sourceChar, targetChar, index, charPool);
    }

    public Pair<List<Character>, Direction> findCharOrderForChars(char sourceChar, char targetChar, int index,
                                                                  List<? extends Collection<Character>> charPool) {
        Collection<Character> order = null;
        if (charPool != null) {
            for (Collection<Character> candidate : charPool) {
                if (candidate.contains(sourceChar) && candidate.contains(targetChar)) {
                    order = candidate;
                    break;
                }
            }
        }
        return findCharOrder(sourceChar, targetChar, index, order);
    }

    /**
     * The roll of one column; order is null when no character order holds both characters.
     */
    public abstract Pair<List<Character>, Direction> findCharOrder(char sourceChar, char targetChar, int index, Iterable<Character> order);
}
