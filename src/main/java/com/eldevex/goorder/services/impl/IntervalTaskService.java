package com.eldevex.goorder.services.impl;

import com.eldevex.common.executor.BackgroundExecutor;
import com.eldevex.common.executor.BackgroundExecutors;
import com.eldevex.common.utils.Task;
import com.eldevex.goorder.domain.interfaces.services.EventBus;
import com.eldevex.goorder.domain.interfaces.services.TaskService;
import com.eldevex.goorder.domain.model.other.callback.AccountLogoutEvent;
import com.eldevex.goorder.domain.model.other.callback.ErrorEvent;
import com.eldevex.goorder.domain.model.other.callback.EventSubscriber;
import com.eldevex.goorder.domain.model.other.callback.EventSubscriptions;
import com.eldevex.goorder.domain.model.other.callback.LogoutEvent;

import app.task.TaskErrorHandler;

import io.reactivex.n;
import io.reactivex.q;

import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class IntervalTaskService implements TaskService, EventSubscriber<AccountLogoutEvent> {

    private final TaskErrorHandler errorReporter;

    private final ConcurrentHashMap<String, io.reactivex.a0.b> tasksByName = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<IntervalTaskGroupTag, ConcurrentHashMap<String, io.reactivex.u.b>> taskGroups = new ConcurrentHashMap<>();
    private final EventBus eventBus;

    private final BackgroundExecutor executor;
    private final BackgroundExecutor workerPool;
    private final io.reactivex.u.a disposables = new io.reactivex.u.a();
    private boolean disposed = false;

    public IntervalTaskService(TaskErrorHandler errorReporter, EventBus eventBus) {
        this.errorReporter = errorReporter;
        this.eventBus = eventBus;
        workerPool = new BackgroundExecutor() {
            private final q scheduler = io.reactivex.z.a.b(
                    Executors.newFixedThreadPool(3)
            );
            @Override
            public q getScheduler() {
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

    private void runAsync(Task task) {
        disposables.c(
                io.reactivex.a.b(emitter -> {
                    try {
                        task.execute();
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.a(e);
                    }
                })
                        .k(workerPool.getScheduler())
                        .d(this::reportError)
                        .i(() -> {}, this::reportError)
        );
    }

    private ConcurrentHashMap<String, io.reactivex.u.b> getGroup(IntervalTaskGroupTag group) {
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
            this.eventBus.publish(new ErrorEvent(e));
        }
    }

    private io.reactivex.e_2 createIntervalTask(String taskName, Task task, Long time) throws Exception {
        log("Executing interval task: " + taskName);
        return io.reactivex.a.b(emitter -> {
            try {
                task.execute();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.a(e);
            }
        })
                .k(workerPool.getScheduler());
    }

    private void restartPhoneCallCheck(LogoutEvent logoutDeviceEvent) {
        cancelGroup(IntervalTaskGroupTag.KEEP_CHECKING_PHONE_CALL_LISTENER_STATE);
    }

    private void log(String s) {
        System.out.println("TaskService " + s);
    }

    @Override
    public <T extends Task> void schedule(T task, IntervalTaskGroupTag group, String name, long time) {
        io.reactivex.u.b disposable = getGroup(group).remove(name);
        if (disposable != null) {
            disposable.dispose();
        }

        log("Add interval task: " + name);

        // on error, resubscribe after the same interval
        io.reactivex.u.b intervalDisposable = n.i(1000, time, TimeUnit.MILLISECONDS, executor.getScheduler())
                .f(tick -> createIntervalTask(name, task, tick))
                .d(this::reportError)
                .g(x -> x.f(time, TimeUnit.MILLISECONDS))
                .c(task::onFinished)
                .h();
        disposables.c(intervalDisposable);

        getGroup(group).put(name, intervalDisposable);
    }

    @Override
    public void cancel(Task task) {
        runAsync(task);
    }

    @Override
    public void cancelGroup(IntervalTaskGroupTag group) {
        log("Dispose interval task group: " + group.name());
        for (String key : ((AbstractMap<String, io.reactivex.u.b>) getGroup(group)).keySet()) {
            io.reactivex.u.b disposable = getGroup(group).remove(key);
            if (disposable != null) {
                log("Dispose interval task: " + key);
                disposable.dispose();
            }
        }
    }

    public void clearAll() {
        log("clearing delayed executable");
        disposables.e();
        tasksByName.clear();
        taskGroups.clear();
    }

    @Override
    public void onCallback(AccountLogoutEvent event) {
        disposed = true;
        clearAll();
    }

    @Override
    public boolean isSubscribed() {
        return EventSubscriptions.isSubscribed(this);
    }


    public void onPhoneCallEvent(LogoutEvent logoutDeviceEvent) {
        restartPhoneCallCheck(logoutDeviceEvent);
    }
}
