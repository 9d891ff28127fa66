/*
 * Registers seven Exo player service interfaces with the router registry, each mapped to its
 * implementation class under a short string key. Every call passes true and Integer.MAX_VALUE as
 * its last two arguments.
 */
package com.lenovo.anyshare;

public class ExoPlayerModuleInit {
    public static void registerServices() {
        RouterServiceRegistry.register(ExoPlayerService.class, "exo_player", ExoPlayerServiceImpl.class, true, Integer.MAX_VALUE);
        RouterServiceRegistry.register(ExoDownloaderFactory.class, "exo_download", ExoDownloaderFactoryImpl.class, true, Integer.MAX_VALUE);
        RouterServiceRegistry.register(ExoAlbDrmService.class, "exo_albdrm", ExoAlbDrmServiceImpl.class, true, Integer.MAX_VALUE);
        RouterServiceRegistry.register(ExoCacheService.class, "exo_cache", ExoCacheServiceImpl.class, true, Integer.MAX_VALUE);
        // This key is "ExoModule", not in the lowercase exo_ form the other keys use.
        RouterServiceRegistry.register(ExoModuleService.class, "ExoModule", ExoModuleServiceImpl.class, true, Integer.MAX_VALUE);
        RouterServiceRegistry.register(ExoConfigService.class, "exo_config", ExoConfigServiceImpl.class, true, Integer.MAX_VALUE);
        RouterServiceRegistry.register(ExoDashService.class, "exo_dash", ExoDashServiceImpl.class, true, Integer.MAX_VALUE);
    }
}
