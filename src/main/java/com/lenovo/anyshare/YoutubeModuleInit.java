package com.lenovo.anyshare;

/**
 * Registers five YouTube player services with the router registry under short ytb_ keys, each
 * passing true and Integer.MAX_VALUE.
 */
public class YoutubeModuleInit {
    public static void registerServices() {
        RouterServiceRegistry.register(YtbPlayerService.class, "ytb_player", YtbPlayerServiceImpl.class, true, Integer.MAX_VALUE);
        RouterServiceRegistry.register(YtbDialogService.class, "ytb_dialog", YtbDialogServiceImpl.class, true, Integer.MAX_VALUE);
        RouterServiceRegistry.register(YtbHelperService.class, "ytb_helper", YtbHelperServiceImpl.class, true, Integer.MAX_VALUE);
        RouterServiceRegistry.register(YtbQualityService.class, "ytb_quality", YtbQualityServiceImpl.class, true, Integer.MAX_VALUE);
        // This entry maps PlayerRouterService to YtbPlayerRouterService under "ytb_fragment",
        // whose names, unlike the others, follow no Ytb...ServiceImpl pattern.
        RouterServiceRegistry.register(PlayerRouterService.class, "ytb_fragment", YtbPlayerRouterService.class, true, Integer.MAX_VALUE);
    }
}
