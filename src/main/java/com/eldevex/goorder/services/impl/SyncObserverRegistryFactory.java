/*
 * Provider for SyncObserverRegistry. create returns one shared factory built lazily by the nested
 * holder class. get and newInstance create a new registry with an empty observer list on each
 * call, so observers are not shared between registries.
 */
package com.eldevex.goorder.services.impl;

import javax.inject.Provider;

public final class SyncObserverRegistryFactory implements Provider<SyncObserverRegistry> {
    @Override
    public SyncObserverRegistry get() {
        return newInstance();
    }

    public static SyncObserverRegistryFactory create() {
        return SyncObserverRegistryHolder.INSTANCE;
    }

    public static SyncObserverRegistry newInstance() {
        return new SyncObserverRegistry();
    }

    private static final class SyncObserverRegistryHolder {
        private static final SyncObserverRegistryFactory INSTANCE = new SyncObserverRegistryFactory();
    }
}
