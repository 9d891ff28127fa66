/*
 * Registers WebPlayerServiceImpl under "web_player", passing true and Integer.MAX_VALUE.
 */
package com.lenovo.anyshare;

public class WebPlayerModuleInit {
    public static void registerServices() {
        RouterServiceRegistry.register(WebPlayerService.class, "web_player", WebPlayerServiceImpl.class, true, Integer.MAX_VALUE);
    }
}
