package com.talnero.core.lang;

/**
 * Kind of local media content; the callers only key maps and callbacks by it.
 */
public enum ContentType {
}
