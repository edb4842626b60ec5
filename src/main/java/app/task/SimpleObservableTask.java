/*
 * Adapts a blocking execute method into a Flowable that emits at most one result and then
 * completes.
 */
package app.task;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

public abstract  class SimpleObservableTask<Param,ResultType> extends ObservableTask<Param,ResultType> {


    public SimpleObservableTask(final TaskDependencies dependencies) {
        super(dependencies);
    }

    private void emit(Param  param, FlowableEmitter<ResultType> emitter) throws Exception {
        try {
            final ResultType result = execute(param);
            // With no outstanding request the result is dropped, and the stream simply completes.
            if (emitter.requested()>0) emitter.onNext(result);
            emitter.onComplete();
        } catch (Exception e) {
            // tryOnError discards an error that arrives after the subscriber has cancelled instead
            // of sending it to the global error handler.
            emitter.tryOnError(e);
        }
    }

    @Override
    protected final Flowable<ResultType> createStream(Param param) {
        return Flowable.create((emitter) -> emit(param, emitter), BackpressureStrategy.MISSING);
    }

    /**
     * run the task
     */
    public abstract ResultType execute(final Param param)throws Exception;
}
