/*
 * Supplies an integer position for the implementing object.
 */
package com.lenovo.anyshare;

public interface PositionProvider {
    int getPosition();
}
