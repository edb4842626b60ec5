/*
 * Holds the four collaborators that the ObservableTask constructor reads: background and
 * main-thread executors, the error handler and an optional error consumer.
 */
package app.task;

import com.eldevex.common.executor.BackgroundExecutor;
import com.eldevex.common.executor.MainThreadExecutor;
import io.reactivex.functions.Consumer;

public class TaskDependencies {

    private final BackgroundExecutor scheduler;
    private final MainThreadExecutor observeScheduler;
    private final TaskErrorHandler errorHandler;
    /**
     * May be null, and ObservableTask then skips it; errorHandler must be set, because it is
     * called on every error.
     */
    private final Consumer<Throwable> errorConsumer;

    public TaskDependencies(BackgroundExecutor scheduler, MainThreadExecutor observeScheduler, TaskErrorHandler errorHandler, Consumer<Throwable> errorConsumer) {
        this.scheduler = scheduler;
        this.observeScheduler = observeScheduler;
        this.errorHandler = errorHandler;
        this.errorConsumer = errorConsumer;
    }

    public TaskErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public Consumer<Throwable> getErrorConsumer() {
        return errorConsumer;
    }

    public MainThreadExecutor getObserveScheduler() {
        return observeScheduler;
    }

    public BackgroundExecutor getScheduler() {
        return scheduler;
    }
}
