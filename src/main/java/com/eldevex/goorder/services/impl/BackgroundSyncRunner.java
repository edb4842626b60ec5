/*
 * Runs three repeating jobs on one private HandlerThread: a sync every 5 seconds, a
 * time-difference update every 5 seconds and a location send every 60 seconds. Each job is wrapped
 * so that it checks the running flag, runs the start callback, runs its work while reporting
 * exceptions, and then posts itself again. Because of this, each delay counts from the end of the
 * previous run. execute creates the thread and posts the first round; stop clears the flag,
 * removes pending posts and quits the thread.
 */
package com.eldevex.goorder.services.impl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.task.TaskErrorHandler;

import com.eldevex.common.utils.ThrowingRunnable;
import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.interfaces.services.OnlineChecker;
import com.eldevex.goorder.domain.interfaces.services.SyncService;
import com.eldevex.goorder.domain.interfaces.services.TaskRunner;
import com.eldevex.goorder.domain.interfaces.services.LocationTrackingService;
import com.eldevex.goorder.domain.model.other.callback.ThrowableEvent;

public class BackgroundSyncRunner implements TaskRunner {
    private final Runnable refreshTask;
    private final Runnable pollTask;
    private final Runnable watchdogTask;

    private Handler handler;
    private HandlerThread handlerThread;
    private boolean running = false;
    /**
     * Runs before every job run, not once. execute replaces it and stop resets it to a no-op.
     */
    private Runnable callback = () -> {};
    private final TaskErrorHandler errorReporter;
    private final OnlineChecker reportPolicy;
    private EventBus eventBus;

    public BackgroundSyncRunner(SyncService refreshService,
                                TaskErrorHandler errorReporter,
                                OnlineChecker reportPolicy,
                                LocationTrackingService watchdog,
                                EventBus eventBus) {
        this.errorReporter = errorReporter;
        this.reportPolicy = reportPolicy;
        refreshTask = wrapTask(() -> refreshService.sync(null), this::scheduleRefresh);
        pollTask = wrapTask(refreshService::applyTimeDifference, this::schedulePoll);
        watchdogTask = wrapTask(watchdog::sendLocation, this::scheduleWatchdog);
        this.eventBus = eventBus;
    }

    /**
     * Exceptions are always printed, but they are published and forwarded only while online.
     * Anything thrown during reporting is swallowed, so the job still reschedules itself.
     */
    private void reportException(Exception e) {
        try {
            e.printStackTrace();
            if (!reportPolicy.isOnline()) {
                return;
            }
            this.eventBus.publish(new ThrowableEvent(e));
            errorReporter.onException(e);
        } catch (Exception ignored) {

        }
    }

    /**
     * Checking the flag first lets a job that was dequeued after stop return without running or
     * posting itself again.
     */
    private void runSafely(ThrowingRunnable task, Runnable next) {
        if (!running) {
            return;
        }

        callback.run();

        try {
            task.run();
        } catch (Exception e) {
            reportException(e);
        }

        if (handler.getLooper() == Looper.myLooper()) { // else stopped and started again meanwhile: the new loop has its own turn
            next.run();
        }
    }

    private void scheduleRefresh() {
        handler.postDelayed(refreshTask, 5000L);
    }

    private void schedulePoll() {
        handler.postDelayed(pollTask, 5000L);
    }

    private void scheduleWatchdog() {
        handler.postDelayed(watchdogTask, 60000L);
    }

    private Runnable wrapTask(ThrowingRunnable task, Runnable next) {
        return () -> runSafely(task, next);
    }

    @Override
    public void execute(Runnable callback) {
        if (running) return; // a second start (a new onResume) keeps the loop
        // Each start makes a new thread and handler, so the jobs posted below belong to this
        // looper, which runSafely compares against.
        handlerThread = new HandlerThread("NewSyncBackgroundService", 10);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        this.callback = callback;
        running = true;

        scheduleRefresh();
        schedulePoll();
        scheduleWatchdog();
    }

    @Override
    public void stop() {
        // The flag is cleared first so that any job dequeued from here on returns at once.
        running = false;
        callback = () -> {};

        if (handler != null) {
            handler.removeCallbacks(refreshTask);
            handler.removeCallbacks(pollTask);
            handler.removeCallbacks(watchdogTask);
        }

        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }
}
