/*
 * Keeps a progress flag and the last error of an asynchronous operation. The final getters and
 * setters just read and write them, and reset, which subclasses may override, clears both.
 */
package com.eldevex.common_ui.mvvm;

public abstract class AsyncState {
    private boolean inProgress;

    private Throwable error;

    public final Throwable getError() {
        return error;
    }

    public final boolean getInProgress() {
        return inProgress;
    }

    public void reset() {
        error = null;
        inProgress = false;
    }

    public final void setError(Throwable error) {
        this.error = error;
    }

    public final void setInProgress(boolean progress) {
        this.inProgress = progress;
    }
}
