/*
 * Base for sync tasks whose work runs once through onStart, until refresh clears the started flag
 * and runs it again. Sync scopes and incoming data are handed to the SyncExtensionsKt helpers
 * along with this task.
 */
package com.eldevex.goorder.cache;

import com.eldevex.common.data.TagCounter;
import com.eldevex.goorder.sync.SyncContract;
import com.eldevex.goorder.sync.SyncExtensionsKt;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LifecycleTask implements SyncContract {
    private final AtomicBoolean started = new AtomicBoolean(false);
    private final AtomicBoolean completed = new AtomicBoolean(false);

    @Override
    public synchronized void start() {
        // The flag is set only after onStart returns, so if onStart throws, the task stays
        // unstarted and the next start call runs it again.
        if (!this.started.get()) {
            long time = System.currentTimeMillis();
            this.onStart();
            this.started.set(true);
            this.completed.set(true);
            time -= System.currentTimeMillis();
        }
    }

    @Override
    public synchronized void refresh() {
        // Clearing the flag makes the start call below rerun onStart, and both steps run under
        // this object's lock.
        this.started.set(false);
        this.start();
    }

    protected abstract void onStart();

    @Override
    public List getSyncScopes() {
        return SyncExtensionsKt.getItems(this);
    }

    @Override
    public void applyData(TagCounter response) {
        SyncExtensionsKt.onUpdate(this, response);
    }
}
