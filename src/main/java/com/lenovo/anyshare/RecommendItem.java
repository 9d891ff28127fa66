/*
 * Element of the recommend list that returns an int chosen by the visitor it accepts.
 */
package com.lenovo.anyshare;

public interface RecommendItem{
    int accept(RecommendItemVisitor visitor);
}
