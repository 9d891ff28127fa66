/*
 * Recommend item with no data whose accept dispatches to visitEmpty, so the visitor chooses its
 * layout.
 */
package com.lenovo.anyshare;

public class EmptyItem implements RecommendItem{
    @Override
    public int accept(RecommendItemVisitor visitor) {
        return visitor.visitEmpty(this);
    }
}
