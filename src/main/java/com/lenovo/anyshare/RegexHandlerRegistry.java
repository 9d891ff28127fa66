/*
 * Lookup type RegexAnnotationHandler passes to RouterComponents.loadAnnotation to find its
 * registrations.
 */
package com.lenovo.anyshare;

public interface RegexHandlerRegistry extends AnnotationInit<RegexAnnotationHandler> {}
