/*
 * Runs background work on a fixed pool of three threads, wrapped as an RxJava Scheduler. The
 * execute and getScheduler methods share that pool, so at most three tasks run at once and any
 * others wait in its queue.
 */
package com.eldevex.goorder.infra.executor;

import com.eldevex.common.executor.BackgroundExecutor;
import com.eldevex.common.executor.BackgroundExecutors;

import java.util.concurrent.Executors;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class JobThreadExecutor implements BackgroundExecutor {
    private final Scheduler scheduler = Schedulers.from(Executors.newFixedThreadPool(3));

    @Override
    public Scheduler getScheduler() {
        return scheduler;
    }

    @Override
    public void execute(Runnable runnable) {
        BackgroundExecutors.execute(this, runnable);
    }
}
