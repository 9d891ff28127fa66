/*
 * Lists the kinds of image transformation as a nested enum, with no other members.
 */
package com.talnero.imageloader.transformation;

public abstract class AbsTransformation {

    public enum TransforType {
        CIRCLE,
        BLUR,
        COLLECTION,
        ROUND_RECTANGLE
    }
}
