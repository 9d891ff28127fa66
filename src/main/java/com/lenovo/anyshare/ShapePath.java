/*
 * Immutable description of one path: name, index, a ch shape and a flag read through isClosed.
 * Method a returns a new ax built from the given v and cz together with this object.
 */
package com.lenovo.anyshare;

public class ShapePath implements cp {
    private final String name;
    private final int index;
    private final ch shape;
    private final boolean closed;

    public ShapePath(String name, int index, ch shape, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shape = shape;
        // The constructor's hidden argument is what isClosed reports.
        this.closed = hidden;
    }

    public String getName() {
        return name;
    }

    public ch getShape() {
        return shape;
    }

    @Override
    public aj a(final v drawable, final cz layer) {
        return new ax(drawable, layer, this);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public String toString() {
        // Only name and index appear in the text, not shape or the flag.
        return "ShapePath{" +
                "name=" + name +
                ", index=" + index +
                '}';
    }
}
