/*
 * A single-method callback, onComplete, with no arguments and no result.
 */
package com.eldevex.goorder.sync;

public interface SyncCallback {

    void onComplete();
}
