package com.lenovo.anyshare;

/**
 * The secondary provider ServiceHolder holds.
 */
public interface SecondaryProvider {
}
