/*
 * Base for tasks exposed as RxJava Flowables. A subclass builds the stream. start runs its work on
 * the background executor's scheduler and delivers results on the main-thread executor's
 * scheduler. Any error is reported to the shared handlers before it is passed downstream.
 */
package app.task;

import com.eldevex.common.executor.BackgroundExecutor;
import com.eldevex.common.executor.MainThreadExecutor;
import io.reactivex.functions.Consumer;

import io.reactivex.Flowable;

public abstract  class ObservableTask<Param,ResultType> {
    private final BackgroundExecutor scheduler;
    private final MainThreadExecutor observeScheduler;
    private final TaskErrorHandler errorHandler;
    private final Consumer<Throwable> errorConsumer;

    public ObservableTask(final TaskDependencies dependencies) {
        this.scheduler = dependencies.getScheduler();
        this.observeScheduler = dependencies.getObserveScheduler();
        this.errorHandler = dependencies.getErrorHandler();
        this.errorConsumer = dependencies.getErrorConsumer();
    }


    private void handleError(Throwable error)throws Exception {
        // The consumer is optional and runs first; the TaskErrorHandler must be non-null, because
        // onError is called on it for every error.
        if (errorConsumer != null) errorConsumer.accept(error);
        errorHandler.onError(error);
    }

    public final Flowable<ResultType> start(Param param){
        return createStream(param)
                .subscribeOn(scheduler.getScheduler())
                .observeOn(observeScheduler.getScheduler())
                .doOnError((error -> handleError(error)));
    }

    protected abstract Flowable<ResultType> createStream(Param param);
}
