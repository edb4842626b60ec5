/*
 * Like Runnable, except that run may throw any checked Exception to its caller.
 */
package com.eldevex.common.utils;

public interface ThrowingRunnable {
    void run() throws Exception;
}
