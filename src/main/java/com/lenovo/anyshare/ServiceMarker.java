/*
 * Declares an empty nested Marker interface, which carries no methods.
 */
package com.lenovo.anyshare;

public interface ServiceMarker {
    interface Marker {}
}
