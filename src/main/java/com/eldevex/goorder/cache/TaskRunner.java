/*
 * Keeps a single OrderSyncService as its task list and registers it with the SyncDataNotifier when
 * the runner is built. Each time a sync completes, it starts every task in that list.
 */
package com.eldevex.goorder.cache;

import com.eldevex.common.utils.CollectionUtils;
import com.eldevex.goorder.domain.interfaces.services.SyncDataNotifier;
import com.eldevex.goorder.sync.OrderSyncService;
import com.eldevex.goorder.sync.SyncCallback;
import com.eldevex.goorder.sync.SyncContract;

import java.util.List;

public class TaskRunner implements SyncCallback {
    private final SyncDataNotifier registry;
    private List<SyncContract> tasks;

    public TaskRunner(SyncDataNotifier registry, OrderSyncService syncTask) {
        this.registry = registry;
        this.tasks = CollectionUtils.asList(syncTask);
        // Registration happens in the constructor, so each new runner registers its task again.
        this.registry.addObservers(this.tasks);
    }

    private static boolean isInstanceOf(Class type, SyncContract task) {
        return type.isAssignableFrom(task.getClass());
    }

    @Override
    public void onComplete() {
        for (SyncContract task : this.tasks) {
            task.start();
        }
    }
}
