package com.yy.mobile.rollingtextview.strategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/**
 * Stand-in for the rolling text view library (served by no registry here): rolls through every
 * character of the order between the old and the new one, down when the new one comes later in
 * the order, up otherwise; straight from old to new when no order holds both.
 */
public class NormalAnimationStrategy extends SimpleCharOrderStrategy {

    @Override
    public Pair<List<Character>, Direction> findCharOrder(char sourceChar, char targetChar, int index, Iterable<Character> order) {
        if (sourceChar == targetChar) {
            return new Pair<>(Collections.singletonList(targetChar), Direction.SCROLL_DOWN);
        }
        if (order == null) {
            List<Character> jump = new ArrayList<>();
            jump.add(sourceChar);
            jump.add(targetChar);
            return new Pair<>(jump, Direction.SCROLL_DOWN);
        }
        List<Character> chars = new ArrayList<>();
        for (Character c : order) {
            chars.add(c);
        }
        int from = chars.indexOf(sourceChar);
        int to = chars.indexOf(targetChar);
        if (from < to) {
            return new Pair<>(new ArrayList<>(chars.subList(from, to + 1)), Direction.SCROLL_DOWN);
        }
        List<Character> path = new ArrayList<>(chars.subList(to, from + 1));
        Collections.reverse(path);
        return new Pair<>(path, Direction.SCROLL_UP);
    }
}
