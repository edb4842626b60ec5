/*
 * Runs one-off and repeating background tasks on a fixed pool of three threads through RxJava.
 * Every subscription is kept in one CompositeDisposable so all can be cancelled together.
 * Repeating tasks are filed by group tag and name: scheduling the same name again in a group
 * replaces the old task, and cancelGroup stops a whole group. Errors are logged, handed to the
 * error handler and published on the event bus until an AccountLogoutEvent arrives, which disposes
 * everything. A LogoutEvent only cancels one group.
 */
package com.eldevex.goorder.services.impl;

import com.eldevex.common.executor.BackgroundExecutor;
import com.eldevex.common.executor.BackgroundExecutors;
import com.eldevex.common.utils.Task;
import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.interfaces.services.TaskService;
import com.eldevex.goorder.domain.model.other.callback.AccountLogoutEvent;
import com.eldevex.goorder.domain.model.other.callback.ThrowableEvent;
import com.eldevex.goorder.domain.model.other.callback.EventSubscriber;
import com.eldevex.goorder.domain.model.other.callback.EventSubscriptions;
import com.eldevex.goorder.domain.model.other.callback.LogoutEvent;

import app.task.TaskErrorHandler;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class IntervalTaskService implements TaskService, EventSubscriber<AccountLogoutEvent> {

    private final TaskErrorHandler errorReporter;

    private final ConcurrentHashMap<String, Disposable> tasksByName = new ConcurrentHashMap<>();
    /**
     * Maps each group tag to its name-to-subscription map. The same disposables are also held in
     * the composite, and removing them from the composite is what actually cancels them.
     */
    private final ConcurrentHashMap<IntervalTaskGroupTag, ConcurrentHashMap<String, Disposable>> taskGroups = new ConcurrentHashMap<>();
    private final EventBus eventBus;

    private final BackgroundExecutor executor;
    private final BackgroundExecutor workerPool;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set on account logout and never reset. After that, errors are still printed but no longer
     * reported or published.
     */
    private boolean disposed = false;

    public IntervalTaskService(TaskErrorHandler errorReporter, EventBus eventBus) {
        this.errorReporter = errorReporter;
        this.eventBus = eventBus;
        // Interval ticks and task bodies share this single three-thread scheduler, because
        // executor below is the same object.
        workerPool = new BackgroundExecutor() {
            private final Scheduler scheduler = Schedulers.from(
                    Executors.newFixedThreadPool(3)
            );
            @Override
            public Scheduler getScheduler() {
                return scheduler;
            }

            @Override
            public void execute(Runnable runnable) {
                BackgroundExecutors.execute(this, runnable);
            }
        };
        executor = workerPool;
        eventBus.subscribe(AccountLogoutEvent.class, this);
        eventBus.subscribe(LogoutEvent.class, new TaskEventListener(this));
    }

    /**
     * Adding the subscription to the composite lets clearAll cancel a task that has not started
     * yet. Failures go to reportError.
     */
    private void runAsync(Task task) {
        disposables.add(
                Completable.create(emitter -> {
                    try {
                        task.execute();
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                })
                        .subscribeOn(workerPool.getScheduler())
                        .subscribe(() -> {}, this::reportError)
        );
    }

    private ConcurrentHashMap<String, Disposable> getGroup(IntervalTaskGroupTag group) {
        if (!taskGroups.containsKey(group)) {
            taskGroups.put(group, new ConcurrentHashMap<>());
        }
        return taskGroups.get(group);
    }

    private void reportError(Throwable e) {
        log("error: " + e.getMessage());
        e.printStackTrace();
        if (!disposed) {
            errorReporter.onError(e);
            this.eventBus.publish(new ThrowableEvent(e));
        }
    }

    /**
     * Called once per tick, so this log line appears when the Completable is built, before the
     * task itself runs on the pool.
     */
    private Completable createIntervalTask(String taskName, Task task, Long time) throws Exception {
        log("Executing interval task: " + taskName);
        return Completable.create(emitter -> {
            try {
                task.execute();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        })
                .subscribeOn(workerPool.getScheduler());
    }

    private void restartPhoneCallCheck(LogoutEvent logoutDeviceEvent) {
        cancelGroup(IntervalTaskGroupTag.KEEP_CHECKING_PHONE_CALL_LISTENER_STATE);
    }

    private void log(String s) {
        System.out.println("TaskService " + s);
    }

    @Override
    public <T extends Task> void schedule(T task, IntervalTaskGroupTag group, String name, long time) {
        // Cancelling an earlier task with the same name in this group makes rescheduling swap the
        // interval instead of adding a second one.
        Disposable disposable = getGroup(group).remove(name);
        if (disposable != null) {
            disposables.remove(disposable); // disposes it
        }

        // The chain below first fires 1000 ms after scheduling and then every time ms.
        // flatMapCompletable does not wait for a previous run, so a slow task can overlap the next
        // tick. A failure ends the interval and is reported. After a further time ms the chain
        // resubscribes and the 1000 ms first delay applies again: with time 5000 and a failure in
        // the run at 6 s, the next run is at about 12 s. onCancel fires when the chain is
        // disposed, not on each retry.
        log("Add interval task: " + name);

        // on error, resubscribe after the same interval
        Disposable intervalDisposable = Observable.interval(1000, time, TimeUnit.MILLISECONDS, executor.getScheduler())
                .flatMapCompletable(tick -> createIntervalTask(name, task, tick))
                .doOnError(this::reportError)
                .retryWhen(x -> x.delay(time, TimeUnit.MILLISECONDS))
                .doFinally(task::onCancel)
                .subscribe();
        disposables.add(intervalDisposable);

        getGroup(group).put(name, intervalDisposable);
    }

    @Override
    public void execute(Task task) {
        runAsync(task);
    }

    @Override
    public void cancelGroup(IntervalTaskGroupTag group) {
        log("Dispose interval task group: " + group.name());
        // Each name is removed from the group before its subscription is disposed. The group's map
        // stays registered, now empty.
        for (String key : ((AbstractMap<String, Disposable>) getGroup(group)).keySet()) {
            Disposable disposable = getGroup(group).remove(key);
            if (disposable != null) {
                log("Dispose interval task: " + key);
                disposables.remove(disposable); // disposes it
            }
        }
    }

    /**
     * CompositeDisposable.clear disposes every held subscription, which runs each interval's
     * onCancel. The composite stays usable, so tasks scheduled afterwards still run.
     */
    public void clearAll() {
        log("clearing delayed executable");
        disposables.clear();
        tasksByName.clear();
        taskGroups.clear();
    }

    @Override
    public void onCallback(AccountLogoutEvent event) {
        // Set before clearing, so from here on reportError only prints.
        disposed = true;
        clearAll();
    }

    @Override
    public boolean isOneShot() {
        return EventSubscriptions.isOneShot(this);
    }


    public void onPhoneCallEvent(LogoutEvent logoutDeviceEvent) {
        restartPhoneCallCheck(logoutDeviceEvent);
    }
}
