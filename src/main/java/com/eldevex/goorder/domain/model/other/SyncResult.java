/*
 * Lists the states of a sync as subclasses of one abstract type: Pending, Started, Syncing,
 * Completed and Failed. Only Syncing and Failed carry data, namely the current scope or the
 * exception.
 */
package com.eldevex.goorder.domain.model.other;

import com.eldevex.goorder.domain.model.sync.SyncScope;

public abstract class SyncResult {

    public static class Pending extends SyncResult {

    }

    public static class Syncing extends SyncResult {
        public SyncScope scope;
    }

    public static class Failed extends SyncResult {
        public Exception exception;

        public Failed(final Exception exception) {
            this.exception = exception;
        }
    }

    public static class Completed extends SyncResult {

    }

    public static class Started extends SyncResult {

    }

}
