package com.lenovo.anyshare;

/**
 * The exo module itself, registered at "ExoModule".
 */
public interface ExoModuleService {
}
