package com.lenovo.anyshare;

/**
 * Registered at "ExoModule"; its settings are read through ExoModule.
 */
public class ExoModuleServiceImpl implements ExoModuleService {
}
