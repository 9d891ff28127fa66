package com.lenovo.anyshare;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

/**
 * 复写 Android 官方的 Pair 科实现可变赋值
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MutablePair<T> {
    /**
     * Both fields are package-visible and may be written directly as well as through setValues.
     */
    @Nullable
    T first;
    @Nullable
    T second;

    /**
     * Sets both values of this pair. Either value can be null.
     */
    public  void setValues(T f, T s) {
        // Both values are replaced in place, so every holder of this pair sees the change, and its
        // hash code changes with them.
        first = f;
        second = s;
    }

    /**
     * Checks the two objects for equality by delegating to their respective
     * {@link Object#equals(Object)} methods.
     *
     * @param o the Object to which to compare this Pair
     * @return {@code true} if the underlying objects of the Pair are both considered
     * equal to the ones of the specified Pair.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MutablePair)) {
            return false;
        }
        MutablePair<?> p = (MutablePair<?>) o;
        return objectEquals(p.first, first) && objectEquals(p.second, second);
    }

    private static boolean objectEquals(Object a, Object b) {
        // Null-safe: two nulls are equal, and null never equals a non-null value.
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * Compute a hash code for this object. Its hash code is the XOR of the
     * hash codes of the individual objects.
     *
     * @return hash code
     */
    @Override
    public int hashCode() {
        // Example: hashes 6 and 3 give 6 ^ 3 = 5. A null side counts as 0, and swapping first and
        // second gives the same hash.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    /**
     * Returns a String representation of this pair for debugging purposes.
     * The default implementation returns
     * {@code "Pair{" + first + " " + second + "}"}.
     */
    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
