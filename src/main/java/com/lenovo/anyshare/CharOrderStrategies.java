/*
 * Factory for the two CharOrderStrategy variants. createDefault's result depends only on newChar
 * and always scrolls down. createShortestPath delegates to DefaultCharOrder, which scrolls through
 * the pool between the old and new characters.
 */
package com.lenovo.anyshare;

import com.yy.mobile.rollingtextview.strategy.Direction;

import java.util.List;

import kotlin.Pair;

public final class CharOrderStrategies {
    public static final CharOrderStrategies Instance = new CharOrderStrategies();

    public static final CharOrderStrategy createDefault() {
        return (CharOrderStrategy)(new cxo() {
            @Override
            public Pair<List<Character>, Direction> a(char oldChar, char newChar, int index, Iterable<Character> chars) {
                // oldChar, index and chars are ignored here, so each position goes to its new
                // character regardless of where it started.
                List targetList = dbg.a(Character.valueOf(newChar));
                Direction direction = Direction.SCROLL_DOWN;
                return das.a(targetList, direction);
            }
        });
    }

    public static final CharOrderStrategy createShortestPath() {
        return(CharOrderStrategy)(new DefaultCharOrder());
    }

    private CharOrderStrategies() {
    }
}
