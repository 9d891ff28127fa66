package com.lenovo.anyshare;

/**
 * One part of a FileTask's file, whose progress and end TaskListener hears of separately.
 */
public interface Chunk {
}
