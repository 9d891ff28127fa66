/*
 * Registers CmdExecutorServiceImpl for CmdExecutorService, passing false and Integer.MAX_VALUE.
 */
package com.lenovo.anyshare;

public class RouterCmdServiceInit {
    public static void registerServices() {
        RouterServiceRegistry.register(CmdExecutorService.class, "/router/service/cmdexecutor", CmdExecutorServiceImpl.class, false, Integer.MAX_VALUE);
    }
}
