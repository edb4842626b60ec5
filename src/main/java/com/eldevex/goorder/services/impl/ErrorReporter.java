package com.eldevex.goorder.services.impl;

import android.util.Log;

import com.eldevex.goorder.domain.interfaces.services.ReadyChecker;

import app.task.TaskErrorHandler;

// Writes the errors of tasks and background jobs to the log, noting when the device was offline.
public class ErrorReporter implements TaskErrorHandler {
    private final ReadyChecker network;

    public ErrorReporter(ReadyChecker network) {
        this.network = network;
    }

    private void report(String kind, Throwable error) {
        Log.e("ErrorReporter", kind + (network.isReady() ? "" : " (offline)"), error);
    }

    @Override
    public void onException(Exception exception) {
        report("exception", exception);
    }

    @Override
    public void onError(Throwable error) {
        report("error", error);
    }

    @Override
    public void onFatal(Throwable error) {
        report("fatal", error);
    }
}
