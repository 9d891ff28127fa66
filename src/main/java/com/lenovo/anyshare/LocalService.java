package com.lenovo.anyshare;

/**
 * The service of the device's own storage.
 */
public interface LocalService extends BaseService {
}
