package com.norlanix.utils;

/**
 * Marker for the SME types whose names must survive code shrinking.
 */
public interface SMENoProGuard {
}
