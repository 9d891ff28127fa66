package com.lenovo.anyshare;

/**
 * Loads the registrations of a handler.
 */
public class RouterComponents {
    /**
     * Runs every AnnotationInit registered under the given interface on the handler.
     */
    @SuppressWarnings("unchecked")
    public static <T> void loadAnnotation(T handler, Class<? extends AnnotationInit<T>> type) {
        for (Object init : RouterServiceRegistry.getServices(type)) {
            ((AnnotationInit<T>) init).init(handler);
        }
    }
}
