package com.lenovo.anyshare;

/**
 * The PrimaryProvider ServiceHolder makes.
 */
public class PrimaryProviderImpl implements PrimaryProvider {
}
