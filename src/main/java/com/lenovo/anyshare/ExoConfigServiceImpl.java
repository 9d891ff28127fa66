package com.lenovo.anyshare;

/**
 * Registered at "exo_config"; the settings come from the cloud config through ExoModule.
 */
public class ExoConfigServiceImpl implements ExoConfigService {
}
