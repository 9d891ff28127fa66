package com.lenovo.anyshare;

/**
 * The start-up task executor: its log tag and its configuration, made with the defaults of
 * {@link ExecutorConfig} on first use.
 */
public class TaskManager {

    public static final String TAG = "TaskManager";

    private static volatile ExecutorConfig config;

    public static ExecutorConfig getConfig() {
        if (config == null) {
            synchronized (TaskManager.class) {
                if (config == null) {
                    config = ExecutorConfig.newBuilder().build();
                }
            }
        }
        return config;
    }
}
