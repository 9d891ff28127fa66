package com.lenovo.anyshare;

/**
 * The exo player settings, registered at "exo_config".
 */
public interface ExoConfigService {
}
