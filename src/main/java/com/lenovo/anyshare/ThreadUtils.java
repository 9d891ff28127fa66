/*
 * Small thread helpers: loading a class by name ahead of use, checking the scheduler log level,
 * and a factory that makes named non-daemon threads.
 */
package com.lenovo.anyshare;

import android.util.Log;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {
    public static void preloadClass(String classFullName){
        // Any failure, including a missing class or an error in a static initializer, is caught
        // and printed, not rethrown.
        try {
            Class.forName(classFullName);
        }catch (Throwable t){
            t.printStackTrace();
        }
    }


    public static boolean isLogLevelHigh(){
        return TaskSchedulers.logLevel > Log.INFO;
    }

    /**
     * Each factory has its own counter, so its threads are named name_1, name_2 and so on.
     */
    public static ThreadFactory namedThreadFactory(final String name) {
        final AtomicInteger counter = new AtomicInteger(1);
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(
                        runnable,
                        name + "_" + counter.getAndIncrement()
                );

                thread.setDaemon(false);
                return thread;
            }
        };
    }
}
