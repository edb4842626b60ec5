/*
 * Provider that hands out a new InMemoryDataCache on each get. The factory itself is a single
 * instance held in a nested holder class.
 */
package com.eldevex.goorder.cache;

import javax.inject.Provider;

public final class TaskFactory implements Provider<InMemoryDataCache> {
    public static TaskFactory create() {
        return TaskFactory.SingletonHolder.INSTANCE;
    }

    public static InMemoryDataCache newInstance() {
        return new InMemoryDataCache();
    }

    @Override
    public InMemoryDataCache get() {
        return newInstance();
    }

    /**
     * The JVM initializes this holder on first access to INSTANCE, so create builds the factory
     * only once.
     */
    private static final class SingletonHolder {
        private static final TaskFactory INSTANCE = new TaskFactory();
    }
}
