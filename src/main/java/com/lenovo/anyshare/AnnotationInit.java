package com.lenovo.anyshare;

/**
 * Adds registrations to a handler; the implementations for a handler are registered with
 * RouterServiceRegistry under their interface and loaded by RouterComponents.loadAnnotation.
 */
public interface AnnotationInit<T> {
    void init(T handler);
}
