package com.lenovo.anyshare;

/**
 * The size of the area that hearts float in, set once the layout knows it.
 */
public class PathConfig {

    private int width;
    private int height;

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
