/*
 * A unit of work that may throw, with a callback for when it is cancelled.
 */
package com.eldevex.common.utils;

public interface Task {
    void execute() throws Exception;

    void onCancel();
}
