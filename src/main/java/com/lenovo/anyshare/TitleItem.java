/*
 * Recommend item holding a fixed title string; accept dispatches to visitTitle so the visitor
 * picks its layout.
 */
package com.lenovo.anyshare;

public class TitleItem implements RecommendItem{
    private final String title;

    public TitleItem(String name) {
        title = name;
    }

    @Override
    public int accept(RecommendItemVisitor visitor) {
        return visitor.visitTitle(this);
    }

    public String getTitle() {
        return title;
    }
}
