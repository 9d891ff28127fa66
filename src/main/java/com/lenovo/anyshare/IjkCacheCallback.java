package com.lenovo.anyshare;

/**
 * Registered with the ijk cache service before ijk preloads run.
 */
public interface IjkCacheCallback {
}
