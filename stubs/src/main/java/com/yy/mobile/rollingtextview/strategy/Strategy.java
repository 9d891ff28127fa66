package com.yy.mobile.rollingtextview.strategy;

/**
 * Stand-in for the rolling text view library (served by no registry here): the ready-made
 * strategies.
 */
public final class Strategy {
    private Strategy() {
    }

    /**
     * The shortest roll within the character orders.
     */
    public static CharOrderStrategy NormalAnimation() {
        return new NormalAnimationStrategy();
    }
}
