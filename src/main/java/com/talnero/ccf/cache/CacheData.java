/*
 * A concurrent map of string keys to arbitrary values, adding nothing.
 */
package com.talnero.ccf.cache;

import java.util.concurrent.ConcurrentHashMap;

public class CacheData extends ConcurrentHashMap<String, Object> {
}
