package com.norlanix.utils;

/**
 * Marker shared by every SME listener interface.
 */
public interface SMEListener {
}
