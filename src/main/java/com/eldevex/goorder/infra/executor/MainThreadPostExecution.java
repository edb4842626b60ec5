/*
 * Hands out RxJava Android's main-thread scheduler, so work scheduled on it runs on the UI looper.
 */
package com.eldevex.goorder.infra.executor;

import com.eldevex.common.executor.MainThreadExecutor;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MainThreadPostExecution implements MainThreadExecutor {
    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
