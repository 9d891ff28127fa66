package com.lenovo.anyshare;

/**
 * A service a ServiceCreator makes.
 */
public interface BaseService {
}
