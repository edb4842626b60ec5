package com.eldevex.common.executor;

import io.reactivex.Scheduler;

/** The thread that results are delivered on (the main thread of the app). */
public interface MainThreadExecutor {
    Scheduler getScheduler();
}
