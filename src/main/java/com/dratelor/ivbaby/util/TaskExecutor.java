/*
 * Runs background tasks one at a time, in submission order, on a single scheduled thread that all
 * callers share.
 */
package com.dratelor.ivbaby.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Background work of the video view (screenshots, frame retries), off the GL and UI threads. */
public class TaskExecutor {

    /**
     * There is only one thread, so a long task delays every queued or scheduled task behind it.
     */
    private static final ScheduledExecutorService EXECUTOR =
            Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "ivbaby-task");
                // The thread is a daemon, so pending work never keeps the process from exiting.
                thread.setDaemon(true);
                return thread;
            });

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void executeDelayed(Runnable task, long delayMs) {
        EXECUTOR.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
