/*
 * Keeps a list of observers, each naming the sync scopes it cares about. On a data change, it
 * passes the TagCounter only to observers that have at least one scope with items in it. Observers
 * are notified in the order they were added.
 */
package com.eldevex.goorder.services.impl;

import com.eldevex.common.data.TagCounter;
import com.eldevex.goorder.domain.interfaces.services.SyncDataNotifier;
import com.eldevex.goorder.domain.interfaces.services.SyncScopeProvider;
import com.eldevex.goorder.domain.model.sync.SyncScope;

import java.util.ArrayList;
import java.util.List;

public class SyncObserverRegistry implements SyncDataNotifier {
    private List<SyncScopeProvider> observers = new ArrayList<>();

    /**
     * Stops at the first scope with items, so one match is enough. An empty scope list never
     * matches.
     */
    private boolean hasMatchingScope(TagCounter source, List<SyncScope> scopes) {
        for (SyncScope scope : scopes) {
            if (source.hasItemsFor(scope)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public <T extends SyncScopeProvider> void removeObserver(T object) {
        observers.remove(object);
    }

    @Override
    public <T extends SyncScopeProvider> void addObservers(List<T> objects) {
        observers.addAll(objects);
    }

    @Override
    public void onDataChanged(TagCounter updateInfo) {
        // An update with no counts at all reaches no observer.
        if (!updateInfo.hasAnyCounts()) {
            return;
        }

        // Adding does not filter duplicates, so an observer added twice receives the update twice,
        // and removeObserver drops only one occurrence.
        for (SyncScopeProvider observer : observers) {
            boolean hasDataToApply = hasMatchingScope(updateInfo, observer.getSyncScopes());
            if (hasDataToApply) {
                observer.applyData(updateInfo);
            }
        }
    }

    @Override
    public <T extends SyncScopeProvider> void addObserver(T object) {
        observers.add(object);
    }
}
