/*
 * Runs Runnables through execute and halts the runner with stop.
 */
package com.eldevex.goorder.domain.interfaces.services;

public interface TaskRunner {
    void execute(Runnable runnable);
    void stop();
}
