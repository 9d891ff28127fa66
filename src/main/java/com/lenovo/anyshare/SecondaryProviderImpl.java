package com.lenovo.anyshare;

/**
 * The SecondaryProvider ServiceHolder makes.
 */
public class SecondaryProviderImpl implements SecondaryProvider {
}
