package com.eldevex.common.executor;

public final class BackgroundExecutors {
    private BackgroundExecutors() {
    }

    /** Runs the runnable once on the executor's scheduler. */
    public static void execute(BackgroundExecutor executor, Runnable runnable) {
        executor.getScheduler().scheduleDirect(runnable);
    }
}
