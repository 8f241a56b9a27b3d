/*
 * Runs tasks on one shared cached thread pool, which creates threads on demand and reuses idle
 * ones; this class never shuts the pool down.
 */
package com.dorrerel.base.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolUtil {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private ThreadPoolUtil() {
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
