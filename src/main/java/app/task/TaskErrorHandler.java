/*
 * Three error callbacks; ObservableTask calls onError for errors in its stream.
 */
package app.task;

public interface TaskErrorHandler {
    void onException(Exception exception);

    void onError(Throwable error);

    void onFatal(Throwable error);


}
