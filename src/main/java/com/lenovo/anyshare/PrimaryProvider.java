package com.lenovo.anyshare;

/**
 * The primary provider ServiceHolder holds.
 */
public interface PrimaryProvider {
}
