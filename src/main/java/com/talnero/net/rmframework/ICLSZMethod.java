package com.talnero.net.rmframework;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker of a remote-method interface. The nested annotations name the server path or method of
 * each call; interfaces that extend this one use them by their simple names.
 */
public interface ICLSZMethod {

    /** Path of a live API call, relative to the host (no leading slash). */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface Endpoint {
        String path();
    }

    /** Path of an anchor API call. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface Route {
        String path();
    }

    /** Name of a named remote method (no host). */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface RemoteMethod {
        String name();
    }

    /** Name reported for a call in logs and failure reports. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface MethodName {
        String name();
    }
}
