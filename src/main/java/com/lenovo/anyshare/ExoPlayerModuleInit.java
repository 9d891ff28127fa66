package com.lenovo.anyshare;

public class ExoPlayerModuleInit {
    public static void registerServices() {
        // Every Exo service is registered with the flag true and priority Integer.MAX_VALUE.
        ServiceRegistry2.register(ExoPlayerService.class, "exo_player", ExoPlayerServiceImpl.class, true, Integer.MAX_VALUE);
        ServiceRegistry2.register(ExoDownloaderFactory.class, "exo_download", ExoDownloaderFactoryImpl.class, true, Integer.MAX_VALUE);
        ServiceRegistry2.register(ExoAlbDrmService.class, "exo_albdrm", ExoAlbDrmServiceImpl.class, true, Integer.MAX_VALUE);
        ServiceRegistry2.register(ExoCacheService.class, "exo_cache", ExoCacheServiceImpl.class, true, Integer.MAX_VALUE);
        // ExoModule breaks the snake case pattern of the other keys, so look it up exactly as
        // written.
        ServiceRegistry2.register(ExoModuleService.class, "ExoModule", ExoModuleServiceImpl.class, true, Integer.MAX_VALUE);
        ServiceRegistry2.register(ExoConfigService.class, "exo_config", ExoConfigServiceImpl.class, true, Integer.MAX_VALUE);
        ServiceRegistry2.register(ExoDashService.class, "exo_dash", ExoDashServiceImpl.class, true, Integer.MAX_VALUE);
    }
}
