package com.lenovo.anyshare;

/**
 * The command executor service registered at "/router/service/cmdexecutor".
 */
public interface CmdExecutorService {
}
