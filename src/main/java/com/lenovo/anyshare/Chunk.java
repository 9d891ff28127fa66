package com.lenovo.anyshare;

/**
 * One part of a Task2's file, whose progress and end TaskListener hears of separately.
 */
public interface Chunk {
}
