/*
 * Value object for one entry with a position, an image string and a link string; ordering uses
 * only pos, while equality and hash use all three fields.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;

public class ActBean implements Comparable {
    public final int pos;
    public final String img;
    public final String link;

    /**
     * Orders by ascending pos, so a sorted list puts pos 1 before pos 3 (1 - 3 = -2); obj must be
     * an ActBean or the cast throws.
     */
    public int compareTo(Object obj) {
        ActBean other = (ActBean) obj;
        return this.pos - other.pos;
    }

    public ActBean(int pos, String img, String link) {
        this.pos = pos;
        this.img = img;
        this.link = link;
    }

    @Override
    public String toString() {
        return "ActBean{" +
                "pos=" + pos +
                ", img='" + img + '\'' +
                ", link='" + link + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActBean actBean = (ActBean) o;
        // TextUtils.equals treats two null strings as equal, which matches hashCode giving 0 for a
        // null field.
        return pos == actBean.pos
                && TextUtils.equals(img, actBean.img) && TextUtils.equals(link, actBean.link);
    }

    @Override
    public int hashCode() {
        int result = pos;
        result = 31 * result + (img != null ? img.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        return result;
    }

    /**
     * Gives the same ascending-pos result as compareTo, but takes a typed argument so no cast is
     * needed.
     */
    public int comparePos(ActBean o) {
        return pos - o.pos;
    }
}
