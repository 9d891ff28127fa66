package com.yy.mobile.rollingtextview.strategy;

/**
 * Stand-in for the rolling text view library (com.yy.mobile:rollingtextview, served by no registry
 * here): which way a column rolls.
 */
public enum Direction {
    SCROLL_UP,
    SCROLL_DOWN
}
