/*
 * Wraps a StringBuilder so appends can be chained; for example,
 * create().append("a").append("b").build() gives "ab". Instances come only from the two factory
 * methods. copy and clone both start a new builder from the current text, so later appends to one
 * do not change the other.
 */
package com.lenovo.anyshare;

public class FluentStringBuilder {

    private StringBuilder builder;

    private FluentStringBuilder() {
        builder = new StringBuilder();
    }

    private FluentStringBuilder(String content) {
        builder = new StringBuilder(content);
    }

    public FluentStringBuilder append(String text) {
        builder.append(text);
        return this;
    }

    public String build() {
        return builder.toString();
    }

    public static FluentStringBuilder create() {
        return new FluentStringBuilder();
    }

    public static FluentStringBuilder createFrom(String content) {
        return new FluentStringBuilder(content);
    }

    public FluentStringBuilder copy() {
        return new FluentStringBuilder(builder.toString());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public String toString() {
        return build();
    }
}
