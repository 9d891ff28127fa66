package com.lenovo.anyshare;

/**
 * The command executor registered at "/router/service/cmdexecutor"; nothing sends it commands.
 */
public class CmdExecutorServiceImpl implements CmdExecutorService {
}
