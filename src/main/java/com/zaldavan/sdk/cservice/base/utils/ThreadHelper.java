package com.zaldavan.sdk.cservice.base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One worker thread for the SDK's background work, so requests and scans run in the order they
 * were asked for.
 */
public class ThreadHelper {
    /**
     * A task that blocks holds up every task queued after it.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public static void runOnWorkThread(Runnable runnable) {
        WORKER.execute(runnable);
    }
}
