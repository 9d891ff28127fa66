/*
 * Decides which characters one position rolls through when it changes from oldChar to newChar, and
 * in which direction.
 */
package com.lenovo.anyshare;

import com.yy.mobile.rollingtextview.strategy.Direction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

public class DefaultCharOrder extends cxo {
    @Override
    public Pair<List<Character>, Direction> a(char oldChar, char newChar, int position, Iterable<Character> chars) {
        Pair result;
        // An unchanged character yields a sequence built from newChar only, scrolling down.
        if (oldChar == newChar) {
            result = das.a(dbg.a(Character.valueOf(newChar)), Direction.SCROLL_DOWN);
        } else if (chars == null) {
            result = das.a(dbg.b(new Character[]{oldChar, newChar}), Direction.SCROLL_DOWN);
        } else {
            int oldIndex = dbg.b(chars, Character.valueOf(oldChar));
            int newIndex = dbg.b(chars, Character.valueOf(newChar));
            // Example with pool 0-9: 3→7 takes items 3..7 scrolling down, and 7→3 takes the same
            // range, passed through dbg.c, scrolling up.
            if (oldIndex < newIndex) {
                result = das.a(this.sliceRange(chars, oldIndex, newIndex), Direction.SCROLL_DOWN);
            } else {
                result = das.a(dbg.c(this.sliceRange(chars, newIndex, oldIndex)), Direction.SCROLL_UP);
            }
        }

        return result;
    }

    /**
     * Keeps, in pool order, the items whose zero-based position lies in from..to inclusive, and
     * returns an empty list when from exceeds to.
     */
    private final <T> List<T> sliceRange(Iterable<? extends T> items, int from, int to) {
        Collection<T> destination = new ArrayList<>();
        int index = 0;

        for (T item : items) {
            int itemIndex = index++;
            // index overflow
            if (itemIndex < 0) {
                dbg.b();
            }

            if (from <= itemIndex && itemIndex <= to) {
                destination.add(item);
            }
        }

        return (List<T>)destination;
    }
}
