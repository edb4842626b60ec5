package com.eldevex.common.executor;

import io.reactivex.Scheduler;

/** The threads that tasks and asynchronous event callbacks run on. */
public interface BackgroundExecutor {
    Scheduler getScheduler();

    void execute(Runnable runnable);
}
